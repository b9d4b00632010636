package pl.weldevo.coreapi.payments

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/** The app's purchases: the no-ads product and whether it is owned. */
interface Billing {
    /** Starts the store's purchase of the no-ads product. */
    fun purchaseNoAds(activity: Activity)

    /** True while a no-ads purchase is cached. */
    fun noAdsPurchasedFlow(): Flow<Boolean>
}
