/*
 * A confirmation sheet for selling gold that shows the amount, price, commission and final price
 * passed to newInstance, plus a commission note chosen by the commission type. The values are only
 * displayed; on pay the sheet closes and asks the host MetalActivity to run its "sell-metal"
 * request, so the host must be that activity for the cast to succeed. Formatting uses the context
 * captured in onAttach.
 */
package me.quaronia.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;

import me.quaronia.R;
import me.quaronia.activity.MetalActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomFragmentConfirmSellGoldBinding;

public class ConfirmSellGoldBFragment  extends BottomSheetDialogFragment {
    /**
     * The keys are private, so the arguments can only be built through newInstance.
     */
    private static final String BIND_PRICE = "bp";
    private static final String BIND_GOLD  = "bg";
    private static final String BIND_FINAL_PRICE  = "bfp";
    private static final String BIND_COMMISSION  = "bc";
    private static final String BIND_COMMISSION_TYPE  = "bct";
    private static final String BIND_COMMISSION_VAL  = "bcv";

    private Context context;
    BottomFragmentConfirmSellGoldBinding binding;
    DecimalFormat formatPrice;

    /**
     * Packs all six values into the arguments bundle; gold is stored as a double and the rest of
     * the amounts as longs.
     */
    public static ConfirmSellGoldBFragment newInstance(
            long   price,
            double gold,
            long   finalPrice,
            long   commission,
            String commissionType,
            String commissionVal) {

        ConfirmSellGoldBFragment fragment = new ConfirmSellGoldBFragment();
        Bundle args = new Bundle();
        args.putLong(BIND_PRICE        , price);
        args.putDouble(BIND_GOLD       , gold);
        args.putLong(BIND_FINAL_PRICE  , finalPrice);
        args.putLong(BIND_COMMISSION   , commission);
        args.putString(BIND_COMMISSION_TYPE   , commissionType);
        args.putString(BIND_COMMISSION_VAL   , commissionVal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomFragmentConfirmSellGoldBinding.inflate(inflater, container, false);

        long   price          = getArguments().getLong(BIND_PRICE);
        // The cast to long drops any fraction before goldText, so 2.75 is displayed as
        // goldText(2).
        long   gold           = (long) getArguments().getDouble(BIND_GOLD);
        long   finalPrice     = getArguments().getLong(BIND_FINAL_PRICE);
        long   commission     = getArguments().getLong(BIND_COMMISSION);
        String commissionType = getArguments().getString(BIND_COMMISSION_TYPE);
        String commissionVal  = getArguments().getString(BIND_COMMISSION_VAL);

        // "#,###" groups thousands and shows no decimals, so 1250000 becomes 1,250,000, using the
        // default locale's grouping symbol.
        formatPrice = new DecimalFormat("#,###");

        binding.tvGold.setText(new MainFunctions(context).goldText(gold));
        binding.tvPrice.setText((formatPrice.format(price)) + " " + context.getString(R.string.vahed_mali));
        binding.tvCommission.setText((formatPrice.format(commission)) + " " + context.getString(R.string.vahed_mali));
        binding.tvFinalPrice.setText((formatPrice.format(finalPrice)) + " " + context.getString(R.string.vahed_mali));

        // commissionType must be non-null because equals is called on it; "percent" puts
        // commissionVal and the percent word into the {x} placeholder, for example 5 becomes "5 "
        // plus that word, and any type other than the two leaves tvDesc3 with its layout text.
        if(commissionType.equals("percent")) {
            binding.tvDesc3.setText(context.getString(R.string.gold_commission).replace("{x}" ,
                    (commissionVal) + " " + context.getString(R.string.percent)));
        }
        else if(commissionType.equals("price")) {
            binding.tvDesc3.setText(context.getString(R.string.gold_commission2));
        }

        binding.btnPay.setOnClickListener(view -> {
            // Closing first, then handing control to the host activity to run the sale request.
            dismiss();
            ((MetalActivity) context).API_Runner("sell-metal");
        });

        // Back closes the sheet without contacting the host.
        binding.btnBack.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }
}
