/*
 * Shows a bottom sheet with a help text chosen by a type string. The two-argument constructor
 * stores the context and type and builds the MainFunctions helper. onCreate applies the custom
 * sheet style and closes the sheet when no context was given. onCreateView then inflates the
 * layout, asks MainFunctions for the text that matches the type and sets a medium-weight font
 * loaded from the app's assets.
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
import me.quaronia.databinding.BottomSheetHelpBinding;

public class HelpBottomFragment extends BottomSheetDialogFragment {
    BottomSheetHelpBinding binding;
    private Context context;
    private MainFunctions functions;
    private String type;

    /**
     * Only the system calls this, when it re-creates the sheet after a rotation or a restore. The
     * sheet then has no context or type, so onCreate closes it.
     */
    public HelpBottomFragment() {
    }

    /**
     * Callers must use this constructor, because the context is needed both for the helper built
     * here and for the font assets read in onCreateView.
     */
    public HelpBottomFragment(Context context, String type) {
        this.context = context;
        functions = new MainFunctions(context);
        this.type = type;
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
        binding = BottomSheetHelpBinding.inflate(inflater, container, false);

        binding.tvHelp.setText(functions.getHelpText(type));
        binding.tvHelp.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_medium.ttf"));



        return binding.getRoot();

    }
}
