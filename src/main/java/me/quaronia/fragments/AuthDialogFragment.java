/*
 * Shows a non-cancellable identity form filled from an Auth given through the fragment arguments,
 * and hands an edited copy back to the activity hosting it. newInstance stores the Auth under
 * BIND_AUTH, onCreate reads it back, and onCreateDialog then reads its fields directly, so the
 * fragment relies on being built through newInstance. The Auth's status picks the status badge's
 * look and decides whether the fields can be edited; status 2 locks the whole form. A valid submit
 * builds a fresh Auth, stores it on the host activity and calls the host's API_Runner with
 * "do-auth".
 */
package me.quaronia.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import me.quaronia.R;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.ScanActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomFragmentAuthBinding;
import me.quaronia.model.Auth;

public class AuthDialogFragment extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the Auth and onCreate reads it back.
     */
    public static final String BIND_AUTH = "ba";

    /**
     * Set in onAttach and used for every string, colour and resource lookup, and cast to the host
     * activity on submit.
     */
    private Context context;
    MainFunctions functions;
    Auth auth;
    Toast toast;

    /**
     * Serializes the Auth into the arguments so it is restored with the fragment rather than
     * passed through a constructor.
     */
    public static AuthDialogFragment newInstance(Auth auth) {
        AuthDialogFragment fragment = new AuthDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH,auth);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(@NonNull Context _context) {
        super.onAttach(_context);
        context = _context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            auth = (Auth) getArguments().getSerializable(BIND_AUTH);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Helpers are built here rather than in onCreate, so they exist only once the dialog's
        // views do, which is when the listeners below can use them.
        BottomFragmentAuthBinding binding = BottomFragmentAuthBinding.inflate(getLayoutInflater());

        functions = new MainFunctions(context);
        toast = new Toast(context);


        Dialog dialog = new Dialog(context);
        // The window gets a transparent background and full width with wrapped height, so the
        // layout's own shape and size show through.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With both cancel flags off, and the back key's release consumed below, the only way out
        // is btnBack's dismiss or the host closing the fragment.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            } else {
                return false;
            }
        });

        // Each field is run through functions.text before display, and the stored gender key is
        // turned back into its label for the dropdown.
        binding.etFName.setText(functions.text(auth.fname));
        binding.etLName.setText(functions.text(auth.lname));
        binding.etCode.setText(functions.text(auth.code));
        binding.etCity.setText(functions.text(auth.cityCode));
        binding.tvDate.setText(functions.text(auth.birthDate));
        // The false argument sets the text without filtering, so the dropdown does not pop open on
        // load.
        binding.tvGender.setText(functions.genderKeyToString(auth.gender),false);


        // Maps status to a badge: -2 rejected, -1 needs change, 0 not sent, 1 under review, 2
        // accepted; any other value keeps the layout's default badge.
        switch (auth.status){
            case -2: // rejected
                binding.tvStatus.setText(context.getString(R.string.status_auth_rejected));
                binding.tvStatus.setBackgroundResource(R.drawable.shape_button_primary_err);
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
                break;
            case 0: // not sent yet
                binding.tvStatus.setText(context.getString(R.string.status_auth_default));
                binding.tvStatus.setBackgroundResource(R.drawable.shape_button_negative);
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                break;
            case 1: // under review
                binding.tvStatus.setText(context.getString(R.string.status_auth_check));
                binding.tvStatus.setBackgroundResource(R.drawable.shape_button_warning);
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlack));
                break;
            case 2: // accepted
                binding.tvStatus.setText(context.getString(R.string.status_auth_accepted));
                binding.tvStatus.setBackgroundResource(R.drawable.shape_button_success);
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
                break;
            case -1: // needs change
                binding.tvStatus.setText(context.getString(R.string.status_auth_change));
                binding.tvStatus.setBackgroundResource(R.drawable.shape_button_warning);
                binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlack));
                break;
        }

        // Bottom-sheet Persian date picker with custom button labels, no today button and years
        // from 1300 up, using the app's regular font.
        PersianDatePickerDialog picker = new PersianDatePickerDialog(context)
                .setPositiveButtonString("باشه")
                .setNegativeButton("بیخیال")
                .setTodayButtonVisible(false)
                .setMinYear(1300)
                .setActionTextColor(context.getResources().getColor(R.color.colorTextPrimary))
                .setTypeFace(Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/font_primary_regular.ttf"))
                .setTitleType(2)
                .setShowInBottomSheet(true);



        picker.setListener(new PersianPickerListener() {
            @Override
            public void onDateSelected(PersianPickerDate persianPickerDate) {
                // Builds year/month/day without zero padding, e.g. 1370/5/3, and this text is
                // later submitted unchanged as birthDate.
                binding.tvDate.setText(persianPickerDate.getPersianYear() + "/" + persianPickerDate.getPersianMonth() + "/" + persianPickerDate.getPersianDay());
            }

            @Override
            public void onDismissed() {

            }
        });

        // Only a non-accepted status wires the date picker and fills the gender adapter, so for
        // status 2 the date cannot be picked and the gender list stays empty.
        if (auth.status != 2){
            //Enable
            View.OnClickListener date = v -> picker.show();
            binding.tvDate.setOnClickListener(date);
            binding.dateField.setEndIconOnClickListener(date);

            binding.tvDesc.setText(context.getString(R.string.auth_desc));
            binding.btnPay.setBackgroundResource(R.drawable.shape_button_primary_sm);

            binding.tvGender.setAdapter(new ArrayAdapter<>(context,
                    R.layout.item_spinner,
                    R.id.autoCompleteItem,
                    new String[]{
                            context.getString(R.string.gender_man),
                            context.getString(R.string.gender_woman),
                            context.getString(R.string.gender_other)
                    }));
        }else {
            // Accepted status disables every input and greys the submit button; the button still
            // gets a click listener, which then shows an error toast.
            binding.etFName.setEnabled(false);
            binding.etLName.setEnabled(false);
            binding.etCity.setEnabled(false);
            binding.etCode.setEnabled(false);
            binding.tvGender.setEnabled(false);
            binding.tvDate.setEnabled(false);

            binding.tvDesc.setText(context.getString(R.string.auth_not_change_desc));
            binding.btnPay.setBackgroundResource(R.drawable.shape_button_disable_sm);
        }

        // The status check repeats here so a locked form refuses to submit even though the button
        // stays clickable.
        binding.btnPay.setOnClickListener(v -> {
            if (auth.status == 2){
                toast.toastError(context.getString(R.string.toast_cant_change_auth));
            }else {
                String fname = binding.etFName.getText().toString();
                String lname = binding.etLName.getText().toString();
                String code = binding.etCode.getText().toString();
                String city = binding.etCity.getText().toString();
                String time = binding.tvDate.getText().toString();
                // Converts the chosen gender label back into the key form that the Auth stores.
                String gender = functions.genderKey(binding.tvGender.getText().toString());
                // Every check runs without returning early, so all invalid fields show their
                // errors together and flag alone decides the submit.
                Boolean flag = true;

                if (fname.isEmpty()){
                    binding.etFName.setError(context.getString(R.string.et_error_null));
                    flag = false;
                }
                if (lname.isEmpty()){
                    binding.etLName.setError(context.getString(R.string.et_error_null));
                    flag = false;
                }
                if (code.isEmpty()){
                    binding.etCode.setError(context.getString(R.string.et_error_null));
                    flag = false;
                }else if (code.length() != 10){
                    binding.etCode.setError(context.getString(R.string.et_code_length_error));
                    flag = false;
                }

                if (city.isEmpty()){
                    binding.etCity.setError(context.getString(R.string.et_error_null));
                    flag = false;
                }else if (city.length() != 3){
                    binding.etCity.setError(context.getString(R.string.et_city_code_length_error));
                    flag = false;
                }
                if (time.isEmpty()){
                    binding.tvDate.setError(context.getString(R.string.et_error_null));
                    flag = false;
                }

                if (flag){
                    // Replaces the field with a new object, so later clicks in this same dialog
                    // test that object's status instead of the original one.
                    auth = new Auth();
                    auth.fname = fname;
                    auth.lname = lname;
                    auth.code = code;
                    auth.cityCode = city;
                    auth.birthDate = time;
                    auth.gender = gender;
                    // MainActivity takes the Auth in its object field and the other four hosts in
                    // an auth field; any other host gets nothing and no request runs, and in every
                    // case the dialog stays open.
                    if (context instanceof  MainActivity){
                        ((MainActivity) context).object = auth;
                        ((MainActivity) context).API_Runner("do-auth");
                    }else if (context instanceof MetalActivity){
                        ((MetalActivity) context).auth = auth;
                        ((MetalActivity) context).API_Runner("do-auth");
                    }else if (context instanceof BuyChargeActivity){
                        ((BuyChargeActivity) context).auth = auth;
                        ((BuyChargeActivity) context).API_Runner("do-auth");
                    }else if (context instanceof BillActivity){
                        ((BillActivity) context).auth = auth;
                        ((BillActivity) context).API_Runner("do-auth");
                    }else if (context instanceof ScanActivity){
                        ((ScanActivity) context).auth = auth;
                        ((ScanActivity) context).API_Runner("do-auth");
                    }
                }
            }
        });
        // Dismissing is the dialog's only exit, since back presses and outside touches are blocked
        // above.
        binding.btnBack.setOnClickListener(v -> dismiss());
        return dialog;
    }
}
