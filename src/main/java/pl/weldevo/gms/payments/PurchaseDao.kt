/*
 * Room access for cached billing purchases. An insert replaces any row with the same key. The flow
 * re-emits all rows, newest first, whenever the table changes.
 */
package pl.weldevo.gms.payments

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow

@Dao
interface PurchaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purchase: CachedPurchase)

    @Query("select * from cached_purchases order by purchaseTimeMilis desc")
    fun getPurchasesFlow(): Flow<List<CachedPurchase>>

    /**
     * Converts each purchase and inserts it on its own, one call per purchase.
     */
    suspend fun insert(vararg purchases: Purchase) {
        purchases.forEach { insert(CachedPurchase(it)) }
    }
}
