/*
 * A bottom sheet that converts club balances in one of two modes, chosen by the string given to
 * newInstance: points to money, or gift gold to gold. When the view is built it reads the profile
 * and settings once from PrefSharedManager, shows the balance against the minimum as text and a
 * progress bar, then styles and wires the confirm button. Confirm calls ClubActivity's API_Runner
 * with "exchange-point" or "convert-gift-gold", so the host must be that activity. Any other mode
 * string leaves the layout's defaults and no confirm action.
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

import org.jetbrains.annotations.NotNull;

import me.quaronia.R;
import me.quaronia.activity.ClubActivity;
import me.quaronia.api.Config;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetConvertClubBinding;
import me.quaronia.model.Profile;
import me.quaronia.model.Settings;

public class ConvertClubBSFragment extends BottomSheetDialogFragment {
    /**
     * These two public constants are the values newInstance's value argument is expected to take.
     */
    public static final String CONVERT_TYPE_POINT = "ctp";
    public static final String CONVERT_TYPE_GOLD  = "ctg";

    private static final String BIND_VALUE = "b1";

    BottomSheetConvertClubBinding binding;
    Context context;

    public static ConvertClubBSFragment newInstance(String value) {
        ConvertClubBSFragment fragment = new ConvertClubBSFragment();
        Bundle args = new Bundle();
        args.putString(BIND_VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetConvertClubBinding.inflate(inflater, container, false);

        PrefSharedManager    manager   = new PrefSharedManager(context);
        Profile              profile   = manager.getProfile();
        Settings             setting   = manager.getSetting();
        NumberTextWatcher    watcher   = new NumberTextWatcher(context);
        Toast                toast     = new Toast(context);

        // Must be non-null, since a switch on a null String throws NullPointerException.
        String convertType = getArguments().getString(BIND_VALUE);
        switch (convertType) {
            case CONVERT_TYPE_POINT:
                binding.tvTitle.setText(context.getString(R.string.conv_coin));
                binding.tvDesc.setText(context.getString(R.string.conv_coin_desc));
                // The right label states the rate at the minimum: with a minimum of 100 and a rate
                // of 50 it reads 100 points equal to 5000 in currency, the product cast to int.
                binding.tvRight.setText(watcher.format( Config.MIN_COIN_CONVERSION) + " " +
                        context.getString(R.string.point) + " " +
                        context.getString(R.string.equals_to) + " " +
                        watcher.format((int) ( Config.MIN_COIN_CONVERSION *  Config.COIN_PRICE_CONVERSION)) + " " +
                        context.getString(R.string.vahed_mali));

                binding.tvLeft.setText(
                        watcher.format( Config.MIN_COIN_CONVERSION) + "/" + watcher.format((int) profile.getPoint())
                );
                // Progress is the point balance as a percentage of the minimum, cast to int; a
                // balance above the minimum gives more than 100.
                binding.percentCoin.setProgress((int)((profile.getPoint() /  Config.MIN_COIN_CONVERSION) * 100.0));

                // The comparison includes the minimum: a balance exactly at the minimum gets the
                // primary button and the click listener.
                if (profile.getPoint() >= Config.MIN_COIN_CONVERSION) {
                    // The label offers money for the whole balance, points times the rate, not
                    // only for the minimum.
                    binding.btnConfirm.setText(context.getString(R.string.receive) + " " + watcher.format((int) (profile.getPoint() * Config.COIN_PRICE_CONVERSION)) + " " + context.getString(R.string.vahed_mali));
                    binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary);
                    binding.btnConfirm.setOnClickListener(view -> {
                        // The global exchange status is checked at click time first; the balance
                        // checked here is the profile snapshot read when the view was built.
                        if( Config.EXCHANGE_COIN_TO_PRICE_STATUS != 1) {
                            toast.toastErrorLong(getString(R.string.toast_error_convert_point));
                        } else if (profile.getPoint() <  Config.MIN_COIN_CONVERSION) {
                            toast.toastErrorLong(getString(R.string.toast_error_convert_not_have_min).replace("{x}", String.valueOf( Config.MIN_COIN_CONVERSION)));
                        } else  {
                            ((ClubActivity) context).API_Runner("exchange-point");
                        }
                    });
                } else {
                    // Below the minimum the button is dimmed and gets no listener, so taps do
                    // nothing.
                    binding.btnConfirm.setText(context.getString(R.string.convert));
                    binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_dark);
                }
                break;
            case CONVERT_TYPE_GOLD:
                binding.tvTitle.setText(context.getString(R.string.conv_gold));
                // The description text comes straight from settings rather than from string
                // resources.
                binding.tvDesc.setText(setting.exchangeGoldGiftToGoldDesc);
                binding.btnConfirm.setText(context.getString(R.string.gold_transfer));
                binding.tvLeft.setText(
                        watcher.format(setting.clubConvertGoldMin) + "/" + watcher.format((int) profile.getGiftGold())
                );
                binding.tvRight.setText("");
                // Both sides are doubles so the ratio keeps its fraction: 3 gift gold against a
                // minimum of 4 gives 75.
                binding.percentCoin.setProgress((int)(((double) profile.getGiftGold() / (double) setting.clubConvertGoldMin) * 100));

                // Only the button style follows the status here; unlike points mode the listener
                // is attached either way.
                if(setting.clubConvertGoldStatus == 1) {
                    binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary);
                } else {
                    binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_dark);
                }
                binding.btnConfirm.setOnClickListener(view -> {
                   // The click checks the conversion status only, not the gift-gold balance
                   // against the minimum.
                   if(setting.clubConvertGoldStatus != 1) {
                       toast.toastErrorLong(getString(R.string.toast_error_convert_gold));
                   } else {
                       ((ClubActivity) context).API_Runner("convert-gift-gold");
                   }
                });
                break;
            // An unknown mode keeps the layout's text and leaves confirm without a listener.
            default:
                break;
        }

        // Back closes the sheet without starting a conversion.
        binding.btnBack.setOnClickListener(view -> {
            dismiss();
        });



        return binding.getRoot();
    }

}
