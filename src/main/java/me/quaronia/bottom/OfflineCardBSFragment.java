/*
 * Shows bank card details for an offline payment: title, description, button label, owner, bank
 * name and logo, card number and sheba. All of them are read as strings from the bundle given to
 * newInstance. Tapping the card number, the card area or the sheba copies the raw value with a
 * fixed label. Confirm closes the sheet, and when is_challenge reads as true through
 * functions.bool it then opens ChallengeStartDoBSFragment with the offline-pay challenge texts and
 * an empty url.
 */
package me.quaronia.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomSheetOfflineCardBinding;

public class OfflineCardBSFragment extends BottomSheetDialogFragment {

    /**
     * These keys are private, so callers must use the same literal strings. Every value is read
     * with getString, including is_challenge, so each must be stored as a String.
     */
    private static final String BIND_TITLE = "title";
    private static final String BIND_DESC = "desc";
    private static final String BIND_BUTTON = "button";
    private static final String BIND_CARD_BANK_NAME = "card_bank_name";
    private static final String BIND_CARD_BANK_IMG = "card_bank_img";
    private static final String BIND_CARD_NUMBER = "card_number";
    private static final String BIND_CARD_SHEBA = "card_sheba";
    private static final String BIND_CARD_OWNER = "card_owner";
    private static final String BIND_IS_CHALLENGE = "is_challenge";

    BottomSheetOfflineCardBinding binding;
    Context context;
    MainFunctions functions;

    /**
     * The bundle is used as given. The caller must fill it with the keys listed above.
     */
    public static OfflineCardBSFragment newInstance (Bundle args) {
        OfflineCardBSFragment offlineCardBSFragment = new OfflineCardBSFragment ();
        offlineCardBSFragment.setArguments (args);
        return offlineCardBSFragment;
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
        binding = BottomSheetOfflineCardBinding.inflate (inflater, container, false);

        functions = new MainFunctions (context);

        // getArguments is not checked for null here. It relies on the sheet being created through
        // newInstance.
        final String title = getArguments ().getString (BIND_TITLE);
        final String desc = getArguments ().getString (BIND_DESC);
        final String button = getArguments ().getString (BIND_BUTTON);
        final String bankName = getArguments ().getString (BIND_CARD_BANK_NAME);
        final String bankImg = getArguments ().getString (BIND_CARD_BANK_IMG);
        final String cardNumber = getArguments ().getString (BIND_CARD_NUMBER);
        final String sheba = getArguments ().getString (BIND_CARD_SHEBA);
        final String owner = getArguments ().getString (BIND_CARD_OWNER);
        // is_challenge arrives as text and becomes a boolean through functions.bool.
        final boolean isChallenge = functions.bool (getArguments ().getString (BIND_IS_CHALLENGE));

        binding.tvTitle.setText (title);
        binding.tvDesc.setText (desc);
        binding.btnConfirm.setText (button);
        binding.tvName.setText (owner);
        binding.tvBankName.setText (bankName);
        binding.tvSheba.setText (sheba);

        // An empty image string hides the logo view. A non-empty one is loaded with loadImgPrev,
        // which is also given R.drawable.ic_image.
        if (!bankImg.isEmpty ()) {
            ImageService.loadImgPrev (bankImg, binding.imgBank, R.drawable.ic_image);
        } else {
            binding.imgBank.setVisibility (View.GONE);
        }

        // Only the displayed number goes through creditCardModernNumber. The copy handlers below
        // use the raw cardNumber.
        binding.tvCardNum.setText (functions.creditCardModernNumber (cardNumber));

        // Each copy call passes a fixed escaped string as the clipboard label.
        binding.tvCardNum.setOnClickListener (v -> functions.CopytoClipboard (cardNumber, "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0640\u0650\u0640\u0631\u0648"));
        binding.tvSheba.setOnClickListener (v -> functions.CopytoClipboard (sheba, "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 / \u062d\u0633\u0627\u0628 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0640\u0650\u0640\u0631\u0648"));
        // The whole card area copies the same card number as tapping the number text.
        binding.consCart.setOnClickListener (v -> functions.CopytoClipboard (cardNumber, "\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0640\u0650\u0640\u0631\u0648"));

        binding.btnConfirm.setOnClickListener (v -> {

            // The sheet is dismissed before the follow-up sheet is shown. That sheet uses the host
            // activity's fragment manager, reached through a cast to FragmentActivity.
            dismiss ();

            if (isChallenge) {
                // These title, desc, hint, button and url keys are what
                // ChallengeStartDoBSFragment.newInstance receives, and url is left empty.
                Bundle args = new Bundle ();
                args.putString ("title", context.getString (R.string.challenge_offline_pay_title));
                args.putString ("desc", context.getString (R.string.challenge_offline_pay_desc));
                args.putString ("hint", context.getString (R.string.challenge_offline_pay_hint));
                args.putString ("button", context.getString (R.string.challenge_offline_pay_button));
                args.putString ("url", "");
                ChallengeStartDoBSFragment challengeStartDoBSFragment = ChallengeStartDoBSFragment.newInstance (args);
                challengeStartDoBSFragment.show (((FragmentActivity) context).getSupportFragmentManager (), "Fragment_Bottom_Dialog");
            }
        });

        // Back only closes the sheet and never opens the challenge step.
        binding.btnBack.setOnClickListener (v -> dismiss ());

        return binding.getRoot ();
    }

}
