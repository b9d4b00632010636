/*
 * Provides one process-wide Room database of Record entities with record and settings DAOs.
 * Callers use getDatabase, which builds it once from the application context, and a creation
 * callback seeds default settings through the settings DAO.
 */
package pl.weldevo.recorder.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.weldevo.recorder.settings.Record
import pl.weldevo.recorder.settings.RecordDao
import pl.weldevo.recorder.settings2.SettingsDao

@Database(
    entities = [
        Record::class,
    ], version = 1, exportSchema = false
)
abstract class RecorderDatabase : RoomDatabase() {

    abstract fun recordDao(): RecordDao
    abstract fun settingsDao(): SettingsDao

    companion object {
        /**
         * Volatile lets the unlocked read see an instance published by another thread.
         */
        @Volatile
        private var INSTANCE: RecorderDatabase? = null
        fun getDatabase(context: Context): RecorderDatabase {
            val tempInstance = INSTANCE

            // Double-checked locking: inside the lock INSTANCE is read again, so two racing
            // callers can't both build a database.
            return tempInstance ?: synchronized(this) {
                val instance = INSTANCE ?: init(context)
                INSTANCE = instance
                instance
            }
        }

        private fun init(context: Context): RecorderDatabase {
            // A version change drops and recreates tables instead of migrating, so stored rows are
            // lost.
            return Room.databaseBuilder(
                context.applicationContext,
                RecorderDatabase::class.java, "RecorderDatabase"
            ).fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // Seed the default settings once the database file is first created
                    GlobalScope.launch {
                        // The coroutine's continuation is passed directly as saveDefaultSettings's
                        // continuation argument.
                        suspendCoroutineUninterceptedOrReturn<Unit> { getDatabase(context).settingsDao().saveDefaultSettings(it) }
                    }
                }
            }).build()
        }
    }
}
