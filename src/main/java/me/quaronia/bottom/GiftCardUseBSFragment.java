/*
 * Collects a gift card code and passes it to the host MainActivity's API_Runner under the
 * "use-gift-card" action. Only a non-empty code is sent. The sheet stays open after confirm and
 * makes no request itself.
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
import me.quaronia.activity.MainActivity;
import me.quaronia.databinding.BottomSheetGiftCardUseBinding;

public class GiftCardUseBSFragment extends BottomSheetDialogFragment {

    BottomSheetGiftCardUseBinding binding;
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
        binding = BottomSheetGiftCardUseBinding.inflate (inflater, container, false);

        binding.btnConfirm.setOnClickListener (v -> {
            String code = binding.etCode.getText ().toString ();
            // The check does not trim, so a code made only of spaces counts as non-empty and is
            // sent.
            if (code.isEmpty ()) {
                // The error is shown on the input field and no call is made.
                binding.etCode.setError (context.getString (R.string.et_error_null));
            } else {
                ((MainActivity) context).API_Runner ("use-gift-card", code);
            }
        });

        binding.btnBack.setOnClickListener (v -> dismiss ());

        return binding.getRoot ();
    }

}
