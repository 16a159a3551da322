/*
 * Lets the user enter a bank card number for the Auth, regroups it with creditCardFormat on every
 * edit, and shows the bank name once at least 16 characters are present. The pay button strips
 * spaces, requires at least 16 characters, then sets the Auth's level to "recognize" and sends it
 * to AuthenticateActivity through its object field and API_Runner("do-auth"). A reentrancy flag in
 * the TextWatcher keeps the watcher's own setText from reformatting again in a loop.
 */
package me.quaronia.fragments.authenticate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.BankEnum;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentAuthenticateBankCardBinding;
import me.quaronia.model.Auth;

public class AuthBankCardFragment extends Fragment {
    public static AuthBankCardFragment newInstance(Auth b) {
        AuthBankCardFragment fragment = new AuthBankCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    MainFunctions functions;

    Toast toast;

    Context context;
    FragmentAuthenticateBankCardBinding binding;

    Auth auth;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            auth = (Auth) getArguments().getSerializable(BIND_AUTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuthenticateBankCardBinding.inflate(inflater, container, false);

        functions = new MainFunctions(context);
        toast = new Toast(context);

        // The saved number is formatted before the watcher is attached, so this setText does not
        // trigger the watcher.
        binding.etCard.setText(functions.creditCardFormat(functions.text(auth.cardNumber)).toString());

        binding.etCard.addTextChangedListener(new TextWatcher() {
            // setText inside onTextChanged fires onTextChanged again. While this flag is true,
            // that nested call returns at once.
            private boolean isUpdating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isUpdating) {
                    return;
                }
                isUpdating = true;

                // Remove previous separators and the formatting
                String cleanString = s.toString().replaceAll(" ", "");
                // The whole text is rebuilt from the space-free string on each change, so pasted
                // or edited input is regrouped in one pass.
                StringBuilder formattedText = functions.creditCardFormat(cleanString);
                binding.etCard.setText(formattedText.toString());
                // setText resets the cursor, so it is moved to the end. An edit in the middle of
                // the number therefore jumps the cursor to the end.
                binding.etCard.setSelection(formattedText.length());
                // The flag is cleared before the bank-name update, because changing tvBankName
                // does not touch etCard.
                isUpdating = false;

                // The length counts characters after spaces are removed. For "1234 5678 9012 3456"
                // it is 16, so the bank is looked up. Anything shorter clears the label.
                if (cleanString.length() >= 16) {
                    binding.tvBankName.setText(BankEnum.getBankNameByBankEnum(BankEnum.getBankEnumByCardNumber(cleanString)));
                } else {
                    binding.tvBankName.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnPay.setOnClickListener(v -> {
            // Spaces added by the formatter are removed, so the length checks and the stored value
            // count only the entered characters.
            String cardNumber = binding.etCard.getText().toString().replace(" ", "");

            boolean validate = true;

            // Empty input and too-short input get different error messages. Only input with 16 or
            // more characters passes.
            if (cardNumber.isEmpty()) {
                validate = false;
                binding.etCard.setError(getString(R.string.et_error_null));
            } else if (cardNumber.length() < 16) {
                validate = false;
                binding.etCard.setError(getString(R.string.et_error_bank_format));
            }


            // The level is set together with the card number, so the activity receives both in the
            // same do-auth request.
            if (validate) {
                auth.level = "recognize";
                auth.cardNumber = cardNumber;
                ((AuthenticateActivity) context).object = auth;
                ((AuthenticateActivity) context).API_Runner("do-auth");
            }
        });

        return binding.getRoot();
    }
}
