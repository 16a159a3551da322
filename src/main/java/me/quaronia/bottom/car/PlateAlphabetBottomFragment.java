/*
 * Lets the user pick a plate letter from a wheel picker in a bottom sheet. The constructor
 * receives the host context and the currently selected letter. When the host is
 * TrafficFinesPlateActivity, onCreateView loads the letter list from resources, preselects the
 * matching entry and passes every change to the plate fragment held by that activity's static
 * instance. onCreate dismisses a sheet that was re-created without a context.
 */
package me.quaronia.bottom.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomSheetPlateAlphabetBinding;

public class PlateAlphabetBottomFragment extends BottomSheetDialogFragment {
    BottomSheetPlateAlphabetBinding binding;
    String[] items;
    /**
     * These fields are final, so only the constructors can set them; the no-argument constructor
     * sets both to null.
     */
    private final Context context;
    private String selected;
    private final MainFunctions functions;

    /**
     * Only the system calls this, when it re-creates the sheet after a rotation or a restore. The
     * sheet then has no context, so onCreate closes it.
     */
    public PlateAlphabetBottomFragment() {
        context = null;
        functions = null;
    }

    public PlateAlphabetBottomFragment(Context context, String selected) {
        this.context = context;
        functions = new MainFunctions(context);
        this.selected = selected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (context == null)
            dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetPlateAlphabetBinding.inflate(inflater, container, false);
        if (context instanceof TrafficFinesPlateActivity) {
            items = context.getResources().getStringArray(R.array.array_plate);
        }

        binding.wheelPicker.setData(Arrays.asList(items));
        // getPositionInArrString looks up selected in items; the code treats -1 as no match, and
        // then the picker keeps its default position.
        int pos = functions.getPositionInArrString(items, selected);
        // Posting the call delays it until the picker's queued work after setData has run, so the
        // selection is applied to the new data.
        binding.wheelPicker.post(() -> {
            if (pos != -1) {
                binding.wheelPicker.setSelectedItemPosition(pos);
            }
        });
        binding.wheelPicker.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/pelak_bold.ttf"));
        // The listener passes the index, not the letter, so the receiver must index the same
        // array_plate list.
        binding.wheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            if (context instanceof TrafficFinesPlateActivity) {
                TrafficFinesPlateActivity.instance.plateFragment.selectAlphabet(position);
            }
        });
        return binding.getRoot();
    }

    /**
     * Does not call super, so no dialog state is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
