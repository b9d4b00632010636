/*
 * Shows a dialog for editing a name. A factory stores a title and the current name in the fragment
 * arguments, and onCreateDialog prefills the edit field with that name, moves the cursor to its
 * end and wires up accept and cancel. Each button runs its optional no-argument callback and then
 * dismisses, so a caller reads the typed text through getNewName inside the callback.
 */
package pl.weldevo.recorder.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.weldevo.recordernetigen.R;

public final class ChangeTitleFragment extends AppCompatDialogFragment {

    public static final Companion Companion = new Companion();

    public ImageView cancelButton;

    private Function0<Unit> onOk;

    private HashMap viewCache;

    public ImageView okButton;

    private Function0<Unit> onCancel;

    public EditText newName;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the values as fragment arguments so they are kept when the framework recreates
         * the fragment.
         */
        public final ChangeTitleFragment newInstance(String title, String text) {
            ChangeTitleFragment changeTitleFragment = new ChangeTitleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // the empty key carries the current name
            bundle.putString("", text);
            changeTitleFragment.setArguments(bundle);
            return changeTitleFragment;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function0<Unit> getOnOk() {
        return this.onOk;
    }

    /**
     * Replaces any earlier callback; passing null makes the accept button only dismiss.
     */
    public final void setOnOk(Function0<Unit> onOk) {
        this.onOk = onOk;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        // Null when the fragment has no arguments or no stored name; the else branch below turns
        // that into an empty field.
        String string = arguments != null ? arguments.getString("") : null;
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_change_title, null);
        View newNameView = view.findViewById(R.id.newName);
        // The cast assumes this id names an EditText in the layout; otherwise it throws
        // ClassCastException.
        this.newName = (EditText) newNameView;
        // Example: a stored name "Note 1" fills the field and the selection call below puts the
        // cursor at 6; with no name the field is empty and the cursor sits at 0.
        if (string != null) {
            newName.setText(string);
        } else {
            newName.setText("");
        }
        // put the cursor at the end of the prefilled name
        newName.setSelection(newName.getText().length());
        View acceptView = view.findViewById(R.id.acceptButton);
        ImageView acceptImage = (ImageView) acceptView;
        this.okButton = acceptImage;
        // The callback runs before dismiss, so it can read getNewName while the field still holds
        // the typed text.
        acceptImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Function0<Unit> onOk = ChangeTitleFragment.this.getOnOk();
                if (onOk != null) {
                    onOk.invoke();
                }
                ChangeTitleFragment.this.dismiss();
            }
        });
        View cancelView = view.findViewById(R.id.cancelButton);
        ImageView cancelImage = (ImageView) cancelView;
        this.cancelButton = cancelImage;
        cancelImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Function0<Unit> onCancel = ChangeTitleFragment.this.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                ChangeTitleFragment.this.dismiss();
            }
        });
        // requireContext throws if the fragment is not attached when the dialog is built.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // keep the soft keyboard visible while the dialog is shown
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    /**
     * Returns null until onCreateDialog has run.
     */
    public final EditText getNewName() {
        return this.newName;
    }

   /** For Kotlin callers, which see the nested Companion class rather than this field. */
   public static ChangeTitleFragment newInstance(String title, String text) {
      return Companion.newInstance(title, text);
   }
}
