/*
 * Exposes the encodingBitRate value of Settings as a Kotlin property reference, so callers that
 * take a KProperty1 can read the configured bit rate from any Settings receiver through the single
 * shared INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class EncodingBitRateProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new EncodingBitRateProperty();

    EncodingBitRateProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a Settings, or the cast throws; the int is boxed because get
        // returns Object.
        return Integer.valueOf(((Settings) receiver).getEncodingBitRate());
    }

    @Override
    public String getName() {
        return "encodingBitRate";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a getter with no arguments and an int result.
        return "getEncodingBitRate()I";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
