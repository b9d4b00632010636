/*
 * Presses MainActivity's record control under Robolectric and checks what reaches the
 * MediaRecorder held by AudioRecorder, read through reflection and Robolectric's shadow. Settings
 * are written through SettingsDao before a press, so each test shows that a start picks up the
 * values stored at that moment. Muting is checked on NotificationManager's interruption filter.
 * Failures are injected by putting a MediaRecorder subclass into the recorder field. A press
 * starts when idle and stops while recording, so the order of clicks within a test matters.
 */
package pl.weldevo.recorder.recorders

import android.Manifest
import android.app.NotificationManager
import android.media.MediaRecorder
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.AppTestSupport.waitFor
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.main.MainActivity
import pl.weldevo.recorder.settings.RecordDao
import pl.weldevo.recorder.settings2.Settings
import pl.weldevo.recorder.settings2.SettingsDao
import java.io.File
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * The cast and the !! need the dialog tagged GDPR_POP_UP to be showing; pressing No then leads
     * to the listen destination.
     */
    private fun mainScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { true }
        (activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as DialogFragment)
            .dialog!!.findViewById<View>(RecorderViewIds.buttonNo).performClick()
        waitFor { activity.navController.currentDestination?.id == RecorderViewIds.listenFragment }
        return activity
    }

    /**
     * Applies block to the stored Settings through updateSettings, and runBlocking waits until the
     * DAO resumes the continuation.
     */
    private fun change(block: Settings.() -> Unit) {
        val dao = koin.get<SettingsDao>()
        runBlocking(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Unit> { dao.updateSettings({ s -> s.block(); Unit }, it) } }
    }

    /**
     * Opens AudioRecorder's private recorder field. recorderShadow needs the Koin Recorder to be
     * an AudioRecorder, or Field.get throws.
     */
    private val recorderField = AudioRecorder::class.java.getDeclaredField("recorder").apply { isAccessible = true }

    /**
     * The field is read at each call, because a test may replace the recorder in it.
     */
    private fun recorderShadow() = shadowOf(recorderField.get(koin.get<Recorder>()) as MediaRecorder)

    private fun count(name: String): Int {
        val dao = koin.get<RecordDao>()
        return runBlocking(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Int> { dao.countRecordsByName(name, it) } }
    }

    @Test
    fun recordControlRecordsWithStoredSettingsAndStoresTheRow() {
        val activity = mainScreen()
        val button = activity.findViewById<View>(RecorderViewIds.recordButton)
        button.performClick()
        // By now the recorder is configured from the seeded defaults: MIC, MPEG_4, AAC, 48000 Hz
        // and 384000 bit/s.
        waitFor { true }
        val shadow = recorderShadow()
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.audioSource)
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadow.outputFormat)
        assertEquals(MediaRecorder.AudioEncoder.AAC, shadow.audioEncoder)
        assertEquals(48000, shadow.audioSamplingRate)
        assertEquals(384000, shadow.audioEncodingBitRate)
        val path = File(shadow.outputPath)
        // The file goes into the records folder and its name starts with the default REC_ prefix
        // and ends in .m4a.
        assertEquals("records", path.parentFile!!.name)
        assertTrue(path.name, path.name.matches(Regex("REC_\\d\\d\\.\\d\\d\\.\\d\\d_\\d\\d\\.\\d\\d\\.\\d{4}\\.m4a")))
        assertEquals("Stop", activity.findViewById<TextView>(RecorderViewIds.recordText).text.toString())
        // No row exists while recording; the row is stored only once the second press stops.
        assertEquals(0, count(path.name))

        button.performClick()
        waitFor { count(path.name) == 1 }
        assertEquals("Record", activity.findViewById<TextView>(RecorderViewIds.recordText).text.toString())
    }

    @Test
    fun settingsAppliedAtEachStart() {
        val activity = mainScreen()
        // These settings change after the screen is open, so only a start that reads the settings
        // afresh can pick them up.
        change { audioEncoder = MediaRecorder.AudioEncoder.AMR_NB; outputFormat = MediaRecorder.OutputFormat.THREE_GPP; noiseSuppression = true; defaultName = "Memo_"; audioSamplingRate = 8000 }
        AppTestSupport.settle()
        activity.findViewById<View>(RecorderViewIds.recordButton).performClick()
        val shadow = recorderShadow()
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.audioEncoder)
        assertEquals(MediaRecorder.OutputFormat.THREE_GPP, shadow.outputFormat)
        // With noiseSuppression on, the source is VOICE_RECOGNITION instead of MIC.
        assertEquals(MediaRecorder.AudioSource.VOICE_RECOGNITION, shadow.audioSource)
        assertEquals(8000, shadow.audioSamplingRate)
        // The name prefix follows defaultName, and the extension follows THREE_GPP as .3gp.
        assertTrue(shadow.outputPath, File(shadow.outputPath).name.let { it.startsWith("Memo_") && it.endsWith(".3gp") })
    }

    @Test
    fun muteSilencesCallsWhileRecordingOnlyWithPolicyAccess() {
        val activity = mainScreen()
        val manager = app.getSystemService(NotificationManager::class.java)
        change { muteIncomingCalls = true }
        AppTestSupport.settle()
        val button = activity.findViewById<View>(RecorderViewIds.recordButton)

        // Without notification policy access, the filter stays at ALL while recording.
        button.performClick()
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, manager.currentInterruptionFilter)
        button.performClick()

        // With access granted, the filter set before recording is PRIORITY. Recording switches it
        // to NONE, and stopping puts PRIORITY back, so the earlier value is restored rather than
        // reset to ALL.
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        button.performClick()
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, manager.currentInterruptionFilter)
        button.performClick()
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, manager.currentInterruptionFilter)
    }

    @Test
    fun failedStartOrStopLeavesTheControlIdleAndCallsOn() {
        val activity = mainScreen()
        val manager = app.getSystemService(NotificationManager::class.java)
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        change { muteIncomingCalls = true }
        AppTestSupport.settle()
        // The overrides below read this at each call, so one recorder serves both failure cases.
        var failing = "prepare"
        val recorder = koin.get<Recorder>()
        // Replaces the private recorder with a subclass: prepare throws IOException and stop
        // throws IllegalStateException, depending on failing.
        recorderField.set(recorder, object : MediaRecorder() {
            override fun prepare() = if (failing == "prepare") throw IOException("storage not writable") else super.prepare()
            override fun stop() = if (failing == "stop") throw IllegalStateException("not recording") else super.stop()
        })
        val button = activity.findViewById<View>(RecorderViewIds.recordButton)

        // A start whose prepare throws leaves recordingState false, the label at Record and the
        // filter at ALL, even though muting is on and policy access is granted.
        button.performClick()
        assertFalse(recorder.recordingState.value!!)
        assertEquals("Record", activity.findViewById<TextView>(RecorderViewIds.recordText).text.toString())
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, manager.currentInterruptionFilter)

        // Now starting succeeds and stopping throws. The failed stop still leaves the state false,
        // and the next press starts again.
        failing = "stop"
        button.performClick()
        assertTrue(recorder.recordingState.value!!)
        button.performClick()
        assertFalse(recorder.recordingState.value!!)
        button.performClick()
        assertTrue(recorder.recordingState.value!!)
    }
}
