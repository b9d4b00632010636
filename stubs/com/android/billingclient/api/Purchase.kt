/*
 * Stand-in for Play Billing's Purchase (the billing library is not served here): a purchase as the
 * store's JSON and its signature.
 */
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val sku: String get() = json.optString("productId")
    val purchaseToken: String get() = json.optString("purchaseToken", json.optString("token"))
    val purchaseTime: Long get() = json.optLong("purchaseTime")
}
