package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.room.RecorderDatabase;
import pl.weldevo.recorder.settings2.SettingsDao;

/**
 * Despite the name, this factory returns the SettingsDao of the single database rather than
 * building a new store.
 */
final class RecordingDaoFactory extends m<SettingsDao> implements p<f.a.c.m.a, f.a.c.j.a, SettingsDao> {
    public static final RecordingDaoFactory INSTANCE = new RecordingDaoFactory();

    RecordingDaoFactory() {
        super(2);
    }

    @Override
    public final SettingsDao b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        // Needs RecorderDatabase registered first in the same Koin context.
        return ((RecorderDatabase) scope.a(v.a(RecorderDatabase.class), null, null)).settingsDao();
    }
}
