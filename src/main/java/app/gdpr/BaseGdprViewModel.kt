package app.gdpr

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.weldevo.core.gdpr.GdprConsent
import pl.weldevo.coreapi.payments.Billing
import pl.weldevo.coreapi.splash.ISplashVM

/**
 * The consent step: a stored answer finishes it at once; otherwise the dialog is asked for, and
 * the answer is stored before the step finishes.
 */
class BaseGdprViewModel(application: Application) : AndroidViewModel(application), ISplashVM {
    /**
     * Starts UNINITIALIZED so that start() can tell its first call from a repeated one.
     */
    private val mutableState = MutableLiveData(GdprState.UNINITIALIZED)
    override val state: LiveData<GdprState> get() = mutableState
    override var billing: Billing? = null

    override fun isFinished(): Boolean = mutableState.value == GdprState.FINISHED

    /** Runs on every start of the splash; only the first one decides. */
    override fun start() {
        // A repeated start, such as after a configuration change, keeps the state already reached,
        // including a dialog that is open.
        if (mutableState.value != GdprState.UNINITIALIZED) return
        mutableState.value = if (GdprConsent.isAnswered(getApplication())) GdprState.FINISHED else GdprState.SHOW_GDPR_CONSENT
    }

    override fun setConsentRequired(personalizedAds: Boolean) {
        mutableState.value = GdprState.LOADING
        // The answer is stored before FINISHED is set, so whatever reacts to FINISHED can read it
        // back from GdprConsent.
        GdprConsent.save(getApplication(), personalizedAds)
        mutableState.value = GdprState.FINISHED
    }

    /** The purchase runs while the dialog stays; its answer does not end the consent step. */
    override fun clickPay(activity: Activity) {
        billing?.purchaseNoAds(activity)
    }
}
