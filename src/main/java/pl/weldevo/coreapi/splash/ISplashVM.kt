package pl.weldevo.coreapi.splash

import android.app.Activity
import androidx.lifecycle.LiveData
import app.gdpr.GdprState
import pl.weldevo.coreapi.payments.Billing

/** The consent step's view model; the host activity hands it its billing. */
interface ISplashVM {
    val state: LiveData<GdprState>
    /**
     * Set by the host's factory after creation, so it is null during construction.
     */
    var billing: Billing?

    fun isFinished(): Boolean
    /**
     * May be called on every splash start; BaseGdprViewModel acts only on the first call.
     */
    fun start()
    fun setConsentRequired(personalizedAds: Boolean)
    fun clickPay(activity: Activity)
}
