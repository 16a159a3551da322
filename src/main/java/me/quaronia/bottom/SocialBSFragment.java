/*
 * Bottom sheet of contact shortcuts read from the stored Settings: one phone call and two links
 * opened through functions.openLink. Every tap performs its action and then closes the sheet,
 * including a call tap with no number, which only shows a warning.
 */
package me.quaronia.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetSocialBinding;
import me.quaronia.model.Settings;

public class SocialBSFragment extends BottomSheetDialogFragment {

    private Context context;
    BottomSheetSocialBinding binding;
    private MainFunctions functions;
    Toast toast;

    public static SocialBSFragment newInstance() {
        return new SocialBSFragment();
    }

    /**
     * An overload that takes a Context rather than a Bundle. onAttach writes the same field, so
     * the value set here is replaced once the fragment attaches.
     */
    public void setArguments(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = BottomSheetSocialBinding.inflate(inflater, container, false);

        functions = new MainFunctions(context);
        toast = new Toast(context);

        // Settings are read once, when the view is built, so values saved later appear only after
        // the sheet is created again.
        Settings setting = new PrefSharedManager(context).getSetting();

        binding.consTel.setOnClickListener(view -> {
            // When functions.text gives an empty mobile value, a warning is shown instead of
            // starting the call intent.
            if (functions.text(setting.socialMobile).isEmpty())
                toast.toastWarning(context.getString(R.string.error_about_call));
            else
                context.startActivity(functions.callIntent(setting.socialMobile));
            dismiss();
        });
        binding.consInstagram.setOnClickListener(view -> {
            functions.openLink(setting.socialTelegram);
            dismiss();
        });
        binding.consWeb.setOnClickListener(view -> {
            functions.openLink(setting.socialSite);
            dismiss();
        });

        return binding.getRoot();
    }
}
