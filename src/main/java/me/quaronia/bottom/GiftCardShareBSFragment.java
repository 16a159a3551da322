/*
 * Displays one gift card passed in through the arguments and lets the user share its code.
 * getInstance stores the serializable GiftCard under BUNDLE_GIFT_CARD. onCreateView reads it back,
 * draws it with MainFunctions.giftCardMaker, and builds the share text from a string template and
 * the app website from stored Settings. Whenever the sheet is dismissed and the host is
 * BuyGiftCardActivity, that activity's onBack is called.
 */
package me.quaronia.bottom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;

import me.quaronia.R;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.databinding.BottomSheetGiftCardShareBinding;
import me.quaronia.model.GiftCard;
import me.quaronia.model.Settings;

public class GiftCardShareBSFragment extends BottomSheetDialogFragment {

    BottomSheetGiftCardShareBinding binding;
    Context context;
    MainFunctions functions;
    private static final String BUNDLE_GIFT_CARD = "bgc";
    GiftCard giftCard;

    /**
     * Create the sheet through this factory. The card lives in the arguments bundle, so it is
     * restored if the system re-creates the fragment.
     */
    public static GiftCardShareBSFragment getInstance (GiftCard giftCard) {
        GiftCardShareBSFragment giftCardShareBSFragment = new GiftCardShareBSFragment ();
        Bundle args = new Bundle ();
        args.putSerializable (BUNDLE_GIFT_CARD, giftCard);
        giftCardShareBSFragment.setArguments (args);
        return giftCardShareBSFragment;
    }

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
        binding = BottomSheetGiftCardShareBinding.inflate (inflater, container, false);

        this.functions = new MainFunctions (context);

        final Settings setting = new PrefSharedManager (context).getSetting ();
        // The pattern "#.###" keeps at most three decimals and drops trailing zeros. Below, the
        // value is divided by 1000 first, so "2500" shows as 2.5, "1000" as 1 and "1234567" as
        // 1234.567.
        DecimalFormat formatter = new DecimalFormat ("#.###");

        // Without arguments, giftCard keeps whatever value it already had.
        if (getArguments () != null) {
            giftCard = (GiftCard) getArguments ().getSerializable (BUNDLE_GIFT_CARD);
        }

        functions.giftCardMaker (
                binding.incCard,
                giftCard.design,
                giftCard.pattern,
                giftCard.color,
                formatter.format (Double.parseDouble (giftCard.value) / 1000),
                giftCard.message,
                giftCard.code
        );

        binding.btnConfirm.setOnClickListener (v -> {
            // String.replace swaps every occurrence of the {code} and {url} placeholders. The
            // setting is read once, when the view is created.
            String shareMessage = context.getString (R.string.gift_card_share_text)
                    .replace ("{code}", giftCard.code)
                    .replace ("{url}", setting.appWebsite);
            this.functions.shareIntent (shareMessage, context.getString (R.string.gift_card_share));
        });

        binding.btnBack.setOnClickListener (v -> dismiss ());

        return binding.getRoot ();
    }

    @Override
    public void onDismiss (@NonNull DialogInterface dialog) {
        super.onDismiss (dialog);
        if (context instanceof BuyGiftCardActivity) {
            ((BuyGiftCardActivity) context).onBack ();
        }
    }

}
