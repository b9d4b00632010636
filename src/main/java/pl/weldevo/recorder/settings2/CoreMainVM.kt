/*
 * Routes the main screen's premium and ads actions to the billing the host sets. While billing is
 * null, the premium dialog does nothing and the hidden-ads flow emits false.
 */
package pl.weldevo.recorder.settings2

import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.weldevo.coreapi.main.ICoreMainVM
import pl.weldevo.coreapi.payments.Billing
import pl.weldevo.recorder.player.PlayerController

/** The main screen's premium and ads entries, through the billing the host activity hands on. */
class CoreMainVM(private val playerController: PlayerController) : ViewModel(), ICoreMainVM {
    override var billing: Billing? = null
    /**
     * Reset is delegated to whatever callback the host installs; with none set it has no effect.
     */
    override var onResetAds: (() -> Unit)? = null

    override fun showPremiumDialog(activity: Activity) {
        billing?.purchaseNoAds(activity)
    }

    override fun adsHiddenFlow(): Flow<Boolean> = billing?.noAdsPurchasedFlow() ?: flowOf(false)

    override fun resetAds() {
        onResetAds?.invoke()
    }
}
