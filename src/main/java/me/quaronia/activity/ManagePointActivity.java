/*
 * Shows the user's coin balance, taken from MainActivity.USER_POINT, and three entries: casino,
 * festival page and coin-to-money exchange, each gated by Config values. Exchange path: a click on
 * consExchange checks the exchange status flag and the minimum coin count, then ConvertDialog
 * opens. Its confirm button closes the dialog and calls API_Runner(1), which calls
 * api.exchangePoint. The static instance field is set in onCreate and cleared in onDestroy only
 * while it still refers to this activity.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.builder.Functions;
import me.quaronia.builder.NumberTextWatcherForThousand;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.builder.Toast;

public class ManagePointActivity extends AppCompatActivity
{

    /**
     * The latest created activity, or null once it has been destroyed.
     */
    public static ManagePointActivity instance;

    ConstraintLayout consCasino, consFestival, consExchange;
    ImageView imgBanner;
    ImageButton btnBack;
    Context context = this;
    CardView cardFestival;
    API api;
    Toast toast;
    TextView tvDescExchange;
    public TextView tvInven;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_point);
        instance = this;

        init_2();

        api = new API(context, this);
        toast = new Toast(context);

        // The balance is written once here from USER_POINT, and nothing in this class refreshes it
        // afterwards.
        tvInven.setText(
                new PersianDigitConverter().PersianDigit(
                        new NumberTextWatcherForThousand(null).getDecimalFormattedString(
                                String.valueOf(MainActivity.USER_POINT)), true) + " " + context.getString(R.string.point));

        // Builds the conversion-rate line from MIN_COIN_CONVERSION and that amount times
        // COIN_PRICE_CONVERSION. The int cast truncates, so 1000 coins at a rate of 0.5 show as
        // 500 toman and a rate of 0.0005 shows as 0.
        tvDescExchange.setText("هر " + new PersianDigitConverter().PersianDigit(
                new NumberTextWatcherForThousand(null).getDecimalFormattedString(
                        String.valueOf(Config.MIN_COIN_CONVERSION)), true) + " سکّه برابر است با "

        + new PersianDigitConverter().PersianDigit(
                new NumberTextWatcherForThousand(null).getDecimalFormattedString(
                        String.valueOf((int) (Config.MIN_COIN_CONVERSION * Config.COIN_PRICE_CONVERSION))), true)  + " تومان");

        btnBack.setOnClickListener(view -> onBackPressed());

        // The festival card is hidden when the festival URL, passed through Functions.text, comes
        // out empty.
        if (new Functions(context).text(Config.FESTIVAL_URL).equals(""))
            cardFestival.setVisibility(View.GONE);



        consCasino.setOnClickListener(view -> {

            // Only the value 1 enables the casino; every other value shows the disabled message.
            if (Config.CHANGE_PRICE == 1)
            {
                Intent intent = new Intent(context, CasinoActivity.class);
                context.startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
            else
                toast.toastErrorLong("گردونه شانس درحال حاضر غیرفعال می باشد");


        });

        consExchange.setOnClickListener(view -> {
            // The status flag is checked before the balance. For example, with the flag set to 1,
            // a balance of 400 and a minimum of 1000 show the minimum-coins error, and a balance
            // of 1000 opens the dialog.
            if (Config.EXCHANGE_COIN_TO_PRICE_STATUS != 1)
                toast.toastErrorLong("تبدیل سکّه فعلا غیرفعال می باشد");
            else if (MainActivity.USER_POINT < Config.MIN_COIN_CONVERSION)
                toast.toastErrorLong("برای تبدیل حداقل" + " " + Config.MIN_COIN_CONVERSION + " " + "سکّه باید داشته باشید");
            else
                ConvertDialog();
        });

        consFestival.setOnClickListener(view -> {
            Intent intent = new Intent(context, ItemActivity.class);
            intent.putExtra("title", "جوایز و جشنواره ها");
            intent.putExtra("link", Config.FESTIVAL_URL);
            // ItemActivity receives the title, the festival URL as the link and id 1.
            intent.putExtra("id", 1);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

    }

    /**
     * Only code 1 sends a request; any other code does nothing.
     */
    public void API_Runner(int code) {
        if (code == 1)
            api.exchangePoint();
    }

    private void init_2() {
        consCasino = findViewById(R.id.cons_1);
        consFestival = findViewById(R.id.cons_add_inven);
        consExchange = findViewById(R.id.cons_2);
        tvInven = findViewById(R.id.textView54);
        btnBack = findViewById(R.id.imgBack);
        tvDescExchange = findViewById(R.id.tvDesc3);
        cardFestival = findViewById(R.id.card_add_inven);
    }



    @SuppressLint("SetTextI18n")
    private void ConvertDialog() {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_convert);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvTransAmount = dialog.findViewById(R.id.tvTransAmount);
        TextView tvRecivedAmount = dialog.findViewById(R.id.tvRecivedAmount);
        TextView tvWageReciver = dialog.findViewById(R.id.tvWageReciver);
        TextView btn1 = dialog.findViewById(R.id.btn1);
        TextView btn4 = dialog.findViewById(R.id.btn4);


        tvTransAmount.setText(new PersianDigitConverter().PersianDigit(String.valueOf(MainActivity.USER_POINT), true) + " سکّه");
        tvRecivedAmount.setText(new PersianDigitConverter().PersianDigit(String.valueOf((int) (MainActivity.USER_POINT * Config.COIN_PRICE_CONVERSION)), true) + " تومان");
        tvWageReciver.setText(new PersianDigitConverter().PersianDigit(String.valueOf((int) (Config.COIN_PRICE_CONVERSION * 1000.0)), true)  + " تومان");

        btn1.setOnClickListener(view -> {
            // The dialog is closed before the exchange request goes out, so a second press cannot
            // send a second request through this dialog.
            dialog.hide();
            dialog.dismiss();
            API_Runner(1);
        });

        btn4.setOnClickListener(view -> {
            dialog.hide();
            dialog.dismiss();
        });


    }

    @Override
    public void onBackPressed() {
        // Calls finish directly rather than the default back handling, then slides out.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still refers to this activity keeps a newer instance's
        // reference intact.
        if (instance == this) instance = null;
        super.onDestroy();
    }



}
