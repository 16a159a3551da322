/*
 * Collects and checks a user's personal details for an Auth object that arrives through the
 * fragment arguments. onAttach keeps the context and onCreate reads auth; onCreateView then
 * prefills the form from auth, sets up the gender dropdown and a Persian date picker, and wires
 * the submit button. A submit that passes every check writes the values back into the same auth
 * and asks the host AuthenticateActivity to run "do-auth". The fragment must be made through
 * newInstance and hosted by an AuthenticateActivity.
 */
package me.quaronia.fragments.authenticate;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentAuthenticatePersonalBinding;
import me.quaronia.model.Auth;

/**
 * Personal step: name, national code, gender, birth date and certificate number. On submit it sets level to
 * "card_photo" and passes auth to the host activity.
 */
public class AuthPersonalFragment extends Fragment {
    /**
     * Puts b into the arguments under BIND_AUTH so onCreate can read it back, also when the
     * framework recreates the fragment from its saved arguments.
     */
    public static AuthPersonalFragment newInstance(Auth b) {
        AuthPersonalFragment fragment = new AuthPersonalFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    MainFunctions functions;

    Toast toast;

    Context context;
    FragmentAuthenticatePersonalBinding binding;

    Auth auth;

    /**
     * The context is kept for the views, strings and host casts in onCreateView and its click
     * handlers.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments auth stays null, and onCreateView fails on its first read of
        // auth.fname.
        if (getArguments() != null) {
            auth = (Auth) getArguments().getSerializable(BIND_AUTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuthenticatePersonalBinding.inflate(inflater, container, false);

        functions = new MainFunctions(context);
        toast = new Toast(context);

        binding.etFName.setText(functions.text(auth.fname));
        binding.etLName.setText(functions.text(auth.lname));
        binding.etCode.setText(functions.text(auth.code));
        binding.tvDate.setText(functions.text(auth.birthDate));
        binding.etCertificate.setText(functions.text(auth.certificateNumber));
        // Passing false sets the text without filtering, so the dropdown does not open; the label
        // comes from the stored key through genderKeyToString.
        binding.tvGender.setText(functions.genderKeyToString(auth.gender), false);
        // Offers the man and woman labels; on submit genderKey turns the chosen label back into
        // the key stored in auth.
        binding.tvGender.setAdapter(new ArrayAdapter<>(context, R.layout.item_spinner, R.id.autoCompleteItem, new String[]{context.getString(R.string.gender_man), context.getString(R.string.gender_woman)}));

        // The picker starts at year 1300, hides the today button, opens in a bottom sheet and uses
        // the app's regular font from assets.
        PersianDatePickerDialog picker = new PersianDatePickerDialog(context)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButtonVisible(false)
                .setMinYear(1300)
                .setActionTextColor(context.getResources().getColor(R.color.colorTextPrimary))
                .setTypeFace(Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/font_primary_regular.ttf"))
                .setTitleType(2)
                .setShowInBottomSheet(true)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(PersianPickerDate persianPickerDate) {
                        // Same year/month/day form as the "zero" level, without zero padding.
                        binding.tvDate.setText(persianPickerDate.getPersianYear() + "/" + persianPickerDate.getPersianMonth() + "/" + persianPickerDate.getPersianDay());
                        // Clears the empty-date error left by an earlier failed submit.
                        binding.tvDate.setError(null);
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
        binding.tvDate.setOnClickListener(v -> picker.show());

        binding.btnPay.setOnClickListener(v -> {
            String fName = binding.etFName.getText().toString();
            String lName = binding.etLName.getText().toString();
            String code = binding.etCode.getText().toString();
            // An empty key means no known label is in the field; it is reported with a toast
            // because the dropdown gets no inline error.
            String gender = functions.genderKey(binding.tvGender.getText().toString());
            String birthDate = binding.tvDate.getText().toString();
            String certificate = binding.etCertificate.getText().toString();

            // Every check runs, so all invalid fields show their errors in one pass.
            boolean validate = true;

            if (fName.isEmpty()) {
                binding.etFName.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            if (lName.isEmpty()) {
                binding.etLName.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            // The national code stops at its first failure: empty, then a length other than 10,
            // then validationNationalCode; e.g. a 9-digit code only gets the length error.
            if (code.isEmpty()) {
                binding.etCode.setError(context.getString(R.string.et_error_null));
                validate = false;
            } else if (code.length() != 10) {
                binding.etCode.setError(context.getString(R.string.et_code_length_error));
                validate = false;
            } else if (!functions.validationNationalCode(code)) {
                binding.etCode.setError(context.getString(R.string.et_error_validate_mellicode));
                validate = false;
            }

            if (gender.isEmpty()) {
                toast.toastError(context.getString(R.string.toast_gender_null));
                validate = false;
            }

            if (birthDate.isEmpty()) {
                binding.tvDate.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            if (certificate.isEmpty()) {
                binding.etCertificate.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            // auth changes only when every check passed, so a failed submit keeps the old values;
            // object is set before API_Runner so the host has the updated auth for "do-auth".
            if (validate) {
                auth.fname = fName;
                auth.lname = lName;
                auth.code = code;
                auth.gender = gender;
                auth.birthDate = birthDate;
                auth.certificateNumber = certificate;
                auth.level = "card_photo";
                ((AuthenticateActivity) context).object = auth;
                ((AuthenticateActivity) context).API_Runner("do-auth");
            }
        });

        return binding.getRoot();
    }
}
