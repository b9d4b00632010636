/*
 * Drives MainActivity's listen screen under Robolectric with the real Koin graph. Each test opens
 * the screen past the consent dialog, then writes recordings into the records folder and inserts
 * their rows into the record table, so the list fills from the database. Rows are reached through
 * a RecyclerView that the test measures and lays out itself. The selected record is read from
 * PlayerController, and playback state is checked on the shadow of its MediaPlayer. Dialogs for
 * sorting, renaming and deleting are found as child fragments of the listen fragment after the
 * click that opens them.
 */
package pl.weldevo.recorder.player

import android.Manifest
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.AppTestSupport.settle
import pl.weldevo.recorder.AppTestSupport.waitFor
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.main.MainActivity
import pl.weldevo.recorder.settings.Record
import pl.weldevo.recorder.settings.RecordDao
import pl.weldevo.recorder.settings2.SettingsDao
import java.io.File
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A player that cannot decode the file named corrupt.m4a: its prepare fails as a device's does. */
@Implements(MediaPlayer::class)
class UndecodableFilePlayer : ShadowMediaPlayer() {
    @Implementation
    override fun prepare() {
        // The comparison uses the same path that addRecordings builds for corrupt.m4a, records
        // under external storage, so only that file fails. The data source is already set when
        // prepare runs.
        if (dataSource == DataSource.toDataSource(File(Environment.getExternalStorageDirectory(), "records/corrupt.m4a").absolutePath)) {
            throw IOException("Prepare failed.: status=0x1")
        }
        // Any other source goes through the normal shadow, whose media info addRecordings has
        // registered.
        super.prepare()
    }
}

@RunWith(RobolectricTestRunner::class)
class ListenTest {
    /**
     * A getter, so Koin's global context is looked up at each use instead of when the test object
     * is built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The folder UndecodableFilePlayer matches against, and where the rename and delete test
     * expects files to move or vanish.
     */
    private val folder get() = File(Environment.getExternalStorageDirectory(), "records")
    /**
     * Set by mainScreen, so every helper that touches views needs mainScreen to have run first.
     */
    private lateinit var activity: MainActivity

    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * The cast and the !! throw unless the dialog tagged GDPR_POP_UP is showing by now. Pressing
     * No closes it, and the final wait makes every test begin on the listen destination.
     */
    private fun mainScreen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { true }
        (activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as DialogFragment)
            .dialog!!.findViewById<View>(RecorderViewIds.buttonNo).performClick()
        waitFor { activity.navController.currentDestination?.id == RecorderViewIds.listenFragment }
    }

    /** Recordings as the recorder leaves them: a file in the records folder and its row. */
    private fun addRecordings(vararg names: String) {
        val dao = koin.get<RecordDao>()
        // Index i fixes the derived values. For a.m4a, b.m4a and c.m4a in that order, the files
        // get 4096, 8192 and 12288 bytes and the rows store durations of 60000, 61000 and 62000
        // ms. DAY_OFFSETS has three entries, so a fourth name throws.
        names.forEachIndexed { i, name ->
            val file = File(folder, name)
            folder.mkdirs()
            file.writeBytes(ByteArray(4096 * (i + 1)) { (it % 251).toByte() })
            // 86_400_000 ms is one day, so b.m4a is dated two days before a.m4a and c.m4a one day
            // before.
            file.setLastModified(1_600_000_000_000L + DAY_OFFSETS[i] * 86_400_000L)
            // Without media info for this path the shadow player cannot prepare the file. Each
            // file gets a 60000 ms clip here, separate from the duration stored in the row.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(60_000, 0))
            val record = Record.fromFile(file).copy(duration = 60_000 + i * 1000)
            // insertRecord takes an explicit continuation, so it is called through
            // suspendCoroutineUninterceptedOrReturn inside runBlocking, which waits for the row
            // before the next file is written.
            runBlocking(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertRecord(record, it) } }
        }
    }

    /**
     * Measuring and laying out at a fixed 1080 by 1600 makes the RecyclerView create and bind view
     * holders; without this, findViewHolderForAdapterPosition finds none.
     */
    private fun listView(): RecyclerView = activity.findViewById<RecyclerView>(RecorderViewIds.recView).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1600)
    }

    /**
     * Reads names from the adapter's data, not from bound rows, so the order checked is the order
     * the adapter holds.
     */
    private fun shown(): List<String> = (listView().adapter as RecordsAdapter).getRecords().map { it.name }

    /**
     * A name that is not shown gives index -1, then no view holder, and the !! throws.
     */
    private fun row(name: String): View {
        val list = listView()
        return list.findViewHolderForAdapterPosition(shown().indexOf(name))!!.itemView
    }

    /**
     * The listen fragment is the nav host's primary fragment, so the cast fails while another
     * destination is on top.
     */
    private fun listenFragment(): ListenFragment {
        val host = activity.supportFragmentManager.findFragmentById(RecorderViewIds.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as ListenFragment
    }

    private fun current(): String? = koin.get<PlayerController>().currentRecord.value?.name

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Counts table rows with this name directly, independent of what the list shows.
     */
    private fun rowsNamed(name: String): Int {
        val dao = koin.get<RecordDao>()
        return runBlocking(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Int> { dao.countRecordsByName(name, it) } }
    }

    private companion object {
        /** Days from a fixed date: b is the oldest, then c, then a. */
        val DAY_OFFSETS = longArrayOf(0, -2, -1)
    }

    @Test
    fun listShowsSortedRecordsOrTheEmptyStateAndSelectsOne() {
        mainScreen()
        waitFor { activity.findViewById<View>(RecorderViewIds.noRecords).visibility == View.VISIBLE }
        assertFalse(activity.findViewById<View>(RecorderViewIds.playButton).isClickable)

        addRecordings("a.m4a", "b.m4a", "c.m4a")
        waitFor { shown().size == 3 }
        // The default order is c, b, a, the same order that setSorting(0, false) brings back in
        // the sort test.
        assertEquals(listOf("c.m4a", "b.m4a", "a.m4a"), shown())
        assertEquals(View.GONE, activity.findViewById<View>(RecorderViewIds.noRecords).visibility)

        row("a.m4a").performClick()
        waitFor { current() == "a.m4a" }
        // The view model sits behind a private getViewModel and is reached by reflection, so the
        // test checks the instance the fragment actually uses.
        val viewModel = listenFragment().let { f ->
            ListenFragment::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }.invoke(f) as ListenFragmentViewModel
        }
        waitFor { viewModel.getSoundFile().value != null }
        // The sound file here is decoded from a.m4a, the 4096-byte file.
        assertEquals(4, viewModel.getSoundFile().value!!.frameGains.size)
    }

    @Test
    fun storageGrantedAfterTheEmptyListKeepsTheControlsOff() {
        // Denying WRITE overrides the grant from @Before, so the screen opens without storage
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        mainScreen()
        waitFor { activity.findViewById<View>(RecorderViewIds.noRecords).visibility == View.VISIBLE }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Grant result 0 is PERMISSION_GRANTED. The list is still empty, so play, forward and
        // rewind must stay unclickable after the grant is reported.
        listenFragment().onRequestPermissionsResult(0, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        for (id in listOf(RecorderViewIds.playButton, RecorderViewIds.forwardImage, RecorderViewIds.rewindButton)) {
            assertFalse(activity.findViewById<View>(id).isClickable)
        }
    }

    @Test
    fun playPauseResumeAndWrapAround() {
        mainScreen()
        addRecordings("a.m4a", "b.m4a", "c.m4a")
        waitFor { shown().size == 3 }
        row("c.m4a").performClick()
        waitFor { current() == "c.m4a" }

        activity.findViewById<View>(RecorderViewIds.playButton).performClick()
        waitFor { text(RecorderViewIds.playText) == "Pause" }
        val player: MediaPlayer = koin.get<PlayerController>().mediaPlayer
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)

        // A second press pauses and the controller reports stopped. The play image then toggles
        // playback the same way the button does.
        activity.findViewById<View>(RecorderViewIds.playButton).performClick()
        waitFor { text(RecorderViewIds.playText) == "Play" }
        assertTrue(koin.get<PlayerController>().stopped.value!!)
        activity.findViewById<View>(RecorderViewIds.playImage).performClick()
        waitFor { text(RecorderViewIds.playText) == "Pause" }

        // With the list in the order c, b, a, rewind from the first row c wraps to the last row a,
        // and forward from a wraps back to c. The forward image then moves one step, to b.
        activity.findViewById<View>(RecorderViewIds.rewindButton).performClick()
        waitFor { current() == "a.m4a" }
        activity.findViewById<View>(RecorderViewIds.forwardButton).performClick()
        waitFor { current() == "c.m4a" }
        activity.findViewById<View>(RecorderViewIds.forwardImage).performClick()
        waitFor { current() == "b.m4a" }
    }

    @Test
    @Config(shadows = [UndecodableFilePlayer::class])
    fun aRecordThatCannotBeDecodedLeavesThePlayerUsable() {
        mainScreen()
        addRecordings("a.m4a", "corrupt.m4a")
        waitFor { shown().size == 2 }
        val player: MediaPlayer = koin.get<PlayerController>().mediaPlayer
        // EMULATE makes a call in a wrong state behave as on a device, moving the player to an
        // error state, instead of failing the test with an assertion.
        shadowOf(player).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        row("corrupt.m4a").performClick()
        waitFor { current() == "corrupt.m4a" }
        activity.findViewById<View>(RecorderViewIds.playButton).performClick()
        // After the failed prepare the label stays Play and the player is back in IDLE, so another
        // record can be set on it.
        settle()
        assertEquals("Play", text(RecorderViewIds.playText))
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).state)

        // Selecting a good record on the same MediaPlayer instance must still reach STARTED.
        row("a.m4a").performClick()
        waitFor { current() == "a.m4a" }
        activity.findViewById<View>(RecorderViewIds.playButton).performClick()
        waitFor { text(RecorderViewIds.playText) == "Pause" }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
    }

    @Test
    fun sortByDateAscendingIsStoredAndReorders() {
        mainScreen()
        addRecordings("a.m4a", "b.m4a", "c.m4a")
        waitFor { shown().size == 3 }
        activity.findViewById<View>(RecorderViewIds.sortIcon).performClick()
        waitFor { true }
        // The sort dialog is a child fragment of the listen fragment, and single fails if none or
        // several are open.
        val sort = listenFragment().childFragmentManager.fragments.filterIsInstance<SortFragment>().single()
        sort.dialog!!.findViewById<View>(RecorderViewIds.byDateButton).performClick()
        // Date ascending puts b (two days back) first, then c (one day back), then a.
        waitFor { shown() == listOf("b.m4a", "c.m4a", "a.m4a") }
        waitFor { text(RecorderViewIds.sortIcon) == "Date \u2191" }
        // The choice is stored in the settings as sortingBy 1 with ascending true.
        val settings = runBlocking(Dispatchers.IO) { koin.get<SettingsDao>().getSettingsOrDefault() }
        assertEquals(1, settings.sortingBy)
        assertTrue(settings.sortingModeAsc)
        // setSorting on the view model reorders the list without the dialog: 3 ascending gives a,
        // b, c, and 0 descending brings back c, b, a.
        koin.get<SortViewModel>().setSorting(3, true)
        waitFor { shown() == listOf("a.m4a", "b.m4a", "c.m4a") }
        koin.get<SortViewModel>().setSorting(0, false)
        waitFor { shown() == listOf("c.m4a", "b.m4a", "a.m4a") }
    }

    @Test
    fun renameAndDeleteChangeFileAndRowTogether() {
        mainScreen()
        addRecordings("a.m4a", "b.m4a")
        waitFor { shown().size == 2 }

        row("a.m4a").findViewById<View>(RecorderViewIds.editButton).performClick()
        waitFor { true }
        val rename = listenFragment().childFragmentManager.fragments.filterIsInstance<ChangeTitleFragment>().single()
        rename.dialog!!.findViewById<EditText>(RecorderViewIds.newName).setText("z.m4a")
        rename.dialog!!.findViewById<View>(RecorderViewIds.acceptButton).performClick()
        // The renamed row is awaited first; then the file must also have moved, so one accept
        // changes both.
        waitFor { rowsNamed("z.m4a") == 1 }
        assertEquals(0, rowsNamed("a.m4a"))
        assertTrue(File(folder, "z.m4a").exists())
        assertFalse(File(folder, "a.m4a").exists())
        // z.m4a now sorts before b.m4a.
        waitFor { shown() == listOf("z.m4a", "b.m4a") }

        row("b.m4a").findViewById<View>(RecorderViewIds.deleteItemButton).performClick()
        waitFor { true }
        val delete = listenFragment().childFragmentManager.fragments.filterIsInstance<DeleteFragment>().single()
        // The delete dialog names the file of the row it was opened from.
        assertEquals("b.m4a", delete.dialog!!.findViewById<TextView>(RecorderViewIds.fileName).text.toString())
        delete.dialog!!.findViewById<View>(RecorderViewIds.acceptButton).performClick()
        waitFor { rowsNamed("b.m4a") == 0 }
        assertFalse(File(folder, "b.m4a").exists())
        waitFor { shown() == listOf("z.m4a") }
        // After the list shrinks to one row, a record must still be selected.
        settle()
        assertNotNull(current())
    }
}
