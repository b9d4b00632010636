/*
 * Shows a dialog for choosing between two codec radio buttons, AAC and AMR, with a title and the
 * starting codec taken from the argument bundle that Companion.newInstance builds. onCreateDialog
 * inflates the layout, stores its views in the public fields, checks the button that matches the
 * codec argument and wires the clicks. Each radio click unchecks the other button. OK and cancel
 * each run their optional callback and then dismiss. Callers read the choice through getAacButton
 * and getAmrButton, which throw until onCreateDialog has bound the views.
 */
package pl.weldevo.recorder.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

import pl.weldevo.recordernetigen.R;

public final class ChangeCodecDialogFragment extends AppCompatDialogFragment {

   /**
    * Run by the OK click before the dialog is dismissed; when null the click only dismisses.
    */
   private kotlin.jvm.functions.Function0<Unit> onOk;
   /**
    * Read by the cancel click before dismissing; when null that click only dismisses.
    */
   private kotlin.jvm.functions.Function0<Unit> onCancel;
   /**
    * These view fields stay null until onCreateDialog assigns them; the getters turn a null into
    * UninitializedPropertyAccessException instead of returning it.
    */
   public RadioButton aacButton;
   public RadioButton amrButton;
   public TextView titleView;
   public TextView okButton;
   public TextView cancelButton;
   /**
    * Emptied by clearViewCache when the view is destroyed; while it is null, clearing does
    * nothing.
    */
   private HashMap viewCache;
   /**
    * Shared factory object; use its newInstance so the arguments carry the keys onCreateDialog
    * reads.
    */
   public static final ChangeCodecDialogFragment.Companion companion = new ChangeCodecDialogFragment.Companion(null);


   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the superclass has torn the view down, so cached views are dropped together
      // with the view.
      this.clearViewCache();
   }


   public final kotlin.jvm.functions.Function0<Unit> getOnOk() {
      return this.onOk;
   }


   public final void setOnOk(kotlin.jvm.functions.Function0<Unit> callback) {
      this.onOk = callback;
   }


   public final kotlin.jvm.functions.Function0<Unit> getOnCancel() {
      return this.onCancel;
   }


   public final RadioButton getAacButton() {
      RadioButton button = this.aacButton;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("aacButton");
      }

      return button;
   }


   public final RadioButton getAmrButton() {
      RadioButton button = this.amrButton;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("amrButton");
      }

      return button;
   }


   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The codec is stored under the empty-string key, the same key newInstance writes; a missing
      // bundle or key gives null and leaves both buttons as the layout sets them.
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

      // requireActivity throws if the fragment is not attached; the layout is inflated with no
      // parent because the AlertDialog supplies the container.
      Activity activity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      final View view = activity.getLayoutInflater().inflate(R.layout.fragment_change_codec_dialog, null);
      View found = view.findViewById(R.id.codec_aac);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.codec_aac)");
      this.aacButton = (RadioButton)found;
      found = view.findViewById(R.id.codec_amr);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.codec_amr)");
      this.amrButton = (RadioButton)found;
      found = view.findViewById(R.id.titleText);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.titleText)");
      this.titleView = (TextView)found;
      // A string switch on hashCode followed by equals: "AAC" hashes to 65*961 + 65*31 + 67 =
      // 64547 and "AMR" to 62465 + 2387 + 82 = 64934; any other value, lowercase included, checks
      // nothing.
      if(codec != null) {
         RadioButton button;
         int hashCode = codec.hashCode();
         switch(hashCode) {
         case 64547:
            if(codec.equals("AAC")) {
               button = this.aacButton;
               if(button == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("aacButton");
               }

               button.setChecked(true);
               button = this.amrButton;
               if(button == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("amrButton");
               }

               button.setChecked(false);
            }
            break;
         case 64934:
            if(codec.equals("AMR")) {
               button = this.aacButton;
               if(button == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("aacButton");
               }

               button.setChecked(false);
               button = this.amrButton;
               if(button == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("amrButton");
               }

               button.setChecked(true);
            }
         }
      }

      TextView target = this.titleView;
      if(target == null) {
         Intrinsics.throwUninitializedPropertyAccessException("titleView");
      }

      // A null title gives empty text rather than failing.
      target.setText(title);
      TextView ok = (TextView)view.findViewById(R.id.bg_apply);
      Intrinsics.checkExpressionValueIsNotNull(ok, "view.findViewById(R.id.bg_apply)");
      this.okButton = ok;
      ok = this.okButton;
      if(ok == null) {
         Intrinsics.throwUninitializedPropertyAccessException("okButton");
      }

      // The callback runs before dismiss, so it can still read the radio buttons' checked state.
      ok.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            kotlin.jvm.functions.Function0<Unit> callback = ChangeCodecDialogFragment.this.getOnOk();
            if(callback != null) {
               callback.invoke();
            }

            ChangeCodecDialogFragment.this.dismiss();
         }
      });
      target = this.aacButton;
      if(target == null) {
         Intrinsics.throwUninitializedPropertyAccessException("aacButton");
      }

      // Clicking AAC clears AMR, and the AMR listener below does the reverse, so at most one of
      // the two stays checked.
      target.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ChangeCodecDialogFragment.this.getAmrButton().setChecked(false);
         }
      });
      target = this.amrButton;
      if(target == null) {
         Intrinsics.throwUninitializedPropertyAccessException("amrButton");
      }

      target.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ChangeCodecDialogFragment.this.getAacButton().setChecked(false);
         }
      });
      TextView cancel = (TextView)view.findViewById(R.id.bg_cancel);
      Intrinsics.checkExpressionValueIsNotNull(cancel, "view.findViewById(R.id.bg_cancel)");
      this.cancelButton = cancel;
      cancel = this.cancelButton;
      if(cancel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
      }

      cancel.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            kotlin.jvm.functions.Function0<Unit> callback = ChangeCodecDialogFragment.this.getOnCancel();
            if(callback != null) {
               callback.invoke();
            }

            ChangeCodecDialogFragment.this.dismiss();
         }
      });
      // A fragment with no context fails here with a NullPointerException before the dialog is
      // built.
      Context context = this.getContext();
      if(context == null) {
         Intrinsics.throwNpe();
      }

      AlertDialog dialog = (new Builder(context)).setView(view).create();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
      // getWindow can return null, so the keyboard mode is set only when a window exists; it asks
      // for the soft keyboard to be shown when the dialog takes focus.
      Window window = dialog.getWindow();
      if(window != null) {
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      }

      return dialog;
   }


   /**
    * Safe to call repeatedly; a null cache is skipped.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }


   public static final class Companion {

      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores the title under "title" and the codec under the empty-string key, matching the
       * reads in onCreateDialog; passing null for either stores null, which onCreateDialog treats
       * as absent.
       */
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
