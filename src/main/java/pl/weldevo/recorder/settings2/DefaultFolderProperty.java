/*
 * Kotlin property reference to the defaultFolder getter of Settings, for use wherever a KProperty1
 * is expected.
 */
package pl.weldevo.recorder.settings2;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

// Property reference to Settings::defaultFolder.
final class DefaultFolderProperty extends PropertyReference1 {
   public static final KProperty1 INSTANCE = (KProperty1)(new DefaultFolderProperty());

   public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Settings.class);
   }

   public String getName() {
      return "defaultFolder";
   }

   public String getSignature() {
      // JVM descriptor for a getter with no arguments that returns a String.
      return "getDefaultFolder()Ljava/lang/String;";
   }

   public Object get(Object receiver) {
      // Throws ClassCastException if the receiver is not a Settings.
      return ((Settings)receiver).getDefaultFolder();
   }
}
