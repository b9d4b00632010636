package pl.weldevo.gms.payments;

import com.android.billingclient.api.l;

import java.util.List;

import org.json.JSONException;

public final class PurchaseSerializer {
    public final l parsePurchase(String data) throws JSONException {
        e.h0.d.l.b(data, "data");
        List parts = e.n0.l.a(data, new char[]{'|'}, false, 0, 6, null);
        // Splits on every '|' and keeps only the first two parts, so extra parts are ignored;
        // input without a '|' throws IndexOutOfBoundsException from parts.get(1), not
        // JSONException.
        return new l((String) parts.get(0), (String) parts.get(1));
    }

    public final String formatPurchase(l purchase) {
        e.h0.d.l.b(purchase, "purchase");
        // The inverse of parsePurchase only while neither value contains '|', since each '|'
        // starts a new part when splitting.
        return purchase.a() + "|" + purchase.d();
    }
}
