/*
 * Exposes the noiseSuppression flag of Settings as a Kotlin property reference, so code that takes
 * a KProperty1 can read whether suppression is enabled from a Settings receiver through the shared
 * INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class NoiseSuppressionProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new NoiseSuppressionProperty();

    NoiseSuppressionProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // The boolean getter result is boxed to Boolean for the Object return type; a receiver
        // that is not a Settings makes the cast throw.
        return Boolean.valueOf(((Settings) receiver).getNoiseSuppression());
    }

    @Override
    public String getName() {
        return "noiseSuppression";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a no-argument getter returning boolean.
        return "getNoiseSuppression()Z";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
