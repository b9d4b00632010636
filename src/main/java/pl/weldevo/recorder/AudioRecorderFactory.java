package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;

import pl.weldevo.recorder.recorders.AudioRecorder;

/**
 * Provides the Recorder binding; registered as a single, so this runs once per Koin context.
 */
final class AudioRecorderFactory extends m<AudioRecorder> implements p<f.a.c.m.a, f.a.c.j.a, AudioRecorder> {
    public static final AudioRecorderFactory INSTANCE = new AudioRecorderFactory();

    AudioRecorderFactory() {
        super(2);
    }

    @Override
    public final AudioRecorder b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        return new AudioRecorder();
    }
}
