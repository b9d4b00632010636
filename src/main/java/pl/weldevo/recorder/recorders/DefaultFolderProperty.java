package pl.weldevo.recorder.recorders;

import e.h0.d.n;
import e.h0.d.v;

import pl.weldevo.recorder.settings2.Settings;

/**
 * Property reference to Settings.getDefaultFolder; the String is returned as is.
 */
final class DefaultFolderProperty extends n {
    public static final e.l0.h_2 INSTANCE = new DefaultFolderProperty();

    DefaultFolderProperty() {
    }

    @Override
    public Object get(Object receiver) {
        return ((Settings) receiver).getDefaultFolder();
    }

    @Override
    public String d() {
        return "defaultFolder";
    }

    @Override
    public String j() {
        return "getDefaultFolder()Ljava/lang/String;";
    }

    @Override
    public e.l0.d_2 h() {
        return v.a(Settings.class);
    }
}
