/*
 * Room access for stored product details. An insert replaces the row with the same key. Rows can
 * be read by id, and as live lists split by the type column.
 */
package pl.weldevo.gms.payments

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pl.weldevo.coreapi.payments.model.WeldevoSkuDetails

@Dao
interface WeldevoSkuDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(weldevoSkuDetails: WeldevoSkuDetails)

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from sku_details where skuId = :sku")
    fun getById(sku: String): WeldevoSkuDetails?

    @Query("select * from sku_details where type = 'inapp'")
    fun inAppSkuDetailsLiveData(): LiveData<List<WeldevoSkuDetails>>

    @Query("select * from sku_details where type = 'subs'")
    fun subscriptionSkuDetailsLiveData(): LiveData<List<WeldevoSkuDetails>>

    /**
     * Copies the sku, type, price, title and description into a row with the given no-ads flag,
     * together with the text described below. It returns the same SkuDetails so a caller can keep
     * using it inline.
     */
    fun insertOrUpdate(skuDetails: com.android.billingclient.api.SkuDetails, isNoAds: Boolean = false): com.android.billingclient.api.SkuDetails {
        // drop the first 12 characters of toString(), keeping the JSON part
        val json = skuDetails.toString().substring(12)
        insert(WeldevoSkuDetails(skuDetails.sku, skuDetails.type, isNoAds, skuDetails.price, skuDetails.title, skuDetails.description, json))
        return skuDetails
    }


}
