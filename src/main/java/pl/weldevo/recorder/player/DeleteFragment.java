/*
 * Builds a delete-confirmation dialog that shows one file name and two image buttons. A caller
 * creates the fragment through newInstance, which puts the file name into the fragment's
 * arguments, and may attach callbacks with setOnOk. When the dialog is created, onCreateDialog
 * reads that name back, inflates the layout, binds the three views into public fields and wraps
 * the view in an AlertDialog. Each button runs its callback, if one is set, and then dismisses the
 * dialog.
 */
package pl.weldevo.recorder.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DeleteFragment extends AppCompatDialogFragment {
   public static final Companion Companion = new Companion(null);
   /**
    * The callbacks are read only when a button is clicked, not when the dialog is built, so they
    * can be assigned after onCreateDialog. A null callback means the click just dismisses.
    */
   private Function0<Unit> onCancel;
   private Function0<Unit> onOk;
   private HashMap viewCache;

   /**
    * The cache is never created in the code shown, so this does nothing while the field is null.
    * It is called from onDestroyView.
    */
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if(viewCache != null) {
         viewCache.clear();
      }

   }

   public final Function0<Unit> getOnCancel() {
      return this.onCancel;
   }

   public final Function0<Unit> getOnOk() {
      return this.onOk;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public final void setOnOk(Function0<Unit> onOk) {
      this.onOk = onOk;
   }

   /**
    * These fields stay null until onCreateDialog binds them, so touching them earlier gives null.
    */
   public TextView fileName;
   public ImageView okButton;
   public ImageView cancelButton;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      String fileNameS = "";
      if(arguments != null) {
         // This reads with the key held in fileNameS, the same key newInstance writes the file
         // name under. If the fragment has no arguments, fileNameS becomes null and the label is
         // blanked.
         fileNameS = arguments.getString(fileNameS);
      } else {
          fileNameS = null;
      }

      final View view = this.requireActivity().getLayoutInflater().inflate(pl.weldevo.recordernetigen.R.layout.fragment_delete, null);
      // The local okButton is reused for each lookup: here it holds the file-name view, and later
      // the accept and cancel views. Each lookup is checked, so a layout without the id fails at
      // once.
      View okButton = view.findViewById(pl.weldevo.recordernetigen.R.id.fileName);
      Intrinsics.checkExpressionValueIsNotNull(okButton, "view.findViewById(R.id.fileName)");

      fileName = (TextView)okButton;
      if(fileNameS != null) {
         TextView fileName = this.fileName;
         if(fileName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
         }

         fileName.setText(fileNameS);
      } else {
         TextView fileName = this.fileName;
         if(fileName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
         }

         fileName.setText("");
      }

      okButton = view.findViewById(pl.weldevo.recordernetigen.R.id.acceptButton);
      Intrinsics.checkExpressionValueIsNotNull(okButton, "view.findViewById(R.id.acceptButton)");

      this.okButton = (ImageView)okButton;
      okButton = this.okButton;
      if(okButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("okButton");
         throw null;
      } else {
         // The callback runs before dismiss. If onOk throws, dismiss is not reached and the dialog
         // stays open.
         okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               Function0<Unit> callback = DeleteFragment.this.getOnOk();
               if(callback != null) {
                  Unit result = callback.invoke();
               }

               DeleteFragment.this.dismiss();
            }
         });
         okButton = view.findViewById(pl.weldevo.recordernetigen.R.id.cancelButton);
         Intrinsics.checkExpressionValueIsNotNull(okButton, "view.findViewById(R.id.cancelButton)");

         this.cancelButton = (ImageView)okButton;
         okButton = this.cancelButton;
         if(okButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            throw null;
         } else {
            // This mirrors the accept handler but uses onCancel.
            okButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View clicked) {
                  Function0<Unit> callback = DeleteFragment.this.getOnCancel();
                  if(callback != null) {
                     Unit result = callback.invoke();
                  }

                  DeleteFragment.this.dismiss();
               }
            });
            // If the fragment has no context here, throwNpe makes dialog creation fail instead of
            // returning null.
            Context context = this.getContext();
            if(context != null) {
               // The inflated view is the whole content and the builder adds no buttons of its
               // own, so closing through the layout goes only through the two image buttons.
               AlertDialog dialog = (new AlertDialog.Builder(context)).setView(view).create();
               Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
               Window window = dialog.getWindow();
               if(window != null) {
                  // This asks for the soft keyboard to stay shown whenever the dialog window
                  // appears.
                  window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
               }

               return dialog;
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         }
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {}

      /**
       * For example, newInstance("Delete", "rec1.m4a") stores both strings in the bundle, but
       * onCreateDialog reads back only the file name.
       */
      public final DeleteFragment newInstance(String title, String fileName) {
         DeleteFragment fragment = new DeleteFragment();
         Bundle bundle = new Bundle();
         bundle.putString("title", title);
         bundle.putString("", fileName);
         fragment.setArguments(bundle);
         return fragment;
      }
   }

   /** For Kotlin callers, which see the nested Companion class rather than this field. */
   public static DeleteFragment newInstance(String title, String text) {
      // Both entry points build the same bundle, so either one gives the same dialog.
      return Companion.newInstance(title, text);
   }
}
