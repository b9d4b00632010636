/*
 * Exposes the audioSamplingRate value of Settings as a Kotlin property reference, so code that
 * works with KProperty1 objects can read it from a Settings receiver through the single shared
 * INSTANCE.
 */
package pl.weldevo.recorder.recorders;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import pl.weldevo.recorder.settings2.Settings;

final class AudioSamplingRateProperty extends PropertyReference1 {
    public static final kotlin.reflect.KProperty1 INSTANCE = new AudioSamplingRateProperty();

    AudioSamplingRateProperty() {
    }

    @Override
    public Object get(Object receiver) {
        // The cast requires a Settings receiver; the int value is boxed to fit the Object return
        // type.
        return Integer.valueOf(((Settings) receiver).getAudioSamplingRate());
    }

    @Override
    public String getName() {
        return "audioSamplingRate";
    }

    @Override
    public String getSignature() {
        // A JVM descriptor for a getter that takes nothing and returns int.
        return "getAudioSamplingRate()I";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Settings.class);
    }
}
