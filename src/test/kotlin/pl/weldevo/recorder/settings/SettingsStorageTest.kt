/*
 * Exercises the Room database behind the settings and record tables. It covers the seeded
 * defaults, writes through SettingsViewModel and SettingsDao, a single RecorderDatabase instance
 * under a race, record queries, and which Koin definitions are shared. LiveData results are read
 * with observeForever and waitFor. DAO calls that take a continuation are bridged with runBlocking
 * and suspendCoroutineUninterceptedOrReturn.
 */
package pl.weldevo.recorder.settings

import android.media.MediaRecorder
import androidx.sqlite.db.SimpleSQLiteQuery
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.AppTestSupport.waitFor
import pl.weldevo.recorder.player.ListenFragmentViewModel
import pl.weldevo.recorder.player.PlayerController
import pl.weldevo.recorder.recorders.Recorder
import pl.weldevo.recorder.recorders.RecorderService
import pl.weldevo.recorder.recorders.WaveformSource
import pl.weldevo.recorder.room.RecorderDatabase
import pl.weldevo.recorder.settings2.Settings
import pl.weldevo.recorder.settings2.SettingsDao
import pl.weldevo.recorder.settings2.SettingsViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class SettingsStorageTest {
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Returns the first non-null value the LiveData emits, so it also waits for the seeded row;
     * the observer stays registered.
     */
    private fun stored(dao: SettingsDao): Settings? {
        var settings: Settings? = null
        val live = dao.observeSettings()
        live.observeForever { settings = it }
        waitFor { settings != null }
        return settings
    }

    /**
     * Runs a blocking DAO call on Dispatchers.IO and returns its result.
     */
    private fun <T> io(block: () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

    @Test
    fun defaultsSeededAndChangesReadBack() {
        val dao = koin.get<SettingsDao>()
        val seeded = stored(dao)!!
        // RecordingTest expects these same seeded values on a first recording.
        assertEquals("REC_", seeded.defaultName)
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, seeded.outputFormat)
        assertEquals(MediaRecorder.AudioEncoder.AAC, seeded.audioEncoder)
        assertEquals("records", seeded.defaultFolder)
        assertEquals(48000, seeded.audioSamplingRate)
        assertEquals(384000, seeded.encodingBitRate)

        // The view model's write lands asynchronously, so the DAO is polled until the new name
        // shows.
        koin.get<SettingsViewModel>().updateSettings { defaultName = "Memo_" }
        waitFor { io { dao.getSettingsOrDefault() }.defaultName == "Memo_" }
        // read-modify-write keeps the other fields
        assertEquals(seeded.apply { defaultName = "Memo_" }, io { dao.getSettingsOrDefault() })
    }

    @Test
    fun seedingRunsOnlyWhenTheDatabaseIsCreated() {
        val dao = koin.get<SettingsDao>()
        // Waits for the seeded row before changing it, so the first seeding cannot overwrite the
        // change.
        stored(dao)
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Unit> { dao.updateSettings({ s -> s.defaultFolder = "kept"; Unit }, it) } }
        AppTestSupport.reset()
        // a new process opens the existing file: no second seeding overwrites the change
        val reopened = RecorderDatabase.getDatabase(RuntimeEnvironment.getApplication()).settingsDao()
        // Gives any seeding started by opening the file time to finish before the read.
        Thread.sleep(200)
        assertEquals("kept", io { reopened.getSettingsOrDefault() }.defaultFolder)
    }

    @Test
    fun firstCallsFromTwoThreadsShareOneDatabase() {
        // Cleared first, so both threads make the first call.
        AppTestSupport.reset()
        val got = arrayOfNulls<RecorderDatabase>(2)
        val threads = List(2) { i -> Thread { got[i] = RecorderDatabase.getDatabase(RuntimeEnvironment.getApplication()) } }
        // both threads find no instance and wait for the lock
        synchronized(RecorderDatabase) {
            threads.forEach { it.start() }
            // Loops until both threads are BLOCKED on the companion's monitor, which only happens
            // if getDatabase locks that same object. Leaving the block lets them in one after the
            // other, and the second must return the first's instance.
            while (threads.any { it.state != Thread.State.BLOCKED }) Thread.sleep(5)
        }
        threads.forEach { it.join() }
        assertSame(got[0], got[1])
    }

    @Test
    fun recordQueriesExcludeTheDefaultRowAndSort() {
        val dao = koin.get<RecordDao>()
        fun insert(name: String, size: Int) = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertRecord(Record(name, size, "", 0, "00:00", "", ""), it) }
        }
        // Sizes 2, 3 and 1 give each row a distinct place in size order.
        insert("b.m4a", 2); insert("a.m4a", 3); insert("DEFAULT", 1)
        var all: List<Record>? = null
        // With these arguments loadSavedRecords leaves out the DEFAULT row. Order is not checked,
        // hence the set.
        RecordDao.loadSavedRecords(dao, null, 1, null).observeForever { all = it }
        waitFor { all != null }
        assertEquals(setOf("a.m4a", "b.m4a"), all!!.map { it.name }.toSet())

        var bySize: List<Record>? = null
        // A raw query sees every row, DEFAULT included, and sizes 3, 2, 1 give a, b, DEFAULT.
        dao.observeAllRecords(SimpleSQLiteQuery("SELECT * FROM Record ORDER BY size DESC")).observeForever { bySize = it }
        waitFor { bySize != null }
        assertEquals(listOf("a.m4a", "b.m4a", "DEFAULT"), bySize!!.map { it.name })

        // renameRecord takes the new name first, so b.m4a becomes c.m4a.
        io { dao.renameRecord("c.m4a", "b.m4a") }
        val count = runBlocking { suspendCoroutineUninterceptedOrReturn<Int> { dao.countRecordsByName("c.m4a", it) } }
        assertEquals(1, count)
        // The row is removed even though the fields passed other than the name differ from the
        // stored ones, so deletion matches on the name.
        runBlocking { suspendCoroutineUninterceptedOrReturn<Unit> { dao.deleteRecord(Record("c.m4a", 0, "", 0, "", "", ""), it) } }
        assertEquals(null, runBlocking { suspendCoroutineUninterceptedOrReturn<Record?> { dao.getRecordByName("c.m4a", it) } })
    }

    @Test
    fun moduleSharesSinglesAndBuildsNewViewModels() {
        // Singles return one instance each time, while RecorderService and ListenFragmentViewModel
        // are built new on every get. Both the recorder and the player start idle.
        assertSame(koin.get<RecorderDatabase>(), koin.get<RecorderDatabase>())
        assertSame(koin.get<SettingsDao>(), koin.get<RecorderDatabase>().settingsDao())
        assertSame(koin.get<Recorder>(), koin.get<Recorder>())
        assertSame(koin.get<PlayerController>(), koin.get<PlayerController>())
        assertSame(koin.get<WaveformSource>(), koin.get<WaveformSource>())
        assertNotSame(koin.get<RecorderService>(), koin.get<RecorderService>())
        assertNotSame(koin.get<ListenFragmentViewModel>(), koin.get<ListenFragmentViewModel>())
        assertTrue(koin.get<Recorder>().recordingState.value == false)
        assertFalse(koin.get<PlayerController>().inPlayingMode.value!!)
    }
}
