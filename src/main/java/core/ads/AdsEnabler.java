package core.ads;

/**
 * The rewarded ad of one activity.
 */
public interface AdsEnabler {
    void setEnabled(boolean enabled);
}
