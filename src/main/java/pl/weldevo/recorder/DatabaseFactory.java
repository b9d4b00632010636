/*
 * Supplies the RecorderDatabase definition that ModuleDefinition declares as a single, so the
 * database is opened once and both DAO factories read from that one instance.
 */
package pl.weldevo.recorder;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.room.RecorderDatabase;

/**
 * Opens the database through its companion getDatabase, using the Context given to Koin at
 * startup.
 */
final class DatabaseFactory extends Lambda<RecorderDatabase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, RecorderDatabase> {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    DatabaseFactory() {
        super(2);
    }

    @Override
    public final RecorderDatabase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The lookup asks for the unqualified Context with no parameters, so it resolves only
        // after androidContext has registered one in RecorderApplication.
        return RecorderDatabase.Companion.getDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
