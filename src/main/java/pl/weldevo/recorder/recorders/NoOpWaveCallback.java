/*
 * Supplies a one-argument callback that ignores the loaded SoundFile and returns Unit. Its shared
 * INSTANCE serves as the default onLoaded handler of WaveformSource.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpWaveCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<com.github.solbedex.waveform.soundfile.SoundFile, Unit> {
    public static final NoOpWaveCallback INSTANCE = new NoOpWaveCallback();

    NoOpWaveCallback() {
        // The 1 is the function's arity, matching the single SoundFile parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(com.github.solbedex.waveform.soundfile.SoundFile soundFile) {
        accept(soundFile);
        return Unit.INSTANCE;
    }

    public final void accept(com.github.solbedex.waveform.soundfile.SoundFile it) {
        // The only effect is to throw when the sound file is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
