/*
 * Builds a RecorderService from the RecordDao, SettingsDao and Recorder in the Koin scope.
 * ModuleDefinition declares it as a view-model factory, so each request returns a new
 * RecorderService, but all of them share the single Recorder and the two DAOs of the one database.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.recorders.Recorder;
import pl.weldevo.recorder.recorders.RecorderService;
import pl.weldevo.recorder.settings.RecordDao;
import pl.weldevo.recorder.settings2.SettingsDao;

final class RecorderServiceFactory extends Lambda<RecorderService> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, RecorderService> {
    public static final RecorderServiceFactory INSTANCE = new RecorderServiceFactory();

    RecorderServiceFactory() {
        super(2);
    }

    @Override
    public final RecorderService invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        RecordDao recordDao = (RecordDao) scope.get(Reflection.getOrCreateKotlinClass(RecordDao.class), null, null);
        SettingsDao settingsDao = (SettingsDao) scope.get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
        // Recorder resolves to the single AudioRecorder, which does not depend on the database.
        Recorder recorder = (Recorder) scope.get(Reflection.getOrCreateKotlinClass(Recorder.class), null, null);
        // The arguments go in the order record DAO, settings DAO, recorder.
        RecorderService recorderService = new RecorderService(recordDao, settingsDao, recorder);
        return recorderService;
    }
}
