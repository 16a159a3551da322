/*
 * A bottom sheet that shows a title, description, field hint and button label taken from its
 * arguments bundle and asks the user for a code. On confirm with a non-empty code it closes, opens
 * the given link if one was passed, and, when hosted by ChallengesActivity, hands the code over
 * and starts the record request. The context captured in onAttach is used by onCreateView, which
 * the fragment lifecycle runs afterwards.
 */
package me.quaronia.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomSheetStartChallengeBinding;

public class ChallengeStartDoBSFragment extends BottomSheetDialogFragment {
    public static final String BIND_TITLE      = "title";
    public static final String BIND_DESC       = "desc";
    public static final String BIND_HINT       = "hint";
    public static final String BIND_BUTTON     = "button";
    public static final String BIND_URL        = "url";

    BottomSheetStartChallengeBinding binding;
    Context context;
    MainFunctions functions;

    /**
     * The caller's bundle becomes the arguments as is and should carry all five BIND_ keys;
     * getString returns null for an absent key, and the url is tested with isEmpty, so pass an
     * empty string for no link.
     */
    public static ChallengeStartDoBSFragment newInstance(Bundle args) {
        ChallengeStartDoBSFragment fragment = new ChallengeStartDoBSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the custom theme is in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onAttach(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding   = BottomSheetStartChallengeBinding.inflate(inflater, container, false);
        // Built here rather than in onAttach, from the context stored there.
        functions = new MainFunctions(context);

        String title   = getArguments().getString(BIND_TITLE);
        String desc    = getArguments().getString(BIND_DESC);
        String hint    = getArguments().getString(BIND_HINT);
        String button  = getArguments().getString(BIND_BUTTON);
        String url     = getArguments().getString(BIND_URL);

        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
        binding.cardCodeField.setHint(hint);
        binding.btnConfirm.setText(button);

        // The code is stored on a ChallengesActivity host and the request is started there; from
        // other hosts (the services grid) the sheet only closes.
        binding.btnConfirm.setOnClickListener(view -> {
            String field = binding.etCode.getText().toString();
            // An empty code shows an error on the field's card and keeps the sheet open.
            if(field.isEmpty()) {
                binding.cardCodeField.setError(context.getString(R.string.et_error_null));
            } else {
                dismiss();
                if(!url.isEmpty()) {
                    functions.openLink(url);
                }
                // field is assigned before API_Runner is called so that the request can read the
                // entered code.
                if (context instanceof ChallengesActivity) {
                    ((ChallengesActivity) context).field = field;
                    ((ChallengesActivity) context).API_Runner("new-record-challenge");
                }
            }
        });

        // Back closes the sheet without validating or sending anything.
        binding.btnBack.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }
}
