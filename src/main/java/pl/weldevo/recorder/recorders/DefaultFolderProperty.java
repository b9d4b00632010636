/*
 * Exposes the defaultFolder string of Settings as a Kotlin property reference, so callers that
 * take a KProperty1 can read the folder name from a Settings receiver through the shared INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class DefaultFolderProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new DefaultFolderProperty();

    DefaultFolderProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // Unlike the numeric references, the String result needs no boxing; a receiver that is not
        // a Settings makes the cast throw.
        return ((Settings) receiver).getDefaultFolder();
    }

    @Override
    public String getName() {
        return "defaultFolder";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a no-argument getter that returns a String.
        return "getDefaultFolder()Ljava/lang/String;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
