/*
 * Stand-in for the Google Mobile Ads SDK (not served here): a banner view that stays empty, since
 * every load answers no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // An unset ad unit ID goes through here; the SDK throws.
        NoFill.answer(request, adListener);
    }
}
