/*
 * Takes a bank card number, adds spaces to it while the user types, and shows the bank name once
 * at least 16 digits are present. Pay checks the digits, stores them with the detected bank code
 * in a CreditCard and sends it through API_Runner("bank-account"). onResult treats "bank-account"
 * and "remove-bank-account" the same way: on code 100 it shows the server message and closes the
 * screen.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.BankEnum;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityCreditCardBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.CreditCard;

public class CreditCardActivity extends AppCompatActivity {

    Context context = this;

    ActivityCreditCardBinding binding;

    CreditCard creditCard;

    API api;
    Dialogs dialogs;
    Toast toast;
    MainFunctions functions;
    /**
     * Holds the bank detected for the current number. Detection runs on every change once 16
     * digits are present, and Pay requires 16, so a sent card carries the bank of the number as
     * typed.
     */
    String bankEn = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new API(context);
        dialogs = new Dialogs(context);
        toast = new Toast(context);
        functions = new MainFunctions(context);

        // format the card number while typing
        binding.etCardNumber.addTextChangedListener(new TextWatcher() {
            // setText below fires this listener again; the flag makes that nested call return at
            // once instead of looping.
            private boolean isUpdating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpdating) {
                    return;
                }

                isUpdating = true;

                // Spaces are removed so formatting always starts from the bare digits, e.g. "6037
                // 99" becomes "603799".
                String originalString = s.toString().replaceAll(" ", "");

                StringBuilder formattedBuilder = functions.creditCardFormat(originalString);

                binding.etCardNumber.setText(formattedBuilder.toString());
                // The formatted text can differ in length from what was typed, so the cursor is
                // moved to the end, including after edits in the middle.
                binding.etCardNumber.setSelection(formattedBuilder.length());

                isUpdating = false;

                // # check bank
                if (originalString.length() >= 16){
                    BankEnum bs = BankEnum.getBankEnumByCardNumber(originalString);
                    bankEn = bs.toString();
                    binding.tvBankName.setText(BankEnum.getBankNameByBankEnum(bs));
                }else{
                    binding.tvBankName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btnPay.setOnClickListener(l->{
            // The check runs on the digits without spaces: empty shows the null error, and fewer
            // than 16 shows the format error.
            String cc = binding.etCardNumber.getText().toString().replace(" ", "");

            if(cc.isEmpty()){
                binding.etCardNumber.setError(getString(R.string.et_error_null));
                return;
            }

            if(cc.length() < 16){
                binding.etCardNumber.setError(getString(R.string.et_error_bank_format));
                return;
            }

            creditCard = new CreditCard();
            creditCard.cardNumber = cc;
            creditCard.bankEn = bankEn;

            API_Runner("bank-account");
        });


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                onBack();
            }
        });

    }

    public void API_Runner(String method) {
        switch (method) {

            case "bank-account":
                api.newCreditCard(creditCard);
                break;
        }
    }

    /**
     * Codes other than 100 and unlisted method names change nothing on this screen.
     */
    public void onResult(int code, ApiJS res) {
        runOnUiThread(() -> {
            switch (res.getMethod()) {
                case "bank-account":

                // Falls through, so both methods share the success handling below.
                case "remove-bank-account":

                    if(code == 100){
                        toast.toastSuccess(res.getMsg());
                        onBack();
                    }
                    break;
            }
        });

    }

    /**
     * Finishes first, then applies the left slide transition for leaving the screen.
     */
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
