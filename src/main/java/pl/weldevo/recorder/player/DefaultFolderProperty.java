/*
 * Exposes the defaultFolder property of Settings as a Kotlin property reference, so callers can
 * read that setting through one shared KProperty1 object rather than calling the getter directly.
 */
package pl.weldevo.recorder.player;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

import pl.weldevo.recorder.settings2.Settings;

final class DefaultFolderProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE;

    @Override
    public String getName() {
        return "defaultFolder";
    }

    @Override
    public Object get(Object it) {
        // Casts the receiver, so passing anything other than a Settings throws ClassCastException.
        return ((Settings)it).getDefaultFolder();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }

    @Override
    public String getSignature() {
        return "getDefaultFolder()Ljava/lang/String;";
    }

    static {
        DefaultFolderProperty property = new DefaultFolderProperty();
        INSTANCE = property;
    }
}
