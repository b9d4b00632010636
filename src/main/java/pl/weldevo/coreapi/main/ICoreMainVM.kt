package pl.weldevo.coreapi.main

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import pl.weldevo.coreapi.payments.Billing

/** The main screen's view model; the host activity hands it its billing and its consent reset. */
interface ICoreMainVM {
    /**
     * Set by CoreMainActivity's factory right after creation; null until then.
     */
    var billing: Billing?
    var onResetAds: (() -> Unit)?

    fun showPremiumDialog(activity: Activity)
    fun adsHiddenFlow(): Flow<Boolean>
    fun resetAds()
}
