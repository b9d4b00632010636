/*
 * Stand-in for the Google Mobile Ads SDK (not served here): an interstitial that never loads,
 * since every load answers no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId = "";
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        // An unset ad unit ID goes through here; the SDK throws.
        NoFill.answer(request, adListener);
    }
}
