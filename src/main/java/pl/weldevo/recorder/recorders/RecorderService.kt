/*
 * Drives the shared recorder from the record control. A forever observer keeps the latest stored
 * settings in current and moves the recorder when the folder name changes. Each start first pushes
 * current into the recorder, and each stop restores the saved call filter, refreshes the free
 * space and stores a Record of the output file.
 */
package pl.weldevo.recorder.recorders

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pl.weldevo.recorder.settings.Record
import pl.weldevo.recorder.settings.RecordDao
import pl.weldevo.recorder.settings2.Settings
import pl.weldevo.recorder.settings2.SettingsDao
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The record control's model: each start applies the stored settings to the shared recorder, each
 * stop stores the new file as a Record row. With muting on and notification-policy access granted,
 * calls are silenced while recording and the previous state comes back after.
 */
class RecorderService(
    private val recordDao: RecordDao,
    private val settingsDao: SettingsDao,
    private val recorder: Recorder
) : ViewModel(), KoinComponent {

    private val settings = settingsDao.observeSettings()
    /**
     * Holds defaults until the first emission arrives, so a start before then records with
     * Settings() values.
     */
    private var current = Settings()
    private val settingsObserver = Observer<Settings> { changed ->
        val folder = DefaultFolderProperty.INSTANCE.get(changed) as String
        // Compares only the last path segment. With directoryPath ending in /records and folder
        // "records" nothing is called; with "voice" the recorder is moved.
        if (File(recorder.directoryPath).name != folder) recorder.setFolderName(folder)
        current = changed
    }
    private val availableSpace = MutableLiveData(recorder.availableSpace)
    /**
     * Non-null only while this model has muted calls; restoreCalls treats null as nothing to
     * restore.
     */
    private var interruptionFilterBefore: Int? = null

    init {
        // This observer is not bound to a lifecycle, so onCleared must remove it or the model
        // stays referenced.
        settings.observeForever(settingsObserver)
    }

    fun getRecordingState(): LiveData<Boolean> = recorder.recordingState

    fun getAvailableSpace(): LiveData<String> = availableSpace

    fun toggleRecording() {
        // A null state counts as not recording.
        if (recorder.recordingState.value == true) {
            recorder.toggleRecording()
            restoreCalls()
            // Read after the stop, so the space reflects the finished file.
            availableSpace.value = recorder.availableSpace
            saveRecord()
        } else {
            applySettings(current)
            recorder.toggleRecording()
            // Muting happens only when the state reads true right after the start call, so a
            // failed start leaves the filter untouched.
            if (current.muteIncomingCalls && recorder.recordingState.value == true) muteCalls()
        }
    }

    private fun applySettings(settings: Settings) {
        recorder.setEncoderAndFormat(AudioEncoderProperty.INSTANCE.get(settings) as Int, OutputFormatProperty.INSTANCE.get(settings) as Int)
        recorder.setSampleRateAndBitRate(
            AudioSamplingRateProperty.INSTANCE.get(settings) as Int, EncodingBitRateProperty.INSTANCE.get(settings) as Int
        )
        recorder.setNoiseSuppression(NoiseSuppressionProperty.INSTANCE.get(settings) as Boolean)
        recorder.setRecordName(DefaultNameProperty.INSTANCE.get(settings) as String)
    }

    private fun saveRecord() {
        val record = Record.fromFile(recorder.outputFile)
        // The Record is built on the calling thread and only the insert runs on IO. The insert is
        // cancelled if the model is cleared first.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Unit> { recordDao.insertRecord(record, it) } }
        }
    }

    private fun notificationManager(): NotificationManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) get<Context>().getSystemService(NotificationManager::class.java) else null

    private fun muteCalls() {
        val manager = notificationManager() ?: return
        // Without policy access nothing is saved, so the next stop restores nothing.
        if (!manager.isNotificationPolicyAccessGranted) return
        interruptionFilterBefore = manager.currentInterruptionFilter
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
    }

    private fun restoreCalls() {
        val before = interruptionFilterBefore ?: return
        // Cleared before restoring, so a second stop cannot restore again.
        interruptionFilterBefore = null
        notificationManager()?.setInterruptionFilter(before)
    }

    override fun onCleared() {
        settings.removeObserver(settingsObserver)
        super.onCleared()
    }
}
