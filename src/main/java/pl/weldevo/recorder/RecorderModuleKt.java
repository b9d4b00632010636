/*
 * Holds the recorder Module, built once from ModuleDefinition when this class is initialised, so
 * every caller gets the same Module.
 */
package pl.weldevo.recorder;

public final class RecorderModuleKt {
    private static final org.koin.core.module.Module recorderModule = org.koin.dsl.ModuleKt.module(false, false, ModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getRecorderModule() {
        return recorderModule;
    }
}
