package pl.weldevo.recorder;

import e.h0.c.p;
import e.h0.d.l;
import e.h0.d.m;
import e.h0.d.v;

import pl.weldevo.recorder.recorders.Recorder;
import pl.weldevo.recorder.recorders.RecorderService;
import pl.weldevo.recorder.settings.RecordDao;
import pl.weldevo.recorder.settings2.SettingsDao;

/**
 * Builds a new RecorderService on each request, but always with the one shared Recorder and the
 * shared DAOs.
 */
final class RecorderServiceFactory extends m<RecorderService> implements p<f.a.c.m.a, f.a.c.j.a, RecorderService> {
    public static final RecorderServiceFactory INSTANCE = new RecorderServiceFactory();

    RecorderServiceFactory() {
        super(2);
    }

    @Override
    public final RecorderService b(f.a.c.m.a scope, f.a.c.j.a parameters) {
        l.b(scope, "$receiver");
        l.b(parameters, "it");
        RecordDao recordDao = (RecordDao) scope.a(v.a(RecordDao.class), null, null);
        SettingsDao settingsDao = (SettingsDao) scope.a(v.a(SettingsDao.class), null, null);
        // Single binding, so concurrent services would share one recorder.
        Recorder recorder = (Recorder) scope.a(v.a(Recorder.class), null, null);
        RecorderService recorderService = new RecorderService(recordDao, settingsDao, recorder);
        return recorderService;
    }
}
