/*
 * Shows a bottom-sheet menu of four gift-card rows. Three rows close the sheet and move on, and
 * one only shows a warning toast. The first row opens a GiftCardUseBSFragment and keeps a
 * reference to it in a field on the host MainActivity. The next two start BuyGiftCardActivity or
 * GiftCardsActivity with a right-slide transition. The context saved in onAttach is cast to
 * MainActivity, AppCompatActivity or Activity inside the click handlers, so the sheet expects to
 * be shown from MainActivity.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetMenuGiftCardBinding;

public class GiftCardMenuBSFragment extends BottomSheetDialogFragment {

    BottomSheetMenuGiftCardBinding binding;
    Context context;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the custom bottom-sheet
        // theme to apply.
        setStyle (DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onAttach (@NonNull Context context) {
        super.onAttach (context);
        // This is the host activity. Every click handler below casts it to an activity type.
        this.context = context;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetMenuGiftCardBinding.inflate (inflater, container, false);

        Toast toast = new Toast (context);

        // A TextView must be selected for marquee scrolling to run, so these four lines let long
        // descriptions scroll when the layout uses marquee ellipsizing.
        binding.tvDescGiftCard.setSelected (true);
        binding.tvDescMakeCard.setSelected (true);
        binding.tvDescListCards.setSelected (true);
        binding.tvDescReceive.setSelected (true);

        binding.consGiftCard.setOnClickListener (v -> {

            // Each navigating row dismisses first, so the menu is gone before the next sheet or
            // screen appears.
            dismiss ();

            ((MainActivity) context).giftCardUseBottomFragment = new GiftCardUseBSFragment ();
            ((MainActivity) context).giftCardUseBottomFragment.show (((AppCompatActivity) context).getSupportFragmentManager (), "");
        });
        binding.consMakeCard.setOnClickListener (v -> {

            dismiss ();

            // The new screen is started from the host context, not from the fragment, and the
            // transition override is applied to that same activity.
            context.startActivity (new Intent (context, BuyGiftCardActivity.class));
            ((Activity) context).overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_right);
        });
        binding.consListCards.setOnClickListener (v -> {

            dismiss ();

            context.startActivity (new Intent (context, GiftCardsActivity.class));
            ((Activity) context).overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_right);
        });
        binding.consReceive.setOnClickListener (v -> {
            // This row does not dismiss or navigate. It only shows the coming-soon warning, and
            // the menu stays open.
            toast.toastWarning (context.getString (R.string.coming_soon));
        });

        return binding.getRoot ();
    }

}
