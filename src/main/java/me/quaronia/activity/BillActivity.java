/*
 * Collects a bill identifier, a payment identifier and a mobile number, validates them and starts
 * a bill check through API, then shows a confirmation dialog built from the values passed to
 * getBillCheck. Accepting the dialog either pays at once or first asks for a metal price
 * calculation whose result opens PaymentWayFragment; doPay then pays, sells gold and then pays, or
 * raises the balance. Fields such as bill_ID, amount, pay_type, payMethod and gold carry state
 * between these steps, so each step relies on an earlier one having set them. API replies come
 * back through onResult, which works on the UI thread.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Objects;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityBillBinding;
import me.quaronia.fragments.AuthDialogFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;

public class BillActivity extends AppCompatActivity {

    Context context = this;
    /**
     * Points at the most recently created activity so other classes can reach it; onDestroy clears
     * it.
     */
    public static BillActivity instance;
    MainFunctions functions;
    public AuthDialogFragment authDialogFragment;
    public Auth auth;
    ActivityBillBinding binding;
    Toast toast;
    String bill_ID;
    String bill_product;
    long gold;
    DataModel dataModel;
    String type;
    String pay_type;
    String amount;
    String mobile;
    PrefSharedManager sharedManager;
    API api;
    /**
     * Passed to api.payBill; this class sets it just before each pay_bill call, so its value
     * depends on which path started the payment.
     */
    private int payMethod = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toast = new Toast(context);
        functions = new MainFunctions(context);
        api = new API(context, this);
        sharedManager = new PrefSharedManager(context);

        // Set after the helpers are built, so code that reaches the activity through instance
        // finds binding, api and toast already initialised.
        instance = this;


        binding.btnBack.setOnClickListener(view -> onBackPress());

        binding.btnQrCode.setOnClickListener(v -> startScan());


        dataModel = new DataModel(context, true);


        // Extras, when present, take priority over values saved by an earlier confirm; a bundle
        // without these keys gives null from getString, which leaves the fields empty.
        Bundle bundle_ = getIntent().getExtras();


        if (bundle_ != null) {

            binding.etBillKey.setText(bundle_.getString("bill_token"));
            binding.etBillPay.setText(bundle_.getString("bill_product"));

        } else {

            // Falls back to the token and payment id saved by the last fully validated confirm,
            // copying each only when it is non-empty.
            if (!dataModel.getBillToken().equals("")) {
                binding.etBillKey.setText(dataModel.getBillToken());

            }
            if (!dataModel.getBillPay().equals("")) {
                binding.etBillPay.setText(dataModel.getBillPay());

            }


        }

        // A mobile saved for bills wins; the account mobile is used only when nothing has been
        // saved for bills.
        if (dataModel.getBill_Save_Mobile().equals("")) {
            binding.etMobile.setText(dataModel.getMOBILE());
        } else {
            binding.etMobile.setText(dataModel.getBill_Save_Mobile());
        }

        functions.editTextMobileConfig(binding.etMobile);

        // Checks run in a fixed order and stop at the first failure with its own warning: bill key
        // empty, then bill key with a space or dot, then the same two checks for the payment id,
        // then mobile empty, not starting with 0, shorter than 11 characters, or containing a
        // space or dot. For example, a mobile of 0 followed by ten digits passes, while a
        // 10-character one fails at the length check.
        binding.btnConfirm.setOnClickListener(view -> {


            if (binding.etBillKey.getText().toString().isEmpty()) {
                toast.toastWarning(getString(R.string.toast_error_bill_key_empty));
            } else {
                if (binding.etBillKey.getText().toString().contains(" ") || binding.etBillKey.getText().toString().contains(".")) {
                    toast.toastWarning(getString(R.string.toast_error_bill_key_format));
                } else {

                    if (binding.etBillPay.getText().toString().isEmpty()) {
                        toast.toastWarning(getString(R.string.toast_error_bill_pay_empty));
                    } else {
                        if (binding.etBillPay.getText().toString().contains(" ") || binding.etBillPay.getText().toString().contains(".")) {
                            toast.toastWarning(getString(R.string.toast_error_bill_pay_format));
                        } else {

                            if (binding.etMobile.getText().toString().isEmpty()) {
                                toast.toastWarning(getString(R.string.toast_error_mobile_empty));
                            } else {
                                if (!binding.etMobile.getText().toString().startsWith("0")) {
                                    toast.toastWarning(getString(R.string.toast_error_mobile_start_zero));
                                } else {
                                    if (binding.etMobile.getText().toString().length() < 11) {
                                        toast.toastWarning(getString(R.string.toast_error_mobile_length));
                                    } else {
                                        if (binding.etMobile.getText().toString().contains(" ") || binding.etMobile.getText().toString().contains(".")) {
                                            toast.toastWarning(getString(R.string.toast_error_mobile_format));
                                        } else {

                                            // Only input that passed every check gets here; the
                                            // ids are saved before the request, so the form
                                            // refills on the next open even if the check fails.
                                            bill_ID = binding.etBillKey.getText().toString();
                                            bill_product = binding.etBillPay.getText().toString();
                                            mobile = binding.etMobile.getText().toString();

                                            dataModel.setBillToken(bill_ID);
                                            dataModel.setBillPay(bill_product);
                                            dataModel.apply();

                                            API_Runner("check_bill");

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Routes system back through the same finish-and-animate path as the on-screen back
        // button.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackPress();

                    }
                });

    }

    /**
     * Stores the checked bill's details in fields for the dialog and the later payment steps, then
     * shows the dialog; billId and billPayId replace the values the user typed.
     */
    public void getBillCheck(String billId, String billPayId, String tvType, String cost, String type_pay) {

        bill_ID = billId;
        bill_product = billPayId;
        type = tvType;
        amount = cost;
        pay_type = type_pay;
        DialogBill();


    }


    /**
     * Posts its work to the UI thread, so it can be called from a network callback thread.
     * Touching outside the dialog does not close it.
     */
    @SuppressLint("SetTextI18n")
    public void DialogBill() {

        runOnUiThread(() -> {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bill_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);

            Button btnAccept = dialog.findViewById(R.id.btn_accept);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            TextView txtType = dialog.findViewById(R.id.desk1);
            TextView txtBillPay = dialog.findViewById(R.id.tvDescBillPay);
            TextView txtMobile = dialog.findViewById(R.id.tvMobileDesc);
            TextView txtAmount = dialog.findViewById(R.id.desk7);

            // Shows the bill id, payment id, the type text and the amount followed by the currency
            // unit; for example amount 25000 is shown as 25000, a space, then the unit string.
            txtType.setText(bill_ID);
            txtBillPay.setText(bill_product);
            txtMobile.setText(type);
            txtAmount.setText(amount + " " + context.getString(R.string.vahed_mali));


            btnCancel.setOnClickListener(v -> dialog.dismiss());

            // pay_type 1 prices the amount first and lets the user pick a payment way in onResult;
            // pay_type 0 pays at once with payMethod 1; any other value only closes the dialog.
            btnAccept.setOnClickListener(v -> {

                dialog.dismiss();
                if (pay_type.equals("1")) {
                    payMethod = 0;
                    API_Runner("calculate-metal-deal");
                } else if (pay_type.equals("0")) {
                    payMethod = 1;
                    API_Runner("pay_bill");
                }

            });


        });


    }


    /**
     * Dispatches a named request to API using the current fields; an unknown name does nothing.
     * calculate-metal-deal parses amount as a long, so amount must already be set, normally by
     * getBillCheck, and be a whole number, or Long.parseLong throws.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "pay_bill":
                api.payBill(bill_ID, bill_product, payMethod);
                break;
            case "check_bill":
                api.checkBill(bill_ID, bill_product);
                break;
            case "calculate-metal-deal":
                api.goldPriceCalculator("", "price", 0, Long.parseLong(amount));
                break;
            case "sell-metal":
                api.sellMetal(gold);
                break;
        }

    }


    /**
     * Option 1 pays with payMethod 1 and option 2 with payMethod 0. Option 4 raises the balance
     * by Config.EDITMONEY. Any other option does nothing.
     */
    public void doPay(int option, long gold) {
        switch (option) {
            case 1:
                payMethod = 1;
                API_Runner("pay_bill");
                break;

            case 2:
                payMethod = 0;
                API_Runner("pay_bill");
                break;
            case 3:
                // gold is sold first; the bill is paid once the sale succeeds in onResult
                this.gold = gold;
                payMethod = 0;
                API_Runner("sell-metal");
                break;
            // Does not pay the bill; it only requests a balance increase.
            case 4:
                api.increasePrice(String.valueOf(Config.EDITMONEY));
                break;

        }

    }

    /**
     * Handles API replies on the UI thread; only code 100 is acted on, and any other code or
     * method is ignored here.
     */
    public void onResult(int code, ApiJS result) {

        runOnUiThread(() -> {
            String method = result.getMethod();
            switch (method) {

                case "calculate-metal-deal":
                    if (code == 100) {
                        // The result must be a HashMap whose final_value is a Double and
                        // final_price a Long, or the casts throw; the bill amount, value and price
                        // are handed to the payment-way sheet.
                        HashMap<String, Object> res = (HashMap<String, Object>) result.getResult();
                        PaymentWayFragment bottomSheetDialog = PaymentWayFragment.newInstance(Long.parseLong(amount), (double) res.get("final_value"), (long) res.get("final_price"));
                        bottomSheetDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");

                    }
                    break;

                case "sell-metal":
                    // A successful gold sale goes straight on to pay the bill with payMethod 0,
                    // which completes option 3 of doPay.
                    if (code == 100) {
                        toast.toastSuccess(context.getString(R.string.toast_change_gold));
                        payMethod = 0;
                        API_Runner("pay_bill");

                    }
                    break;

            }


        });
    }

    /**
     * Opens the scanner with the extra witch set to 1 and slides it in from the right.
     */
    private void startScan() {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("witch", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Used by both the back button and the back dispatcher; the slide animation is set after
     * finish so that the exit is animated.
     */
    public void onBackPress() {

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed stays reachable.
        if (instance == this) instance = null;
        super.onDestroy();
    }


}
