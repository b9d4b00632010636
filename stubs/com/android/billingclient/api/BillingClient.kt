/*
 * Stand-in for Play Billing's BillingClient (the billing library and the store are not served
 * here). It answers unpaid: no product is for sale and nothing is owned. Only a test may make it
 * report purchases, through setPurchasesForTest.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>)
}

class SkuDetailsParams(val skuList: List<String>, val skuType: String)

class BillingFlowParams(val sku: String, val skuType: String)

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())

    fun startConnection(stateListener: BillingClientStateListener) {
        // Setup always succeeds here, unlike Play Billing, which can report a failed connection.
        main.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryPurchases(skuType: String): PurchasesResult =
        PurchasesResult(BillingResult(BillingResponseCode.OK), testPurchases.filter { skuType == SkuType.INAPP })

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        // Always empty here, unlike Play Billing, which lists the store's products.
        main.post { responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), emptyList()) }
    }

    /** The store offers nothing here, so a purchase ends unavailable unless a test owns it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val owned = testPurchases.filter { it.sku == params.sku }
        val result = BillingResult(if (owned.isEmpty()) BillingResponseCode.ITEM_UNAVAILABLE else BillingResponseCode.OK)
        main.post { listener.onPurchasesUpdated(result, owned.ifEmpty { null }) }
        return result
    }

    object BillingResponseCode {
        const val OK = 0
        const val ITEM_UNAVAILABLE = 4
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun build(): BillingClient = BillingClient(requireNotNull(listener) { "listener" })
    }

    companion object {
        @Volatile
        private var testPurchases: List<Purchase> = emptyList()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** For tests only: the purchases the stand-in reports as owned. */
        @JvmStatic
        fun setPurchasesForTest(purchases: List<Purchase>) {
            testPurchases = purchases
        }
    }
}
