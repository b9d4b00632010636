package pl.weldevo.gms.payments

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.billingclient.api.Purchase

/** A purchase kept in cached_purchases; data holds it as PurchaseSerializer writes it. */
@Entity(tableName = "cached_purchases")
data class CachedPurchase(
    @PrimaryKey val purchaseToken: String,
    val sku: String,
    val purchaseTimeMilis: Long,
    val data: String
) {
    /**
     * The token is the primary key, so there is one row per purchase. The sku and time are copied
     * out next to the full data.
     */
    constructor(purchase: Purchase) : this(
        purchase.purchaseToken, purchase.sku, purchase.purchaseTime, PurchaseSerializer().formatPurchase(purchase)
    )
}
