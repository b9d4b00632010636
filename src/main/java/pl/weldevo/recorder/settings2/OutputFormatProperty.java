package pl.weldevo.recorder.settings2;

import e.h0.d.n;
import e.h0.d.v;

// Property reference to Settings.outputFormat
final class OutputFormatProperty extends n {

   public static final e.l0.h_2 INSTANCE = new OutputFormatProperty();


   @Override
   public e.l0.d_2 h() {
      return v.a(Settings.class);
   }


   @Override
   public String j() {
      // Descriptor for an int getter; it must match getOutputFormat exactly.
      return "getOutputFormat()I";
   }


   @Override
   public String d() {
      return "outputFormat";
   }


   @Override
   public Object get(Object receiver) {
      // Value is boxed to Integer; other receiver types throw ClassCastException.
      return ((Settings) receiver).getOutputFormat();
   }
}
