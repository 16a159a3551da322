/*
 * Lets the user build a gold gift card. A text watcher and the unit dropdown keep the amount in
 * the field gold, always in milligrams, whether the user types grams or milligrams. Pay checks the
 * message, the amount and the minimum from the saved settings, then fills giftCard and opens the
 * design bottom sheet. API_Runner sends giftCard to the server, and getResult, on the UI thread,
 * swaps the design sheet for a share sheet built from the returned card. The static instance is a
 * public handle to the live activity, cleared in onDestroy.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.common.reflect.TypeToken;

import java.text.DecimalFormat;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.bottom.GiftCardDesignBSFragment;
import me.quaronia.bottom.GiftCardShareBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityBuyGiftCardBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.GiftCard;
import me.quaronia.model.Settings;

import org.json.JSONObject;

public class BuyGiftCardActivity extends AppCompatActivity {
    /**
     * Stays null until the pay button passes validation; API_Runner("gift-card") sends whatever
     * this holds.
     */
    public GiftCard giftCard;
    /**
     * Kept so getResult can dismiss the design sheet once the server accepts the card.
     */
    GiftCardDesignBSFragment giftCardDesignBottomFragment;
    public static BuyGiftCardActivity instance;
    ActivityBuyGiftCardBinding binding;
    Context context = this;
    MainFunctions functions;
    PrefSharedManager sharedManager;
    Toast toast;
    TextWatcher goldWatcher;
    /**
     * True while the dropdown shows index 0 (grams); the watcher multiplies typed values by 1000
     * only in this mode.
     */
    boolean isGram = true;
    /**
     * Entered amount in milligrams, in both units; 0 when the field is empty or cannot be parsed.
     */
    double gold;
    API api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyGiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        toast = new Toast(context);
        api = new API(context);

        // Read once here; the pay listener checks minGoldGiftCard against this snapshot, not fresh
        // settings.
        Settings setting = sharedManager.getSetting();
        instance = this;

        // set wallet ->
        binding.tvGold.setText(functions.goldText(sharedManager.getProfile().getGold()));
        // Sets the dropdown to grams, which matches the initial isGram = true.
        unitConfig();

        // limit decimals and validate the gold input
        goldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String txtGold = s.toString();

                // Example: "1.23456" becomes "1.234". The setText call re-enters this watcher with
                // the shorter text, which then passes unchanged.
                if (txtGold.contains(".")) {
                    String[] parts = txtGold.split("\\.");
                    if (parts.length > 1 && parts[1].length() > 3) {
                        txtGold = parts[0] + "." + parts[1].substring(0, 3);
                        binding.etGold.setText(txtGold);
                        binding.etGold.setSelection(txtGold.length());
                    }
                }

                // A trailing dot such as "5." is dropped so parseDouble sees "5".
                if (txtGold.endsWith("."))
                    txtGold = txtGold.replace(".", "");

                if (txtGold.isEmpty()) {
                    gold = 0;
                } else {
                    try {
                        // Example: "1.5" in gram mode gives 1500 mg, and "1500" in milligram mode
                        // stays 1500.
                        if (isGram)
                            gold = Math.round(Double.parseDouble(txtGold) * 1000);
                        else
                            gold = Double.parseDouble(txtGold);

                        // Text longer than 10 characters shows an error, but gold still keeps the
                        // parsed value.
                        if (txtGold.length() <= 10) {
                            binding.cardGoldField.setError(null);
                            binding.cardGoldField.setErrorEnabled(false);
                        } else {
                            binding.cardGoldField.setError(context.getString(R.string.edittext_error_val_unformal));
                            binding.cardGoldField.setErrorEnabled(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        gold = 0;
                    }
                }

            }
        };

        // unitConfig removes and re-adds this same listener around its own setText calls, so the
        // field must keep holding it.
        binding.etGold.addTextChangedListener(goldWatcher);

        binding.imgBack.setOnClickListener(v -> onBack());

        // Opens the metal screen in buy mode for gold, from where the wallet can be topped up.
        binding.tvIncreaseWallet.setOnClickListener(view -> {
            Intent intent = new Intent(context, MetalActivity.class);
            intent.putExtra("type", "buy");
            intent.putExtra("metal", "gold");
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        binding.btnPay.setOnClickListener(view -> {
            String message = binding.etMessage.getText().toString().trim();
            if (message.isEmpty())
                binding.etMessage.setError(context.getString(R.string.et_error_null));
            else if (binding.etGold.getText().toString().trim().isEmpty())
                binding.etGold.setError(context.getString(R.string.et_error_null));
            else if (setting.minGoldGiftCard > gold) {
                // The minimum is shown in grams with up to three decimals, e.g. 500 becomes "0.5".
                toast.toastError(context.getString(R.string.toast_error_min_gold_gift_card).replace("{x}", new DecimalFormat("#.###").format((double) setting.minGoldGiftCard / 1000D)));
            } else {
                giftCard = new GiftCard();
                giftCard.type = "gold";
                // String.valueOf on the double gives text such as "1500.0", while the design sheet
                // gets the same amount cast to long (1500).
                giftCard.value = String.valueOf(gold);
                giftCard.message = message;
                giftCardDesignBottomFragment = GiftCardDesignBSFragment.getInstance((long) gold, message);
                giftCardDesignBottomFragment.show(getSupportFragmentManager(), "");
            }
        });

        // Routes system back through onBack so it finishes with the same slide animation as the
        // back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });

    }

    /**
     * Only "gift-card" is handled; any other name does nothing.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "gift-card":
                api.newGiftCard(giftCard);
                break;
        }
    }

    public void getResult(final String method, final ApiJS object) {
        ((Activity) context).runOnUiThread(() -> {
            switch (method) {
                case "gift-card":
                    if (object.isSuccess()) {
                        giftCardDesignBottomFragment.dismiss();
                        // The returned JSON becomes a new local GiftCard that shadows the field,
                        // so the field still holds the request that was sent.
                        GiftCard giftCard = (GiftCard) functions.jsonToModel((JSONObject) object.getResult(), new TypeToken<GiftCard>() {
                        }.getType());
                        GiftCardShareBSFragment giftCardShareBSFragment = GiftCardShareBSFragment.getInstance(giftCard);
                        giftCardShareBSFragment.show(getSupportFragmentManager(), "");
                    }
                    break;
            }
        });

    }

    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer instance created before this
        // one is destroyed keeps its handle.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Index 0 of the dropdown is grams and index 1 is milligrams. Decimal input is allowed only in
     * gram mode.
     */
    private void unitConfig() {
        binding.tvUnit.setAdapter(new ArrayAdapter<>(context, R.layout.item_spinner, R.id.autoCompleteItem,
                new String[]{context.getString(R.string.gram), context.getString(R.string.milli_gram)}));
        binding.tvUnit.setText(context.getString(R.string.gram), false);
        binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        binding.tvUnit.setOnItemClickListener((adapterView, view, i, l) -> {
            // The old unit is kept so the text is converted only on a real change; picking the
            // current unit again does nothing.
            boolean temp = isGram;
            isGram = i == 0;

            if (temp != isGram) {
                String txtGold = binding.etGold.getText().toString();
                // An empty field or a lone dot counts as 0.
                if (txtGold.isEmpty() || txtGold.equals("."))
                    gold = 0;
                else
                    gold = Double.parseDouble(txtGold);

                // Switching to grams: the text held milligrams, e.g. "1500" becomes 1.5 and is
                // shown as "1.5", then gold goes back to 1500 mg.
                if (isGram) {
                    gold = gold / 1000;

                    // The watcher is detached so the programmatic text is not parsed again; gold
                    // is set directly here instead.
                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etGold.setText(String.valueOf(gold));
                    binding.etGold.addTextChangedListener(goldWatcher);

                    binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    binding.cardGoldField.setHint(context.getString(R.string.gold_value_gram));

                    gold = gold * 1000;
                } else {
                    // Switching to milligrams: the text held grams, e.g. "1.5" becomes 1500, shown
                    // through removeFloat, and the field then takes whole numbers only.
                    gold = gold * 1000;

                    binding.etGold.removeTextChangedListener(goldWatcher);
                    binding.etGold.setText(functions.removeFloat(gold));
                    binding.etGold.addTextChangedListener(goldWatcher);

                    binding.etGold.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.cardGoldField.setHint(context.getString(R.string.gold_value_milli));
                }
            }
        });

    }
}
