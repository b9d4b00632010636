package pl.weldevo.recorder.recorders;

import e.h0.d.n;
import e.h0.d.v;

import pl.weldevo.recorder.settings2.Settings;

/**
 * Property reference to Settings.getDefaultName; the String is returned as is.
 */
final class DefaultNameProperty extends n {
    public static final e.l0.h_2 INSTANCE = new DefaultNameProperty();

    DefaultNameProperty() {
    }

    @Override
    public Object get(Object receiver) {
        return ((Settings) receiver).getDefaultName();
    }

    @Override
    public String d() {
        return "defaultName";
    }

    @Override
    public String j() {
        return "getDefaultName()Ljava/lang/String;";
    }

    @Override
    public e.l0.d_2 h() {
        return v.a(Settings.class);
    }
}
