/*
 * Lets the user choose gold or silver for a buy, sell or receive flow, and shows each metal's
 * current price. The type and both prices come through the constructor and are held only in final
 * fields, not in arguments. Because of that, the no-arg constructor leaves type null and onCreate
 * dismisses that sheet. The title follows the type. A tap on either row closes the sheet and
 * starts ReceivePhysicalActivity for receive, or MetalActivity with "type" and "metal" extras for
 * buy and sell.
 */
package me.quaronia.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.BottomSheetListMetalBinding;

public class MetalListBSFragment extends BottomSheetDialogFragment {

    /**
     * Each value picks the title and is also sent unchanged as the "type" extra to MetalActivity.
     */
    public static final String TYPE_BUY = "buy";
    public static final String TYPE_RECEIVE = "receive";
    public static final String TYPE_SELL = "sell";

    /**
     * These fields are not saved in the arguments, so they are lost when the fragment is
     * re-created.
     */
    private final String type;
    private final long goldPrice;
    private final long silverPrice;

    BottomSheetListMetalBinding binding;
    Context context;

    /**
     * Only the system calls this, when it re-creates the sheet after a rotation or a restore. The
     * sheet then has no type or prices, so onCreate closes it.
     */
    public MetalListBSFragment () {
        this (null, 0, 0);
    }

    public MetalListBSFragment (String type, long goldPrice, long silverPrice) {
        this.type = type;
        this.goldPrice = goldPrice;
        this.silverPrice = silverPrice;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setStyle (DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A sheet re-created through the no-arg constructor has no type, so it closes itself here.
        if (type == null)
            dismiss ();
    }

    @Override
    public void onAttach (@NonNull Context context) {
        super.onAttach (context);
        this.context = context;
    }

    /**
     * Used here only to format the two prices for display.
     */
    NumberTextWatcher watcher;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetListMetalBinding.inflate (inflater, container, false);

        watcher = new NumberTextWatcher (context);
        // A non-null type that matches no case leaves the title as the layout sets it.
        switch (type) {
            case TYPE_BUY:
                binding.tvTitle.setText (context.getString (R.string.title_metal_list_buy));
                break;
            case TYPE_SELL:
                binding.tvTitle.setText (context.getString (R.string.title_metal_list_sell));
                break;
            case TYPE_RECEIVE:
                binding.tvTitle.setText (context.getString (R.string.title_metal_list_receive));
                break;
        }

        // The line is the price label, the formatted price and the currency-unit string, joined by
        // single spaces.
        binding.tvDescGold.setText (context.getString (R.string.current_price_) + " " + watcher.format (goldPrice) + " " + context.getString (R.string.vahed_mali));
        binding.tvDescSilver.setText (context.getString (R.string.current_price_) + " " + watcher.format (silverPrice) + " " + context.getString (R.string.vahed_mali));

        binding.consGold.setOnClickListener (v -> {

            dismiss ();

            // Receive sends only the "metal" extra. Buy and sell also pass the type, so
            // MetalActivity can tell them apart.
            if (type.equals (TYPE_RECEIVE)) {
                Intent intent = new Intent (context, ReceivePhysicalActivity.class);
                intent.putExtra ("metal", "gold");
                context.startActivity (intent);
                ((Activity) context).overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_right);
            } else {
                Intent intent = new Intent (context, MetalActivity.class);
                intent.putExtra ("type", type);
                intent.putExtra ("metal", "gold");
                context.startActivity (intent);
                ((Activity) context).overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });
        binding.consSilver.setOnClickListener (v -> {

            dismiss ();

            // The silver row follows the same routing as gold and differs only in the "metal"
            // extra.
            if (type.equals (TYPE_RECEIVE)) {
                Intent intent = new Intent (context, ReceivePhysicalActivity.class);
                intent.putExtra ("metal", "silver");
                context.startActivity (intent);
                ((Activity) context).overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_right);
            } else {
                Intent intent = new Intent (context, MetalActivity.class);
                intent.putExtra ("type", type);
                intent.putExtra ("metal", "silver");
                context.startActivity (intent);
                ((Activity) context).overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });

        return binding.getRoot ();
    }

}
