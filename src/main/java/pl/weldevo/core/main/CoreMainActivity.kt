package pl.weldevo.core.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import core.ads.Ads
import core.ads.AdsSettings
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import pl.weldevo.core.ads.AdMobAds
import pl.weldevo.core.gdpr.GDPRDialogFragment
import pl.weldevo.core.gdpr.GdprConsent
import pl.weldevo.coreapi.main.ICoreMainVM
import pl.weldevo.coreapi.payments.Billing
import pl.weldevo.coreapi.splash.ISplashVM
import pl.weldevo.recorder.BillingModule
import timber.log.Timber

/**
 * Host of the splash with its consent step and of the main screen. View models come from Koin,
 * and the billing is handed to those that take it. Ads are set up once the consent is answered,
 * and stay hidden while the no-ads purchase is owned.
 */
abstract class CoreMainActivity : AppCompatActivity(), KoinComponent {

    /**
     * Set in onCreate. The view model factory reads it, so the factory must not be used before
     * onCreate.
     */
    lateinit var billing: Billing
        private set

    var ads: Ads? = null
        private set

    /**
     * The latest value of the no-ads flow; false until the flow's first value arrives.
     */
    private var adsHidden = false

    /** The app's ad unit ids and switches. */
    protected abstract fun provideAdsSettings(): AdsSettings

    /** Leaves the splash for the main screen. */
    protected abstract fun showMainScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billing = BillingModule.INSTANCE.createBilling(this)
        // Collected for the activity's lifecycle. A change shows or hides ads that already exist;
        // before setUpAds it only records the flag.
        lifecycleScope.launch {
            billing.noAdsPurchasedFlow().collect { hidden ->
                adsHidden = hidden
                applyAds()
            }
        }
    }

    fun provideViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel: T = getKoin().get(modelClass.kotlin, null, null)
            // Koin builds the view model, and billing and the reset callback are set afterwards,
            // so they are null while it is being constructed.
            if (viewModel is ISplashVM) viewModel.billing = billing
            if (viewModel is ICoreMainVM) {
                viewModel.billing = billing
                viewModel.onResetAds = { askConsentAgain() }
            }
            return viewModel
        }
    }

    open fun onSplashLoading() {
        Timber.d("()")
    }

    open fun onSplashFinished() {
        Timber.d("()")
        // Reads the answer that the consent step stored before it set FINISHED.
        setUpAds(GdprConsent.isPersonalized(this))
        showMainScreen()
    }

    private fun setUpAds(personalized: Boolean) {
        val current = ads
        // The ads are created once; later answers only change personalisation on the same
        // instance.
        if (current == null) ads = AdMobAds(this, provideAdsSettings(), personalized) else current.setPersonalized(personalized)
        applyAds()
    }

    private fun applyAds() {
        val current = ads ?: return
        // While no-ads is owned, load() is called, which per Ads disables every format; otherwise
        // show() enables them.
        if (adsHidden) current.load() else current.show()
    }

    /** Forgets the answer, hides the ads and asks again. */
    private fun askConsentAgain() {
        // The answer is cleared first, so leaving before answering makes the next splash ask
        // again.
        GdprConsent.reset(this)
        // Ads stay disabled until the new answer arrives.
        ads?.load()
        val dialog = GDPRDialogFragment.newInstance()
        dialog.setClickListener(object : GDPRDialogFragment.GDPRClickListener {
            override fun onConsentAccepted(personalizedAds: Boolean) {
                GdprConsent.save(this@CoreMainActivity, personalizedAds)
                // Closed here because this dialog can't be cancelled and is never given a finished
                // state.
                dialog.dismiss()
                setUpAds(personalizedAds)
            }

            override fun clickPay() {
                billing.purchaseNoAds(this@CoreMainActivity)
            }
        })
        // show() commits a fragment transaction, so this must run before the activity's state is
        // saved.
        dialog.show(supportFragmentManager, CONSENT_AGAIN_TAG)
    }

    companion object {
        private const val CONSENT_AGAIN_TAG = "GDPR_AGAIN"
    }
}
