/*
 * A Kotlin reflection reference to the integer encodingBitRate getter of Settings, exposed as a
 * single shared KProperty1 instance.
 */
package pl.weldevo.recorder.settings2;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

// Property reference to Settings.encodingBitRate
final class EncodingBitRateProperty extends PropertyReference1 {

   public static final kotlin.reflect.KProperty1 INSTANCE = new EncodingBitRateProperty();


   @Override
   public kotlin.reflect.KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Settings.class);
   }


   @Override
   public String getSignature() {
      return "getEncodingBitRate()I";
   }


   @Override
   public String getName() {
      return "encodingBitRate";
   }


   @Override
   public Object get(Object receiver) {
      // A receiver that is not a Settings throws ClassCastException; the int result is boxed into
      // an Integer.
      return ((Settings) receiver).getEncodingBitRate();
   }
}
