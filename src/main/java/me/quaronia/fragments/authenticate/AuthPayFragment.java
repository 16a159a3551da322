/*
 * Shows the authentication fee read from stored Settings and lets the user pay it, then confirm.
 * If authPrice is zero or less, a description panel replaces the priced panel and confirm submits
 * directly. Otherwise confirm shows an error toast until auth.payed is positive. Payment and
 * submission both go through AuthenticateActivity.API_Runner, using "pay-auth" and "submit-auth".
 * An operation description panel appears only when the Auth carries non-empty text.
 */
package me.quaronia.fragments.authenticate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.Functions;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentAuthenticatePayBinding;
import me.quaronia.model.Auth;
import me.quaronia.model.Settings;

public class AuthPayFragment extends Fragment {
    public static AuthPayFragment newInstance(Auth b) {
        AuthPayFragment fragment = new AuthPayFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    FragmentAuthenticatePayBinding binding;

    private Context context;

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

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuthenticatePayBinding.inflate(inflater, container, false);
        // Settings are read once, when the view is created. The price shown and the confirm rule
        // both use this same snapshot.
        Settings settings = new PrefSharedManager(context).getSetting();
        Functions functions = new MainFunctions(context);
        Toast toast = new Toast(context);
        NumberTextWatcher formatter = new NumberTextWatcher(context);
        if (settings.authPrice <= 0) {
            binding.consDesc.setVisibility(View.VISIBLE);
            binding.consPriced.setVisibility(View.GONE);
        } else {
            binding.consPriced.setVisibility(View.VISIBLE);
            binding.consDesc.setVisibility(View.GONE);
            // The {card} placeholder in the text is replaced with the Auth's card number.
            binding.tvDesc.setText(context.getString(R.string.auth_pay_desc).replace("{card}", auth.cardNumber));
            binding.tvPrice.setText(formatter.format(settings.authPrice) + " " + context.getString(R.string.vahed_mali));
            // A positive payed value counts as paid. The button then shows the paid label and the
            // success outline.
            if (auth.payed > 0) {
                binding.btnPayment.setText(context.getString(R.string.payed));
                binding.btnPayment.setBackgroundResource(R.drawable.shape_button_success_outline_rounded);
            } else {
                binding.btnPayment.setText(context.getString(R.string.pay));
                binding.btnPayment.setBackgroundResource(R.drawable.shape_button_secondary_outline_rounded);
            }
            // Once paid, the button does nothing, so a second pay-auth request is never sent from
            // here.
            binding.btnPayment.setOnClickListener(v -> {
                if (auth.payed <= 0) {
                    ((AuthenticateActivity) context).API_Runner("pay-auth");
                }
            });
        }

        // Empty text hides the panel, and non-empty text shows it.
        if (functions.text(auth.operationDesc).isEmpty())
            binding.consOperation.setVisibility(View.GONE);
        else {
            binding.consOperation.setVisibility(View.VISIBLE);
            binding.tvDescOp.setText(auth.operationDesc);
        }

        binding.btnConfirm.setOnClickListener(v -> {
            // Payment is required only when there is a price. For example, with authPrice 0 and
            // payed 0 the request is submitted, while with authPrice 5000 and payed 0 the error
            // toast is shown.
            if (settings.authPrice > 0 && auth.payed <= 0) {
                toast.toastErrorLong(context.getString(R.string.toast_first_pay));
            } else {
                ((AuthenticateActivity) context).API_Runner("submit-auth");
            }
        });

        return binding.getRoot();
    }
}
