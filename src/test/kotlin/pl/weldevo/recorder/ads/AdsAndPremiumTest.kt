/*
 * Checks ad setup and the no-ads purchase on a main screen reached through the consent dialog. It
 * covers which unit ids and non-personalised extras the ads use, how often a rewarded load is
 * tried, and how an owned or missing purchase shows in the ads and the menu. It also checks the
 * purchase serializer and the cached store details.
 */
package pl.weldevo.recorder.ads

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import core.ads.AdsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.weldevo.core.ads.AdMobAds
import pl.weldevo.core.ads.AdMobBanner
import pl.weldevo.core.ads.AdMobInterstitial
import pl.weldevo.core.ads.AdMobRewarded
import pl.weldevo.core.ads.AdRequestProvider
import pl.weldevo.gms.payments.PaymentsDatabase
import pl.weldevo.gms.payments.PurchaseSerializer
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.AppTestSupport.settle
import pl.weldevo.recorder.AppTestSupport.waitFor
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.main.MainActivity
import pl.weldevo.recorder.menu.MenuFragment

@RunWith(RobolectricTestRunner::class)
class AdsAndPremiumTest {
    private lateinit var activity: MainActivity

    /**
     * Resets Koin, the databases and the test purchases so each test starts as a fresh process
     * would.
     */
    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Answers the consent dialog with the given button (No by default) and waits until the list
     * screen is the destination.
     */
    private fun mainScreen(button: Int = RecorderViewIds.buttonNo): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that is already true just idles the main looper once, letting the dialog
        // appear.
        waitFor { true }
        (activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as DialogFragment)
            .dialog!!.findViewById<View>(button).performClick()
        waitFor { activity.navController.currentDestination?.id == RecorderViewIds.listenFragment }
        return activity
    }

    /**
     * Builds a purchase whose JSON holds the product id, a token derived from it and a fixed time,
     * signed "sig".
     */
    private fun purchase(sku: String) = Purchase("{\"productId\":\"$sku\",\"purchaseToken\":\"token-$sku\",\"purchaseTime\":5}", "sig")

    @Test
    fun nonPersonalisedConsentGivesTestModeAdsWithNpa() {
        val ads = mainScreen().ads as AdMobAds
        // Answering No puts npa set to "1" into the AdMob network extras.
        assertEquals("1", ads.adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
        assertEquals("ca-app-pub-3940256099942544/6300978111", (ads.bannerAd as AdMobBanner).adId)
        assertEquals("ca-app-pub-3940256099942544/1033173712", (ads.controller as AdMobInterstitial).adId)
        assertEquals("ca-app-pub-3940256099942544/5224354917", (ads.rewardedAd as AdMobRewarded).adId)
        assertTrue((ads.bannerAd as AdMobBanner).enabled)
        ads.load()
        // After load the test expects the banner and the interstitial to read as disabled.
        assertFalse((ads.bannerAd as AdMobBanner).enabled)
        assertFalse((ads.controller as AdMobInterstitial).enabled)
        ads.setPersonalized(true)
        // Personalised requests carry no AdMob extras bundle at all.
        assertNull(ads.adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java))
    }

    @Test
    fun ownUnitIdsAreUsedOutsideTestMode() {
        mainScreen()
        val own = object : AdsSettings {
            override fun getAppId() = "app"
            override fun getBannerId() = "banner-unit"
            override fun getInterstitialId() = "interstitial-unit"
            override fun getRewardedId() = "rewarded-unit"
            override fun isConsentRequired() = true
            override fun isTestMode() = false
            override fun getTestDeviceIds() = emptyList<String>()
        }
        // Built directly with test mode off, so the units come from the given settings.
        val ads = AdMobAds(activity, own, false)
        assertEquals("banner-unit", (ads.bannerAd as AdMobBanner).adId)
        assertEquals("interstitial-unit", (ads.controller as AdMobInterstitial).adId)
        assertEquals("rewarded-unit", (ads.rewardedAd as AdMobRewarded).adId)
    }

    @Test
    fun rewardedLoadIsRetriedAtMostThreeTimes() {
        mainScreen(RecorderViewIds.buttonYes)
        var loads = 0
        val counting = AdRequestProvider { loads++; AdRequest.Builder().build() }
        AdMobRewarded(activity, counting, "unit", true)
        settle()
        // One first load plus three retries gives four requests.
        assertEquals(4, loads)
        val disabled = AdMobRewarded(activity, counting, "", false, 8, null)
        settle()
        assertFalse(disabled.enabled)
        // The disabled instance with an empty unit makes no request, so the count stays at four.
        assertEquals(4, loads)
    }

    @Test
    fun premiumIsUnpaidByDefault() {
        val ads = mainScreen().ads as AdMobAds
        activity.billing.purchaseNoAds(activity)
        settle()
        // With no test purchases the flow's first value is false and the banner stays enabled.
        assertFalse(runBlocking { withTimeout(5000) { activity.billing.noAdsPurchasedFlow().first() } })
        assertTrue((ads.bannerAd as AdMobBanner).enabled)
    }

    @Test
    fun ownedNoAdsPurchaseHidesAdsAndThePremiumEntry() {
        // Set before launch so the owned purchase is seen at startup.
        BillingClient.setPurchasesForTest(listOf(purchase("no_ads")))
        val ads = mainScreen().ads as AdMobAds
        waitFor { !(ads.bannerAd as AdMobBanner).enabled }
        activity.findViewById<View>(RecorderViewIds.menuIcon).performClick()
        waitFor { true }
        val menu = (activity.supportFragmentManager.findFragmentById(RecorderViewIds.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MenuFragment
        // The premium entry is hidden once the purchase is known.
        waitFor { menu.findPreference<Preference>("premium")!!.isVisible.not() }
    }

    @Test
    fun purchasesAndSkuDetailsAreCachedAsTheStoreGivesThem() {
        val serializer = PurchaseSerializer()
        val original = purchase("no_ads")
        val parsed = serializer.parsePurchase(serializer.formatPurchase(original))
        assertEquals(original.originalJson, parsed.originalJson)
        assertEquals("sig", parsed.signature)
        // Input without the separator fails with IndexOutOfBoundsException rather than returning a
        // purchase.
        assertTrue(runCatching { serializer.parsePurchase("no-separator") }.exceptionOrNull() is IndexOutOfBoundsException)

        val dao = PaymentsDatabase.getDatabase(RuntimeEnvironment.getApplication()).skuDetailsDao()
        val json = "{\"productId\":\"no_ads\",\"type\":\"inapp\",\"price\":\"5 zł\",\"title\":\"No ads\",\"description\":\"d\"}"
        // The DAO is called from runBlocking on the IO dispatcher, not on the main looper.
        runBlocking(Dispatchers.IO) { dao.insertOrUpdate(SkuDetails(json), true) }
        val stored = runBlocking(Dispatchers.IO) { dao.getById("no_ads") }!!
        assertEquals(json, stored.json)
        assertTrue(stored.isNoAds)
        assertEquals("5 zł", stored.price)
        var inApp: List<*>? = null
        dao.inAppSkuDetailsLiveData().observeForever { inApp = it }
        // The forever observer only gets its value once the main looper runs, hence waitFor.
        waitFor { inApp?.size == 1 }
    }
}
