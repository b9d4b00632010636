/*
 * Koin factory that answers requests for PlayerController with a new RecordPlayer;
 * ModuleDefinition declares it as a single, so Koin keeps and reuses the first player it returns.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.weldevo.recorder.player.RecordPlayer;

final class AudioPlayerFactory extends Lambda<RecordPlayer> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, RecordPlayer> {
    public static final AudioPlayerFactory INSTANCE = new AudioPlayerFactory();

    AudioPlayerFactory() {
        super(2);
    }

    @Override
    public final RecordPlayer invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Scope and parameters are only null-checked; the player is built without looking anything
        // up.
        return new RecordPlayer();
    }
}
