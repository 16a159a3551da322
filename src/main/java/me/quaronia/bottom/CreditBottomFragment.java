/*
 * Bottom sheet for choosing an amount of money, either to top up (isAdd true) or to request a
 * withdrawal (isAdd false). The chosen amount lives in INCREASE_PRICE. Three preset tiles, a
 * free-text field and two step buttons all write it, and the tile highlights, the text color and
 * the confirm button's background show whether it is valid. Confirm checks the amount against the
 * limits for the mode, stores it in Config.EDITMONEY, closes this sheet and opens
 * SelectCreditCardBSFragment with a callback that calls API_Runner on the host activity. The sheet
 * must be built with the two-argument constructor, since the view code reads the context, settings
 * and profile that constructor loads.
 */
package me.quaronia.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.api.Config;
import me.quaronia.builder.ActionInterface;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetTopupBinding;
import me.quaronia.model.Profile;
import me.quaronia.model.Settings;

public class CreditBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    BottomSheetTopupBinding binding;
    PrefSharedManager sharedManager;
    private final Context context;
    private final boolean isAdd; // add money (top-up) or withdraw money

    private final DigitConverter converter = new DigitConverter();
    /**
     * The currently chosen amount, starting at 0. The presets set it to 20000, 50000 or 100000,
     * the custom field's watcher overwrites it, and btnAdd and btnRemove step it by 5000; confirm
     * validates whatever it holds.
     */
    private int INCREASE_PRICE = 0;

    private final Profile profile;
    private final Settings setting;
    private final Toast toast;

    private final NumberTextWatcher forThousand;

    MainFunctions functions;

    /**
     * Only the system calls this, when it re-creates the sheet after a rotation or a restore. The
     * sheet then has none of the constructor's state, so onCreate closes it.
     */
    public CreditBottomFragment() {
        this.context = null;
        this.isAdd = false;
        this.setting = null;
        this.profile = null;
        this.toast = null;
        this.forThousand = null;
    }

    public CreditBottomFragment(Context context, boolean isAdd) {
        this.context = context;
        this.isAdd = isAdd;

        // This is a local variable, not the field of the same name; the field is assigned in
        // onCreateView. Settings and profile are read once here, so the limits and balance stay
        // fixed for the life of this sheet.
        PrefSharedManager sharedManager = new PrefSharedManager(context);
        this.setting = sharedManager.getSetting();
        this.profile = sharedManager.getProfile();

        this.toast = new Toast(context);
        this.forThousand = new NumberTextWatcher(context);
        this.functions = new MainFunctions(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (context == null)
            dismiss();
    }
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetTopupBinding.inflate(inflater, container, false);

        sharedManager = new PrefSharedManager(context);

        binding.tv100.setOnClickListener(this);
        binding.tv50.setOnClickListener(this);
        binding.tv20.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnRemove.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // Shows the profile's balance as read when the sheet was built, turned into text and
        // passed through forThousand.format.
        binding.tvInven.setText(forThousand.format(String.valueOf(profile.getPrice())));

        // Withdraw mode retitles the sheet and button and shows a help link that opens
        // HtmlViewerActivity with the withdraw_help_html config key; the cast in that handler
        // needs the context to be an AppCompatActivity.
        if (!isAdd) {
            binding.tvTitle.setText(context.getString(R.string.get_earn));
            binding.btnConfirm.setText(R.string.get_money_req);
            binding.tvHelp.setVisibility(View.VISIBLE);
            binding.tvHelp.setOnClickListener(v -> {
                Intent intent = new Intent(context, HtmlViewerActivity.class);
                intent.putExtra("name", context.getString(R.string.help_withdraw_title));
                intent.putExtra("config", "withdraw_help_html");
                context.startActivity(intent);
                ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });
        } else {
            // INVISIBLE rather than GONE, so the help link still keeps its space in the layout in
            // top-up mode.
            binding.tvHelp.setVisibility(View.INVISIBLE);
        }

        // The labels match the amounts moneySetup assigns: tv20 is mode 1 (20000), tv50 is mode 2
        // (50000) and tv100 is mode 3 (100000).
        binding.tv20.setText(forThousand.format(20000L) + "\n" + context.getString(R.string.vahed_mali));
        binding.tv50.setText(forThousand.format(50000L) + "\n" + context.getString(R.string.vahed_mali));
        binding.tv100.setText(forThousand.format(100000L) + "\n" + context.getString(R.string.vahed_mali));

        binding.etCustomPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                // Empty text is ignored, so when a preset clears the field the watcher leaves the
                // preset's amount in INCREASE_PRICE untouched.
                if (!amount.equals("")) {
                    // Separators are stripped before the digit conversion and parse, so "25,000"
                    // becomes "25000".
                    amount = amount.replaceAll(",", "");
                    int _amount;
                    try {
                        _amount = Integer.parseInt(converter.EnglishDigit(amount));
                    } catch (NumberFormatException e) {
                        // Text that does not parse as an int, such as a number past the int range,
                        // is read as Integer.MAX_VALUE and so is judged against the upper limit as
                        // an oversized amount.
                        _amount = Integer.MAX_VALUE;
                    }
                    // Top-up is valid between the settings' minPaymentPrice and maxPaymentPrice,
                    // and withdrawal between minPaymentRequest and the profile balance. An
                    // out-of-range value is only recolored; typing is not blocked.
                    if (isAdd && (_amount < setting.minPaymentPrice || _amount > setting.maxPaymentPrice)) {
                        binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorError));
                        binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_err);
                    } else if (!isAdd && (_amount < setting.minPaymentRequest || _amount > profile.getPrice())) {
                        binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorError));
                        binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_err);
                    } else {
                        binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                        binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_success);
                        // A valid typed amount clears any preset highlight, because the amount no
                        // longer comes from a tile.
                        moneySetup(0);
                    }
                    // Stored even when out of range; confirm re-checks the same limits before
                    // acting.
                    INCREASE_PRICE = _amount;
                }
            }
        });
        // Added second, so the validating watcher above is notified first on each text change.
        binding.etCustomPrice.addTextChangedListener(new NumberTextWatcher(binding.etCustomPrice, context));
        return binding.getRoot();
    }

    /**
     * Highlights one preset tile. Mode 1, 2 or 3 selects the 20000, 50000 or 100000 tile and sets
     * that amount; mode 0 only clears all highlights, and any other mode does nothing. The
     * selected tile gets the filled shape with inverse text color, and the others get the outline
     * with primary text color.
     */
    private void moneySetup(int mode) {
        int selectedShape = R.drawable.shape_card_text_primary;
        int outlineShape = R.drawable.shape_card_outline_text_primary;

        int color1 = context.getResources().getColor(R.color.colorTextPrimary);
        int color2 = context.getResources().getColor(R.color.colorTextPrimaryInverse);

        switch (mode) {
            case 1: {
                binding.tv20.setBackgroundResource(selectedShape);
                binding.tv100.setBackgroundResource(outlineShape);
                binding.tv50.setBackgroundResource(outlineShape);

                binding.tv20.setTextColor(color2);
                binding.tv100.setTextColor(color1);
                binding.tv50.setTextColor(color1);

                // Clearing the field fires the text watcher with empty text, which it ignores, so
                // the amount assigned just below is not overwritten. The confirm button is reset
                // because an earlier typed value may have left it in the error style.
                binding.etCustomPrice.setText("");
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_success);

                INCREASE_PRICE = 20000;
                break;
            }
            case 2: {
                binding.tv50.setBackgroundResource(selectedShape);
                binding.tv100.setBackgroundResource(outlineShape);
                binding.tv20.setBackgroundResource(outlineShape);

                binding.tv20.setTextColor(color1);
                binding.tv100.setTextColor(color1);
                binding.tv50.setTextColor(color2);

                binding.etCustomPrice.setText("");
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_success);

                INCREASE_PRICE = 50000;
                break;
            }
            case 3: {
                binding.tv100.setBackgroundResource(selectedShape);
                binding.tv50.setBackgroundResource(outlineShape);
                binding.tv20.setBackgroundResource(outlineShape);

                binding.tv20.setTextColor(color1);
                binding.tv100.setTextColor(color2);
                binding.tv50.setTextColor(color1);

                binding.etCustomPrice.setText("");
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_success);

                INCREASE_PRICE = 100000;
                break;
            }
            case 0: {
                binding.tv20.setBackgroundResource(outlineShape);
                binding.tv100.setBackgroundResource(outlineShape);
                binding.tv50.setBackgroundResource(outlineShape);

                binding.tv20.setTextColor(color1);
                binding.tv100.setTextColor(color1);
                binding.tv50.setTextColor(color1);
                break;
            }
        }
    }

    private void startWithdraw() {
        Intent intent = new Intent(context, CreditCardsActivity.class);
        intent.putExtra("price", Config.EDITMONEY);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv100) {
            moneySetup(3);
        } else if (id == R.id.tv50) {
            moneySetup(2);
        } else if (id == R.id.tv20) {
            moneySetup(1);
        } else if (id == R.id.btnAdd) {
            // Steps up by 5000 but never past the cap, which is maxPaymentPrice when topping up
            // and the balance when withdrawing. With a cap of 100000, 90000 becomes 95000 while
            // 97000 jumps to 100000; with a balance of 3000, 0 becomes 3000. Writing the field
            // then runs the watcher, which re-validates and colors the result.
            if (INCREASE_PRICE >= (isAdd ? setting.maxPaymentPrice : profile.getPrice()) - 5000)
                INCREASE_PRICE = isAdd ? setting.maxPaymentPrice : (int) profile.getPrice();
            else
                INCREASE_PRICE += 5000;
            binding.etCustomPrice.setText(converter.convert(INCREASE_PRICE));
        } else if (id == R.id.btnRemove) {
            // Steps down by 5000 and stops at 0, so 12000 becomes 7000 and 3000 becomes 0. No
            // lower limit is applied here; the watcher re-checks the value that is written.
            if (INCREASE_PRICE <= 5000)
                INCREASE_PRICE = 0;
            else
                INCREASE_PRICE -= 5000;
            binding.etCustomPrice.setText(converter.convert(INCREASE_PRICE));
        } else if (id == R.id.btnConfirm) {
            // The checks run in order: top-up minimum, top-up maximum, withdrawal minimum,
            // withdrawal balance. The first one that fails shows a toast with the limit put in
            // place of its placeholder, marks the input and button as errors, and leaves the sheet
            // open.
            if (isAdd && INCREASE_PRICE < setting.minPaymentPrice) {
                toast.toastWarning(getString(R.string.toast_error_min_payment).replace("{price}", converter.convert(setting.minPaymentPrice)) + " " + context.getString(R.string.vahed_mali));
                binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorError));
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_err);
            } else if (isAdd && INCREASE_PRICE > setting.maxPaymentPrice) {
                toast.toastWarning(getString(R.string.toast_error_max_payment).replace("{price}", converter.convert(setting.maxPaymentPrice)) + " " + context.getString(R.string.vahed_mali));
                binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorError));
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_err);
            } else if (!isAdd && INCREASE_PRICE < setting.minPaymentRequest) {
                toast.toastError(context.getString(R.string.withdraw_toast_error_min).replace("{min}", converter.convert(setting.minPaymentRequest)));
                binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorError));
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_err);
            } else if (!isAdd && INCREASE_PRICE > profile.getPrice()) {
                toast.toastError(context.getString(R.string.withdraw_toast_error_balance));
                binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorError));
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary_err);
            } else {
                binding.etCustomPrice.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_success);
                // The accepted amount goes into the static Config.EDITMONEY, the same field
                // startWithdraw sends as the price extra.
                Config.EDITMONEY = INCREASE_PRICE;
                // The next sheet is shown through the activity's fragment manager, so it does not
                // depend on this dismissed sheet.
                dismiss();
                // Not run here; it is handed to the card picker. In top-up mode it calls
                // API_Runner("updateUserPrice") on whichever of MainActivity, MetalActivity or
                // TrafficFinesPlateActivity hosts the sheet. In withdraw mode only a MainActivity
                // host gets API_Runner("new-request"), and any other host makes it do nothing.
                ActionInterface runnable = () -> {
                    if (isAdd) {
                        if (context instanceof MainActivity)
                            ((MainActivity) context).API_Runner("updateUserPrice");
                        else if (context instanceof MetalActivity)
                            ((MetalActivity) context).API_Runner("updateUserPrice");
                        else if (context instanceof TrafficFinesPlateActivity)
                            ((TrafficFinesPlateActivity) context).API_Runner("updateUserPrice");
                    } else {
                        if (context instanceof MainActivity)
                            ((MainActivity) context).API_Runner("new-request");
                    }
                };
                // The picker gets !isAdd, so its flag is true when withdrawing; the context must
                // be an AppCompatActivity for the cast.
                SelectCreditCardBSFragment.newInstance(!isAdd, runnable).show(((AppCompatActivity) context).getSupportFragmentManager(), "");
            }
        }
    }
}
