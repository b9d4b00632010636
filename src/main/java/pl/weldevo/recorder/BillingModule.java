package pl.weldevo.recorder;

import android.app.Application;

import e.h0.d.l;
import pl.weldevo.gms.payments.PaymentsBilling;

public final class BillingModule {
    public static final BillingModule INSTANCE = new BillingModule();

    private BillingModule() {
    }

    public final g.a.b.e.b_2 createBilling(g.a.a.f.a coreMainActivity) {
        l.b(coreMainActivity, "coreMainActivity");
        Application application = coreMainActivity.getApplication();
        l.a(application, "coreMainActivity.application");
        // Only the application is passed, never the activity, so the billing object holds no
        // reference to an activity that may be destroyed; 14 marks the three nulls as defaults.
        return new PaymentsBilling(application, null, null, null, 14, null);
    }
}
