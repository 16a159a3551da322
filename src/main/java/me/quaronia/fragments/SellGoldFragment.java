/*
 * Screen for selling gold or silver from the user's wallet, where the user types either a weight
 * or a money amount and the activity's API computes the other. Each field's watcher checks its
 * input, clears the error, and posts a delayed runnable that blanks the other field and requests a
 * calculation. The runnable sends only when auto-calculation is enabled or the calculate button
 * triggered it. The result comes back through getResult, which fills both fields, shows the
 * commission and switches the button to pay. Pay checks the amount against the wallet and opens a
 * confirmation bottom sheet.
 */
package me.quaronia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import me.quaronia.R;
import me.quaronia.activity.MetalActivity;
import me.quaronia.api.Config;
import me.quaronia.bottom.ConfirmSellGoldBFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentSellGoldBinding;

public class SellGoldFragment extends Fragment {
    /**
     * Argument key holding the metal name; the code only handles the values "gold" and "silver".
     */
    public static final String BIND_METAL = "ba";
    private FragmentSellGoldBinding binding;
    private Context context;
    private NumberTextWatcher format;
    private String type;
    /**
     * Pending gold-driven calculation; workRunnable2 is the price-driven one. Each watcher cancels
     * both before posting its own, so normally only the latest edit's request is queued.
     */
    private Runnable workRunnable;
    private Runnable workRunnable2;
    private MainFunctions functions;
    private String metal;
    /**
     * Debounce delay in milliseconds: a calculation is sent only after 4 seconds without further
     * edits to a field.
     */
    private final long DELAY = 4000;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; the
     * posted runnables touch views, so that must be the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Wallet balance in milli units, because the gram view divides it by 1000 and the milligram
     * view uses it as is.
     */
    long wallet;
    private long price;
    /**
     * Weight in whichever unit the dropdown currently shows: grams with up to three decimals, or
     * whole milligrams.
     */
    private double gold;
    boolean apiCall = false;
    boolean isGram = true;
    /**
     * Holds one of the BUTTON_STATUS values; api() sends a request only while it equals
     * BUTTON_STATUS_CALCULATE.
     */
    int buttonState = 0;
    /**
     * True for about 500 ms after the calculate button is pressed, so a re-posted runnable sends
     * even when auto-calculation is off.
     */
    boolean byButtonReq = false;

    private static final int BUTTON_STATUS_UNAVAILABLE = 0;
    private static final int BUTTON_STATUS_CALCULATE = 1;
    private static final int BUTTON_STATUS_PAY = 2;
    private long commission;
    private String commissionType , commissionVal;
    private static final byte FIELD_GOLD = 0;
    private static final byte FIELD_PRICE = 1;
    /**
     * -1 until a field parses successfully; it decides which runnable the calculate button
     * re-posts.
     */
    private byte lastChangedField = -1;
    PrefSharedManager sharedManager;


    private Toast toast;

    public SellGoldFragment() {
    }

    /**
     * Factory that stores the metal name under BIND_METAL. onCreateView reads it with
     * getArguments(), so the fragment must be created through this method.
     */
    public static SellGoldFragment newInstance(String ba) {
        SellGoldFragment fragment = new SellGoldFragment();
        Bundle args = new Bundle();
        args.putString(BIND_METAL, ba);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context _context) {
        super.onAttach(_context);
        this.context = _context;
    }

    /**
     * Builds the view, loads the wallet for the chosen metal, and wires the two field watchers,
     * the wallet shortcut and the action button.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSellGoldBinding.inflate(inflater, container, false);

        metal = getArguments().getString(BIND_METAL);;
        functions = new MainFunctions(context);
        toast = new Toast(context);
        sharedManager = new PrefSharedManager(context);
        format = new NumberTextWatcher(context);

        unitConfig();

        // Any metal other than "gold" or "silver" leaves wallet at its default 0 and keeps the
        // layout's own title and hint.
        if (metal.equals("gold")) {
            wallet = sharedManager.getProfile().getGold();
            binding.tvTitleGold.setText(context.getString(R.string.wallet_metal) + " " + context.getString(R.string.gold18));
            binding.cardGoldField.setHint(context.getString(R.string.gold_value_gram));
        }
        else if (metal.equals("silver")) {
            wallet = sharedManager.getProfile().getSilver();
            binding.tvTitleGold.setText(context.getString(R.string.wallet_metal) + " " + context.getString(R.string.silver));
            binding.cardGoldField.setHint(context.getString(R.string.silver_value_gram));
        }
        binding.tvGold.setText(functions.goldText(wallet));

        // Watches the money field, reformats it with separators and schedules a price-driven
        // calculation.
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {

                // Separators added by format.format are removed before parsing. For example,
                // "1,250,000" becomes "1250000".
                String str = editable.toString();
                if (str.contains(",")) {
                    str = str.replaceAll(",", "");
                }
                if (str.contains(" ")) {
                    str = str.replaceAll(" ", "");
                }

                // Only amounts with four or more digits are accepted. "999" falls to the else
                // branch and sets price to 0.
                if (!str.isEmpty() && str.length() > 3) {
                    try {
                        lastChangedField = FIELD_PRICE;
                        price = Long.parseLong(str);
                        String newStr = format.format(price);
                        // The listener is detached while the formatted text is written back;
                        // otherwise setText would re-enter this method. The cursor is then moved
                        // to the end.
                        binding.etPrice.removeTextChangedListener(this);
                        binding.etPrice.setText(newStr);
                        binding.etPrice.setSelection(newStr.length());
                        binding.etPrice.addTextChangedListener(this);

                        // The digit count is capped at 10, so "12345678901" shows the error and
                        // disables the button.
                        if (str.length() <= 10) {
                            binding.cardPriceField.setError(null);
                            binding.cardPriceField.setErrorEnabled(false);

                            buttonConfig(BUTTON_STATUS_CALCULATE);

                            // Cancelling both pending runnables means a price edit also drops a
                            // queued gold-driven request.
                            if (workRunnable2 != null) {
                                handler.removeCallbacks(workRunnable2);
                            }

                            if (workRunnable != null) {
                                handler.removeCallbacks(workRunnable);
                            }

                            // Marks the request as price-driven. It blanks the weight field with
                            // goldWatcher detached, so clearing it neither schedules a request nor
                            // zeroes gold.
                            workRunnable2 = () -> {
                                if (!apiCall) {
                                    if (Config.AUTO_CALCULATE_METAL_PRICE || byButtonReq) {
                                        type = "price";
                                        binding.etGold.removeTextChangedListener(goldWatcher);
                                        binding.etGold.setText("");
                                        binding.etGold.addTextChangedListener(goldWatcher);
                                        api("calculate-metal-deal");
                                    }
                                }
                            };

                            // Restarted on every accepted keystroke, so the request fires 4
                            // seconds after the last one.
                            handler.postDelayed(workRunnable2, DELAY);

                        }
                        else {
                            binding.cardPriceField.setError(context.getString(R.string.edittext_error_price_unformal));
                            binding.cardPriceField.setErrorEnabled(true);


                            // Unlike the gold path, queued requests are cancelled here only when
                            // auto-calculation is on.
                            if (Config.AUTO_CALCULATE_METAL_PRICE) {
                                if (workRunnable2 != null) {
                                    handler.removeCallbacks(workRunnable2);
                                }

                                if (workRunnable != null) {
                                    handler.removeCallbacks(workRunnable);
                                }
                            }

                            buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                else {
                    // Empty or too short input clears the price and hides the commission shown for
                    // an earlier result.
                    price = 0;
                    buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                    binding.cardPriceField.setError(context.getString(R.string.edittext_error_price_unformal));
                    binding.cardPriceField.setErrorEnabled(true);
                    binding.tvCommission.setVisibility(View.INVISIBLE);
                    binding.tvCommissionTitle.setVisibility(View.INVISIBLE);
                }

            }

        };

        goldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();

                // Keeps at most three decimals, so "1.23456" becomes "1.234". This setText runs
                // with the watcher still attached, so it triggers a nested pass with the truncated
                // text.
                if (str.contains(".")) {
                    String arr[] = str.split("\\.");
                    if (arr.length > 1) {
                        if (arr[1].length() > 3) {
                            str = arr[0] + "." + arr[1].substring(0, 3);
                            binding.etGold.setText(str);
                            binding.etGold.setSelection(str.length());
                        }
                    }

                }

                // A trailing dot is dropped for parsing only, so "2." is read as 2 while the field
                // keeps showing "2.".
                if (str.endsWith(".")) {
                    str = str.substring(0, str.length() - 1);
                }

                if (str.isEmpty()) {
                    gold = 0.0;
                    buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                    binding.tvCommission.setVisibility(View.INVISIBLE);
                    binding.tvCommissionTitle.setVisibility(View.INVISIBLE);
                }
                else {
                    try {
                        lastChangedField = FIELD_GOLD;
                        gold = Double.parseDouble(str);

                        // The length limit counts the dot, so "1234567.123" (11 characters) is
                        // rejected.
                        if (str.length() <= 10) {
                            binding.cardGoldField.setError(null);
                            binding.cardGoldField.setErrorEnabled(false);

                            buttonConfig(BUTTON_STATUS_CALCULATE);

                            if (workRunnable2 != null) {
                                handler.removeCallbacks(workRunnable2);
                            }

                            if (workRunnable != null) {
                                handler.removeCallbacks(workRunnable);
                            }

                            // As in the price path, this runnable is always scheduled. It only
                            // sends when auto-calculation is on or the calculate button triggered
                            // it.
                            workRunnable = () -> {
                                if (!apiCall) {
                                    if (Config.AUTO_CALCULATE_METAL_PRICE || byButtonReq) {
                                        // Marks the request as weight-driven and clears the price
                                        // field without triggering priceWatcher.
                                        type = "gold";
                                        binding.etPrice.removeTextChangedListener(priceWatcher);
                                        binding.etPrice.setText("");
                                        binding.etPrice.addTextChangedListener(priceWatcher);
                                        api("calculate-metal-deal");
                                    }
                                }
                            };

                            handler.postDelayed(workRunnable, DELAY);

                        }
                        else {
                            binding.cardGoldField.setError(context.getString(R.string.edittext_error_val_unformal));
                            binding.cardGoldField.setErrorEnabled(true);

                            // Out-of-range weight always cancels both pending requests.
                            if (workRunnable2 != null) {
                                handler.removeCallbacks(workRunnable2);
                            }

                            if (workRunnable != null) {
                                handler.removeCallbacks(workRunnable);
                            }

                            buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

        };

        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etGold.addTextChangedListener(goldWatcher);

        // Tapping the balance fills the weight field with the whole wallet. A wallet of 12500
        // shows "12.5" in grams or "12500.0" in milligrams. The setText goes through goldWatcher
        // and so schedules a calculation.
        binding.tvGold.setOnClickListener(v -> {
            if (isGram) {
                gold = (double) wallet / 1000;
            }
            else {
                gold = (double) wallet;
            }

            // An empty wallet leaves the field unchanged.
            if (gold > 0.0) {
                binding.etGold.setText(String.valueOf(gold));
            }
        });

        // One button serves two steps: in the calculate state it forces an immediate request, and
        // in the pay state it validates and opens confirmation.
        binding.btnPay.setOnClickListener(view -> {

            if (buttonState == BUTTON_STATUS_CALCULATE) {
                byButtonReq = true;
                if (workRunnable != null) {
                    handler.removeCallbacks(workRunnable);
                }

                if (workRunnable2 != null) {
                    handler.removeCallbacks(workRunnable2);
                }

                // Re-posts the runnable of the field edited last, 100 ms out, while byButtonReq is
                // still true. If no field has parsed yet, nothing is posted.
                if (lastChangedField == FIELD_GOLD) {
                    if (workRunnable != null) {
                        handler.postDelayed(workRunnable, 100);
                    }
                }
                else if (lastChangedField == FIELD_PRICE) {
                    if (workRunnable2 != null) {
                        handler.postDelayed(workRunnable2, 100);
                    }
                }

                // Resets the flag after the 100 ms runnable has run, so later debounced runs
                // follow the auto-calculation setting again.
                handler.postDelayed(() -> byButtonReq = false, 500);
            }
            else if (buttonState == BUTTON_STATUS_PAY) {
                // Converts the weight to milli units on the activity, for example 2.5 g becomes
                // 2500. Milligram values are truncated to a whole number.
                if (isGram) {
                    ((MetalActivity) context).value = Math.round(gold * 1000);
                }
                else {
                    ((MetalActivity) context).value = (long) gold;
                }

                if (gold <= 0) {
                    toast.toastError(context.getString(R.string.toast_gold_error));
                }
                else {
                    // Compares in milli units against the wallet, so selling 2500 with a wallet of
                    // 2000 shows the insufficient-balance toast.
                    if (wallet < ((MetalActivity) context).value) {
                        toast.toastError(context.getString(R.string.toast_not_have_gold));
                    }
                    else {
                        // Passes the gross price, the weight in milli units, the net amount after
                        // commission, and the commission details from the last calculation.
                        ConfirmSellGoldBFragment.newInstance(price , (double) ((MetalActivity) context).value , price - commission, commission, commissionType, commissionVal)
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                    }
                }
            }

        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops every pending runnable so none touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        byButtonReq = false;
        super.onDestroyView();
    }

    TextWatcher priceWatcher, goldWatcher;


    @SuppressLint("SetTextI18n")
    private void unitConfig() {
        // Sets up the unit dropdown with grams at index 0 and milligrams at index 1, starting in
        // grams with decimal input.
        binding.tvUnit.setAdapter(new ArrayAdapter<>(context ,
                R.layout.item_spinner , R.id.autoCompleteItem ,
                new String[] {context.getString(R.string.gram) , context.getString(R.string.milli_gram)}));
        binding.tvUnit.setText(context.getString(R.string.gram) , false);
        binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.tvUnit.setOnItemClickListener((adapterView, view, i, l) -> {
            boolean lastVal = isGram;
            // Acts only on a real change of unit; choosing the current unit again does nothing.
            isGram = i == 0;
            if (lastVal != isGram) {

                // Commas are stripped because getResult may have written the milligram value
                // through format.format.
                String str = binding.etGold.getText().toString().replaceAll(",","");
                if (str.endsWith(".")) {
                    str = str.substring(0, str.length() - 1);
                }
                if (str.isEmpty()) {
                    gold = 0.0;
                }
                else {
                    gold = Double.parseDouble(str);
                }


                if (isGram) {

                    // Milligrams to grams, for example 2500 becomes 2.5, written with the watcher
                    // detached so no calculation is scheduled.
                    gold = gold / 1000;

                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etGold.setText(String.valueOf(gold));

                    binding.etGold.addTextChangedListener(goldWatcher);
                    binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    if (metal.equals("gold")) {
                        binding.cardGoldField.setHint(context.getString(R.string.gold_value_gram));
                    }
                    else if (metal.equals("silver")) {
                        binding.cardGoldField.setHint(context.getString(R.string.silver_value_gram));
                    }

                }
                else {

                    // Grams to milligrams, for example 2.5 becomes 2500. The input type then
                    // switches to whole numbers only.
                    gold = gold * 1000;

                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etGold.setText(functions.removeFloat(gold));

                    binding.etGold.addTextChangedListener(goldWatcher);
                    binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER);

                    if (metal.equals("gold")) {
                        binding.cardGoldField.setHint(context.getString(R.string.gold_value_milli));
                    }
                    else if (metal.equals("silver")) {
                        binding.cardGoldField.setHint(context.getString(R.string.silver_value_milli));
                    }
                }
            }

        });
    }


    /**
     * Sets the button look for the given state and records it in buttonState. The pay state sets
     * no text; getResult writes the net amount right after.
     */
    public void buttonConfig(int buttonStatus) {
        switch (buttonStatus) {

            case BUTTON_STATUS_UNAVAILABLE:
                binding.btnPay.setText(context.getString(R.string.countinue));
                binding.btnPay.setBackgroundResource(R.drawable.shape_button_disable_sm);
                break;

            case BUTTON_STATUS_CALCULATE:
                binding.btnPay.setText(context.getString(R.string.calculat));
                binding.btnPay.setBackgroundResource(R.drawable.shape_button_primary_sm);
                break;

            case BUTTON_STATUS_PAY:
                binding.btnPay.setBackgroundResource(R.drawable.shape_button_primary_sm);
                break;

        }

        // Stored even for values outside the three cases, which the switch leaves untouched.
        buttonState = buttonStatus;

    }

    /**
     * Sends a calculation to the activity's API with the metal, the sell side, which field drives
     * it (type), the weight in milli units and the price.
     */
    public void api(String part) {
        // A runnable that fires after the button left the calculate state, for example after an
        // invalid edit or a finished result, sends nothing.
        if (buttonState == BUTTON_STATUS_CALCULATE) {
            switch (part) {
                case "calculate-metal-deal":
                    long value;
                    // The same conversion as the pay step: 1.234 g becomes 1234, and milligram
                    // input is truncated.
                    if (isGram) {
                        value = Math.round(gold * 1000);
                    }
                    else {
                        value = (long) gold;
                    }

                    ((MetalActivity) context).api.goldPriceCalculator(metal, "sell", type, value, price);
                    break;
            }
        }

    }

    /**
     * Receives the calculation result and applies it on the UI thread. The map must hold a Double
     * final_value in milli units, Long final_price and commission values, and String commission
     * fields.
     */
    @SuppressLint("SetTextI18n")
    public void getResult(String part, HashMap<String, Object> hashMap) {
        ((Activity) context).runOnUiThread(() -> {

            switch (part) {
                case "calculate-metal-deal":
                    // final_value arrives in milli units and is divided by 1000 further down when
                    // grams are shown.
                    gold = (double) hashMap.get("final_value");
                    price = (long) hashMap.get("final_price");
                    commission = (long) hashMap.get("commission");
                    commissionType = (String) hashMap.get("commission_type");
                    commissionVal = (String) hashMap.get("commission_val");

                    // Both watchers are detached while the fields are filled, so writing the
                    // result does not start another debounced request.
                    binding.etPrice.removeTextChangedListener(priceWatcher);
                    binding.etGold.removeTextChangedListener(goldWatcher);

                    binding.etPrice.setText(format.format(price));

                    binding.cardPriceField.setError(null);
                    binding.cardPriceField.setErrorEnabled(false);

                    binding.cardGoldField.setError(null);
                    binding.cardGoldField.setErrorEnabled(false);

                    // For example, a final_value of 1500.0 appears as "1.5" in grams, or is
                    // formatted as 1500 in milligrams.
                    if (isGram) {
                        gold = gold / 1000;
                        binding.etGold.setText(String.valueOf(gold));
                    }
                    else {
                        binding.etGold.setText(format.format(String.valueOf(gold)));
                    }

                    binding.etPrice.addTextChangedListener(priceWatcher);
                    binding.etGold.addTextChangedListener(goldWatcher);

                    // A commission of zero or less hides the commission row. Otherwise it is shown
                    // with the currency label.
                    if (commission <= 0) {
                        binding.tvCommission.setVisibility(View.INVISIBLE);
                        binding.tvCommissionTitle.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvCommission.setText(format.format(commission) + " " + context.getString(R.string.vahed_mali));

                        // A percent commission puts commissionVal into the {x} placeholder. A
                        // fixed "price" commission uses the second title string.
                        if (commissionType.equals("percent")) {
                            binding.tvCommissionTitle.setText(context.getString(R.string.gold_commission).replace("{x}" , commissionVal + " " + context.getString(R.string.percent)));
                        }
                        else if (commissionType.equals("price")) {
                            binding.tvCommissionTitle.setText(context.getString(R.string.gold_commission2));
                        }

                        binding.tvCommission.setVisibility(View.VISIBLE);
                        binding.tvCommissionTitle.setVisibility(View.VISIBLE);
                    }

                    // The button shows the net amount, for example a price of 1,000,000 with a
                    // commission of 5,000 reads 995,000.
                    buttonConfig(BUTTON_STATUS_PAY);
                    binding.btnPay.setText(context.getString(R.string.receive) + " " + format.format(price - commission) + " " + context.getString(R.string.vahed_mali));
                    break;
            }

        });
    }

}
