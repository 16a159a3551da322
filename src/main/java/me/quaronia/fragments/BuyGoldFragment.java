/*
 * Lets the user buy gold or silver by entering either an amount of metal or a price, then asks the
 * host MetalActivity for a quote of the other side. Two text watchers parse and check their own
 * field, put the button into its calculate state and schedule a delayed runnable, which calls api.
 * getResult writes the quote back into both fields with the watchers detached and switches the
 * button to pay. The fields gold, price, type, apiCall and lastChangedField carry state between
 * the watchers, the delayed runnables and the result. A unit dropdown switches the metal field
 * between grams and milligrams.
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
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentBuyGoldBinding;

public class BuyGoldFragment extends Fragment {

    /**
     * Button states recorded in buttonState. api sends a request only in the calculate state, and
     * the click handler branches on calculate versus pay.
     */
    private static final int BUTTON_STATUS_UNAVAILABLE = 0;
    private static final int BUTTON_STATUS_CALCULATE = 0x1;
    private static final int BUTTON_STATUS_PAY = 0x2;
    /**
     * Values for lastChangedField. It starts at -1, so a calculate click before any edit schedules
     * nothing.
     */
    private static final byte FIELD_GOLD = 0, FIELD_PRICE = 1;
    /**
     * Milliseconds a typed value must stay unchanged before the delayed quote runs. Each keystroke
     * cancels the pending quote and posts it again.
     */
    private final long DELAY = 4000;
    public static final String BIND_METAL = "ba";
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Every delayed runnable runs there and shares the fields below without locking.
     */
    private final Handler handler = new Handler();
    private FragmentBuyGoldBinding binding;
    private Context context;
    /**
     * workRunnable quotes from the metal field and workRunnable2 from the price field. At most one
     * is pending, because each watcher cancels both before posting.
     */
    private Runnable workRunnable, workRunnable2;
    private String metal;
    /**
     * price holds the whole-number price from the price field or from the last quote. commission
     * is set only by getResult and is added to price for payment.
     */
    private long price, commission;
    /**
     * Amount in the unit chosen by isGram: grams with decimals, or milligrams.
     */
    private double gold;
    private String type;
    /**
     * apiCall is true from api until getResult, and the delayed runnables skip the request while
     * it is set.
     */
    boolean isGram = true, apiCall = false;
    int buttonState = 0;
    /**
     * Set for 500 ms by a calculate click, so the reposted runnable runs even when automatic
     * calculation is off in Config.
     */
    boolean byButtonReq = false;
    long wallet;
    private byte lastChangedField = -1;
    private MainFunctions coreData;
    private NumberTextWatcher watcher, format;
    PrefSharedManager sharedManager;
    private Toast toast;

    public BuyGoldFragment() {
    }

    /**
     * The metal name is stored under BIND_METAL, and onCreateView reads it back and expects "gold"
     * or "silver".
     */
    public static BuyGoldFragment newInstance(String ba) {
        BuyGoldFragment fragment = new BuyGoldFragment();
        Bundle args = new Bundle();
        args.putString(BIND_METAL, ba);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later casts to MetalActivity and FragmentActivity, so the host activity must be
        // a MetalActivity or those casts throw.
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBuyGoldBinding.inflate(inflater, container, false);
        coreData = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
        toast = new Toast(context);
        sharedManager = new PrefSharedManager(context);
        format = new NumberTextWatcher(context);
        metal = getArguments().getString(BIND_METAL);
        binding.tvWallet.setText(watcher.format(String.valueOf(sharedManager.getProfile().getPrice())) + " " + context.getString(R.string.vahed_mali));
        unitConfig();
        // For any metal other than these two, wallet stays 0 and the hint is left unchanged.
        if (metal.equals("gold")) {
            wallet = sharedManager.getProfile().getGold();
            binding.cardGoldField.setHint(context.getString(R.string.gold_value_gram));
        } else if (metal.equals("silver")) {
            wallet = sharedManager.getProfile().getSilver();
            binding.cardGoldField.setHint(context.getString(R.string.silver_value_gram));
        }
        binding.tvTitleGold.setText(context.getString(R.string.balance_of_wallet));
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips grouping commas and spaces, so "1,250,000" parses as 1250000.
                String price_val = s.toString();
                if (price_val.contains(","))
                    price_val = price_val.replaceAll(",", "");
                if (price_val.contains(" "))
                    price_val = price_val.replaceAll(" ", "");
                // Three digits or fewer counts as invalid. For example, "500" resets price to 0
                // and disables the button, while "5000" is accepted.
                if (!price_val.isEmpty() && price_val.length() > 3) {
                    try {
                        lastChangedField = FIELD_PRICE;
                        price = Long.parseLong(price_val);
                        String priceForShow = format.format(price);
                        // The watcher detaches itself while writing the formatted text, so setText
                        // does not re-enter afterTextChanged. The cursor is then moved to the end.
                        binding.etPrice.removeTextChangedListener(this);
                        binding.etPrice.setText(priceForShow);
                        binding.etPrice.setSelection(priceForShow.length());
                        binding.etPrice.addTextChangedListener(this);
                        // Ten digits is the limit: 9999999999 passes, while an eleventh digit
                        // shows the error and cancels any pending quote.
                        if (price_val.length() <= 10) {
                            binding.cardPriceField.setError(null);
                            binding.cardPriceField.setErrorEnabled(false);
                            buttonConfig(BUTTON_STATUS_CALCULATE);
                            // Cancels both pending runnables, so only the latest edit to either
                            // field gets quoted.
                            if (workRunnable2 != null)
                                handler.removeCallbacks(workRunnable2);
                            if (workRunnable != null)
                                handler.removeCallbacks(workRunnable);
                            // After DELAY with no further edit and no request in flight, clears
                            // the metal field silently and asks for a quote from the price.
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
                            handler.postDelayed(workRunnable2, DELAY);
                        } else {
                            binding.cardPriceField.setError(context.getString(R.string.edittext_error_price_unformal));
                            binding.cardPriceField.setErrorEnabled(true);
                            if (workRunnable2 != null)
                                handler.removeCallbacks(workRunnable2);
                            if (workRunnable != null)
                                handler.removeCallbacks(workRunnable);
                            buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    price = 0;
                    buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                    binding.cardPriceField.setError(context.getString(R.string.edittext_error_price_unformal));
                    binding.cardPriceField.setErrorEnabled(true);
                    // The commission labels are hidden because an earlier quote no longer matches
                    // the field.
                    binding.tvCommission.setVisibility(View.INVISIBLE);
                    binding.tvCommissionTitle.setVisibility(View.INVISIBLE);
                }
            }
        };
        goldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String price_val = s.toString();
                // keep at most three decimal places
                if (price_val.contains(".")) {
                    // For example, "12.34567" becomes "12.345" and is written back, which runs
                    // this watcher again with the trimmed text.
                    String[] spl = price_val.split("\\.");
                    if (spl.length > 1) {
                        if (spl[1].length() > 3) {
                            price_val = spl[0]+"."+spl[1].substring(0,3);
                            binding.etGold.setText(price_val);
                            binding.etGold.setSelection(price_val.length());
                        }
                    }
                }
                // A trailing point is dropped before parsing, so "5." counts as 5 while the user
                // is still typing.
                if (price_val.endsWith("."))
                    price_val = price_val.substring(0, price_val.length() - 1);
                // Also reached when the text is just ".", which trims to empty.
                if (price_val.isEmpty()) {
                    gold = 0;
                    buttonConfig(BUTTON_STATUS_UNAVAILABLE);
                    binding.tvCommission.setVisibility(View.INVISIBLE);
                    binding.tvCommissionTitle.setVisibility(View.INVISIBLE);
                } else {
                    try {
                        lastChangedField = FIELD_GOLD;
                        // Text that is not a number makes parseDouble throw, and the catch leaves
                        // gold at its previous value.
                        gold = Double.parseDouble(price_val);
                        // The length check counts the trimmed text including the point, so
                        // "1234567.89" (10 characters) passes.
                        if (price_val.length() <= 10) {
                            binding.cardGoldField.setError(null);
                            binding.cardGoldField.setErrorEnabled(false);
                            buttonConfig(BUTTON_STATUS_CALCULATE);
                            if (workRunnable2 != null)
                                handler.removeCallbacks(workRunnable2);
                            if (workRunnable != null)
                                handler.removeCallbacks(workRunnable);
                            // Mirror of the price runnable: clears the price field silently and
                            // asks for a quote from the amount.
                            workRunnable = () -> {
                                if (!apiCall) {
                                    if (Config.AUTO_CALCULATE_METAL_PRICE || byButtonReq) {
                                        type = "gold";
                                        binding.etPrice.removeTextChangedListener(priceWatcher);
                                        binding.etPrice.setText("");
                                        binding.etPrice.addTextChangedListener(priceWatcher);
                                        api("calculate-metal-deal");
                                    }
                                }
                            };
                            handler.postDelayed(workRunnable, DELAY);
                        } else {
                            binding.cardGoldField.setError(context.getString(R.string.edittext_error_val_unformal));
                            binding.cardGoldField.setErrorEnabled(true);
                            if (workRunnable2 != null)
                                handler.removeCallbacks(workRunnable2);
                            if (workRunnable != null)
                                handler.removeCallbacks(workRunnable);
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
        binding.btnPay.setOnClickListener(v -> {
            // On a calculate click, cancels the 4-second wait and reruns the runnable for the last
            // edited field after 100 ms.
            if (buttonState == BUTTON_STATUS_CALCULATE) {
                byButtonReq = true;
                if (workRunnable != null)
                    handler.removeCallbacks(workRunnable);
                if (workRunnable2 != null)
                    handler.removeCallbacks(workRunnable2);
                if (lastChangedField == FIELD_GOLD) {
                    if (workRunnable != null)
                        handler.postDelayed(workRunnable, 100);
                } else if (lastChangedField == FIELD_PRICE) {
                    if (workRunnable2 != null)
                        handler.postDelayed(workRunnable2, 100);
                }
                // The flag is cleared at 500 ms, after the 100 ms run, so later automatic runs
                // follow Config again.
                handler.postDelayed(() -> byButtonReq = false, 500);
            } else if (buttonState == BUTTON_STATUS_PAY) {
                // On a pay click, publishes the amount to the activity in milligrams (2.5 g gives
                // 2500), or in milligrams as typed. It then opens the payment sheet with price
                // plus commission.
                if (isGram) {
                    ((MetalActivity) context).value = Math.round(gold * 1000);
                } else {
                    ((MetalActivity) context).value = (long) gold;
                }
                PaymentWayFragment
                        .newInstance(price + commission, ((MetalActivity) context).value, -1L)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
            }
        });
        binding.tvIncreaseWallet.setOnClickListener(view -> new CreditBottomFragment(context, true)
                .show(((FragmentActivity) context).getSupportFragmentManager(), ""));
        // Writing the profile price into the price field triggers priceWatcher, just as typing
        // would.
        binding.tvWallet.setOnClickListener( view -> binding.etPrice.setText(String.valueOf(sharedManager.getProfile().getPrice())));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops every pending runnable, so none touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        byButtonReq = false;
        super.onDestroyView();
    }

    TextWatcher priceWatcher, goldWatcher;

    /**
     * Shows the given amount formatted with the currency unit in tvWallet. It does not change the
     * wallet field.
     */
    public void setWallet(int wallet) {
        binding.tvWallet.setText(watcher.format(wallet) + " " + context.getString(R.string.vahed_mali));
    }

    /**
     * Sets the button text and background for the state and records the state in buttonState. The
     * pay state leaves the text for getResult to set with the total.
     */
    public void buttonConfig(int status) {
        switch (status) {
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
        buttonState = status;
    }

    /**
     * Sends a request only in the calculate state. It sets apiCall so the delayed runnables hold
     * back until getResult clears it.
     */
    public void api(String reason) {
        if (buttonState == BUTTON_STATUS_CALCULATE) {
            apiCall = true;
            switch (reason) {
                case "calculate-metal-deal":
                    // Grams round to the nearest milligram (1.001 g sends 1001); 12.0 mg sends 12.
                    long value = isGram ? Math.round(gold * 1000) : (long) gold;
                    ((MetalActivity) context).api.goldPriceCalculator(metal, "buy", type, value, price);
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void getResult(String reason, HashMap<String, Object> result) {
        ((Activity) context).runOnUiThread(() -> {
            if (workRunnable2 != null)
                handler.removeCallbacks(workRunnable2);
            if (workRunnable != null)
                handler.removeCallbacks(workRunnable);
            apiCall = false;
            switch (reason) {
                case "calculate-metal-deal":
                    // The map must hold a Double and two Longs under these keys, or the casts
                    // throw ClassCastException. The commission type and value are read as Strings.
                    gold = (double) result.get("final_value");
                    price = (long) result.get("final_price");
                    commission = (long) result.get("commission");
                    String type = (String) result.get("commission_type");
                    String value = (String) result.get("commission_val");
                    // Both watchers are detached while the quote is written, so the fields do not
                    // start another timer or reset the button.
                    binding.etPrice.removeTextChangedListener(priceWatcher);
                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etPrice.setText(format.format(price));
                    binding.cardPriceField.setError(null);
                    binding.cardPriceField.setErrorEnabled(false);
                    binding.cardGoldField.setError(null);
                    binding.cardGoldField.setErrorEnabled(false);
                    // In grams, the returned amount is divided by 1000 to match the ×1000 in api,
                    // so 2500 shows as 2.5.
                    if (isGram) {
                        gold = gold / 1000;
                        binding.etGold.setText(String.valueOf(gold));
                    } else {
                        binding.etGold.setText(String.valueOf((long) gold));
                    }
                    binding.etPrice.addTextChangedListener(priceWatcher);
                    binding.etGold.addTextChangedListener(goldWatcher);
                    // A commission of zero or less hides the labels. Otherwise "percent" puts the
                    // rate into the title's {x}, and "price" uses the fixed-amount title.
                    if (commission <= 0) {
                        binding.tvCommission.setVisibility(View.INVISIBLE);
                        binding.tvCommissionTitle.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvCommission.setText(format.format(commission) + " " + context.getString(R.string.vahed_mali));
                        if (type.equals("percent"))
                            binding.tvCommissionTitle.setText(context.getString(R.string.gold_commission).replace("{x}", value + " " + context.getString(R.string.percent)));
                        else if (type.equals("price"))
                            binding.tvCommissionTitle.setText(context.getString(R.string.gold_commission2));
                        binding.tvCommission.setVisibility(View.VISIBLE);
                        binding.tvCommissionTitle.setVisibility(View.VISIBLE);
                    }
                    buttonConfig(BUTTON_STATUS_PAY);
                    // The button shows the pay label with price plus commission, the same total
                    // that is passed to the payment sheet.
                    binding.btnPay.setText(context.getString(R.string.pay) + " " + format.format(commission + price) + " " + context.getString(R.string.vahed_mali));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Fills the unit dropdown with gram and milligram, starts in grams, and allows decimals only
     * in grams.
     */
    private void unitConfig() {
        binding.tvUnit.setAdapter(new ArrayAdapter<>(context, R.layout.item_spinner, R.id.autoCompleteItem, new String[]{context.getString(R.string.gram), context.getString(R.string.milli_gram)}));
        binding.tvUnit.setText(context.getString(R.string.gram), false);
        binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.tvUnit.setOnItemClickListener((parent, view, position, id) -> {
            boolean last = isGram;
            isGram = position == 0;
            // Only a real change of unit converts the value; picking the same entry does nothing.
            if (last != isGram) {
                String value = binding.etGold.getText().toString();
                // Empty text or a lone point counts as zero.
                if (value.isEmpty() || value.equals("."))
                    gold = 0;
                else
                    gold = Double.parseDouble(value);
                // Converts milligrams to grams, so 1500 becomes 1.5. The value is written with
                // goldWatcher detached, so no quote is scheduled.
                if (isGram) {
                    gold = gold / 1000;
                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etGold.setText(String.valueOf(gold));
                    binding.etGold.addTextChangedListener(goldWatcher);
                    binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    if (metal.equals("gold"))
                        binding.cardGoldField.setHint(context.getString(R.string.gold_value_gram));
                    else if (metal.equals("silver"))
                        binding.cardGoldField.setHint(context.getString(R.string.silver_value_gram));
                } else {
                    // Converts grams to milligrams, so 1.5 becomes 1500.0, which is passed through
                    // coreData.removeFloat for display. The field then accepts whole numbers only.
                    gold = gold * 1000;
                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etGold.setText(coreData.removeFloat(gold));
                    binding.etGold.addTextChangedListener(goldWatcher);
                    binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if (metal.equals("gold"))
                        binding.cardGoldField.setHint(context.getString(R.string.gold_value_milli));
                    else if (metal.equals("silver"))
                        binding.cardGoldField.setHint(context.getString(R.string.silver_value_milli));
                }
            }
        });
    }
}
