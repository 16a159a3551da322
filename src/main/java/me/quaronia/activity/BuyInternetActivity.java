/*
 * Runs the internet package purchase. onCreate asks for the product list, and getInternetModel
 * puts it into a three-page pager whose pages are also chosen through three cards. setData records
 * the chosen package in the activity's string fields and shows an invoice dialog. Accepting the
 * invoice requests a price calculation, onResult turns that reply into a payment-way sheet, and
 * doPay carries out the chosen way: buying directly, selling gold first, or raising the balance.
 * Every later step reads the fields set by setData, so setData has to run before the invoice, the
 * calculation and the purchase. The static instance is a public handle cleared in onDestroy.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import me.quaronia.R;
import me.quaronia.adapter.PagerInternet;
import me.quaronia.api.API;
import me.quaronia.api.API_Internet;
import me.quaronia.api.Config;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.fragments.AuthDialogFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.InternetModel;

public class BuyInternetActivity extends AppCompatActivity {
    CardView cardCustom, cardIrancell, cardHamrahAval;
    TextView tvCustom, tvIrancell, tvHamrah;
    ViewPager viewPager;
    Context context = this;
    API_Internet api_net;
    /**
     * Filled together by setData and read by launchDetailDlg and API_Runner; all null until
     * setData runs.
     */
    String PRODUCT_ID, TIME, OPERATOR, NET_MOBILE, SIM_TYPE,
            OPERATOR_NAME, PRICE, NAME_INTERNET, TIME_NAME;
    public Auth auth;
    /**
     * Amount passed to doPay method 3, kept here because API_Runner("sell-metal") takes no
     * arguments.
     */
    long gold;
    public static BuyInternetActivity instance;
    Toast toast;
    API api;
    PrefSharedManager sharedManager;

    /**
     * Sent with every buy_internet call. doPay sets it to 1 or 0, and a successful gold sale sets
     * it to 0.
     */
    int payMethod = 0;

    public AuthDialogFragment authDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_internet);
        instance = this;
        ((ImageButton) findViewById(R.id.btnBack)).setOnClickListener(view -> onBackPress());
        // Must run before the listeners below, which are attached to the views it looks up.
        init_2();
        api_net = new API_Internet(context, this);
        api = new API(context, this);
        toast = new Toast(context);
        sharedManager = new PrefSharedManager(context);

        // Swiping to a page moves the card highlight to match.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                customTabbarChangeListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(0);


        // Card clicks highlight at once and move the pager. When the page actually changes,
        // onPageSelected repeats the highlight with the same index.
        cardCustom.setOnClickListener(view -> {
            customTabbarChangeListener(0);
            viewPager.setCurrentItem(0);
        });

        cardIrancell.setOnClickListener(view -> {
            customTabbarChangeListener(1);
            viewPager.setCurrentItem(1);
        });
        cardHamrahAval.setOnClickListener(view -> {
            customTabbarChangeListener(2);
            viewPager.setCurrentItem(2);
        });

        // The list comes back through getInternetModel, which sets the pager adapter; until then
        // the pager has no adapter.
        API_Runner("get_products");
    }


    /**
     * Card index 0 is cardView9 with tv1, index 1 is cardView10 with tv2, and index 2 is
     * cardView11 with tv3.
     */
    private void init_2() {
        viewPager = findViewById(R.id.pager);
        cardCustom = findViewById(R.id.cardView9);
        cardHamrahAval = findViewById(R.id.cardView11);
        cardIrancell = findViewById(R.id.cardView10);
        tvCustom = findViewById(R.id.tv1);
        tvHamrah = findViewById(R.id.tv3);
        tvIrancell = findViewById(R.id.tv2);
    }


    @SuppressLint("SetTextI18n")
    public void launchDetailDlg() {
        // Posted to the UI thread so setData can be called from any thread.
        runOnUiThread(() -> {
            final Dialog factureDlg = new Dialog(context);
            // no title bar
            factureDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            factureDlg.setContentView(R.layout.dialog_facture);
            factureDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            factureDlg.setCanceledOnTouchOutside(false);
            factureDlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            factureDlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // The dialog's views are looked up after show and filled from the fields setData just
            // stored.
            factureDlg.show();
            factureDlg.setCanceledOnTouchOutside(false);
            Button accept, cancel;

            accept = factureDlg.findViewById(R.id.btn_accept);
            cancel = factureDlg.findViewById(R.id.btn_cancel);
            TextView desk1, desk2, desk4, desk5, desk6, desk7;
            desk1 = factureDlg.findViewById(R.id.desk1);
            desk2 = factureDlg.findViewById(R.id.tvMobileDesc);
            desk4 = factureDlg.findViewById(R.id.desk4);
            desk5 = factureDlg.findViewById(R.id.desk5);
            desk6 = factureDlg.findViewById(R.id.desk6);
            desk7 = factureDlg.findViewById(R.id.desk7);

            // desk4 and desk6 get fixed text, and the others come from the selected package.
            desk1.setText(NAME_INTERNET);
            desk2.setText(TIME_NAME);
            desk4.setText("4G");
            desk5.setText(OPERATOR_NAME);
            desk6.setText("ندارد");
            // The price text is shown as stored, followed by the currency label.
            desk7.setText(PRICE + " " + context.getString(R.string.vahed_mali));

            cancel.setOnClickListener(view -> factureDlg.dismiss());
            // Accepting closes the invoice and starts the price calculation; cancelling only
            // closes it.
            accept.setOnClickListener(view -> {
                factureDlg.dismiss();
                API_Runner("calculate-metal-deal");
            });
        });
    }

    /**
     * Unknown method names are ignored.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "get_products":
                api_net.API_INAX_get_items();
                break;
            case "buy_internet":
                // Uses the fields from setData plus payMethod, so the caller sets payMethod first,
                // as doPay and onResult do.
                api.buyInternet(OPERATOR, PRICE, NET_MOBILE, TIME, SIM_TYPE, PRODUCT_ID, payMethod);
                break;
            case "calculate-metal-deal":
                // Long.parseLong throws NumberFormatException unless PRICE is plain digits, so
                // text such as "12,000" would fail here. onResult handles the reply tagged
                // "calculate-metal-deal".
                api.goldPriceCalculator("", "price", 0L, Long.parseLong(PRICE));
                break;
            case "sell-metal":
                // Reads the gold field that doPay case 3 stored just before.
                api.sellMetal(gold);
                break;
        }
    }

    /**
     * Stores the chosen package and opens the invoice dialog at once, replacing any earlier
     * choice.
     */
    public void setData(String productId, String time, String operator, String mobile, String sim, String operatorName, String price, String nameInternet, String timeName) {
        PRODUCT_ID = productId;
        TIME = time;
        OPERATOR = operator;
        NET_MOBILE = mobile;
        SIM_TYPE = sim;
        OPERATOR_NAME = operatorName;
        PRICE = price;
        NAME_INTERNET = nameInternet;
        TIME_NAME = timeName;

        launchDetailDlg();
    }

    public void getInternetModel(InternetModel internetModel) {
        // The adapter is built on the UI thread with three pages over the received model.
        runOnUiThread(() -> {
            PagerInternet adapterViewPager = new PagerInternet(getSupportFragmentManager(), this, 3, internetModel);
            viewPager.setAdapter(adapterViewPager);

        });

    }

    /**
     * The selected card turns primary-colored with on-primary text, and the other two are reset.
     * Indexes outside 0..2 change nothing.
     */
    public void customTabbarChangeListener(int selectedTabIndex) {
        if (selectedTabIndex == 0) {
            cardCustom.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cardHamrahAval.setCardBackgroundColor(getResources().getColor(R.color.colorCardView));
            cardIrancell.setCardBackgroundColor(getResources().getColor(R.color.colorCardView));
            tvCustom.setTextColor(getResources().getColor(R.color.colorOnPrimary));
            tvHamrah.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            tvIrancell.setTextColor(getResources().getColor(R.color.colorTextSecondary));

        } else if (selectedTabIndex == 1) {
            cardIrancell.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cardHamrahAval.setCardBackgroundColor(getResources().getColor(R.color.colorCardView));
            cardCustom.setCardBackgroundColor(getResources().getColor(R.color.colorCardView));
            tvIrancell.setTextColor(getResources().getColor(R.color.colorOnPrimary));
            tvHamrah.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            tvCustom.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        } else if (selectedTabIndex == 2) {
            cardHamrahAval.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cardCustom.setCardBackgroundColor(getResources().getColor(R.color.colorCardView));
            cardIrancell.setCardBackgroundColor(getResources().getColor(R.color.colorCardView));
            tvHamrah.setTextColor(getResources().getColor(R.color.colorOnPrimary));
            tvCustom.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            tvIrancell.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        }
    }


    /**
     * Method 1 buys with payMethod 1, and method 2 buys with payMethod 0. Method 3 sells gold
     * first, and the purchase only follows a successful "sell-metal" in onResult. Method 4 raises
     * the balance by Config.EDITMONEY. The gold argument is used only by method 3, and other
     * method values do nothing.
     */
    public void doPay(int method, long gold) {
        switch (method) {
            case 1:
                payMethod = 1;
                API_Runner("buy_internet");
                break;
            case 2:
                payMethod = 0;
                API_Runner("buy_internet");
                break;
            case 3:
                // Stored before the request because API_Runner("sell-metal") reads it from the
                // field.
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
     * Status 100 counts as success. Other statuses are ignored here, with no message.
     */
    public void onResult(final int status, final ApiJS object) {
        ((Activity) context).runOnUiThread(() -> {
            switch (object.getMethod()) {
                case "sell-metal":
                    if (status == 100) {
                        toast.toastSuccess(context.getString(R.string.toast_change_gold));
                        payMethod = 0;
                        // After the sale the purchase runs with payMethod 0, still using the
                        // package fields set by setData.
                        API_Runner("buy_internet");
                    }
                    break;
                case "calculate-metal-deal":
                    if (status == 100) {
                        // The casts below need a Double under "final_value" and a Long under
                        // "final_price"; any other boxed type throws ClassCastException.
                        HashMap<String, Object> pack = (HashMap<String, Object>) object.getResult();
                        // The sheet gets the package price along with the computed final value and
                        // final price.
                        PaymentWayFragment paymentWayFragment = PaymentWayFragment.newInstance(Long.parseLong(PRICE), (double) pack.get("final_value"), (long) pack.get("final_price"));
                        paymentWayFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                    }
                    break;
            }
        });


    }

    public void onBackPress() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer instance keeps its handle.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
