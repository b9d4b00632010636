/*
 * Stand-in for the Google Mobile Ads SDK (not served here): with no network, every load answers
 * no fill, on the main thread as the SDK does.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void answer(AdRequest request, AdListener listener) {
        if (request == null) {
            throw new IllegalArgumentException("request");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
