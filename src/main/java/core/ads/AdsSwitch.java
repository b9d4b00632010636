package core.ads;

/**
 * The banner ad of one activity.
 */
public interface AdsSwitch {
    /**
     * In AdMobBanner, true requests a new ad on every call and false hides the view.
     */
    void setEnabled(boolean enabled);
}
