package pl.weldevo.recorder.recorders;

import e.h0.d.n;
import e.h0.d.v;

import pl.weldevo.recorder.settings2.Settings;

/**
 * Property reference to Settings.getNoiseSuppression; the value is boxed to Boolean when read.
 */
final class NoiseSuppressionProperty extends n {
    public static final e.l0.h_2 INSTANCE = new NoiseSuppressionProperty();

    NoiseSuppressionProperty() {
    }

    @Override
    public Object get(Object receiver) {
        return Boolean.valueOf(((Settings) receiver).getNoiseSuppression());
    }

    @Override
    public String d() {
        return "noiseSuppression";
    }

    @Override
    public String j() {
        return "getNoiseSuppression()Z";
    }

    @Override
    public e.l0.d_2 h() {
        return v.a(Settings.class);
    }
}
