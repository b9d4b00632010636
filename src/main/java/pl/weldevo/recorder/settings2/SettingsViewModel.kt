/*
 * Exposes each stored setting as its own LiveData derived from one DAO stream, and applies edits
 * by running a block against the stored settings on the IO dispatcher.
 */
package pl.weldevo.recorder.settings2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The stored settings that the menu shows, and their changes, written off the main thread. */
class SettingsViewModel(private val settingsDao: SettingsDao) : ViewModel() {
    private val settings = settingsDao.observeSettings()

    /**
     * Each mapped value is recomputed on every settings emission, and only while it has an active
     * observer.
     */
    val folderNameData: LiveData<String> = Transformations.map(settings) { DefaultFolderProperty.INSTANCE.get(it) as String }
    val recordNameData: LiveData<String> = Transformations.map(settings) { DefaultNameProperty.INSTANCE.get(it) as String }
    val samplingRateData: LiveData<Int> = Transformations.map(settings) { AudioSamplingRateProperty.INSTANCE.get(it) as Int }
    val bitRateData: LiveData<Int> = Transformations.map(settings) { EncodingBitRateProperty.INSTANCE.get(it) as Int }
    val audioEncoderData: LiveData<Int> = Transformations.map(settings) { AudioEncoderProperty.INSTANCE.get(it) as Int }
    val outputFormatData: LiveData<Int> = Transformations.map(settings) { OutputFormatProperty.INSTANCE.get(it) as Int }

    fun updateSettings(block: Settings.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Calls the DAO's suspend update through its continuation form; the launch is
            // cancelled if the model is cleared before it completes.
            suspendCoroutineUninterceptedOrReturn<Unit> { settingsDao.updateSettings(block, it) }
        }
    }
}
