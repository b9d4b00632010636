package pl.weldevo.recorder.recorders;

import e.h0.d.m;
import e.z;

/**
 * Default load callback; it only checks its argument is not null and ignores it.
 */
final class NoOpWaveCallback extends m implements e.h0.c.l<com.github.solbedex.waveform.c.a, z> {
    public static final NoOpWaveCallback INSTANCE = new NoOpWaveCallback();

    NoOpWaveCallback() {
        // Arity 1: the callback takes one argument.
        super(1);
    }

    @Override
    public z c(com.github.solbedex.waveform.c.a soundFile) {
        accept(soundFile);
        return z.a;
    }

    public final void accept(com.github.solbedex.waveform.c.a it) {
        e.h0.d.l.b(it, "it");
    }
}
