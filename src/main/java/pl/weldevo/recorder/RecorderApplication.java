package pl.weldevo.recorder;

import android.app.Application;

import e.c0.k;
import e.h0.c.l;
import e.z;

public final class RecorderApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Starts Koin with the application context and the recorder module
        final class KoinSetup extends e.h0.d.m implements l {
            KoinSetup() {
                super(1);
            }

            public final void invoke(f.a.c.b_2 koinApplication) {
                e.h0.d.l.b(koinApplication, "$receiver");
                f.a.a.a.b.a.a(koinApplication, RecorderApplication.this);
                // Registers the single recorder module; any definition resolved later must be
                // declared in that module.
                koinApplication.a(k.a(RecorderModuleKt.getRecorderModule()));
            }

            @Override
            public Object c(Object o) {
                invoke((f.a.c.b_2) o);
                return z.a;
            }
        }
        // Called after super.onCreate so the Application is fully initialised before Koin takes it
        // as context.
        f.a.c.d.a.a(null, new KoinSetup(), 1, null);
    }
}
