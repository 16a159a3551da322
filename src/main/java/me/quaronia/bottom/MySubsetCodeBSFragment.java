/*
 * Shows the user's subset code with a reward description and lets the user copy it or share the
 * app. Profile and Settings are read from PrefSharedManager when the view is built. The
 * description depends on which of the presenter and presented gold rewards are positive, and a
 * sign-up gift note is appended when the presented reward is zero. Copy puts the code on the
 * clipboard and shows a success toast. Confirm shares the text from MainFunctions.shareAppString.
 */
package me.quaronia.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetMySubsetCodeBinding;
import me.quaronia.model.Profile;
import me.quaronia.model.Settings;

public class MySubsetCodeBSFragment extends BottomSheetDialogFragment {

    BottomSheetMySubsetCodeBinding binding;
    Context context;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setStyle (DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onAttach (@NonNull Context context) {
        super.onAttach (context);
        this.context = context;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetMySubsetCodeBinding.inflate (inflater, container, false);

        PrefSharedManager prefSharedManager = new PrefSharedManager (context);
        Profile p = prefSharedManager.getProfile ();
        final Settings setting = prefSharedManager.getSetting ();

        Toast toast = new Toast (context);
        MainFunctions functions = new MainFunctions (context);

        final String subsetCode = p.getSubsetCode ();

        binding.tvCode.setText (subsetCode);

        String desc;

        // Examples: presenter 5 and presented 2 use the combined text with {x}=5 and {y}=2.
        // Presenter 5 and presented 0 use the presenter-only text with {x}=5. Both at 0 fall to
        // the last branch.
        if (p.subsetPresenterGold > 0 && p.subsetPresentedGold > 0) {
            desc = context.getString (R.string.invite_friends_desc)
                    .replace ("{x}", String.valueOf (p.subsetPresenterGold))
                    .replace ("{y}", String.valueOf (p.subsetPresentedGold));
        } else if (p.subsetPresenterGold > 0) {
            desc = context.getString (R.string.invite_friends_desc_presenter)
                    .replace ("{x}", String.valueOf (p.subsetPresenterGold));
        } else if (p.subsetPresentedGold > 0) {
            desc = context.getString (R.string.invite_friends_desc_presented)
                    .replace ("{x}", String.valueOf (p.subsetPresentedGold));
        } else {
            desc = context.getString (R.string.invite_friends_desc_not);
        }
        // The note is added only when presented is exactly zero. For example, presenter 5,
        // presented 0 and clubSignUpGiftGold 3 give the presenter text, then the escaped
        // separator, then the sign-up text with {x}=3.
        if (setting.clubSignUpGiftGold > 0 && p.subsetPresentedGold == 0) {
            desc += " \u060c " + context.getString (R.string.get_free_gold_desc_signup).replace ("{x}", String.valueOf (setting.clubSignUpGiftGold));
        }

        binding.tvDesc.setText (desc);

        // The code shown in tvCode is copied with the referral label, and then a toast confirms
        // it.
        binding.btnCopy.setOnClickListener (v -> {
            functions.copy (subsetCode, context.getString (R.string.referral));
            toast.toastSuccess (context.getString (R.string.toast_success_copy));
        });

        // Confirm shares the general app text from MainFunctions, not subsetCode directly.
        binding.btnConfirm.setOnClickListener (v -> functions.shareIntent (functions.shareAppString (), getString (R.string.share)));

        binding.btnBack.setOnClickListener (v -> dismiss ());

        return binding.getRoot ();
    }
}
