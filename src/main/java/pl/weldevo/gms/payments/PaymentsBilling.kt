/*
 * Connects to Play Billing at construction. Once setup succeeds, it caches the store details of
 * the no-ads product and the in-app purchases the store reports. Later purchases arrive through
 * onPurchasesUpdated and go into the same cache. noAdsPurchasedFlow reads ownership from that
 * cache, not from the store.
 */
package pl.weldevo.gms.payments

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.weldevo.coreapi.payments.Billing
import timber.log.Timber

/**
 * Play Billing for the no-ads product: owned purchases are cached through the PurchaseDao (which
 * keeps each one as PurchaseSerializer writes it), the store's product details through
 * WeldevoSkuDetailsDao.insertOrUpdate.
 */
class PaymentsBilling @JvmOverloads constructor(
    application: Application,
    private val purchaseDao: PurchaseDao = PaymentsDatabase.getDatabase(application).purchaseDao(),
    private val skuDetailsDao: WeldevoSkuDetailsDao = PaymentsDatabase.getDatabase(application).skuDetailsDao(),
    private val serializer: PurchaseSerializer = PurchaseSerializer()
) : Billing, PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    /**
     * This object is the purchase listener, so the results of the flow started in purchaseNoAds
     * come back to onPurchasesUpdated.
     */
    private val client = BillingClient.newBuilder(application).setListener(this).build()

    init {
        client.startConnection(this)
    }

    override fun purchaseNoAds(activity: Activity) {
        val result = client.launchBillingFlow(activity, BillingFlowParams(NO_ADS_SKU, BillingClient.SkuType.INAPP))
        // Only the launch result is logged, and the purchase outcome arrives later in
        // onPurchasesUpdated.
        Timber.d("purchase = [${result.responseCode}]")
    }

    /**
     * Each list the DAO emits is mapped by parsing every row's data. For example, rows for another
     * sku and for no_ads give true, and an empty list gives false.
     */
    override fun noAdsPurchasedFlow(): Flow<Boolean> =
        purchaseDao.getPurchasesFlow().map { cached -> cached.any { serializer.parsePurchase(it.data).sku == NO_ADS_SKU } }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup stops here, so nothing is queried or cached.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        client.querySkuDetailsAsync(SkuDetailsParams(listOf(NO_ADS_SKU), BillingClient.SkuType.INAPP), this)
        cache(client.queryPurchases(BillingClient.SkuType.INAPP).purchasesList)
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("()")
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Each detail is written on the IO dispatcher and flagged as the no-ads product when
            // its sku is no_ads.
            skuDetailsList.forEach { skuDetailsDao.insertOrUpdate(it, it.sku == NO_ADS_SKU) }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.d("billingResult = [${billingResult.responseCode}]")
        // A cancelled or failed result, or a null list, caches nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) cache(purchases)
    }

    private fun cache(purchases: List<Purchase>) {
        // With nothing owned, no insert is started.
        if (purchases.isEmpty()) return
        GlobalScope.launch { purchaseDao.insert(*purchases.toTypedArray()) }
    }

    companion object {
        const val NO_ADS_SKU = "no_ads"
    }
}
