/*
 * Shows the user's balance with entry points to withdrawal, credit cards and payment requests.
 * onCreate binds the views, hides several cards and starts a fetch through API_Runner on the
 * static api field. The response arrives in getEarnings, which stores the amount in INVEN and
 * writes it to tvInven. The withdrawal click handler reads INVEN to choose between a warning and
 * the bottom sheet, so what it does depends on whether getEarnings has run yet. Because api and
 * API_Runner are static, Update can trigger a refresh without a reference to the activity.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.NumberTextWatcherForThousand;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.builder.Toast;

public class ManageBankingActivity extends AppCompatActivity {

    static API api;
    public static Activity manageBankingActivity;
    private boolean isRTL = true;

    ImageButton btnBack;
    ConstraintLayout consTransCode, consTransMobile, consWithdraw, consWithdrawList, consCredit, consReqMonies;
    CardView cardMobile, cardCode, cardAuth;
    /**
     * INVEN holds -1 until a response arrives and -2 after a failed one; any other value is the
     * total passed to getEarnings.
     */
    int INVEN = -1;
    TextView tvInven;
    Context context = this;
    Toast toast;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This static field points at the latest created instance and nothing in this class ever
        // clears it.
        manageBankingActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_banking);

        // Must run before any listener is attached below, because btnBack and the other view
        // fields stay null until init_2 assigns them.
        init_2();


        // isRTL starts true and is turned off only for a left-to-right layout; getEarnings passes
        // it to the digit converter.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            isRTL = false;
        }

        btnBack.setOnClickListener(view -> onBackPressed());
        toast = new Toast(context);
        // api has to be assigned before API_Runner runs, since API_Runner reads this static field.
        api = new API(context, this);
        API_Runner();

        cardMobile.setVisibility(View.GONE);
        cardCode.setVisibility(View.GONE);
        findViewById(R.id.card_bank_3).setVisibility(View.GONE);
        findViewById(R.id.cardReqMonies).setVisibility(View.GONE);

        consWithdraw.setOnClickListener(view -> {
            // For example, INVEN of 5000 shows the minimum-amount warning with {price} replaced by
            // 10000, while INVEN of 10000 or more opens the bottom sheet.
            if (INVEN == -1)
                toast.toastWarning(getString(R.string.error_inven_get_loading));
            else if (INVEN == -2)
                toast.toastWarning(getString(R.string.error_inven_get_error));
            else if (INVEN < 10000)
                toast.toastWarning(getString(R.string.error_inven_get).replace("{price}", String.valueOf(10000)));
            else {
                AddInventoryBottomSheetFragmnet addInventoryBottomSheetFragmnet = new AddInventoryBottomSheetFragmnet();
                // The current balance is handed to the sheet along with the context.
                addInventoryBottomSheetFragmnet.setArguments(context, false, INVEN);
                addInventoryBottomSheetFragmnet.show(((FragmentActivity) (context)).getSupportFragmentManager(), "Add_Inventory_Bottom_Sheet_Fragmnet");
            }
        });

        consCredit.setOnClickListener(v -> {
            Intent intent = new Intent(context, CreditCardsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        consWithdrawList.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaymentReqsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        consReqMonies.setOnClickListener(view -> {

        });

    }

    private void init_2() {
        btnBack = findViewById(R.id.imgBack);
        consTransCode = findViewById(R.id.cons_1);
        consTransMobile = findViewById(R.id.cons_2);
        consWithdraw = findViewById(R.id.cons_3);
        consWithdrawList = findViewById(R.id.cons_4);
        consCredit = findViewById(R.id.cons_5);
        tvInven = findViewById(R.id.textView54);
        cardCode = findViewById(R.id.card_bank_2);
        cardMobile = findViewById(R.id.card_bank);
        consReqMonies = findViewById(R.id.consReqMonies);
    }

    /**
     * Static, so it can be called without an instance, but it needs a prior onCreate to have set
     * api.
     */
    public static void API_Runner() {
        api.getMinData();
    }

    /**
     * Opens the credit cards screen and passes code under the "price" extra.
     */
    public void startReciving(int code) {
        startActivity(new Intent(context, CreditCardsActivity.class).putExtra("price", code));
    }

    @SuppressLint("SetTextI18n")
    public void getEarnings(int total, int status) {
        runOnUiThread(() -> {
            if (status == 1) {
                INVEN = total;
                tvInven.setText(
                        new PersianDigitConverter().PersianDigit(
                                new NumberTextWatcherForThousand(null).getDecimalFormattedString(
                                        String.valueOf(total)), isRTL)
                                + " " + context.getString(R.string.toman));
            } else
            {
                // Setting -2 makes a later withdrawal click show the error warning instead of the
                // loading warning.
                INVEN = -2;
                tvInven.setText("عدم دریافت");
            }
        });
    }


    /**
     * Update is a method with a void return type, not a constructor, so creating the class does
     * nothing until Update() is called, which then refetches through API_Runner.
     */
    public static class Update {
        public void Update() {
            API_Runner();
        }
    }

    /**
     * Restarts the screen with the same intent, with animations turned off both when it closes and
     * when it opens.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish and the slide transition run explicitly.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
