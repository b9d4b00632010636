package pl.weldevo.recorder.settings2;

import e.h0.d.n;
import e.h0.d.v;

// Property reference to Settings.encodingBitRate
final class EncodingBitRateProperty extends n {

   public static final e.l0.h_2 INSTANCE = new EncodingBitRateProperty();


   @Override
   public e.l0.d_2 h() {
      return v.a(Settings.class);
   }


   @Override
   public String j() {
      // JVM getter name plus descriptor; "I" means it returns int, so renaming or retyping the
      // getter must change this string.
      return "getEncodingBitRate()I";
   }


   @Override
   public String d() {
      return "encodingBitRate";
   }


   @Override
   public Object get(Object receiver) {
      // Cast fails with ClassCastException if the receiver is not a Settings.
      return ((Settings) receiver).getEncodingBitRate();
   }
}
