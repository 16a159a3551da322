/*
 * Lets the user take gold or silver out of their wallet as physical metal, in thousandths of the
 * typed amount. Typing in the amount field starts a two-second debounced metalReqCalculator call,
 * and its reply comes back through getResult into calculate. calculate shows the fee and final
 * amount and sets up the continue button. That button checks the wallet and the minimum, then
 * either opens AddressActivity or asks for a deal calculation. setAddress stores the address id
 * and asks for the same calculation. A successful deal reply opens PaymentWayFragment, and doPay
 * turns a payment option into the receive request, sometimes after selling metal first.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityReceivePhysicalGoldBinding;
import me.quaronia.model.Address;
import me.quaronia.model.ApiJS;

/**
 * Points at the most recently created screen; it is set in onCreate and cleared in onDestroy.
 */
public class ReceivePhysicalActivity extends AppCompatActivity {
    public static ReceivePhysicalActivity instance ;

    Context context ;
    ActivityReceivePhysicalGoldBinding binding ;

    API api ;
    PrefSharedManager sharedManager ;
    Toast toast ;
    MainFunctions functions ;


    private NumberTextWatcher watcher ;

    /**
     * Read from the "metal" extra. Only "gold" and "silver" set the wallet balance and the labels;
     * any other value leaves wallet at 0.
     */
    String metal ;
    /**
     * -1 means no delivery address has been chosen yet. It changes the continue button's label and
     * action.
     */
    int addressId = -1 ;
    boolean apiCall = false ;
    /**
     * Balance of the chosen metal, in the same thousandths as gold. The continue button compares
     * final_value against it.
     */
    long wallet ;
    TextWatcher goldWatcher ;
    /**
     * Requested amount in thousandths of the typed value. For example, "1.25" becomes 1250. It is
     * sent with both the calculate and the receive requests.
     */
    private int gold ;
    /**
     * Amount to sell before receiving. It is set only by doPay case 3.
     */
    private int gold2 ;
    private Runnable workRunnable ;
    /**
     * Debounce delay in milliseconds. A calculation runs only after the text has stayed unchanged
     * this long.
     */
    private final long DELAY = 2000 ;
    private final Handler handler = new Handler() ;
    int payMethod = 0 ;
    /**
     * Set from each calculate-metal-request reply. It is shown on the pay button and passed to the
     * deal calculator and PaymentWayFragment.
     */
    int commission ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceivePhysicalGoldBinding.inflate(getLayoutInflater()) ;
        setContentView(binding.getRoot());
        context = this ;
        instance = this ;
        toast = new Toast(this) ;
        api = new API(this) ;
        sharedManager = new PrefSharedManager(this) ;
        functions = new MainFunctions(this) ;
        watcher = new NumberTextWatcher(this) ;
        // A missing "metal" extra makes the equals call below throw, because metal would be null.
        metal = getIntent().getExtras().getString("metal") ;

        if (metal.equals("gold")) {
            wallet = sharedManager.getProfile().getGold() ;
            binding.tvTitle.setText(context.getString(R.string.title_receive_physical).replace("{metal}", context.getString(R.string.gold18))) ;
            binding.tvReceived.setText(context.getString(R.string.the_amount_of_received).replace("{metal}", context.getString(R.string.gold18))) ;
            binding.tvTitleGold.setText(context.getString(R.string.wallet_metal) + " " + context.getString(R.string.gold18));
            binding.cardGramsField.setHint(context.getString(R.string.gold_received_in_grams).replace("{metal}", context.getString(R.string.gold18))) ;
        } else if (metal.equals("silver")) {
            wallet = sharedManager.getProfile().getSilver() ;
            binding.tvTitle.setText(context.getString(R.string.title_receive_physical).replace("{metal}", context.getString(R.string.silver))) ;
            binding.tvReceived.setText(context.getString(R.string.the_amount_of_received).replace("{metal}", context.getString(R.string.silver))) ;
            binding.tvTitleGold.setText(context.getString(R.string.wallet_metal) + " " + context.getString(R.string.silver));
            binding.cardGramsField.setHint(context.getString(R.string.gold_received_in_grams).replace("{metal}", context.getString(R.string.silver))) ;
        }

        binding.btnBack.setOnClickListener(view -> onBack()) ;

        binding.tvGold.setText(functions.goldText(wallet));


        goldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String gold = editable.toString() ;

                if (gold.contains(".")) {
                    // Split the string into whole number and fractional parts
                    String[] parts = gold.split("\\.");
                    // Trims input to three decimals. For example, "2.56789" splits into "2" and
                    // "56789" and becomes "2.567". The setText call runs this watcher again with
                    // the trimmed text, which then passes this check.
                    if (parts.length > 1 && parts[1].length() > 3) {
                        // Limit the fractional part to 3 digits
                        gold = parts[0] + "." + parts[1].substring(0, 3);
                        // Set the formatted result back to the EditText
                        binding.etMetal.setText(gold);
                        // Puts the cursor back at the end, since setText would otherwise move it.
                        binding.etMetal.setSelection(gold.length());
                    }
                }

                // A trailing dot is dropped for parsing only. "5." is read as "5", and a lone "."
                // becomes empty.
                if (gold.endsWith("."))
                    gold = gold.substring(0, gold.length() - 1) ;
                // Clearing the field cancels any pending calculation and resets gold to 0. The
                // result views keep whatever they last showed.
                if (gold.isEmpty()) {
                    if (workRunnable != null) {
                        handler.removeCallbacks(workRunnable);
                    }
                    ReceivePhysicalActivity.this.gold =0 ;
                } else {
                    // Each keystroke cancels the previous runnable. The nested call caused by the
                    // setText above also posts one, and this removal leaves only a single pending
                    // calculation.
                    if (workRunnable != null) {
                        handler.removeCallbacks(workRunnable);
                    }

                    String finalGold = gold ;
                    // Debounce: recalculate only after the user stops typing
                    workRunnable = () -> {
                        // While apiCall is true, the debounced value is dropped and gold keeps its
                        // previous value.
                        if (!apiCall) {
                            ReceivePhysicalActivity.this.gold =
                                    (int) Math.round(Double.parseDouble(finalGold) * 1000d) ;

                            API_Runner("calculate-metal-request");
                        }
                    };

                    handler.postDelayed(workRunnable, DELAY);
                }
            }
        } ;

        binding.etMetal.addTextChangedListener(goldWatcher) ;

        // Starts with the result views hidden until the first calculation comes back.
        calculate(null) ;


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack() ;
            }
        });
    }

    /**
     * Maps a caller id to one API call. Replies come back to getResult under the same id, and ids
     * not listed here do nothing.
     */
    public void API_Runner(String caller_id) {
        switch (caller_id) {
            case "receive-metal-request" :
                api.newMetalRequest(metal, gold, addressId, payMethod);
                break ;

            case "sell-metal" :
                api.sellMetal(gold2) ;
                break ;

            case "calculate-metal-deal" :
                api.goldPriceCalculator("", "price", 0L, commission) ;
                break ;
            case "calculate-metal-request" :
                api.metalReqCalculator(metal, gold) ;
                break ;
        }
    }

    /**
     * A null result hides the four result views. INVISIBLE keeps their layout space so the screen
     * does not jump.
     */
    public void calculate(Map<String, Object> result) {
        if (result == null) {
            binding.tvGoldFee.setVisibility(View.INVISIBLE);
            binding.tvGoldReceived.setVisibility(View.INVISIBLE);
            binding.tvPrice.setVisibility(View.INVISIBLE);
            binding.tvGrams.setVisibility(View.INVISIBLE);
        } else {
            binding.tvGoldReceived.setVisibility(View.VISIBLE);
            binding.tvGrams.setVisibility(View.VISIBLE);

            // Each value is cast to Integer, so a reply holding a Long or Double in these keys
            // throws ClassCastException.
            commission = (Integer) result.get("commission") ;
            String commission_type = (String) result.get("commission_type") ;
            int commission_val = (Integer) result.get("commission_val") ;
            int final_value = (Integer) result.get("final_value") ;
            int receive_min_milli = (Integer) result.get("receive_min_milli") ;

            // With a commission of 0 or less, the fee and price lines are removed from the layout
            // entirely.
            if (commission <= 0) {
                binding.tvGoldFee.setVisibility(View.GONE);
                binding.tvPrice.setVisibility(View.GONE);
            } else {
                binding.tvGoldFee.setVisibility(View.VISIBLE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                // "percent" shows commission_val followed by the percent label, and "price" shows
                // a fixed label. Any other type keeps the fee text from before.
                if (commission_type.equals("percent")) {
                    binding.tvGoldFee.setText(
                            context.getString(R.string.gold_fee)
                                    .replace("{x}", commission_val + " " + context.getString(R.string.percent))
                    ) ;
                } else if (commission_type.equals("price")) {
                    binding.tvGoldFee.setText(
                            context.getString(R.string.gold_fee2)
                    ) ;
                }
                binding.tvPrice.setText(watcher.format(commission) + " " + context.getString(R.string.vahed_mali));
            }
            binding.tvGrams.setText(functions.goldText(final_value));

            // Without an address the button just says continue; once an address exists it shows
            // the commission to pay.
            if (addressId == -1)
                binding.btnContinue.setText(context.getString(R.string.countinue));
            else
                binding.btnContinue.setText(context.getString(R.string.pay) + " " + watcher.format(commission) + " " + context.getString(R.string.vahed_mali));


            // The listener captures final_value and receive_min_milli from this reply. Each new
            // calculation replaces it.
            binding.btnContinue.setOnClickListener(view -> {
                if (final_value > wallet) {
                    toast.toastErrorLong(
                            context.getString(R.string.toast_not_enought_gold_to_receive)
                    ) ;
                    return ;
                }

                if (final_value < receive_min_milli) {
                    toast.toastErrorLong(
                            context.getString(R.string.toast_less_than_min_gold_to_receive)
                                    .replace("{x}", String.valueOf(receive_min_milli / 1000d))
                    ) ;
                    return ;
                }

                // With no address yet, this only opens AddressActivity. The flow picks up again in
                // setAddress.
                if (addressId == -1) {
                    context.startActivity(
                            new Intent(context, AddressActivity.class)
                    ) ;
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    return ;
                }

                API_Runner("calculate-metal-deal") ;
            }) ;
        }
    }

    /**
     * Runs its work on the UI thread, because replies may arrive on another thread.
     */
    public void getResult(String caller_id, ApiJS apiJS) {
        ((Activity)context).runOnUiThread(() -> {
            switch (caller_id) {

                case "calculate-metal-request" :
                    if (apiJS.isSuccess()) {
                        Map<String, Object> result = (Map<String, Object>) apiJS.getResult() ;
                        calculate(result) ;
                    } else {
                        calculate(null) ;
                    }
                    break ;
                case "calculate-metal-deal" :
                    if (apiJS.isSuccess()) {
                        // final_value must come back as a Double and final_price as a Long, or the
                        // casts throw. A failed reply shows nothing.
                        HashMap<String, Object> result = (HashMap<String, Object>) apiJS.getResult() ;
                        PaymentWayFragment paymentWayFragment = PaymentWayFragment.newInstance(
                                commission,
                                (double) result.get("final_value"),
                                (long) result.get("final_price")
                        );
                        paymentWayFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                    }
                    break ;

                case "sell-metal" :
                    // After the sale, the receive request goes out with payMethod 0.
                    toast.toastSuccess(getString(R.string.toast_change_gold)) ;
                    payMethod = 0 ;
                    API_Runner("receive-metal-request");
                    break ;
            }
        });
    }


    /**
     * Stores the chosen address, shows its postal text on one line, and relabels the button with
     * the current commission. It then asks for the deal calculation that leads to the payment
     * sheet.
     */
    public void setAddress(Address address) {
        addressId = address.id ;
        binding.consDelivery.setVisibility(View.VISIBLE);
        binding.tvDelivery.setText(address.postalAddress.replaceAll("\n", " "));
        binding.btnContinue.setText(context.getString(R.string.pay) + " " + watcher.format(commission) + " " + context.getString(R.string.vahed_mali));

        API_Runner("calculate-metal-deal") ;
    }


    /**
     * With payID 3, the amount in additional is sold first; the receive request follows from
     * getResult once "sell-metal" returns. payID 4 raises the balance by Config.EDITMONEY. Other
     * IDs do nothing.
     */
    public void doPay(int payID, long additional) {
        // Cases 1 and 2 differ only in the payMethod value passed to newMetalRequest.
        switch (payID) {
            case 1 :
                payMethod = 1 ;
                API_Runner("receive-metal-request");
                break ;

            case 2 :
                payMethod = 0 ;
                API_Runner("receive-metal-request");
                break ;

            case 3 :
                // The cast keeps only the low 32 bits of the long.
                gold2 = (int) additional ;
                payMethod = 0 ;
                API_Runner("sell-metal");
                break ;

            case 4 :
                api.increasePrice(String.valueOf(Config.EDITMONEY)) ;
                break ;
        }
    }


    public void onBack() {
        finish() ;
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer screen's reference
        // survives. Removing all handler callbacks keeps a pending debounced calculation from
        // running after destroy.
        if (instance == this) instance = null ;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
