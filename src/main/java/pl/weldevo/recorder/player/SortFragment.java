/*
 * Shows a dialog of five sort buttons (name, date, duration, size, type) with two arrows, and
 * keeps the highlighted button and the arrow opacity in step with a sort view model.
 * onCreateDialog registers observers for the view model's sort key and direction, inflates the
 * layout, fills the parallel button and text arrays and paints once. Clicks and observer updates
 * both write the static selectedSort and sortDescending fields and then repaint through
 * setButtons, which restyles every button, sets the arrow opacity and re-anchors the arrows.
 * Because that state is static, it outlives this fragment and is shared by every instance.
 */
package pl.weldevo.recorder.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import pl.weldevo.extensions.LiveDataExtKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.weldevo.recordernetigen.R;

public final class SortFragment extends AppCompatDialogFragment implements View.OnClickListener {
    public ConstraintLayout layout;
    public ImageView byNameButton;
    public ImageView byDateButton;
    public ImageView byDurButton;
    public ImageView bySizeButton;
    public ImageView byTypeButton;
    public ImageView arrowUp;
    public ImageView arrowDown;
    public TextView byNameText;
    public TextView byDateText;
    public TextView byDurText;
    public TextView bySizeText;
    public TextView byTypeText;
    /**
     * Index 0 to 4 into buttonsArray and textArray, in the order name, date, duration, size, type,
     * matching the values set in onClick.
     */
    private static int selectedSort;
    /**
     * One direction flag per sort key, indexed by selectedSort, so each key remembers its own
     * direction; all start false.
     */
    private static final boolean[] sortDescending;
    /**
     * Filled by onCreateDialog with this dialog's views.
     */
    public ImageView[] buttonsArray;
    public TextView[] textArray;
    /**
     * NONE mode adds no locking, so the delegate must be read from one thread; the view model is
     * resolved on the first getSortViewModel call.
     */
    private final Lazy sortViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SortViewModelLazy(this, null, null));
    private HashMap viewCache;

    static {
        new Companion();
        sortDescending = new boolean[5];
    }

    /**
     * Observer path: stores the key without writing back to the view model, then repaints.
     */
    private void sortingBy(int value) {
        selectedSort = value;
        setButtons();
    }

    /**
     * Stores the direction under whatever key is selected when this runs, so it depends on the key
     * update arriving first.
     */
    private void sortingMode(boolean value) {
        sortDescending[selectedSort] = value;
        setButtons();
    }

    private SortViewModel getSortViewModel() {
        return (SortViewModel) sortViewModelDelegate.getValue();
    }

    // Attaches both arrows to the sides of the selected sort button.
    private void moveArrows() {
        // Cloning copies the layout's current constraints, so only the arrow anchors change when
        // applyTo writes them back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.connect(R.id.arrowUp, ConstraintSet.START, buttonsArray[selectedSort].getId(), ConstraintSet.START, 16);
        constraintSet.connect(R.id.arrowUp, ConstraintSet.TOP, buttonsArray[selectedSort].getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.arrowUp, ConstraintSet.BOTTOM, buttonsArray[selectedSort].getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(R.id.arrowDown, ConstraintSet.END, buttonsArray[selectedSort].getId(), ConstraintSet.END, 16);
        constraintSet.connect(R.id.arrowDown, ConstraintSet.TOP, buttonsArray[selectedSort].getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.arrowDown, ConstraintSet.BOTTOM, buttonsArray[selectedSort].getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(layout);
    }

    private void setArrows() {
        // Descending shows the up arrow at full opacity and dims the down arrow to half; ascending
        // is the reverse.
        if (sortDescending[selectedSort]) {
            arrowUp.setAlpha(1.0F);
            arrowDown.setAlpha(0.5F);
        } else {
            arrowUp.setAlpha(0.5F);
            arrowDown.setAlpha(1.0F);
        }
    }

    private void setButtons() {
        // Resets all five to the off state before highlighting the selected one; selectedSort
        // outside 0 to 4 throws here.
        for (ImageView button : buttonsArray) {
            button.setImageResource(R.drawable.btn_sort_off);
        }
        for (TextView text : textArray) {
            text.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        buttonsArray[selectedSort].setImageResource(R.drawable.btn_sort_on);
        textArray[selectedSort].setTextColor(getResources().getColor(R.color.textColorBlack));
        setArrows();
        moveArrows();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both observers use this fragment as the lifecycle owner and funnel into the same repaint
        // as a click.
        LiveDataExtKt.observe(getSortViewModel().getSortingBy(), this, (Function1<Integer, Unit>) value -> {
            sortingBy(value);
            return Unit.INSTANCE;
        });
        LiveDataExtKt.observe(getSortViewModel().getSortingMode(), this, (Function1<Boolean, Unit>) value -> {
            sortingMode(value);
            return Unit.INSTANCE;
        });
        Activity activity = requireActivity();
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_sort, null);
        byNameButton = (ImageView) view.findViewById(R.id.byNameButton);
        byDateButton = (ImageView) view.findViewById(R.id.byDateButton);
        byDurButton = (ImageView) view.findViewById(R.id.byDurButton);
        bySizeButton = (ImageView) view.findViewById(R.id.bySizeButton);
        byTypeButton = (ImageView) view.findViewById(R.id.byTypeButton);
        byNameText = (TextView) view.findViewById(R.id.nameText);
        byDateText = (TextView) view.findViewById(R.id.dateText);
        byDurText = (TextView) view.findViewById(R.id.lengthText);
        bySizeText = (TextView) view.findViewById(R.id.sizeText);
        byTypeText = (TextView) view.findViewById(R.id.typeText);
        arrowUp = (ImageView) view.findViewById(R.id.arrowUp);
        arrowDown = (ImageView) view.findViewById(R.id.arrowDown);
        layout = (ConstraintLayout) view.findViewById(R.id.sortLayout);
        // Array order must match the indices assigned in onClick and the size of sortDescending.
        buttonsArray = new ImageView[]{byNameButton, byDateButton, byDurButton, bySizeButton, byTypeButton};
        textArray = new TextView[]{byNameText, byDateText, byDurText, bySizeText, byTypeText};
        for (ImageView button : buttonsArray) {
            button.setOnClickListener(this);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // First paint comes from the static state, so reopening the dialog shows the last chosen
        // key and direction.
        setButtons();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // An unmatched id leaves selectedSort unchanged, yet the direction of that key is still
        // toggled below.
        switch (v.getId()) {
            case R.id.byDateButton:
                selectedSort = 1;
                break;
            case R.id.byDurButton:
                selectedSort = 2;
                break;
            case R.id.byNameButton:
                selectedSort = 0;
                break;
            case R.id.bySizeButton:
                selectedSort = 3;
                break;
            case R.id.byTypeButton:
                selectedSort = 4;
                break;
            default:
                break;
        }
        // Each click flips the stored direction of the clicked key: clicking date with its flag
        // false sets selectedSort to 1, the flag to true and calls setSorting(1, true); clicking
        // it again sends setSorting(1, false).
        sortDescending[selectedSort] = !sortDescending[selectedSort];
        getSortViewModel().setSorting(selectedSort, sortDescending[selectedSort]);
        setButtons();
    }

    /**
     * Empties the view cache if one was created; onDestroyView calls it after the view is torn
     * down.
     */
    public void clearCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
