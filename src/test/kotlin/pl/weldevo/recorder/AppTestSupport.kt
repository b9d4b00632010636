package pl.weldevo.recorder

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import pl.weldevo.gms.payments.PaymentsDatabase
import pl.weldevo.recorder.room.RecorderDatabase
import com.android.billingclient.api.BillingClient

/** Test helpers: waiting for the database threads, and a clean process between tests. */
object AppTestSupport {

    /** Runs the main looper until the condition holds (database work runs on other threads). */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // The timeout is wall time, including looper work and sleeps.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Main-thread work is run first, so LiveData posts from other threads reach observers
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // Gives the database threads time to post before the next idle.
            Thread.sleep(10)
        }
    }

    /** Lets the database threads and the main looper run for a while. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        // An extra second of timeout so waitFor cannot fail before the wait ends.
        waitFor(ms + 1000) { System.currentTimeMillis() >= end }
    }

    /** What a new process would have: no Koin, no open databases, no test purchases. */
    fun reset() {
        // A stopped Koin lets the next test's application start it again.
        stopKoin()
        // Clears purchases a test set, e.g. the owned no_ads purchase.
        BillingClient.setPurchasesForTest(emptyList())
        for (holder in listOf(RecorderDatabase::class.java, PaymentsDatabase::class.java)) {
            // Each database is kept in a static INSTANCE; it is closed and cleared so the next
            // getDatabase builds a new one.
            val field = holder.getDeclaredField("INSTANCE")
            field.isAccessible = true
            (field.get(null) as? androidx.room.RoomDatabase)?.close()
            field.set(null, null)
        }
        // Puts back the default executor if a test swapped it.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
