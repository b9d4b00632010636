package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.m;

import pl.weldevo.recorder.recorders.RecorderSession;

/**
 * Provides the WaveformSource binding; registered as a single, so one session is built.
 */
final class RecorderSessionFactory extends m<RecorderSession> implements p<f.a.c.m.a, f.a.c.j.a, RecorderSession> {
    public static final RecorderSessionFactory INSTANCE = new RecorderSessionFactory();

    RecorderSessionFactory() {
        super(2);
    }

    @Override
    public final RecorderSession b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        e.h0.d.l.b(scope, "$receiver");
        e.h0.d.l.b(parameters, "it");
        return new RecorderSession();
    }
}
