/*
 * Exposes the audioEncoder value of Settings as a Kotlin property reference, so code that takes a
 * KProperty1 can read it from any Settings receiver through the shared INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class AudioEncoderProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new AudioEncoderProperty();

    AudioEncoderProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a Settings, or the cast throws; the int getter result is boxed
        // because get returns Object.
        return Integer.valueOf(((Settings) receiver).getAudioEncoder());
    }

    @Override
    public String getName() {
        return "audioEncoder";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a no-argument getter that returns int.
        return "getAudioEncoder()I";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
