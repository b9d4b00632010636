package pl.weldevo.coreapi.payments.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One product of the store, as cached in sku_details; json is the store's full description. */
@Entity(tableName = "sku_details")
data class WeldevoSkuDetails(
    @PrimaryKey val skuId: String,
    val type: String,
    val isNoAds: Boolean,
    val price: String,
    val title: String,
    val description: String,
    val json: String
)
