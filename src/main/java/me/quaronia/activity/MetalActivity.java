/*
 * Buy or sell screen for the metal named by the "type" and "metal" intent extras. It shows the
 * matching fragment, then polls the price every five seconds on a Timer; the results are shown
 * through getMetalPrice. doPay sets payMethod and dispatches by string name through API_Runner.
 * The buy and sell requests send the public value field, so value must hold the amount before they
 * run. onResult reacts only to a successful "get-auth" response, by showing AuthDialogFragment.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityGoldBinding;
import me.quaronia.fragments.AuthDialogFragment;
import me.quaronia.fragments.BuyGoldFragment;
import me.quaronia.fragments.SellGoldFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;

public class MetalActivity extends AppCompatActivity
{

    public static MetalActivity instance;

    private ActivityGoldBinding binding;

    public API api;
    PrefSharedManager sharedManager;
    Toast toast;
    Context context = this;
    Timer autoUpdate;
    /**
     * Amount sent by the buy-metal and sell-metal requests. It is read when the request is
     * dispatched, and doPay's amount argument is not written into it.
     */
    public long value;
    public BuyGoldFragment buyGoldFragment;
    public SellGoldFragment sellGoldFragment;
    public AuthDialogFragment authDialogFragment;
    DecimalFormat formatPrice;
    /**
     * Sent with buy-metal; doPay sets it to 1 for method 1 and to 0 otherwise.
     */
    int payMethod = 0;
    public Auth auth;
    String type, metal;

    FragmentTransaction frTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityGoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new API(context, this);
        sharedManager = new PrefSharedManager(context);
        toast = new Toast(context);
        formatPrice = new DecimalFormat("#,###");

        binding.imgBack.setOnClickListener(view -> onBack());
        // A single transaction is begun here and committed once, after the fragment for the
        // requested type has been chosen.
        frTransaction = getSupportFragmentManager().beginTransaction();

        // Both extras are required: if either is missing, the equals calls below throw a
        // NullPointerException.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        metal = extras.getString("metal");

        // A metal other than gold or silver keeps the layout's default description and title.
        if (metal.equals("gold"))
            binding.tvMetalPriceDesc.setText(context.getString(R.string.one_gram_gold_price));
        else if (metal.equals("silver"))
            binding.tvMetalPriceDesc.setText(context.getString(R.string.one_gram_silver_price));

        if (type.equals("buy"))
        {

            if (metal.equals("gold"))
                binding.tvTitle.setText(context.getString(R.string.title_buy_gold));
            else if (metal.equals("silver"))
                binding.tvTitle.setText(context.getString(R.string.title_buy_silver));

            // On a freshly created activity these fields are still null, so a new fragment is
            // built for the chosen metal.
            if (buyGoldFragment == null)
                buyGoldFragment = BuyGoldFragment.newInstance(metal);
            frTransaction.replace(R.id.frmPage, buyGoldFragment);
        }
        else if (type.equals("sell"))
        {

            if (metal.equals("gold"))
                binding.tvTitle.setText(context.getString(R.string.title_sell_gold));
            else if (metal.equals("silver"))
                binding.tvTitle.setText(context.getString(R.string.title_sell_silver));

            if (sellGoldFragment == null)
                sellGoldFragment = SellGoldFragment.newInstance(metal);
            frTransaction.replace(R.id.frmPage, sellGoldFragment);
        }

        // If type is neither buy nor sell, an empty transaction is committed and the container
        // stays empty.
        frTransaction.commit();

        autoUpdate = new Timer();
        // The first price request runs after 500 ms and then every 5000 ms on the Timer's own
        // thread, which is why getMetalPrice switches to the UI thread.
        autoUpdate.schedule(new TimerTask()
        {
            @Override
            public void run() {
                // The concatenation yields "calculate-metal-price", which matches the case in
                // API_Runner.
                API_Runner("calculate-" + "metal-price");
            }
        }, 500, 5000);

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Routes the system back action to onBack, so the back key and imgBack both finish the
        // screen with the same slide.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        };
        dispatcher.addCallback(this, callback);

    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further price polls once the activity is destroyed.
        if (instance == this) instance = null;
        super.onDestroy();
        autoUpdate.cancel();
    }

    /**
     * Maps a method name to an API call; names not listed do nothing.
     */
    public void API_Runner(String method)
    {
        switch (method)
        {
            case "buy-metal":
                api.buyMetal(metal, value, payMethod);
                break;
            case "sell-metal":
                api.sellMetal(metal, value);
                break;
            case "calculate-metal-price":
                api.getMetalPrice(metal);
                break;
            case "updateUserPrice":
                // Sends the current Config.EDITMONEY as a string to increasePrice.
                api.increasePrice(String.valueOf(Config.EDITMONEY));
                break;
        }
    }

    public void onResult(int code, ApiJS apiJS)
    {
        ((Activity) context).runOnUiThread(() -> {
            // Only "get-auth" with code 100 is acted on; other methods and codes are ignored.
            switch (apiJS.getMethod())
            {
                case "get-auth":
                    if (code == 100)
                    {
                        authDialogFragment = AuthDialogFragment.newInstance((Auth) apiJS.getResult());
                        authDialogFragment.show(((FragmentActivity) (context)).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                    }
                    break;
            }
        });
    }

    /**
     * Method 1 buys with payMethod 1, method 2 buys with payMethod 0, and method 4 sends
     * updateUserPrice with payMethod 0; any other method returns without a request.
     */
    public void doPay(int method, long amount)
    {
        switch (method)
        {
            case 1:
                payMethod = 1;
                API_Runner("buy-metal");
                break;
            case 2:
                payMethod = 0;
                API_Runner("buy-metal");
                break;
            case 4:
                payMethod = 0;
                API_Runner("updateUserPrice");
                break;
            default:
                return;
        }
    }

    public void onBack()
    {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * With status true the price is parsed as an int and grouped, so "3500000" shows as
     * "3,500,000"; with status false a dash is shown. A non-integer string makes parseInt throw
     * inside the posted runnable.
     */
    public void getMetalPrice(boolean status, String price)
    {
        runOnUiThread(() -> {
            final String priceStr = (status)
                    ?  formatPrice.format(Integer.parseInt(price))
                    : "-";
            binding.tvGoldPrice.setText(priceStr);
        });
    }
}
