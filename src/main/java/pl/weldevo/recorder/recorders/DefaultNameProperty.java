/*
 * Exposes the defaultName string of Settings as a Kotlin property reference, so code working with
 * KProperty1 objects can read the default record name from a Settings receiver through the shared
 * INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class DefaultNameProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new DefaultNameProperty();

    DefaultNameProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // The String is returned as is; a receiver of another type makes the cast throw.
        return ((Settings) receiver).getDefaultName();
    }

    @Override
    public String getName() {
        return "defaultName";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a no-argument getter that returns a String.
        return "getDefaultName()Ljava/lang/String;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
