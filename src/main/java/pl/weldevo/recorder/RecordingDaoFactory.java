/*
 * Supplies SettingsDao by fetching the single RecorderDatabase from the Koin scope and returning
 * its settingsDao(); ModuleDefinition declares it as a single, so the DAO is built once.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.room.RecorderDatabase;
import pl.weldevo.recorder.settings2.SettingsDao;

final class RecordingDaoFactory extends Lambda<SettingsDao> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SettingsDao> {
    public static final RecordingDaoFactory INSTANCE = new RecordingDaoFactory();

    RecordingDaoFactory() {
        super(2);
    }

    @Override
    public final SettingsDao invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // This lookup opens the database through DatabaseFactory if nothing has requested it yet,
        // and otherwise returns the cached instance.
        return ((RecorderDatabase) scope.get(Reflection.getOrCreateKotlinClass(RecorderDatabase.class), null, null)).settingsDao();
    }
}
