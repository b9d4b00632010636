/*
 * Ties three AdMob ad objects to one settings object and one request policy. The constructor
 * initializes the Mobile Ads SDK and picks the ad unit ids. It then builds the banner,
 * interstitial and rewarded ads, passing this along. The rewarded ad asks getAdRequest on each
 * load, which reads the test devices and the personalizedAdsEnabled flag at that moment. load
 * turns all three ads off and show turns them on.
 */
package pl.weldevo.core.ads;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import core.ads.Ads;
import core.ads.AdsController;
import core.ads.AdsEnabler;
import core.ads.AdsSettings;
import core.ads.AdsSwitch;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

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
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(adsConfig, "adsConfig");
        this.adsConfig = adsConfig;
        this.personalizedAdsEnabled = personalizedAdsEnabled;
        timber.log.Timber.d(toString(), new Object[0]);
        // The SDK is initialized before any ad object exists, and AdMobRewarded creates its
        // RewardedAd inside its own constructor.
        MobileAds.initialize(activity);
        Triple<String, String, String> ids = getIds(adsConfig.getBannerId(), adsConfig.getInterstitialId(), adsConfig.getRewardedId());
        String bannerId = ids.getFirst();
        String interstitialId = ids.getSecond();
        String rewardedId = ids.getThird();
        this.bannerAd = new AdMobBanner(activity, this, bannerId, adsConfig.getAppId(), adsConfig.isConsentRequired(), false, 32, null);
        this.interstitialAd = new AdMobInterstitial(activity, this, interstitialId, 0L, false, 24, null);
        // Mask 8 makes the rewarded ad start enabled exactly when rewardedId is non-empty, so the
        // false passed here is ignored. An empty id leaves it disabled and never loading.
        this.rewardedAd = new AdMobRewarded(activity, this, rewardedId, false, 8, null);
    }

    // In test mode the ad unit ids are replaced by the public test ids; the rewarded one only when an id is set.
    private final Triple<String, String, String> getIds(String banner, String interstitial, String rewarded) {
        // A blank rewarded id stays blank even in test mode, which keeps the rewarded ad disabled.
        return new Triple<>(this.adsConfig.isTestMode() ? "ca-app-pub-3940256099942544/6300978111" : banner, this.adsConfig.isTestMode() ? "ca-app-pub-3940256099942544/1033173712" : interstitial, this.adsConfig.isTestMode() && rewarded.length() > 0 ? "ca-app-pub-3940256099942544/5224354917" : rewarded);
    }

    private final void applyEnabled(boolean enabled) {
        timber.log.Timber.d("enabled = [" + enabled + "]", new Object[0]);
        getBannerAd().setEnabled(enabled);
        // The interstitial is reached through getController, the same object the Ads interface
        // exposes.
        getController().setEnabled(enabled);
        // The rewarded ad checks this flag only when a load is attempted, so setting it neither
        // starts nor stops a load by itself.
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
            // Test devices are added only in test mode, and the list size is read once before the
            // loop.
            int size = this.adsConfig.getTestDeviceIds().size();
            for (int i = 0; i < size; i++) {
                builder.addTestDevice(this.adsConfig.getTestDeviceIds().get(i));
            }
        }
        // A personalized request carries nothing beyond the test devices.
        if (getPersonalizedAdsEnabled()) {
            AdRequest build = builder.build();
            // This check throws if build() returned null, and the string is only the error
            // message.
            Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
            return build;
        }
        // "npa" = "1" requests non-personalized ads.
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        // The extras are keyed to AdMobAdapter, so they apply to requests served through that
        // adapter.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        AdRequest build2 = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build2, "builder.addNetworkExtras…ass.java, extras).build()");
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
        // Only the field changes, and the rewarded ad sees the new value on its next getAdRequest
        // call.
        this.personalizedAdsEnabled = personalizedAdsEnabled;
    }

    @Override // core.ads.Ads
    public void show() {
        applyEnabled(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Default-argument constructor: bit 4 defaults personalizedAdsEnabled to false.
    public AdMobAds(ComponentActivity activity, AdsSettings adsConfig, boolean personalizedAdsEnabled, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 with true still yields a non-personalized instance.
        this(activity, adsConfig, (mask & 4) != 0 ? false : personalizedAdsEnabled);
    }
}
