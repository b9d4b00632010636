/*
 * Creates the Billing implementation for the main activity as a PaymentsBilling built on the
 * activity's Application.
 */
package pl.weldevo.recorder;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import pl.weldevo.gms.payments.PaymentsBilling;

public final class BillingModule {
    public static final BillingModule INSTANCE = new BillingModule();

    private BillingModule() {
    }

    public final pl.weldevo.coreapi.payments.Billing createBilling(pl.weldevo.core.main.CoreMainActivity coreMainActivity) {
        Intrinsics.checkParameterIsNotNull(coreMainActivity, "coreMainActivity");
        Application application = coreMainActivity.getApplication();
        // Throws if getApplication() returned null, before any billing object is made.
        Intrinsics.checkExpressionValueIsNotNull(application, "coreMainActivity.application");
        // Only the Application is handed on, so the billing object keeps no reference to the
        // activity itself.
        return new PaymentsBilling(application);
    }
}
