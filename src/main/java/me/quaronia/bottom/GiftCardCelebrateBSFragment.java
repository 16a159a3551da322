/*
 * Bottom sheet that celebrates a gift card the user has just created. It reads the card from its
 * arguments, draws it with MainFunctions.giftCardMaker, hides the copy buttons and scratch layers,
 * and offers a button that returns to the main activity's gold tab.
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

import java.text.DecimalFormat;

import me.quaronia.R;
import me.quaronia.activity.MainActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomSheetGiftCardShareBinding;
import me.quaronia.model.GiftCard;

public class GiftCardCelebrateBSFragment extends BottomSheetDialogFragment {

    private final static String BUNDLE_GIFT_CARD = "bgc";

    BottomSheetGiftCardShareBinding binding;

    /**
     * Set in onAttach, which runs before onCreateView, so it is available when the view is built.
     */
    Context context;

    GiftCard giftCard;

    MainFunctions functions;


    /**
     * Use this instead of the constructor: the card travels as a Serializable argument, so it is
     * still there if the system re-creates the sheet.
     */
    public static GiftCardCelebrateBSFragment getInstance(GiftCard giftCard) {
        GiftCardCelebrateBSFragment fragment = new GiftCardCelebrateBSFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_GIFT_CARD, giftCard);
        fragment.setArguments(bundle);
        return fragment;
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetGiftCardShareBinding.inflate(inflater, container, false);
        functions = new MainFunctions(context);
        DecimalFormat dF = new DecimalFormat("#.###");
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftCard = (GiftCard) bundle.getSerializable(BUNDLE_GIFT_CARD);
        }
        // The card value is divided by 1000 and shown with at most three decimals, so "2500" gives
        // "2.5". The value must be a numeric string, or parseDouble throws.
        functions.giftCardMaker(binding.incCard, giftCard.design, giftCard.pattern, giftCard.color, dF.format(Double.parseDouble(giftCard.value) / 1000), giftCard.message, giftCard.code);

        // The card is only displayed here, so the copy buttons and scratch layers are hidden.
        binding.incCard.btnCopy.setVisibility(View.GONE);
        binding.incCard.btnCopy2.setVisibility(View.GONE);
        binding.incCard.scratch.setVisibility(View.GONE);
        binding.incCard.scratch2.setVisibility(View.GONE);

        binding.tvDesc.setText(context.getString(R.string.gift_card_celebrate));

        binding.btnConfirm.setText(context.getString(R.string.main_page));

        // Casts the context to MainActivity, so this sheet must be hosted there; it switches the
        // bottom navigation to the gold tab before closing.
        binding.btnConfirm.setOnClickListener(v -> {
            ((MainActivity) context).bottomNavigation.setSelectedItemId(MainActivity.ID_GOLD);
            dismiss();
        });

        binding.btnBack.setOnClickListener(v -> {
            dismiss();
        });

        return binding.getRoot();
    }
}
