/*
 * Starts the global Koin context when the Application is created. It registers this Application as
 * the Android Context and loads the recorder module, so that later lookups in the factories can
 * resolve.
 */
package pl.weldevo.recorder;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecorderApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Starts Koin with the application context and the recorder module
        final class KoinSetup extends kotlin.jvm.internal.Lambda implements Function1 {
            KoinSetup() {
                super(1);
            }

            public final void invoke(org.koin.core.KoinApplication koinApplication) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(koinApplication, "$receiver");
                // DatabaseFactory fetches this Context by type, so without this registration the
                // database lookup cannot resolve.
                org.koin.android.ext.koin.KoinExtKt.androidContext(koinApplication, RecorderApplication.this);
                // The module holds only definitions; instances are built when they are first
                // requested.
                koinApplication.modules(CollectionsKt.listOf(RecorderModuleKt.getRecorderModule()));
            }

            @Override
            public Object invoke(Object o) {
                invoke((org.koin.core.KoinApplication) o);
                return Unit.INSTANCE;
            }
        }
        // startKoin on the global context may run only once per process; starting it a second time
        // throws.
        org.koin.core.context.GlobalContextExtKt.startKoin(org.koin.core.context.GlobalContext.INSTANCE, new KoinSetup());
    }
}
