/*
 * Stand-in for the Google Mobile Ads SDK (not served here): callbacks of a banner or an
 * interstitial load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
