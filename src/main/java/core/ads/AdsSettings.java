package core.ads;

import java.util.List;

/**
 * The ad unit ids and switches an app gives its ads.
 */
public interface AdsSettings {
    String getAppId();

    /**
     * AdMobBanner and AdMobInterstitial never load an ad for an empty ad id.
     */
    String getBannerId();

    String getInterstitialId();

    String getRewardedId();

    boolean isConsentRequired();

    boolean isTestMode();

    List<String> getTestDeviceIds();
}
