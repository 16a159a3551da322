/*
 * Hosts ChargeTopupFragment and runs the purchase of a direct mobile top-up: setChargeData stores
 * mobile, operator code and amount, launchDetailDlg shows them for confirmation, and accepting
 * saves the mobile and asks for a metal price calculation for the amount. A successful calculation
 * opens PaymentWayFragment, and doPay then tops up with a chosen payMethod, sells gold before
 * topping up, or raises the balance. The CHARGE_* fields are shared state, so setChargeData must
 * run before the dialog or any request that reads them. API replies reach onResult, which works on
 * the UI thread.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Objects;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.Functions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PermissionManager;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.fragments.AuthDialogFragment;
import me.quaronia.fragments.ChargeTopupFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;

public class BuyChargeActivity extends AppCompatActivity {
    /**
     * Set in onCreate so other classes can reach the running activity.
     */
    public static BuyChargeActivity instance;
    Context context = this;
    DigitConverter converter;
    Dialogs dialogs;
    ChargeTopupFragment chargeFragment;
    Functions functions;
    NumberTextWatcher watcher;
    PermissionManager permissionManager;
    Toast toast;
    ImageButton btnBack;
    ImageButton btnContact;
    public AuthDialogFragment authDialogFragment;
    public Auth auth;
    PrefSharedManager sharedManager;
    /**
     * Passed to api.topupCharge; this class sets it just before each topup call.
     */
    int payMethod = 0;
    String CHARGE_MOBILE;
    String CHARGE_OPERATOR;
    String CHARGE_AMOUNT;
    /**
     * Operator code as received, sent to the API, while CHARGE_OPERATOR holds its display name.
     */
    String CHARGE_OPERATOR_INAX;
    API api;
    long gold;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sharj);
        instance = this;
        toast = new Toast(context);
        btnBack = findViewById(R.id.imgBack);
        btnContact = findViewById(R.id.imgContact);
        permissionManager = new PermissionManager(context);
        functions = new Functions(context);
        dialogs = new Dialogs(context);
        chargeFragment = new ChargeTopupFragment(context);
        watcher = new NumberTextWatcher(context);
        converter = new DigitConverter();
        sharedManager = new PrefSharedManager(context);
        api = new API(context, this);


        btnBack.setOnClickListener(view -> onBackPressed());


        // Places the charge form fragment, built earlier in onCreate with this context, into the
        // placeholder.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.your_placeholder, chargeFragment);
        transaction.commit();


    }

    /**
     * Dispatches a named request using the current fields; an unknown name does nothing. do-auth
     * sends the public auth field, so that field must be set first, and calculate-metal-deal needs
     * CHARGE_AMOUNT to parse as a long.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "get-auth":
                api.getAuth();
                break;

            case "topup":
                api.topupCharge(CHARGE_OPERATOR_INAX, CHARGE_AMOUNT, CHARGE_MOBILE, "normal", payMethod);
                break;
            case "do-auth":
                api.auth(auth);
                break;
            case "calculate-metal-deal":
                api.goldPriceCalculator("", "price", 0, Long.parseLong(CHARGE_AMOUNT));
                break;
            case "sell-metal":
                api.sellMetal(gold);
                break;
        }

    }


    /**
     * Maps the operator code to a display name for the dialog; any code other than the three
     * listed leaves CHARGE_OPERATOR as it was, which is null if it was never set. The raw code is
     * kept in CHARGE_OPERATOR_INAX for the API.
     */
    public void setChargeData(String mobile, String inaxCode, String amount) {
        switch (inaxCode) {

            case "RTL":
                CHARGE_OPERATOR = "رایتل";
                break;
            case "MCI":
                CHARGE_OPERATOR = "همراه اول";
                break;
            case "MTN":
                CHARGE_OPERATOR = "ایرانسل";
                break;
        }

        CHARGE_MOBILE = mobile;
        CHARGE_AMOUNT = amount;
        CHARGE_OPERATOR_INAX = inaxCode;


    }

    /**
     * Reuses the bill dialog layout and relabels its titles for a top-up; it runs on the UI
     * thread, so callers need not be on it.
     */
    @SuppressLint("SetTextI18n")
    public void launchDetailDlg() {

        runOnUiThread(() -> {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bill_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            Button btnAccept = dialog.findViewById(R.id.btn_accept);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            TextView txtType = dialog.findViewById(R.id.desk1);
            TextView txtBillPay = dialog.findViewById(R.id.tvDescBillPay);
            TextView txtMobile = dialog.findViewById(R.id.tvMobileDesc);
            TextView txtAmount = dialog.findViewById(R.id.desk7);
            TextView ttl1 = dialog.findViewById(R.id.title1);
            TextView ttl2 = dialog.findViewById(R.id.title2);
            TextView ttl3 = dialog.findViewById(R.id.title3);
            TextView ttl = dialog.findViewById(R.id.title);

            ttl.setText("فاکتور شارژ مستقیم");
            ttl1.setText("نوع شارژ :");
            ttl2.setText("نام اپراتور :");
            ttl3.setText("شماره موبایل :");


            txtType.setText("مستقیم - معمولی");
            txtBillPay.setText(CHARGE_OPERATOR);
            // The mobile is passed through DigitConverter and the amount through
            // NumberTextWatcher.format before display, and the amount is followed by the currency
            // unit.
            txtMobile.setText(converter.convert(CHARGE_MOBILE));
            txtAmount.setText(watcher.format(CHARGE_AMOUNT) + " " + context.getString(R.string.vahed_mali));


            btnCancel.setOnClickListener(v -> dialog.dismiss());

            // Unlike the bill flow, accepting always goes to the price calculation; the mobile is
            // saved first, so it is remembered even if no payment follows.
            btnAccept.setOnClickListener(v -> {

                dialog.dismiss();
                DataModel model = new DataModel(context, true);
                model.setSharj_Save_Mobile(CHARGE_MOBILE);
                model.apply();
                API_Runner("calculate-metal-deal");

            });


        });


    }

    /**
     * Option 1 tops up with payMethod 1 and option 2 with payMethod 0. Option 4 raises the
     * balance by Config.EDITMONEY. Any other option does nothing.
     */
    public void doPay(int option, long gold) {
        switch (option) {
            case 1:
                payMethod = 1;
                API_Runner("topup");
                break;
            case 2:
                payMethod = 0;
                API_Runner("topup");
                break;
            case 3:
                // gold is sold first; the top-up follows once the sale succeeds in onResult
                this.gold = gold;
                payMethod = 0;
                API_Runner("sell-metal");
                break;
            case 4:
                api.increasePrice(String.valueOf(Config.EDITMONEY));
                break;

        }

    }

    /**
     * Only code 100 is acted on, and other codes are ignored here. The calculation result must be
     * a HashMap with a Double final_value and a Long final_price, or the casts throw.
     */
    public void onResult(int code, ApiJS result) {

        runOnUiThread(() -> {
            String method = result.getMethod();
            switch (method) {

                case "calculate-metal-deal":
                    if (code == 100) {

                        HashMap<String, Object> res = (HashMap<String, Object>) result.getResult();
                        PaymentWayFragment bottomSheetDialog = PaymentWayFragment.newInstance(Long.parseLong(CHARGE_AMOUNT), (double) res.get("final_value"), (long) res.get("final_price"));
                        bottomSheetDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");

                    }
                    break;
                case "sell-metal":
                    // Completes option 3 of doPay: once gold is sold, the top-up runs with
                    // payMethod 0.
                    if (code == 100) {
                        toast.toastSuccess(context.getString(R.string.toast_change_gold));
                        payMethod = 0;
                        API_Runner("topup");

                    }
                    break;

            }


        });

    }

    /**
     * Finishes without calling super, so callbacks registered with the back dispatcher are not
     * run; the slide animation is set after finish.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }


}
