/*
 * Stores a billing Purchase as one string and rebuilds it: formatPurchase joins the original JSON
 * and the signature with a vertical bar, and parsePurchase splits there and passes both parts to
 * the Purchase constructor.
 */
package pl.weldevo.gms.payments;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;

public final class PurchaseSerializer {
    public final Purchase parsePurchase(String data) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        List parts = kotlin.text.StringsKt.split(data, new char[]{'|'}, false, 0);
        // With no bar in data there is only one part, so get(1) throws.
        return new Purchase((String) parts.get(0), (String) parts.get(1));
    }

    public final String formatPurchase(Purchase purchase) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(purchase, "purchase");
        return purchase.getOriginalJson() + "|" + purchase.getSignature();
    }
}
