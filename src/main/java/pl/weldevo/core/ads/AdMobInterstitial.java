/*
 * Keeps one AdMob interstitial loaded while it is enabled. Enabling asks for an ad only when the
 * id is non-empty and nothing is loaded yet, so repeated enables never replace a ready ad.
 * Disabling only clears the flag.
 */
package pl.weldevo.core.ads;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import core.ads.AdsController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interstitial that loads when enabled; the interval (milliseconds) is kept for showing.
 */
public final class AdMobInterstitial implements AdsController {
    private final AdRequestProvider adMobRequest;
    private final String adId;
    private final long interval;
    private final InterstitialAd interstitialAd;
    private boolean enabled;

    public AdMobInterstitial(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, long interval, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adMobRequest, "adMobRequest");
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        this.adMobRequest = adMobRequest;
        this.adId = adId;
        this.interval = interval;
        this.interstitialAd = new InterstitialAd(activity);
        this.interstitialAd.setAdUnitId(adId);
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only logged, and the next enable with nothing loaded sends a
                // new request.
                timber.log.Timber.d("errorCode = [" + errorCode + "]", new Object[0]);
            }
        });
        // The enabled value passed to the constructor starts the first load at once.
        setEnabled(enabled);
    }

    public String getAdId() {
        return this.adId;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    @Override // core.ads.AdsController
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // For example, a second enable after a successful load finds isLoaded true and sends
        // nothing.
        if (enabled && this.adId.length() > 0 && !this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(this.adMobRequest.getAdRequest());
        }
    }

    // Default-argument constructor: bit 8 defaults the interval to 0, bit 16 enabled to false.
    public AdMobInterstitial(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, long interval, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // For example, mask 24 applies both defaults, interval 0 and disabled, whatever values
        // were passed.
        this(activity, adMobRequest, adId, (mask & 8) != 0 ? 0L : interval, (mask & 16) != 0 ? false : enabled);
    }
}
