package pl.weldevo.recorder.recorders;

import e.h0.d.n;
import e.h0.d.v;

import pl.weldevo.recorder.settings2.Settings;

/**
 * Property reference to Settings.getEncodingBitRate; the value is boxed to Integer when read.
 */
final class EncodingBitRateProperty extends n {
    public static final e.l0.h_2 INSTANCE = new EncodingBitRateProperty();

    EncodingBitRateProperty() {
    }

    @Override
    public Object get(Object receiver) {
        return Integer.valueOf(((Settings) receiver).getEncodingBitRate());
    }

    @Override
    public String d() {
        return "encodingBitRate";
    }

    @Override
    public String j() {
        return "getEncodingBitRate()I";
    }

    @Override
    public e.l0.d_2 h() {
        return v.a(Settings.class);
    }
}
