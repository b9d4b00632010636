/*
 * Koin factory that answers requests for WaveformSource with a new instance; ModuleDefinition
 * declares it as a single, so Koin keeps and reuses the first one.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.weldevo.recorder.recorders.WaveformSource;

final class RecorderSessionFactory extends Lambda<WaveformSource> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WaveformSource> {
    public static final RecorderSessionFactory INSTANCE = new RecorderSessionFactory();

    RecorderSessionFactory() {
        super(2);
    }

    @Override
    public final WaveformSource invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parameters, "it");
        // No lookups are made, so building it never opens the database or touches any other
        // definition.
        return new WaveformSource();
    }
}
