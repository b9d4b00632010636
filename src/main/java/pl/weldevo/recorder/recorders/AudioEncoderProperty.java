package pl.weldevo.recorder.recorders;

import e.h0.d.n;
import e.h0.d.v;

import pl.weldevo.recorder.settings2.Settings;

/**
 * Property reference to Settings.getAudioEncoder; the value is boxed to Integer when read.
 */
final class AudioEncoderProperty extends n {
    public static final e.l0.h_2 INSTANCE = new AudioEncoderProperty();

    AudioEncoderProperty() {
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((Settings) receiver).getAudioEncoder());
    }

    @Override
    public String d() {
        return "audioEncoder";
    }

    @Override
    public String j() {
        return "getAudioEncoder()I";
    }

    @Override
    public e.l0.d_2 h() {
        return v.a(Settings.class);
    }
}
