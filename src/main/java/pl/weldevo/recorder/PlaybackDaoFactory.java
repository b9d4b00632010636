/*
 * Supplies RecordDao by fetching the single RecorderDatabase from the Koin scope and returning its
 * recordDao(); ModuleDefinition declares it as a single, so this runs once and the DAO is reused.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.room.RecorderDatabase;
import pl.weldevo.recorder.settings.RecordDao;

final class PlaybackDaoFactory extends Lambda<RecordDao> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, RecordDao> {
    public static final PlaybackDaoFactory INSTANCE = new PlaybackDaoFactory();

    PlaybackDaoFactory() {
        super(2);
    }

    @Override
    public final RecordDao invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The first database lookup may open the database through DatabaseFactory; later lookups
        // get the cached instance.
        return ((RecorderDatabase) scope.get(Reflection.getOrCreateKotlinClass(RecorderDatabase.class), null, null)).recordDao();
    }
}
