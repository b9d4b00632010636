/*
 * A Kotlin reflection reference to the boolean muteIncomingCalls getter of Settings, exposed as a
 * single shared KProperty1 instance.
 */
package pl.weldevo.recorder.settings2;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

// Property reference to Settings.muteIncomingCalls
final class MuteIncomingCallsProperty extends PropertyReference1 {

   public static final kotlin.reflect.KProperty1 INSTANCE = new MuteIncomingCallsProperty();


   @Override
   public kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Settings.class);
   }


   @Override
   public String getSignature() {
      // A JVM method descriptor: no parameters, with Z marking a boolean return.
      return "getMuteIncomingCalls()Z";
   }


   @Override
   public String getName() {
      return "muteIncomingCalls";
   }


   @Override
   public Object get(Object receiver) {
      // A receiver that is not a Settings throws ClassCastException; the boolean result is boxed
      // into a Boolean.
      return ((Settings) receiver).getMuteIncomingCalls();
   }
}
