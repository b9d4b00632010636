package pl.weldevo.recorder.ads

import core.ads.AdsSettings

/**
 * The recorder's ads: the banner on the first ad unit, the full-screen formats on the second. While
 * the units are placeholders the ads run in test mode, with the SDK's public test units.
 */
class RecorderAdsSettings(private val consentRequired: Boolean) : AdsSettings {
    override fun getAppId(): String = APP_ID
    override fun getBannerId(): String = AdUnitIds.INSTANCE.firstAdUnitId
    override fun getInterstitialId(): String = AdUnitIds.INSTANCE.secondAdUnitId
    override fun getRewardedId(): String = AdUnitIds.INSTANCE.secondAdUnitId
    override fun isConsentRequired(): Boolean = consentRequired
    /**
     * Ads stay in test mode while either the banner id or the full-screen id still starts with the
     * placeholder prefix. The rewarded id is the same as the interstitial id, so the check covers
     * it too.
     */
    override fun isTestMode(): Boolean = listOf(bannerId, interstitialId).any { it.startsWith(PLACEHOLDER) }
    /**
     * No devices are added beyond the SDK's own test handling.
     */
    override fun getTestDeviceIds(): List<String> = emptyList()

    private companion object {
        const val APP_ID = "ca-app-pub-3940256099942544~3347511713"
        const val PLACEHOLDER = "YOUR_"
    }
}
