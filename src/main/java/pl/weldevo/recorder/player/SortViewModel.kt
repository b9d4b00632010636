/*
 * Exposes the sorting stored in settings as LiveData and writes changes back through SettingsDao.
 * Nothing is held locally, so every observer sees the stored value once an update lands.
 */
package pl.weldevo.recorder.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.weldevo.recorder.settings2.SettingsDao
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The stored sort key (0 name, 1 date, 2 duration, 3 size, 4 type) and direction, and their text.
 */
class SortViewModel(private val playerController: PlayerController, private val settingsDao: SettingsDao) : ViewModel() {
    private val settings = settingsDao.observeSettings()
    private val sortingBy: LiveData<Int> = Transformations.map(settings) { SortingByProperty.INSTANCE.get(it) as Int }
    private val sortingMode: LiveData<Boolean> = Transformations.map(settings) { SortingModeAscProperty.INSTANCE.get(it) as Boolean }
    private val sortText: LiveData<String> = Transformations.map(settings) {
        // A key outside 0 to 4 falls back to Name, and the direction mark follows a space. For
        // example, key 1 descending gives Date with the descending mark.
        KEYS.getOrElse(it.sortingBy) { KEYS[0] } + if (it.sortingModeAsc) " \u2191" else " \u2193"
    }

    fun getSortingBy(): LiveData<Int> = sortingBy

    fun getSortingMode(): LiveData<Boolean> = sortingMode

    fun getSortText(): LiveData<String> = sortText

    /** Stores the key and direction; the lists follow the stored values. */
    fun setSorting(index: Int, ascending: Boolean) {
        // The update runs on the IO dispatcher and suspends in SettingsDao.updateSettings, which
        // receives a lambda that sets both fields.
        viewModelScope.launch(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Unit> {
                settingsDao.updateSettings({ settings -> settings.sortingBy = index; settings.sortingModeAsc = ascending; Unit }, it)
            }
        }
    }

    private companion object {
        /**
         * Indexed by the stored key.
         */
        val KEYS = listOf("Name", "Date", "Duration", "Size", "Type")
    }
}
