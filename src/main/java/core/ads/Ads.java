package core.ads;

/**
 * The ads of one activity: show() enables every format, load() disables them.
 */
public interface Ads {
    void load();

    void show();

    AdsController getController();

    /**
     * Called with the stored consent answer when the ads already exist.
     */
    void setPersonalized(boolean personalizedAdsEnabled);
}
