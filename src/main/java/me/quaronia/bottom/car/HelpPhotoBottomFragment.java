/*
 * Shows a bottom sheet with a title, a description and an image, all read from the fragment's
 * arguments bundle under the TITLE, DESC and IMAGE keys. onAttach keeps the host context, and
 * onCreateView then uses it to build the helper and to load the description font from assets.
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

import me.quaronia.R;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomSheetPhotoHelpBinding;

public class HelpPhotoBottomFragment extends BottomSheetDialogFragment {
    BottomSheetPhotoHelpBinding binding;
    private Context context;
    String title;
    String desc;
    int img;
    private MainFunctions functions;
    /**
     * Keys the caller puts into the arguments bundle before showing the sheet; IMAGE holds a
     * drawable resource id stored as an int.
     */
    public static final String TITLE = "title";
    public static final String DESC = "desc";
    public static final String IMAGE = "image";

    public HelpPhotoBottomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetPhotoHelpBinding.inflate(inflater, container, false);
        // MainFunctions is built here rather than in a constructor because the context only
        // arrives in onAttach, which runs before onCreateView.
        functions = new MainFunctions(context);

        // The arguments bundle must be set before the sheet is shown. A missing string key gives
        // null text, and a missing IMAGE key gives 0 to setImageResource.
        title = getArguments().getString(TITLE);
        desc = getArguments().getString(DESC);
        img = getArguments().getInt(IMAGE);

        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        binding.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font_primary.ttf"));
        binding.image.setImageResource(img);

        return binding.getRoot();

    }
}
