package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.room.RecorderDatabase;
import pl.weldevo.recorder.settings.RecordDao;

/**
 * Despite the name, this factory returns the RecordDao of the shared single database.
 */
final class PlaybackDaoFactory extends m<RecordDao> implements p<f.a.c.m.a, f.a.c.j.a, RecordDao> {
    public static final PlaybackDaoFactory INSTANCE = new PlaybackDaoFactory();

    PlaybackDaoFactory() {
        super(2);
    }

    @Override
    public final RecordDao b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        // Resolution fails if RecorderDatabase is not declared.
        return ((RecorderDatabase) scope.a(v.a(RecorderDatabase.class), null, null)).recordDao();
    }
}
