/*
 * Records audio to files with Android's MediaRecorder and reports whether it is recording through
 * a LiveData flag. toggleRecording reads that flag to choose a path. When idle it builds a file
 * name from the record name prefix, a timestamp and an extension, and passes it to startRecording;
 * otherwise it calls stopRecording. The encoder, format, sample rate, bit rate and source setters
 * only store values, which startRecording applies, so they take effect at the next start. Files go
 * into a directory under the external storage root, which setFolderName can move or replace.
 */
package pl.weldevo.recorder.recorders;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.StatFs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AudioRecorder implements Recorder {

    private int sampleRate = 48000;
    private int bitRate = 768000;
    private String name = "";
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private int audioEncoder = MediaRecorder.AudioEncoder.AAC;
    private int outputFormat = MediaRecorder.OutputFormat.MPEG_4;

    /**
     * Starts false; it turns true only after recorder.start succeeds and false again in
     * stopRecording.
     */
    private final MutableLiveData<Boolean> recordingState = new MutableLiveData<>(false);
    /**
     * One MediaRecorder is reused for every recording; each reset returns it to its initial state
     * so the next start can configure it again.
     */
    private MediaRecorder recorder = new MediaRecorder();
    private String filePath = "";
    private String rootDir = Environment.getExternalStorageDirectory().toString();

    /**
     * Points at the empty path until a recording starts successfully.
     */
    private File outputFile = new File(filePath);

    private String recordName = "";
    private String folderName = "records";

    private String formatDecimal(double d) {
        return new DecimalFormat("#.##").format(d);
    }

    /**
     * Picks the largest power-of-1024 unit not above size and prints up to two decimals, e.g. 1536
     * falls in the Kb range and gives 1536 / 1024 = "1.5 Kb". Negative sizes land in the first
     * branch and print as bytes.
     */
    private String formatSize(long size) {
        long Kb = 1024;
        long Mb = Kb * Kb;
        long Gb = Kb * Mb;
        long Tb = Kb * Gb;
        long Pb = Kb * Tb;
        long Eb = Kb * Pb;
        String result = "???";
        if (size < Kb) result = formatDecimal((double)size) + " byte";
        else if (Kb <= size && size < Mb) result = formatDecimal((double)size / Kb) + " Kb";
        else if (Mb <= size && size < Gb) result = formatDecimal((double)size / Mb) + " Mb";
        else if (Gb <= size && size < Tb) result = formatDecimal((double)size / Gb) + " Gb";
        else if (Tb <= size && size < Pb) result = formatDecimal((double)size / Tb) + " Tb";
        else if (Pb <= size && size < Eb) result = formatDecimal((double)size / Pb) + " Pb";
        else if (size >= Eb) result = formatDecimal((double)size / Eb) + " Eb";
        return result;
    }

    private String formatDate(long date) {
        // Time comes first, then day, month and year, separated only by dots and an underscore, so
        // the result can go straight into a file name.
        SimpleDateFormat sdf = new SimpleDateFormat("HH.mm.ss_dd.MM.yyyy");
        return sdf.format(new Date(date)).toString();
    }

    private File directory;

    /**
     * Creates rootDir/records at construction; the mkdirs result is ignored, so a failure only
     * shows later when recording fails.
     */
    public AudioRecorder() {
        directory = new File(rootDir + "/" + folderName);
        directory.mkdirs();
    }


    @Override
    public void setEncoderAndFormat(int codec, int format) {
        this.audioEncoder = codec;
        this.outputFormat = format;
    }

    @Override
    public void setSampleRateAndBitRate(int sampleRate, int bitRate) {
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    @Override
    public void setNoiseSuppression(boolean noiseSuppression) {
        this.audioSource = noiseSuppression? MediaRecorder.AudioSource.VOICE_RECOGNITION
                : MediaRecorder.AudioSource.MIC;
    }

    @Override
    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public File getOutputFile() {
        return this.outputFile;
    }

    /**
     * Renaming keeps earlier recordings with the folder. If the rename fails, for example because
     * the target already exists, a new directory is created and the old one stays where it is. In
     * both cases later recordings go to the new directory.
     */
    @Override
    public void setFolderName(String folderName) {
        this.folderName = folderName;

        File newDirectory = new File(rootDir + "/" + folderName);
        boolean isRenamed = directory.renameTo(newDirectory);
        if (!isRenamed) {
            newDirectory.mkdirs();
        }

        directory = newDirectory;
    }

    @Override
    public String getDirectoryPath() {
        return directory.getAbsolutePath();
    }

    public void startRecording(String recordName) {
        // recordName is joined to the current directory as given, so it must already carry its
        // extension. mkdirs runs again in case the directory was removed since construction or the
        // last folder change.
        filePath = directory.getAbsolutePath() + "/"+ recordName;
        directory.mkdirs();
        // MediaRecorder needs the source set before the output format, and the format before the
        // encoder; reordering these calls makes the recorder throw IllegalStateException.
        recorder.setAudioSource(audioSource);
        recorder.setOutputFormat(outputFormat);
        recorder.setAudioEncoder(audioEncoder);
        recorder.setAudioSamplingRate(sampleRate);
        recorder.setAudioEncodingBitRate(bitRate);
        // On failure the output file is left unchanged, the recorder reset and the state idle.
        try {
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            // The exposed output file changes only after start succeeds, so a failed start leaves
            // the previous file in place.
            setOutputFile(new File(filePath));
            recordingState.setValue(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recorder.reset();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.reset();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutputFile(File file) {
        this.outputFile = file;
    }

    @Override
    public LiveData<Boolean> getRecordingState() {
        return this.recordingState;
    }

    @Override
    public void stopRecording() {
        try {
            // Stop throws if nothing is recording; the recorder is then reset and the state set to
            // idle all the same.
            recorder.stop();
            recorder.reset();
            recordingState.setValue(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recorder.reset();
            recordingState.setValue(false);
        }
    }

    @Override
    public String getAvailableSpace() {
        // Free space is available blocks times block size of the external storage root, e.g. 1000
        // blocks of 4096 bytes give 4096000 bytes, which formatSize shows as "3.91 Mb".
        File externalDir = Environment.getExternalStorageDirectory();
        String pathName = externalDir.getAbsolutePath();
        StatFs fStats = new StatFs(pathName);
        long availableBlocks = fStats.getAvailableBlocksLong();
        long blockSize = fStats.getBlockSizeLong();
        long freeStorageSize = availableBlocks * blockSize;
        return formatSize(freeStorageSize);
    };

    @Override
    public void toggleRecording() {

        // A null state value counts as not idle and leads to the stop path; the field starts at
        // false, so the first toggle starts a recording.
        boolean isIdle = Boolean.FALSE.equals(getRecordingState().getValue());

        if (isIdle) {

            String date = formatDate(System.currentTimeMillis());
            String format;
            // Only MPEG_4 maps to ".m4a"; every other format value gets ".3gp".
            format = outputFormat == MediaRecorder.OutputFormat.MPEG_4 ? ".m4a" : ".3gp";

            // With the prefix "rec_", the name is "rec_" followed by the timestamp and the
            // extension; an empty prefix leaves just the timestamp and extension.
            setName(recordName + date+ format);
            startRecording(getName());
        } else {
            stopRecording();
            getAvailableSpace();
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Resolution is handed to KoinComponent's default implementation.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
