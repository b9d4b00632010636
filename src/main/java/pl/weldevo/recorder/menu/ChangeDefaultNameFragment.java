/*
 * Shows a dialog with an editable name field prefilled from the arguments that
 * Companion.newInstance builds. onCreateDialog inflates the layout, binds the field and title into
 * the public fields, puts the cursor at the end of the text and wires OK and cancel to run their
 * optional callbacks and then dismiss. Callers read the typed name through getNewName, which
 * throws until onCreateDialog has bound the field.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

import pl.weldevo.recordernetigen.R;

public final class ChangeDefaultNameFragment extends AppCompatDialogFragment {

   /**
    * Invoked by the OK click before dismissal; when null the click only dismisses.
    */
   private kotlin.jvm.functions.Function0<Unit> onOk;
   /**
    * Read by the cancel click; when null the click only dismisses.
    */
   private kotlin.jvm.functions.Function0<Unit> onCancel;
   /**
    * Null until onCreateDialog assigns it; getNewName throws UninitializedPropertyAccessException
    * while it is null.
    */
   public EditText newName;
   public TextView titleView;
   public TextView okButton;
   public TextView cancelButton;
   /**
    * Cleared in onDestroyView; a null cache is skipped.
    */
   private HashMap viewCache;
   public static final ChangeDefaultNameFragment.Companion companion = new ChangeDefaultNameFragment.Companion(null);


   @Override
   public void onDestroyView() {
      super.onDestroyView();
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


   /**
    * Callers use this in the OK callback to read the entered name, because the callback takes no
    * arguments.
    */
   public final EditText getNewName() {
      EditText field = this.newName;
      if(field == null) {
         Intrinsics.throwUninitializedPropertyAccessException("newName");
      }

      return field;
   }


   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle nameArguments = this.getArguments();
      String defaultName;
      if(nameArguments != null) {
         // The default name is stored under the empty-string key written by newInstance; a missing
         // bundle or key yields null.
         defaultName = nameArguments.getString("");
      } else {
         defaultName = null;
      }

      Bundle titleArguments = this.getArguments();
      String title;
      if(titleArguments != null) {
         title = titleArguments.getString("title");
      } else {
         title = null;
      }

      Activity activity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      final View view = activity.getLayoutInflater().inflate(R.layout.fragment_change_default_name, null);
      View found = view.findViewById(R.id.newName);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.newName)");
      this.newName = (EditText)found;
      found = view.findViewById(R.id.titleText);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.titleText)");
      this.titleView = (TextView)found;
      EditText nameField;
      // A null default puts empty text in the field, so the field never keeps any text from the
      // layout.
      if(defaultName != null) {
         nameField = this.newName;
         if(nameField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newName");
         }

         nameField.setText(defaultName);
      } else {
         nameField = this.newName;
         if(nameField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newName");
         }

         nameField.setText("");
      }

      TextView titleText = this.titleView;
      if(titleText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("titleView");
      }

      titleText.setText(title);
      nameField = this.newName;
      if(nameField == null) {
         Intrinsics.throwUninitializedPropertyAccessException("newName");
      }

      EditText sameField = this.newName;
      if(sameField == null) {
         Intrinsics.throwUninitializedPropertyAccessException("newName");
      }

      // Moves the cursor past the last character, so typing appends; a default of "Recording" has
      // 9 characters, giving setSelection(9), and empty text gives 0.
      nameField.setSelection(sameField.getText().length());
      TextView ok = (TextView)view.findViewById(R.id.bg_apply);
      Intrinsics.checkExpressionValueIsNotNull(ok, "view.findViewById(R.id.bg_apply)");
      this.okButton = ok;
      ok = this.okButton;
      if(ok == null) {
         Intrinsics.throwUninitializedPropertyAccessException("okButton");
      }

      // The callback runs before dismiss, while the field and its text are still reachable.
      ok.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            kotlin.jvm.functions.Function0<Unit> callback = ChangeDefaultNameFragment.this.getOnOk();
            if(callback != null) {
               callback.invoke();
            }

            ChangeDefaultNameFragment.this.dismiss();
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
            kotlin.jvm.functions.Function0<Unit> callback = ChangeDefaultNameFragment.this.getOnCancel();
            if(callback != null) {
               callback.invoke();
            }

            ChangeDefaultNameFragment.this.dismiss();
         }
      });
      // A fragment with no context throws a NullPointerException here.
      Context context = this.getContext();
      if(context == null) {
         Intrinsics.throwNpe();
      }

      AlertDialog dialog = (new Builder(context)).setView(view).create();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
      // The window may be null, so the keyboard is requested only when one exists; this keeps the
      // soft keyboard up for typing the name.
      Window window = dialog.getWindow();
      if(window != null) {
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      }

      return dialog;
   }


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
       * Writes the title under "title" and the default name under the empty-string key, matching
       * the keys onCreateDialog reads.
       */
      public final ChangeDefaultNameFragment newInstance(String title, String defaultName) {
         ChangeDefaultNameFragment fragment = new ChangeDefaultNameFragment();
         Bundle arguments = new Bundle();
         arguments.putString("title", title);
         arguments.putString("", defaultName);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
