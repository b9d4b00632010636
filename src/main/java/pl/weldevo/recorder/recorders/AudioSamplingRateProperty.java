package pl.weldevo.recorder.recorders;

import e.h0.d.n;
import e.h0.d.v;

import pl.weldevo.recorder.settings2.Settings;

/**
 * Property reference to Settings.getAudioSamplingRate; the value is boxed to Integer when read.
 */
final class AudioSamplingRateProperty extends n {
    public static final e.l0.h_2 INSTANCE = new AudioSamplingRateProperty();

    AudioSamplingRateProperty() {
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((Settings) receiver).getAudioSamplingRate());
    }

    @Override
    public String d() {
        return "audioSamplingRate";
    }

    @Override
    public String j() {
        return "getAudioSamplingRate()I";
    }

    @Override
    public e.l0.d_2 h() {
        return v.a(Settings.class);
    }
}
