/*
 * Plays audio files kept in one folder on external storage and publishes the play state as
 * LiveData for observers. play switches between starting or resuming and pausing, and playNext
 * starts another file from zero. Both go through playRecord, which loads the shared MediaPlayer
 * from a file name resolved against recordsDir. Pausing saves the current position so the next
 * start seeks back to it, while completion or resetPlayer returns everything to idle at position
 * zero. Rename and delete helpers work on the same folder, and the folder itself can be renamed.
 */
package pl.weldevo.recorder.player;

import android.media.MediaPlayer;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.recorder.settings.Record;

import java.io.File;
import java.io.IOException;

/**
 * Wraps one MediaPlayer for files in a single records folder and reports its state through
 * LiveData. The inPlayingMode/stopped pair encodes play, pause and idle; position holds the resume
 * position in milliseconds.
 */
public final class RecordPlayer implements PlayerController {

    private final MutableLiveData<Boolean> inPlayingMode;
    private final MutableLiveData<Boolean> stopped;
    private MutableLiveData<Record> currentRecord;
    private MutableLiveData<Integer> position;
    private final MediaPlayer mediaPlayer;
    private String rootPath;
    private String defaultFolderName;
    /**
     * Every file name given to the public methods is resolved against this folder, and only the
     * constructor and setDefFolderName assign it.
     */
    private File recordsDir;

    /**
     * Starts idle with both flags false, position zero and an empty record. mkdirs does nothing if
     * the folder already exists, and its result is ignored.
     */
    public RecordPlayer() {
        inPlayingMode = new MutableLiveData<>(false);
        stopped = new MutableLiveData<>( false);
        currentRecord = new MutableLiveData<>(Record.Companion.empty());
        position = new MutableLiveData<>(0);
        mediaPlayer = new MediaPlayer();
        String externalStorage = Environment.getExternalStorageDirectory().toString();
        rootPath = externalStorage;
        defaultFolderName = "records";
        File mydir = this.recordsDir = new File(this.rootPath + "/" + this.defaultFolderName);
        mydir.mkdirs();
    }

    @Override
    public MutableLiveData<Integer> getPosition() {
        return this.position;
    }

    @Override
    public void stopAtTime(Integer time) {
        // The position is stored before stopping so a later playRecord seeks back to it. Reset
        // returns the MediaPlayer to idle, which setDataSource needs, but if stop throws, reset in
        // the same try is skipped.
        this.setPosition(time);
        this.stopped.setValue(true);
        try {
            this.getMediaPlayer().stop();
            this.getMediaPlayer().reset();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setDefFolderName(String folderName) {
        this.defaultFolderName = folderName;
        // The rename moves existing recordings into the new folder. If it fails, the old folder
        // stays where it is and later lookups point at the new path, which is created empty.
        File newDir = new File(this.rootPath + "/" + this.defaultFolderName);
        if (!this.recordsDir.renameTo(newDir)) {
            newDir.mkdirs();
        }

        this.recordsDir = newDir;
    }

    @Override
    public void setCurrent(Record record) {
        this.currentRecord.setValue(record);
    }

    @Override
    public boolean changeRecName(String newRecordName, String oldRecordName) {
        // Both names are relative to the records folder. Returns false when the old file is
        // missing or the rename fails, and currentRecord is not updated.
        String oldFilePath = this.recordsDir.getAbsolutePath() + "/" + oldRecordName;
        File file = new File(oldFilePath);

        boolean result;
        if (file.exists()) {
            String newFilePath = this.recordsDir.getAbsolutePath() + "/" + newRecordName;
            result = file.renameTo(new File(newFilePath));
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public String getDir() {
        String path = this.recordsDir.getAbsolutePath();
        return path;
    }

    @Override
    public void setPosition(Integer position) {
        this.getPosition().setValue(position);
    }

    @Override
    public void play(String fileName) {
        // Starts or resumes playback, or pauses at the current position when already playing
        if (Intrinsics.areEqual(this.getInPlayingMode().getValue(), this.getStopped().getValue() | false)) {
            // Worked cases of the test above: idle is false/false and paused is true/true, so both
            // start; playing is true/false and pauses. Unboxing a null stopped value throws
            // NullPointerException.
            this.stopped.setValue(false);
            // On failure both flags are left false, so the UI does not show playing.
            if (!this.playRecord(fileName)) {
                this.inPlayingMode.setValue(false);
                return;
            }

            this.inPlayingMode.setValue(true);
        } else {
            // Pausing leaves inPlayingMode true and sets stopped, giving the true/true pair that
            // resumes on the next call.
            this.stopAtTime(this.getMediaPlayer().getCurrentPosition());
            this.stopped.setValue(true);
        }

    }

    @Override
    public void playNext(String fileName) {
        // The right operand is always true, so this runs whenever inPlayingMode is true, playing
        // or paused, and it zeroes the position so the new file starts from the beginning.
        if (Intrinsics.areEqual(this.getInPlayingMode().getValue(), this.getStopped().getValue() | true)) {
            this.inPlayingMode.setValue(false);
            this.stopped.setValue(false);
            this.stopAtTime(0);
        }

        // If inPlayingMode was false, the stored position is kept as the start point. On failure
        // after the branch above, stopped stays true and inPlayingMode false.
        if (this.playRecord(fileName)) {
            this.stopped.setValue(false);
            this.inPlayingMode.setValue(true);
        }

    }

    @Override
    public boolean deleteRecordFile(String fileName) {
        String filePath = this.recordsDir.getAbsolutePath() + "/" + fileName;
        File file = new File(filePath);
        return file.exists() ? file.delete() : false;
    }

    public boolean playRecord(String fileName) {
        String filePath = this.recordsDir.getAbsolutePath() + "/" + fileName;
        File file = new File(filePath);
        // The current record is set before the existence check, so a missing file still becomes
        // current while the method returns false.
        this.setCurrent(Record.Companion.fromFile(file));
        if (file.exists()) {
            try {
                this.getMediaPlayer().setDataSource(filePath);
                // prepare loads synchronously, and the seek to the stored position happens only
                // after start.
                this.getMediaPlayer().prepare();
                this.getMediaPlayer().start();
                MediaPlayer player = this.getMediaPlayer();
                Integer startPosition = this.getPosition().getValue();
                if (startPosition == null) {
                    // A null position is not caught below and propagates to the caller.
                    throw new NullPointerException();
                }

                player.seekTo(startPosition);
                this.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer it) {
                        // Finishing a file returns the player to idle with position zero.
                        resetPlayer();
                    }
                });
                return true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // Reset puts the player back to idle so a later setDataSource can succeed.
                this.getMediaPlayer().reset();
            } catch (IOException e) {
                e.printStackTrace();
                this.getMediaPlayer().reset();
            }
        }

        return false;
    }

    @Override
    public LiveData<Boolean> getInPlayingMode() {
        return this.inPlayingMode;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public LiveData<Boolean> getStopped() {
        return this.stopped;
    }

    @Override
    public LiveData<Record> getCurrentRecord() {
        return this.currentRecord;
    }

    @Override
    public void resetPlayer() {
        MediaPlayer player;
        // Unlike stopAtTime, this discards the position and leaves the false/false pair, which
        // play treats as a fresh start.
        this.getPosition().setValue(0);
        this.inPlayingMode.setValue(false);
        this.stopped.setValue(false);

        try {
            player = this.getMediaPlayer();
            player.stop();
            player = this.getMediaPlayer();
            player.reset();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }
}
