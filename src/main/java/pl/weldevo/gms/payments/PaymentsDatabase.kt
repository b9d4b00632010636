/*
 * Holds one Room database per process for the purchase and product caches, built lazily on first
 * use.
 */
package pl.weldevo.gms.payments

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import pl.weldevo.coreapi.payments.model.WeldevoSkuDetails

@Database(entities = [CachedPurchase::class, WeldevoSkuDetails::class], version = 1, exportSchema = false)
abstract class PaymentsDatabase : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao
    abstract fun skuDetailsDao(): WeldevoSkuDetailsDao

    companion object {
        @Volatile
        private var INSTANCE: PaymentsDatabase? = null

        /**
         * The volatile read skips the lock once the database is built, and the second check inside
         * the lock stops two threads from both building it. A schema change without a migration
         * drops the cached rows.
         */
        fun getDatabase(context: Context): PaymentsDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, PaymentsDatabase::class.java, "PaymentsDatabase")
                .fallbackToDestructiveMigration().build().also { INSTANCE = it }
        }
    }
}
