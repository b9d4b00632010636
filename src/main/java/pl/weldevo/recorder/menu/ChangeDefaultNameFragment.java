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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import e.h0.d.g_2;
import e.h0.d.l;
import e.m;
import e.z;

import java.util.HashMap;

import pl.weldevo.recordernetigen.R;

@m(
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 #2\u00020\u0001:\u0001#B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0006\"\u0004\b\u0011\u0010\bR\"\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\"\u0010\u0019\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0016\"\u0004\b\u001b\u0010\u0018R\u001a\u0010\u001c\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u0006\"\u0004\b\u001e\u0010\b\u00a8\u0006$"},
   d2 = {"Lpl/weldevo/recorder/menu/ChangeDefaultNameFragment;", "Landroidx/appcompat/app/AppCompatDialogFragment;", "()V", "cancelButton", "Landroid/widget/TextView;", "getCancelButton", "()Landroid/widget/TextView;", "setCancelButton", "(Landroid/widget/TextView;)V", "newName", "Landroid/widget/EditText;", "getNewName", "()Landroid/widget/EditText;", "setNewName", "(Landroid/widget/EditText;)V", "okButton", "getOkButton", "setOkButton", "onCancel", "Lkotlin/Function0;", "", "getOnCancel", "()Lkotlin/jvm/functions/Function0;", "setOnCancel", "(Lkotlin/jvm/functions/Function0;)V", "onOk", "getOnOk", "setOnOk", "textView", "getTextView", "setTextView", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_playRelease"},
   mv = {1, 1, 16}
)
public final class ChangeDefaultNameFragment extends AppCompatDialogFragment {

   private e.h0.c.a<z> onOk;
   private e.h0.c.a<z> onCancel;
   public EditText newName;
   public TextView titleView;
   public TextView okButton;
   public TextView cancelButton;
   private HashMap viewCache;
   public static final ChangeDefaultNameFragment.Companion companion = new ChangeDefaultNameFragment.Companion((g_2)null);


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


   public final EditText getNewName() {
      EditText field = this.newName;
      if(field == null) {
         l.c("newName");
      }

      return field;
   }


   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle nameArguments = this.getArguments();
      String defaultName;
      if(nameArguments != null) {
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
      l.a(activity, "requireActivity()");
      final View view = activity.getLayoutInflater().inflate(R.layout.fragment_change_default_name, (ViewGroup)null);
      View found = view.findViewById(R.id.newName);
      l.a(found, "view.findViewById(R.id.newName)");
      this.newName = (EditText)found;
      found = view.findViewById(R.id.titleText);
      l.a(found, "view.findViewById(R.id.titleText)");
      this.titleView = (TextView)found;
      EditText nameField;
      if(defaultName != null) {
         nameField = this.newName;
         if(nameField == null) {
            l.c("newName");
         }

         nameField.setText((CharSequence)defaultName);
      } else {
         nameField = this.newName;
         if(nameField == null) {
            l.c("newName");
         }

         nameField.setText((CharSequence)"");
      }

      TextView titleText = this.titleView;
      if(titleText == null) {
         l.c("textView");
      }

      titleText.setText((CharSequence)title);
      nameField = this.newName;
      if(nameField == null) {
         l.c("newName");
      }

      EditText sameField = this.newName;
      if(sameField == null) {
         l.c("newName");
      }

      nameField.setSelection(sameField.getText().length());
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
            e.h0.c.a<z> callback = ChangeDefaultNameFragment.this.getOnOk();
            if(callback != null) {
               callback.b();
            }

            ChangeDefaultNameFragment.this.dismiss();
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
            e.h0.c.a<z> callback = ChangeDefaultNameFragment.this.getOnCancel();
            if(callback != null) {
               callback.b();
            }

            ChangeDefaultNameFragment.this.dismiss();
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
