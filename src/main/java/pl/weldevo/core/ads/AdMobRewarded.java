/*
 * Keeps one RewardedAd and loads it when its activity reaches ON_CREATE, provided loading is
 * enabled and the ad id is non-empty. The object observes the activity's lifecycle from
 * construction. Each failed load starts another one through loadAd while retries remain.
 * retryCount is only ever increased, so at most three retries happen over the object's life, and
 * setEnabled alone never triggers a load.
 */
package pl.weldevo.core.ads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.ads.AdsEnabler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobRewarded implements AdsEnabler, LifecycleObserver {
    private final ComponentActivity activity;
    private final AdRequestProvider adMobRequest;
    private final String adId;
    private boolean enabled;
    private int retryCount;
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    static {
        new Companion(null);
    }

    public AdMobRewarded(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adMobRequest, "adMobRequest");
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        this.activity = activity;
        this.adMobRequest = adMobRequest;
        this.adId = adId;
        this.enabled = enabled;
        // The RewardedAd is created even for an empty id, and only canLoad keeps it from loading.
        this.rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(this.activity, getAdId());
        timber.log.Timber.d("()", new Object[0]);
        // A lifecycle observer is brought up to the current state when it registers, so onCreate
        // also runs if the activity is already created.
        this.activity.getLifecycle().addObserver(this);
    }

    private final boolean canLoad() {
        boolean result;
        if (getEnabled()) {
            if (getAdId().length() > 0) {
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private final void onCreate() {
        timber.log.Timber.d("()", new Object[0]);
        loadAd();
    }

    public String getAdId() {
        return this.adId;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    @Override // core.ads.AdsEnabler
    public void setEnabled(boolean enabled) {
        // This only stores the flag, which takes effect at the next loadAd.
        this.enabled = enabled;
    }

    public final class AdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
        public AdLoadCallback() {
        }

        // Load failed: retry while the retry count is at most 2.
        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            timber.log.Timber.d("errorCode = [" + errorCode + "]", new Object[0]);
            // Trace: counts 0, 1 and 2 pass and become 1, 2 and 3. At 3 the check fails, so there
            // are four attempts in all.
            if (AdMobRewarded.this.retryCount <= 2) {
                AdMobRewarded adMobRewarded = AdMobRewarded.this;
                adMobRewarded.retryCount = adMobRewarded.retryCount + 1;
                timber.log.Timber.d("retry load: " + AdMobRewarded.this.retryCount, new Object[0]);
                // loadAd checks canLoad again, so disabling the ad stops further retries, and each
                // retry builds a fresh request.
                AdMobRewarded.this.loadAd();
            }
        }

        @Override
        public void onRewardedAdLoaded() {
            // A successful load only logs, and retryCount keeps its value.
            timber.log.Timber.d("()", new Object[0]);
        }
    }

    private final void loadAd() {
        if (canLoad()) {
            // A new inner callback is made for each attempt so that failures can update this
            // object's retryCount.
            this.rewardedAd.loadAd(this.adMobRequest.getAdRequest(), new AdLoadCallback());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Default-argument constructor: bit 4 defaults adId to "", bit 8 enables the ad when adId is not empty.
    public AdMobRewarded(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 with adId "abc" enables the ad, while mask 12 turns adId into "" and
        // leaves the ad disabled.
        this(activity, adMobRequest, (mask & 4) != 0 ? "" : adId, (mask & 8) != 0 ? ((mask & 4) != 0 ? "" : adId).length() > 0 : enabled);
    }
}
