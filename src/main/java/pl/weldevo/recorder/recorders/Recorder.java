package pl.weldevo.recorder.recorders;

import androidx.lifecycle.LiveData;

import org.koin.core.component.KoinComponent;

import java.io.File;

/**
 * Records from the microphone into the records folder with the settings given before each start.
 */
public interface Recorder extends KoinComponent {
    /**
     * Each setter only prepares the next start; RecorderService calls them all right before every
     * start.
     */
    void setEncoderAndFormat(int codec, int format);

    void setSampleRateAndBitRate(int sampleRate, int bitRate);

    void setNoiseSuppression(boolean noiseSuppression);

    void setRecordName(String recordName);

    String getName();

    File getOutputFile();

    /**
     * A folder name, not a path; getDirectoryPath ends with it once the change applies.
     */
    void setFolderName(String folderName);

    String getDirectoryPath();

    /**
     * Only true counts as recording; null and false are both treated as stopped.
     */
    LiveData<Boolean> getRecordingState();

    void stopRecording();

    String getAvailableSpace();

    void toggleRecording();
}
