/*
 * Exposes the outputFormat value of Settings as a Kotlin property reference, so callers that work
 * with KProperty1 objects can read the chosen container format from a Settings receiver through
 * the shared INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class OutputFormatProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new OutputFormatProperty();

    OutputFormatProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // The cast requires a Settings receiver; the int is boxed for the Object return type.
        return Integer.valueOf(((Settings) receiver).getOutputFormat());
    }

    @Override
    public String getName() {
        return "outputFormat";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a getter taking nothing and returning int.
        return "getOutputFormat()I";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
