package pl.weldevo.recorder;

public final class RecorderModuleKt {
    /**
     * Built once when the class loads, so every Koin start reuses the same module definition.
     */
    private static final f.a.c.i.a recorderModule = f.a.d.a.a(false, false, ModuleDefinition.INSTANCE, 3, null);

    public static final f.a.c.i.a getRecorderModule() {
        return recorderModule;
    }
}
