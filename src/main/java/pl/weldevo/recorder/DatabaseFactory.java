package pl.weldevo.recorder;

import android.content.Context;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.room.RecorderDatabase;

/**
 * Opens the database through its companion getInstance, using the Context given to Koin at
 * startup.
 */
final class DatabaseFactory extends m<RecorderDatabase> implements p<f.a.c.m.a, f.a.c.j.a, RecorderDatabase> {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    DatabaseFactory() {
        super(2);
    }

    @Override
    public final RecorderDatabase b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        // Fails if no Context was registered when Koin started.
        return RecorderDatabase.Companion.getInstance((Context) scope.a(v.a(Context.class), null, null));
    }
}
