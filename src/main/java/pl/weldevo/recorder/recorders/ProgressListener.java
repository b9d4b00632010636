package pl.weldevo.recorder.recorders;

public final class ProgressListener implements com.github.solbedex.waveform.soundfile.SoundFile.ProgressListener {
    private int lastProgress;

    ProgressListener() {}

    // Tracks the percentage only; always returns true so loading continues.
    @Override
    public boolean reportProgress(double fractionComplete) {
        // Truncates, so 0.999 counts as 99.
        int progress = (int) (100 * fractionComplete);
        if (lastProgress == progress) return true;

        lastProgress = progress;

        return true;
    }

}
