/*
 * Places one AdMob banner in the activity's adsLayout view. The view starts hidden. Each enable
 * sends a fresh request built by the AdRequestProvider. The listener shows the view only when a
 * load succeeds while the banner is still enabled, and any failure or disable hides it again.
 */
package pl.weldevo.core.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import core.ads.AdsSwitch;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner in the activity's view with the id adsLayout; enabling loads a new ad into it, disabling
 * hides it.
 */
public final class AdMobBanner implements AdsSwitch {
    private final AdRequestProvider adMobRequest;
    private final String adId;
    private final String appId;
    private final boolean consentRequired;
    private final AdView adView;
    /**
     * The load listener reads this flag, so a disable that arrives while a request is in flight
     * keeps the loaded ad hidden.
     */
    private boolean enabled;

    public AdMobBanner(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, String appId, boolean consentRequired, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adMobRequest, "adMobRequest");
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        this.adMobRequest = adMobRequest;
        this.adId = adId;
        this.appId = appId;
        this.consentRequired = consentRequired;
        this.adView = new AdView(activity);
        this.adView.setAdUnitId(adId);
        // The banner takes no layout space until its first successful load.
        this.adView.setVisibility(View.GONE);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(AdMobBanner.this.enabled ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                timber.log.Timber.d("errorCode = [" + errorCode + "]", new Object[0]);
                adView.setVisibility(View.GONE);
            }
        });
        // The container id is looked up by name at run time, and if no view is found the banner is
        // built but never attached.
        ViewGroup container = activity.findViewById(activity.getResources().getIdentifier("adsLayout", "id", activity.getPackageName()));
        if (container != null) {
            container.addView(this.adView);
        }
        // This runs last, after the listener is set and the view attached, so the first load's
        // result is handled.
        setEnabled(enabled);
    }

    public String getAdId() {
        return this.adId;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    @Override // core.ads.AdsSwitch
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Every enable sends a new request, even when an ad is already showing, and an empty ad id
        // never loads and just hides the view.
        if (enabled && this.adId.length() > 0) {
            this.adView.loadAd(this.adMobRequest.getAdRequest());
        } else {
            this.adView.setVisibility(View.GONE);
        }
    }

    // Default-argument constructor: bit 32 defaults enabled to false.
    public AdMobBanner(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, String appId, boolean consentRequired, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // For example, mask 32 with enabled true still builds a disabled banner.
        this(activity, adMobRequest, adId, appId, consentRequired, (mask & 32) != 0 ? false : enabled);
    }
}
