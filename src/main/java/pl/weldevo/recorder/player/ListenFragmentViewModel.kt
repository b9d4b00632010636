package pl.weldevo.recorder.player

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.github.solbedex.waveform.soundfile.SoundFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pl.weldevo.recorder.recorders.WaveformSource
import pl.weldevo.recorder.settings.Record
import pl.weldevo.recorder.settings.RecordDao
import pl.weldevo.recorder.settings2.Settings
import pl.weldevo.recorder.settings2.SettingsDao
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The list screen's state: the records (all, and sorted as asked), the player's state and
 * position, the waveform of the current record, and the rename and delete of a record's file
 * and row. The player follows the stored records folder.
 */
class ListenFragmentViewModel(
    private val recordDao: RecordDao,
    private val settingsDao: SettingsDao,
    private val player: PlayerController
) : ViewModel(), KoinComponent {

    private val records: LiveData<List<Record>> = RecordDao.loadSavedRecords(recordDao, null, 1, null)
    private val sortQuery = MutableLiveData<SupportSQLiteQuery>()
    /**
     * Each new query replaces the observed source, so the list from the previous order stops
     * updating.
     */
    private val sortedRecords: LiveData<List<Record>> = Transformations.switchMap(sortQuery) { recordDao.observeAllRecords(it) }
    private val sortText = MutableLiveData<String>()
    private val soundFile = MutableLiveData<SoundFile>()
    private val waveformSource: WaveformSource = get()
    private val settings = settingsDao.observeSettings()
    /**
     * A view model has no lifecycle, so the settings are observed forever and the observer is
     * removed in onCleared.
     */
    private val folderObserver = Observer<Settings> { followFolder(DefaultFolderProperty.INSTANCE.get(it) as String) }

    init {
        // The wave loads on an IO thread, so it must reach the LiveData through postValue.
        waveformSource.setOnLoaded { soundFile.postValue(it) }
        settings.observeForever(folderObserver)
    }

    private fun followFolder(folder: String) {
        // Only the last path segment is compared, so repeated settings emissions for the same
        // folder leave the player alone.
        if (File(player.dir).name != folder) player.setDefFolderName(folder)
    }

    fun getRecords(): LiveData<List<Record>> = records

    /** The records, except the default one, in the order of the column and direction given. */
    fun getSortedRecords(sortingBy: String, sortingMode: String): LiveData<List<Record>> {
        // Each call replaces the query, and the one LiveData returned follows it. The row named
        // DEFAULT is bound as a parameter and always left out. For example, ("date", "DESC") lists
        // the newest date first.
        sortQuery.value = SimpleSQLiteQuery("SELECT * FROM Record WHERE name != ? ORDER BY $sortingBy $sortingMode", arrayOf<Any>("DEFAULT"))
        return sortedRecords
    }

    fun isPlaying(): LiveData<Boolean> = player.inPlayingMode

    fun isStopped(): LiveData<Boolean> = player.stopped

    fun getCurrentRecord(): LiveData<Record> = player.currentRecord

    fun getPlaybackPosition(): LiveData<Int> = player.position

    fun getPlayer(): MediaPlayer = player.mediaPlayer

    fun getSoundFile(): LiveData<SoundFile> = soundFile

    fun getSortText(): LiveData<String> = sortText

    fun setSortText(text: String) {
        sortText.value = text
    }

    /** Loads the waveform of the record off the main thread; the empty record has none. */
    fun prepareRecord(record: Record) {
        if (record.name.isEmpty()) return
        val dir = player.dir
        // The folder is read before launching, so a folder change during the load does not alter
        // the path used.
        viewModelScope.launch(Dispatchers.IO) { waveformSource.loadWave(dir, record.getPath()) }
    }

    /** Makes the named record the current one, with the player idle at its start. */
    fun selectRecord(path: String) {
        // The player is reset before the record changes, so the previous record does not keep
        // playing.
        player.resetPlayer()
        player.setCurrent(Record.fromFile(File(player.dir, path)))
    }

    /** Plays the named record, or pauses it, or resumes it where it was paused. */
    fun togglePlayback(path: String) {
        player.play(path)
    }

    fun pauseAt(position: Int) {
        player.stopAtTime(position)
    }

    fun setStartPosition(position: Int) {
        player.setPosition(position)
    }

    fun resetPlayer() {
        player.resetPlayer()
    }

    /** Renames the file and then its row; a file that can't be renamed keeps its row. */
    fun renameRecord(oldName: String, newName: String) {
        // An empty or unchanged name does nothing.
        if (newName.isEmpty() || newName == oldName) return
        if (!player.changeRecName(newName, oldName)) return
        // A renamed current record is reloaded under its new name, so the player points at a file
        // that exists.
        if (player.currentRecord.value?.name == oldName) player.setCurrent(Record.fromFile(File(player.dir, newName)))
        // The row is updated off the main thread, and only after the file rename succeeded.
        viewModelScope.launch(Dispatchers.IO) { recordDao.renameRecord(newName, oldName) }
    }

    /** Deletes the file and its row; the player stops if it had that record. */
    fun deleteRecord(record: Record) {
        // Playback of this record stops and the player is emptied before its file goes.
        if (player.currentRecord.value?.name == record.name) {
            player.resetPlayer()
            player.setCurrent(Record.empty())
        }
        player.deleteRecordFile(record.getPath())
        viewModelScope.launch {
            // The row is deleted on the IO dispatcher.
            withContext(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Unit> { recordDao.deleteRecord(record, it) } }
        }
    }

    override fun onCleared() {
        // Without this, the settings LiveData would keep the cleared view model alive.
        settings.removeObserver(folderObserver)
        super.onCleared()
    }
}
