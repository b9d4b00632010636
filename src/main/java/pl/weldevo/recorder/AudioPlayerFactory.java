package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;

import pl.weldevo.recorder.player.RecordPlayer;

/**
 * Provides the PlayerController binding; registered as a single, so this runs at most once.
 */
final class AudioPlayerFactory extends m<RecordPlayer> implements p<f.a.c.m.a, f.a.c.j.a, RecordPlayer> {
    public static final AudioPlayerFactory INSTANCE = new AudioPlayerFactory();

    AudioPlayerFactory() {
        super(2);
    }

    @Override
    public final RecordPlayer b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        return new RecordPlayer();
    }
}
