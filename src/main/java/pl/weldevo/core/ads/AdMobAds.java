package pl.weldevo.core.ads;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.j;

import core.ads.Ads;
import core.ads.AdsController;
import core.ads.AdsEnabler;
import core.ads.AdsSettings;
import core.ads.AdsSwitch;
import e.h0.d.g_2;
import e.h0.d.l;
import e.m;
import e.u;

@m(d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0007\u0018\0 '2\u00020\u00012\u00020\u0002:\u0001'B\u001f\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u001a\u001a\u00020\u001bH\u0016J\b\u0010\u001c\u001a\u00020\u001bH\u0016J\b\u0010\u001d\u001a\u00020\u001eH\u0016J2\u0010\u001f\u001a\u0014\u0012\u0004\u0012\u00020!\u0012\u0004\u0012\u00020!\u0012\u0004\u0012\u00020!0 2\u0006\u0010\"\u001a\u00020!2\u0006\u0010#\u001a\u00020!2\u0006\u0010$\u001a\u00020!H\u0002J\u0010\u0010%\u001a\u00020\u001b2\u0006\u0010&\u001a\u00020\bH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\u00020\u000bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000fX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0007\u001a\u00020\bX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u0014\u0010\u0016\u001a\u00020\u0017X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0019\u00a8\u0006(", d2 = {"Lpl/weldevo/core/ads/AdMobAds;",
        "Lpl/weldevo/coreapi/ads/IAds;", "Lpl/weldevo/core/ads/IAdMobRequest;", "activity",
        "Landroidx/activity/ComponentActivity;", "adsConfig", "Lpl/weldevo/coreapi/ads/IAdsConfig;",
        "personalizedAdsEnabled", "", "(Landroidx/activity/ComponentActivity;Lpl/weldevo/coreapi/ads/IAdsConfig;Z)V",
        "bannerAd", "Lpl/weldevo/coreapi/ads/IBannerAd;", "getBannerAd", "()Lpl/weldevo/coreapi/ads/IBannerAd;",
        "interstitialAd", "Lpl/weldevo/coreapi/ads/IInterstitialAd;", "getInterstitialAd",
        "()Lpl/weldevo/coreapi/ads/IInterstitialAd;", "getPersonalizedAdsEnabled", "()Z", "setPersonalizedAdsEnabled",
        "(Z)V", "rewardedAd", "Lpl/weldevo/coreapi/ads/IRewardedAd;", "getRewardedAd",
        "()Lpl/weldevo/coreapi/ads/IRewardedAd;", "disable", "", "enable", "getAdRequest",
        "Lcom/google/android/gms/ads/AdRequest;", "getIds", "Lkotlin/Triple;", "", "banner", "interstitial", "rewarded",
        "setEnabled", "enabled", "Companion", "core_release"}, mv = {1, 1, 16})
public final class AdMobAds implements Ads, AdRequestProvider {
    private final AdsSettings adsConfig;
    private final AdsController interstitialAd;
    private final AdsEnabler rewardedAd;
    private boolean personalizedAdsEnabled;
    private final AdsSwitch bannerAd;

    static {
        new Companion(null);
    }

    public AdMobAds(ComponentActivity activity, AdsSettings adsConfig, boolean personalizedAdsEnabled) {
        l.b(activity, "activity");
        l.b(adsConfig, "adsConfig");
        this.adsConfig = adsConfig;
        this.personalizedAdsEnabled = personalizedAdsEnabled;
        h.a.a.a(toString(), new Object[0]);
        j.a(activity);
        u<String, String, String> ids = getIds(adsConfig.getBannerId(), adsConfig.getPrivacyPolicyUrl(), adsConfig.getInterstitialId());
        String bannerId = ids.a();
        String interstitialId = ids.b();
        String rewardedId = ids.c();
        this.bannerAd = new AdMobBanner(activity, this, bannerId, adsConfig.getAppId(), adsConfig.isConsentRequired(), false, 32, null);
        this.interstitialAd = new AdMobInterstitial(activity, this, interstitialId, 0L, false, 24, null);
        this.rewardedAd = new AdMobRewarded(activity, this, rewardedId, false, 8, null);
    }

    // In test mode the ad unit ids are replaced by the public test ids; the rewarded one only when an id is set.
    private final u<String, String, String> getIds(String banner, String interstitial, String rewarded) {
        return new u<>(this.adsConfig.isTestMode() ? "ca-app-pub-3940256099942544/6300978111" : banner, this.adsConfig.isTestMode() ? "ca-app-pub-3940256099942544/1033173712" : interstitial, this.adsConfig.isTestMode() && rewarded.length() > 0 ? "ca-app-pub-3940256099942544/5224354917" : rewarded);
    }

    private final void applyEnabled(boolean enabled) {
        h.a.a.a("enabled = [" + enabled + "]", new Object[0]);
        getBannerAd().setEnabled(enabled);
        getController().setEnabled(enabled);
        getRewardedAd().setEnabled(enabled);
    }

    @Override // core.ads.Ads
    public void load() {
        applyEnabled(false);
    }

    @Override // pl.weldevo.core.ads.AdRequestProvider
    public AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (this.adsConfig.isTestMode()) {
            int size = this.adsConfig.getTestDeviceIds().size();
            for (int i = 0; i < size; i++) {
                builder.b((String) this.adsConfig.getTestDeviceIds().get(i));
            }
        }
        if (getPersonalizedAdsEnabled()) {
            AdRequest build = builder.build();
            l.a((Object) build, "builder.build()");
            return build;
        }
        // "npa" = "1" requests non-personalized ads.
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        builder.a(AdMobAdapter.class, bundle);
        AdRequest build2 = builder.build();
        l.a((Object) build2, "builder.addNetworkExtras…ass.java, extras).build()");
        return build2;
    }

    public AdsSwitch getBannerAd() {
        return this.bannerAd;
    }

    @Override // core.ads.Ads
    public AdsController getController() {
        return this.interstitialAd;
    }

    public boolean getPersonalizedAdsEnabled() {
        return this.personalizedAdsEnabled;
    }

    public AdsEnabler getRewardedAd() {
        return this.rewardedAd;
    }

    @Override // core.ads.Ads
    public void setPersonalized(boolean personalizedAdsEnabled) {
        this.personalizedAdsEnabled = personalizedAdsEnabled;
    }

    @Override // core.ads.Ads
    public void show() {
        applyEnabled(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    // Default-argument constructor: bit 4 defaults personalizedAdsEnabled to false.
    public AdMobAds(ComponentActivity activity, AdsSettings adsConfig, boolean personalizedAdsEnabled, int mask, g_2 marker) {
        this(activity, adsConfig, (mask & 4) != 0 ? false : personalizedAdsEnabled);
    }
}
