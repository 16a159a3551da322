/*
 * Bottom sheet that collects a code and hands it to the host LoginActivity. Confirming stores the
 * code in subsetCode and starts the "checkSubsetCode" request, while an empty field only shows an
 * error on the input. The sheet stays open after confirming, and the back button dismisses it.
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
import me.quaronia.activity.LoginActivity;
import me.quaronia.databinding.BottomSheetSubsetCodeBinding;

public class SubsetCodeBSFragment extends BottomSheetDialogFragment {

    BottomSheetSubsetCodeBinding binding;
    Context context;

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

        binding = BottomSheetSubsetCodeBinding.inflate(inflater, container, false);

        // The host must be a LoginActivity, because the casts below throw ClassCastException for
        // any other host. subsetCode is assigned before API_Runner is called.
        binding.btnConfirm.setOnClickListener(view -> {
            String code = binding.etCode.getText().toString();
            if (code.isEmpty()) {
                binding.cardCodeField.setError(context.getString(R.string.et_error_null));
            } else {
                ((LoginActivity) context).subsetCode = code;
                ((LoginActivity) context).API_Runner("checkSubsetCode");
            }
        });

        binding.btnBack.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

}
