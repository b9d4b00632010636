package pl.weldevo.core.ads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.ads.AdsEnabler;
import e.h0.d.g_2;
import e.h0.d.l;
import e.m;

@m(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\n\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0  2\u00020\u00012\u00020\u0002:\u0003\u001e\u001f B)\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\b\u0010\u0018\u001a\u00020\u0019H\u0002J\b\u0010\u001a\u001a\u00020\u0019H\u0003J\u001c\u0010\u001b\u001a\u00020\u00192\u0012\u0010\u001c\u001a\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u00190\u001dH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\t\u001a\u00020\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0012\u001a\u00020\n8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u000fR\u0014\u0010\u0013\u001a\u00020\n8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\u000fR\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lpl/weldevo/core/ads/AdMobRewarded;",
        "Lpl/weldevo/coreapi/ads/IRewardedAd;", "Landroidx/lifecycle/LifecycleObserver;", "activity",
        "Landroidx/activity/ComponentActivity;", "adMobRequest", "Lpl/weldevo/core/ads/IAdMobRequest;", "adId", "",
        "enabled", "", "(Landroidx/activity/ComponentActivity;Lpl/weldevo/core/ads/IAdMobRequest;Ljava/lang/String;Z)V",
        "getAdId", "()Ljava/lang/String;", "getEnabled", "()Z", "setEnabled", "(Z)V", "isEnabled", "isLoaded",
        "retryCount", "", "rewardedAd", "Lcom/google/android/gms/ads/rewarded/RewardedAd;", "load", "", "onCreate",
        "showRewardedAd", "onRewardResult", "Lkotlin/Function1;", "AdCallback", "AdLoadCallback", "Companion",
        "core_release"}, mv = {1, 1, 16})
public final class AdMobRewarded implements AdsEnabler, LifecycleObserver {
    private final ComponentActivity activity;
    private final AdRequestProvider adMobRequest;
    private final String adId;
    private boolean enabled;
    private int retryCount;
    private com.google.android.gms.ads.v.a rewardedAd;

    static {
        new Companion(null);
    }

    public AdMobRewarded(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, boolean enabled) {
        l.b(activity, "activity");
        l.b(adMobRequest, "adMobRequest");
        l.b(adId, "adId");
        this.activity = activity;
        this.adMobRequest = adMobRequest;
        this.adId = adId;
        this.enabled = enabled;
        this.rewardedAd = new com.google.android.gms.ads.v.a(this.activity, getAdId());
        h.a.a.a("()", new Object[0]);
        this.activity.a().a(this);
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
        h.a.a.a("()", new Object[0]);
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
        this.enabled = enabled;
    }

    public final class AdLoadCallback extends com.google.android.gms.ads.v.b_2 {
        public AdLoadCallback() {
        }

        // Load failed: retry while the retry count is at most 2.
        @Override
        public void a(int errorCode) {
            h.a.a.a("errorCode = [" + errorCode + "]", new Object[0]);
            if (AdMobRewarded.this.retryCount <= 2) {
                AdMobRewarded adMobRewarded = AdMobRewarded.this;
                adMobRewarded.retryCount = adMobRewarded.retryCount + 1;
                h.a.a.a("retry load: " + AdMobRewarded.this.retryCount, new Object[0]);
                AdMobRewarded.this.loadAd();
            }
        }

        @Override
        public void a() {
            h.a.a.a("()", new Object[0]);
        }
    }

    private final void loadAd() {
        if (canLoad()) {
            this.rewardedAd.a(this.adMobRequest.getAdRequest(), new AdLoadCallback());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    // Default-argument constructor: bit 4 defaults adId to "", bit 8 enables the ad when adId is not empty.
    public AdMobRewarded(ComponentActivity activity, AdRequestProvider adMobRequest, String adId, boolean enabled, int mask, g_2 marker) {
        this(activity, adMobRequest, (mask & 4) != 0 ? "" : adId, (mask & 8) != 0 ? ((mask & 4) != 0 ? "" : adId).length() > 0 : enabled);
    }
}
