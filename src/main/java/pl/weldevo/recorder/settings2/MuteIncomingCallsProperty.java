package pl.weldevo.recorder.settings2;

import e.h0.d.n;
import e.h0.d.v;

// Property reference to Settings.muteIncomingCalls
final class MuteIncomingCallsProperty extends n {

   public static final e.l0.h_2 INSTANCE = new MuteIncomingCallsProperty();


   @Override
   public e.l0.d_2 h() {
      return v.a(Settings.class);
   }


   @Override
   public String j() {
      // "Z" is the JVM descriptor for boolean; keep this in step with the getter's name and return
      // type.
      return "getMuteIncomingCalls()Z";
   }


   @Override
   public String d() {
      return "muteIncomingCalls";
   }


   @Override
   public Object get(Object receiver) {
      // The boolean result is boxed on return, and a receiver that is not a Settings throws
      // ClassCastException.
      return ((Settings) receiver).getMuteIncomingCalls();
   }
}
