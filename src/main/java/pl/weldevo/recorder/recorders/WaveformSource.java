package pl.weldevo.recorder.recorders;

import e.m;
import e.z;

import java.io.File;

/**
 * Provides wave forms
 *
 */
@m(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\rH\u0016R&\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\u000f", d2 = {"Lpl/weldevo/recorder/recorders/SoundWaveProvider;",
        "Lpl/weldevo/recorder/recorders/ISoundWaveProvider;", "()V", "onLoaded", "Lkotlin/Function1;",
        "Lcom/github/solbedex/waveform/soundfile/SoundFile;", "", "getOnLoaded", "()Lkotlin/jvm/functions/Function1;",
        "setOnLoaded", "(Lkotlin/jvm/functions/Function1;)V", "loadWave", "recordDir", "", "recordName",
        "app_playRelease"}, mv = {1, 1, 16})
public final class WaveformSource implements RecorderManager {
    private e.h0.c.l<? super com.github.solbedex.waveform.c.a, z> onLoaded = NoOpWaveCallback.INSTANCE;

    public e.h0.c.l<com.github.solbedex.waveform.c.a, z> getOnLoaded() {
        return (e.h0.c.l<com.github.solbedex.waveform.c.a, z>) this.onLoaded;
    }

    @Override
    public void setOnLoaded(e.h0.c.l<? super com.github.solbedex.waveform.c.a, z> onLoaded) {
        e.h0.d.l.b(onLoaded, "<set-?>");
        this.onLoaded = onLoaded;
    }

    @Override
    public void loadWave(String recordDir, String recordName) {
        e.h0.d.l.b(recordDir, "recordDir");
        e.h0.d.l.b(recordName, "recordName");
        try {
            com.github.solbedex.waveform.c.a soundFile = com.github.solbedex.waveform.c.a.a(new File(recordDir, recordName).getPath(), new ProgressListener());
            e.h0.c.l<com.github.solbedex.waveform.c.a, z> onLoaded = getOnLoaded();
            e.h0.d.l.a(soundFile, "soundFile");
            onLoaded.c(soundFile);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public f.a.c.a t() {
        return RecorderManager.Defaults.getDefault(this);
    }
}
