/*
 * Bottom sheet where the user picks a color, design and pattern for a gold gift card before buying
 * it. Each choice updates one field and calls refreshCard, which moves that group's check mark and
 * redraws the preview with all three choices plus the amount and message passed in. Confirm checks
 * the gold amount against the settings' minimum and the user's gold balance. It then writes the
 * choices into the host BuyGiftCardActivity's giftCard and asks it to run the gift-card request;
 * the sheet stays open.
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
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetGiftCardDesignBinding;
import me.quaronia.model.GiftCard;
import me.quaronia.model.Profile;
import me.quaronia.model.Settings;

public class GiftCardDesignBSFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys. The gold amount is kept as goldMilli and shown divided by 1000.
     */
    private final static String BUNDLE_GOLD = "bg";
    private final static String BUNDLE_MESSAGE = "bm";


    /**
     * Group names passed to refreshCard to choose which set of check marks to update.
     */
    private final static String TYPE_COLOR = "color";
    private final static String TYPE_DESIGN = "design";
    private final static String TYPE_PATTERN = "pattern";

    BottomSheetGiftCardDesignBinding binding;

    Context context;

    String gold, message;
    long goldMilli;

    /**
     * Defaults used until the user taps a choice; refreshCard reads them for the first draw.
     */
    String color = GiftCard.GIFT_CARD_COLOR_LIGHT;
    String design = GiftCard.GIFT_CARD_DESIGN_BALLOONS_BLACK_GOLD;
    String pattern = GiftCard.GIFT_CARD_PATTERN_DOTS;
    String code = "";

    MainFunctions functions;


    /**
     * Use this factory so the amount and message survive re-creation as arguments. The gold value
     * is the same unit that confirm compares with setting.minGoldGiftCard and profile.getGold().
     */
    public static GiftCardDesignBSFragment getInstance(long gold, String message) {
        GiftCardDesignBSFragment fragment = new GiftCardDesignBSFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_GOLD, gold);
        bundle.putString(BUNDLE_MESSAGE, message);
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
        binding = BottomSheetGiftCardDesignBinding.inflate(inflater, container, false);
        functions = new MainFunctions(context);
        PrefSharedManager sharedManager = new PrefSharedManager(context);
        Settings setting = sharedManager.getSetting();
        Profile profile = sharedManager.getProfile();
        DecimalFormat dF = new DecimalFormat("#.###");
        Toast toast = new Toast(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goldMilli = bundle.getLong(BUNDLE_GOLD);
            // Shown as goldMilli / 1000 with up to three decimals, so 1500 becomes "1.5" and 2000
            // becomes "2".
            gold = dF.format(goldMilli / 1000.0);
            message = bundle.getString(BUNDLE_MESSAGE);
        }


        // Marks the defaults and draws the first preview. This must come after gold and message
        // are read, since refreshCard hands them to giftCardMaker. Each call redraws, so the card
        // is drawn three times here.
        refreshCard(TYPE_COLOR);
        refreshCard(TYPE_DESIGN);
        refreshCard(TYPE_PATTERN);

        binding.cardColorWhite.setOnClickListener(v -> {
            color = GiftCard.GIFT_CARD_COLOR_LIGHT;
            refreshCard(TYPE_COLOR);
        });
        binding.cardColorBlack.setOnClickListener(v -> {
            color = GiftCard.GIFT_CARD_COLOR_BLACK;
            refreshCard(TYPE_COLOR);
        });
        binding.cardColorGold.setOnClickListener(v -> {
            color = GiftCard.GIFT_CARD_COLOR_GOLD;
            refreshCard(TYPE_COLOR);
        });

        binding.cardDesign1.setOnClickListener(v -> {
            design = GiftCard.GIFT_CARD_DESIGN_RIBBON_GOLDEN;
            refreshCard(TYPE_DESIGN);
        });
        binding.cardDesign2.setOnClickListener(v -> {
            design = GiftCard.GIFT_CARD_DESIGN_BALLOONS_BLACK_GOLD;
            refreshCard(TYPE_DESIGN);
        });

        binding.cardPattern1.setOnClickListener(v -> {
            pattern = GiftCard.GIFT_CARD_PATTERN_NORMAL;
            refreshCard(TYPE_PATTERN);
        });
        binding.cardPattern2.setOnClickListener(v -> {
            pattern = GiftCard.GIFT_CARD_PATTERN_DOTS;
            refreshCard(TYPE_PATTERN);
        });
        binding.cardPattern3.setOnClickListener(v -> {
            pattern = GiftCard.GIFT_CARD_PATTERN_MODERN;
            refreshCard(TYPE_PATTERN);
        });

        // The minimum is checked before the balance, so an amount under minGoldGiftCard reports
        // the minimum even if the balance is also short. The minimum is shown divided by 1000, so
        // 500 appears as "0.5". On success the context is cast to BuyGiftCardActivity, so this
        // sheet must be hosted there.
        binding.btnConfirm.setOnClickListener(v -> {
            if (setting.minGoldGiftCard > goldMilli)
                toast.toastError(context.getString(R.string.toast_error_min_gold_gift_card).replace("{x}", dF.format(setting.minGoldGiftCard / 1000.0)));
            else if (profile.getGold() < goldMilli)
                toast.toastError(context.getString(R.string.toast_not_enought_gold));
            else {
                ((BuyGiftCardActivity) context).giftCard.color = color;
                ((BuyGiftCardActivity) context).giftCard.design = design;
                ((BuyGiftCardActivity) context).giftCard.pattern = pattern;
                ((BuyGiftCardActivity) context).API_Runner("gift-card");
            }
        });

        binding.btnBack.setOnClickListener(v -> {
            dismiss();
        });


        return binding.getRoot();
    }

    /**
     * Updates one group's check marks to match its field, then redraws the preview. A field value
     * that matches none of the known constants leaves that group's marks as they were, and an
     * unknown type only redraws. Color marks use INVISIBLE while design and pattern marks use
     * GONE, so only the color row keeps the space of unselected marks.
     */
    private void refreshCard(String type) {
        switch (type) {
            case TYPE_COLOR: {
                if (color.equals(GiftCard.GIFT_CARD_COLOR_LIGHT)) {
                    binding.checkColorWhite.setVisibility(View.VISIBLE);
                    binding.checkColorBlack.setVisibility(View.INVISIBLE);
                    binding.checkColorGold.setVisibility(View.INVISIBLE);
                } else if (color.equals(GiftCard.GIFT_CARD_COLOR_BLACK)) {
                    binding.checkColorWhite.setVisibility(View.INVISIBLE);
                    binding.checkColorBlack.setVisibility(View.VISIBLE);
                    binding.checkColorGold.setVisibility(View.INVISIBLE);
                } else if (color.equals(GiftCard.GIFT_CARD_COLOR_GOLD)) {
                    binding.checkColorWhite.setVisibility(View.INVISIBLE);
                    binding.checkColorBlack.setVisibility(View.INVISIBLE);
                    binding.checkColorGold.setVisibility(View.VISIBLE);
                }
                break;
            }
            case TYPE_DESIGN: {
                if (design.equals(GiftCard.GIFT_CARD_DESIGN_RIBBON_GOLDEN)) {
                    binding.checkDesign1.setVisibility(View.VISIBLE);
                    binding.checkDesign2.setVisibility(View.GONE);
                } else if (design.equals(GiftCard.GIFT_CARD_DESIGN_BALLOONS_BLACK_GOLD)) {
                    binding.checkDesign1.setVisibility(View.GONE);
                    binding.checkDesign2.setVisibility(View.VISIBLE);
                }
                break;
            }
            case TYPE_PATTERN: {
                if (pattern.equals(GiftCard.GIFT_CARD_PATTERN_NORMAL)) {
                    binding.checkPattern1.setVisibility(View.VISIBLE);
                    binding.checkPattern2.setVisibility(View.GONE);
                    binding.checkPattern3.setVisibility(View.GONE);
                } else if (pattern.equals(GiftCard.GIFT_CARD_PATTERN_DOTS)) {
                    binding.checkPattern1.setVisibility(View.GONE);
                    binding.checkPattern2.setVisibility(View.VISIBLE);
                    binding.checkPattern3.setVisibility(View.GONE);
                } else if (pattern.equals(GiftCard.GIFT_CARD_PATTERN_MODERN)) {
                    binding.checkPattern1.setVisibility(View.GONE);
                    binding.checkPattern2.setVisibility(View.GONE);
                    binding.checkPattern3.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        // Runs after every group update, so the preview always reflects all three current choices
        // together, not just the one that changed.
        functions.giftCardMaker(binding.incCard, design, pattern, color, gold, message, code);
    }
}
