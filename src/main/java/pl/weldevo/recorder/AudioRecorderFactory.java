/*
 * Koin factory that answers requests for Recorder with a new AudioRecorder; ModuleDefinition
 * declares it as a single, so the one instance is reused, for example by every RecorderService
 * that RecorderServiceFactory builds.
 */
package pl.weldevo.recorder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.weldevo.recorder.recorders.AudioRecorder;

final class AudioRecorderFactory extends Lambda<AudioRecorder> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AudioRecorder> {
    public static final AudioRecorderFactory INSTANCE = new AudioRecorderFactory();

    AudioRecorderFactory() {
        super(2);
    }

    @Override
    public final AudioRecorder invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // Both checks throw if Koin passes null; otherwise the arguments go unused.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new AudioRecorder();
    }
}
