/*
 * Kotlin property reference to the audioEncoder getter of Settings, for use wherever a KProperty1
 * is expected.
 */
package pl.weldevo.recorder.settings2;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

// Property reference to Settings::audioEncoder.
final class AudioEncoderProperty extends PropertyReference1 {
   /**
    * A single shared instance, since the class holds no state.
    */
   public static final KProperty1 INSTANCE = (KProperty1)(new AudioEncoderProperty());

   public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Settings.class);
   }

   public String getName() {
      return "audioEncoder";
   }

   public String getSignature() {
      return "getAudioEncoder()I";
   }

   public Object get(Object receiver) {
      // Throws ClassCastException if the receiver is not a Settings.
      return ((Settings)receiver).getAudioEncoder();
   }
}
