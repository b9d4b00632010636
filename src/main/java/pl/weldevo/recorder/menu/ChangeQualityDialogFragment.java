/*
 * Shows a dialog for picking one of three recording qualities. A factory packs a title and the
 * current quality into the fragment arguments, and onCreateDialog reads them back, inflates the
 * layout, pre-checks the matching radio button and wires up the buttons. A tap on a radio button
 * unchecks the other two in code, so after any tap exactly one stays checked. The apply and cancel
 * buttons each run their optional callback and then dismiss. The callbacks take no arguments, so a
 * caller learns the chosen quality through the button getters, which stay null until
 * onCreateDialog has run.
 */
package pl.weldevo.recorder.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.weldevo.recordernetigen.R;

public final class ChangeQualityDialogFragment extends AppCompatDialogFragment {

    /**
     * Single shared factory instance; Java callers can use the static newInstance at the end of
     * the class instead.
     */
    public static final Companion Companion = new Companion();

    public TextView cancelButton;

    private Function0<Unit> onOk;

    public RadioButton highButton;

    public RadioButton lowButton;

    public RadioButton mediumButton;

    private HashMap viewCache;

    public TextView okButton;

    private Function0<Unit> onCancel;

    private TextView textView;

    /**
     * Holds the factory; the private constructor leaves the static field as its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Passes the title and quality as fragment arguments rather than constructor parameters,
         * because arguments are kept when the framework recreates the fragment.
         */
        public final ChangeQualityDialogFragment newInstance(String title, String text) {
            ChangeQualityDialogFragment changeQualityDialogFragment = new ChangeQualityDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // the empty key carries the currently selected quality
            bundle.putString("", text);
            changeQualityDialogFragment.setArguments(bundle);
            return changeQualityDialogFragment;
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

    public final RadioButton getHighButton() {
        return this.highButton;
    }

    public final RadioButton getLowButton() {
        return this.lowButton;
    }

    public final RadioButton getMediumButton() {
        return this.mediumButton;
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function0<Unit> getOnOk() {
        return this.onOk;
    }

    /**
     * Replaces any earlier callback; passing null makes the apply button only dismiss.
     */
    public final void setOnOk(Function0<Unit> onOk) {
        this.onOk = onOk;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Both values come from the arguments written by newInstance; if there are no arguments
        // both are null and no button is pre-checked here.
        Bundle qualityArguments = getArguments();
        String quality = qualityArguments != null ? qualityArguments.getString("") : null;
        Bundle titleArguments = getArguments();
        String title = titleArguments != null ? titleArguments.getString("title") : null;
        // The layout is inflated without a parent; the AlertDialog built below hosts it.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_change_settings, null);
        View lowView = view.findViewById(R.id.quality_low);
        // Each cast assumes the id names a view of that type in this layout; a mismatch throws
        // ClassCastException here.
        this.lowButton = (RadioButton) lowView;
        View mediumView = view.findViewById(R.id.quality_medium);
        this.mediumButton = (RadioButton) mediumView;
        View highView = view.findViewById(R.id.quality_high);
        this.highButton = (RadioButton) highView;
        View titleView = view.findViewById(R.id.titleText);
        this.textView = (TextView) titleView;
        if (quality != null) {
            // The hash only narrows down the candidate and equals confirms it, so a different
            // string with a colliding hash still matches nothing. Matching is case-sensitive:
            // "high" or any other value leaves every button as the layout defines it. Example:
            // "Medium" reaches its case, passes equals, checks medium and clears low and high.
            switch (quality.hashCode()) {
                case 2249154:
                    if (quality.equals("High")) {
                        highButton.setChecked(true);
                        lowButton.setChecked(false);
                        mediumButton.setChecked(false);
                        break;
                    }
                    break;
                case 76596:
                    if (quality.equals("Low")) {
                        lowButton.setChecked(true);
                        mediumButton.setChecked(false);
                        highButton.setChecked(false);
                        break;
                    }
                    break;
                case -1994163307:
                    if (quality.equals("Medium")) {
                        mediumButton.setChecked(true);
                        lowButton.setChecked(false);
                        highButton.setChecked(false);
                        break;
                    }
                    break;
            }
        }
        textView.setText(title);
        View applyView = view.findViewById(R.id.bg_apply);
        TextView applyButton = (TextView) applyView;
        this.okButton = applyButton;
        // The callback runs before dismiss, so it can still read which button is checked.
        applyButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Function0<Unit> onOk = ChangeQualityDialogFragment.this.getOnOk();
                if (onOk != null) {
                    onOk.invoke();
                }
                ChangeQualityDialogFragment.this.dismiss();
            }
        });
        // Manual exclusion: tapping low checks it and these lines clear the other two; the medium
        // and high listeners mirror this for their own button.
        lowButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ChangeQualityDialogFragment.this.getMediumButton().setChecked(false);
                ChangeQualityDialogFragment.this.getHighButton().setChecked(false);
            }
        });
        mediumButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ChangeQualityDialogFragment.this.getLowButton().setChecked(false);
                ChangeQualityDialogFragment.this.getHighButton().setChecked(false);
            }
        });
        highButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ChangeQualityDialogFragment.this.getLowButton().setChecked(false);
                ChangeQualityDialogFragment.this.getMediumButton().setChecked(false);
            }
        });
        View cancelView = view.findViewById(R.id.bg_cancel);
        TextView cancelText = (TextView) cancelView;
        this.cancelButton = cancelText;
        // Same order as apply: first the optional cancel callback, then dismiss.
        cancelText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Function0<Unit> onCancel = ChangeQualityDialogFragment.this.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                ChangeQualityDialogFragment.this.dismiss();
            }
        });
        // Uses the inflated view's context, which comes from the activity's inflater.
        AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // keep the soft keyboard visible while the dialog is shown
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

   /** For Kotlin callers, which see the nested Companion class rather than this field. */
   public static ChangeQualityDialogFragment newInstance(String title, String text) {
      return Companion.newInstance(title, text);
   }
}
