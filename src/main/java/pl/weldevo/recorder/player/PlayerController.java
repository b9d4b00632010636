/*
 * Contract for the player that the list screen drives: playback state, the current record and the
 * position are exposed as LiveData. The list view model builds record files from getDir() plus a
 * name, follows the stored folder through setDefFolderName, and renames or deletes files here
 * before touching their rows.
 */
package pl.weldevo.recorder.player;

import android.media.MediaPlayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.koin.core.component.KoinComponent;

import pl.weldevo.recorder.settings.Record;

/**
 * Plays the recordings of one records folder and reports the playback state.
 */
public interface PlayerController extends KoinComponent {
    MutableLiveData<Integer> getPosition();

    void setPosition(Integer position);

    void stopAtTime(Integer time);

    void setDefFolderName(String folderName);

    void setCurrent(Record record);

    boolean changeRecName(String newRecordName, String oldRecordName);

    String getDir();

    void play(String fileName);

    void playNext(String fileName);

    boolean deleteRecordFile(String fileName);

    LiveData<Boolean> getInPlayingMode();

    LiveData<Boolean> getStopped();

    LiveData<Record> getCurrentRecord();

    void resetPlayer();

    MediaPlayer getMediaPlayer();
}
