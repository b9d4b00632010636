/*
 * Holds two ad unit identifier strings in static fields, assigned once by the static initializer
 * and read through the getters of the shared INSTANCE.
 */
package pl.weldevo.recorder.ads;

public final class AdUnitIds {

   private static String firstAdUnitId;
   private static String secondAdUnitId;
   public static final AdUnitIds INSTANCE = new AdUnitIds();


   public final String getSecondAdUnitId() {
      return secondAdUnitId;
   }


   public final String getFirstAdUnitId() {
      return firstAdUnitId;
   }


   private AdUnitIds() {}

   static {
      firstAdUnitId = "YOUR_FIRST_AD_UNIT_ID";
      secondAdUnitId = "YOUR_SECOND_AD_UNIT_ID";
   }
}
