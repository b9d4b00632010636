package pl.weldevo.recorder.settings2;

import e.h0.d.n;
import e.h0.d.v;

// Property reference to Settings.audioSamplingRate
final class AudioSamplingRateProperty extends n {

   public static final e.l0.h_2 INSTANCE = new AudioSamplingRateProperty();


   @Override
   public e.l0.d_2 h() {
      return v.a(Settings.class);
   }


   @Override
   public String j() {
      // "()I" marks a no-argument int getter; renaming getAudioSamplingRate requires updating this
      // signature string too.
      return "getAudioSamplingRate()I";
   }


   @Override
   public String d() {
      return "audioSamplingRate";
   }


   @Override
   public Object get(Object receiver) {
      // Integer is boxed on return; passing anything but Settings throws ClassCastException.
      return ((Settings) receiver).getAudioSamplingRate();
   }
}
