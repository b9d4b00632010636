package core.ads;

/**
 * The interstitial ad of one activity.
 */
public interface AdsController {
    /**
     * In AdMobInterstitial, true starts a load only for a non-empty ad id with no ad loaded yet.
     */
    void setEnabled(boolean enabled);
}
