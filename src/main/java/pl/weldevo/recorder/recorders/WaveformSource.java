/*
 * Loads a recording from disk as a waveform SoundFile and hands it to the onLoaded callback. The
 * callback starts as NoOpWaveCallback, so loadWave can run before setOnLoaded and simply discards
 * the result. Each load creates its own ProgressListener. Any exception while reading or in the
 * callback is printed and swallowed, so the callback is not reached when loading fails.
 */
package pl.weldevo.recorder.recorders;

import kotlin.Unit;

import java.io.File;

/**
 * Provides wave forms
 *
 */
public final class WaveformSource implements WaveformLoader {
    private kotlin.jvm.functions.Function1<? super com.github.solbedex.waveform.soundfile.SoundFile, Unit> onLoaded = NoOpWaveCallback.INSTANCE;

    public kotlin.jvm.functions.Function1<com.github.solbedex.waveform.soundfile.SoundFile, Unit> getOnLoaded() {
        // The field is stored with a wildcard type, so it is cast back to the exact function type
        // that the interface exposes.
        return (kotlin.jvm.functions.Function1<com.github.solbedex.waveform.soundfile.SoundFile, Unit>) this.onLoaded;
    }

    @Override
    public void setOnLoaded(kotlin.jvm.functions.Function1<? super com.github.solbedex.waveform.soundfile.SoundFile, Unit> onLoaded) {
        // Null callbacks are rejected here, which lets loadWave invoke the current callback
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onLoaded, "<set-?>");
        this.onLoaded = onLoaded;
    }

    @Override
    public void loadWave(String recordDir, String recordName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recordDir, "recordDir");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recordName, "recordName");
        try {
            // The path is recordDir and recordName joined by File, so recordName must include the
            // extension, such as the one AudioRecorder appends.
            com.github.solbedex.waveform.soundfile.SoundFile soundFile = com.github.solbedex.waveform.soundfile.SoundFile.create(new File(recordDir, recordName).getPath(), new ProgressListener());
            kotlin.jvm.functions.Function1<com.github.solbedex.waveform.soundfile.SoundFile, Unit> onLoaded = getOnLoaded();
            // Throws if create returned null, which the surrounding catch turns into a printed
            // stack trace instead of a callback.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(soundFile, "soundFile");
            onLoaded.invoke(soundFile);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Resolution is handed to KoinComponent's default implementation.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
