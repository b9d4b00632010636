package pl.weldevo.recorder.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import e.h0.d.g_2;
import e.h0.d.l;
import e.m;
import e.z;

import java.util.HashMap;

import pl.weldevo.recordernetigen.R;

@m(
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 &2\u00020\u0001:\u0001&B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\"\u001a\u00020#2\b\u0010$\u001a\u0004\u0018\u00010%H\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR\u001a\u0010\f\u001a\u00020\rX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0012\u001a\u00020\rX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u000f\"\u0004\b\u0014\u0010\u0011R\"\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\"\u0010\u001c\u001a\n\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u0016X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u0019\"\u0004\b\u001e\u0010\u001bR\u001a\u0010\u001f\u001a\u00020\rX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\u000f\"\u0004\b!\u0010\u0011\u00a8\u0006'"},
   d2 = {"Lpl/weldevo/recorder/menu/ChangeCodecDialogFragment;", "Landroidx/appcompat/app/AppCompatDialogFragment;", "()V", "aacButton", "Landroid/widget/RadioButton;", "getAacButton", "()Landroid/widget/RadioButton;", "setAacButton", "(Landroid/widget/RadioButton;)V", "amrButton", "getAmrButton", "setAmrButton", "cancelButton", "Landroid/widget/TextView;", "getCancelButton", "()Landroid/widget/TextView;", "setCancelButton", "(Landroid/widget/TextView;)V", "okButton", "getOkButton", "setOkButton", "onCancel", "Lkotlin/Function0;", "", "getOnCancel", "()Lkotlin/jvm/functions/Function0;", "setOnCancel", "(Lkotlin/jvm/functions/Function0;)V", "onOk", "getOnOk", "setOnOk", "textView", "getTextView", "setTextView", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_playRelease"},
   mv = {1, 1, 16}
)
public final class ChangeCodecDialogFragment extends AppCompatDialogFragment {

   private e.h0.c.a<z> onOk;
   private e.h0.c.a<z> onCancel;
   public RadioButton aacButton;
   public RadioButton amrButton;
   public TextView titleView;
   public TextView okButton;
   public TextView cancelButton;
   private HashMap viewCache;
   public static final ChangeCodecDialogFragment.Companion companion = new ChangeCodecDialogFragment.Companion((g_2)null);


   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }


   public final e.h0.c.a<z> getOnOk() {
      return this.onOk;
   }


   public final void setOnOk(e.h0.c.a<z> callback) {
      this.onOk = callback;
   }


   public final e.h0.c.a<z> getOnCancel() {
      return this.onCancel;
   }


   public final RadioButton getAacButton() {
      RadioButton button = this.aacButton;
      if(button == null) {
         l.c("aacButton");
      }

      return button;
   }


   public final RadioButton getAmrButton() {
      RadioButton button = this.amrButton;
      if(button == null) {
         l.c("amrButton");
      }

      return button;
   }


   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle codecArguments = this.getArguments();
      String codec;
      if(codecArguments != null) {
         codec = codecArguments.getString("");
      } else {
         codec = null;
      }

      Bundle titleArguments = this.getArguments();
      String title;
      if(titleArguments != null) {
         title = titleArguments.getString("title");
      } else {
         title = null;
      }

      Activity activity = this.requireActivity();
      l.a(activity, "requireActivity()");
      final View view = activity.getLayoutInflater().inflate(R.layout.fragment_change_codec_dialog, (ViewGroup)null);
      View found = view.findViewById(R.id.codec_aac);
      l.a(found, "view.findViewById(R.id.codec_aac)");
      this.aacButton = (RadioButton)found;
      found = view.findViewById(R.id.codec_amr);
      l.a(found, "view.findViewById(R.id.codec_amr)");
      this.amrButton = (RadioButton)found;
      found = view.findViewById(R.id.titleText);
      l.a(found, "view.findViewById(R.id.titleText)");
      this.titleView = (TextView)found;
      if(codec != null) {
         RadioButton button;
         int hashCode = codec.hashCode();
         switch(hashCode) {
         case 64547:
            if(codec.equals("AAC")) {
               button = this.aacButton;
               if(button == null) {
                  l.c("aacButton");
               }

               button.setChecked(true);
               button = this.amrButton;
               if(button == null) {
                  l.c("amrButton");
               }

               button.setChecked(false);
            }
            break;
         case 64934:
            if(codec.equals("AMR")) {
               button = this.aacButton;
               if(button == null) {
                  l.c("aacButton");
               }

               button.setChecked(false);
               button = this.amrButton;
               if(button == null) {
                  l.c("amrButton");
               }

               button.setChecked(true);
            }
         }
      }

      TextView target = this.titleView;
      if(target == null) {
         l.c("textView");
      }

      target.setText((CharSequence)title);
      TextView ok = (TextView)view.findViewById(R.id.bg_apply);
      l.a(ok, "view.findViewById(R.id.bg_apply)");
      this.okButton = ok;
      ok = this.okButton;
      if(ok == null) {
         l.c("okButton");
      }

      ok.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            e.h0.c.a<z> callback = ChangeCodecDialogFragment.this.getOnOk();
            if(callback != null) {
               callback.b();
            }

            ChangeCodecDialogFragment.this.dismiss();
         }
      }));
      target = this.aacButton;
      if(target == null) {
         l.c("aacButton");
      }

      target.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ChangeCodecDialogFragment.this.getAmrButton().setChecked(false);
         }
      }));
      target = this.amrButton;
      if(target == null) {
         l.c("amrButton");
      }

      target.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ChangeCodecDialogFragment.this.getAacButton().setChecked(false);
         }
      }));
      TextView cancel = (TextView)view.findViewById(R.id.bg_cancel);
      l.a(cancel, "view.findViewById(R.id.bg_cancel)");
      this.cancelButton = cancel;
      cancel = this.cancelButton;
      if(cancel == null) {
         l.c("cancelButton");
      }

      cancel.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            e.h0.c.a<z> callback = ChangeCodecDialogFragment.this.getOnCancel();
            if(callback != null) {
               callback.b();
            }

            ChangeCodecDialogFragment.this.dismiss();
         }
      }));
      Context context = this.getContext();
      if(context == null) {
         l.a();
      }

      AlertDialog dialog = (new Builder(context)).setView(view).create();
      l.a(dialog, "dialog");
      Window window = dialog.getWindow();
      if(window != null) {
         window.setSoftInputMode(5);
      }

      return (Dialog)dialog;
   }


   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }


   public static final class Companion {

      private Companion() {}

      public Companion(g_2 marker) {
         this();
      }

      public final ChangeCodecDialogFragment newInstance(String title, String codec) {
         ChangeCodecDialogFragment fragment = new ChangeCodecDialogFragment();
         Bundle arguments = new Bundle();
         arguments.putString("title", title);
         arguments.putString("", codec);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
