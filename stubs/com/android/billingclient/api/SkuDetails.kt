/*
 * Stand-in for Play Billing's SkuDetails (the billing library is not served here): the details of
 * one product, read from the store's JSON.
 */
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(private val originalJson: String) {
    private val json = JSONObject(originalJson)
    val sku: String get() = json.optString("productId")
    val type: String get() = json.optString("type")
    val price: String get() = json.optString("price")
    val title: String get() = json.optString("title")
    val description: String get() = json.optString("description")

    override fun toString(): String = "SkuDetails: $originalJson"
}
