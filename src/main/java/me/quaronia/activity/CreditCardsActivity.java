/*
 * Shows the user's saved credit cards in a list and lets them add a new one. When the screen is
 * opened with extras, the cards are shown in withdraw mode for a pay request of a given price.
 * onResume sets the loading display and asks API for the cards. API reports back through onResult,
 * which picks the adapter mode and the display state. API_Runner maps a command string to one API
 * call, and onResult matches the same strings on the response's method name.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.CreditCardsAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityCreditCardsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.CreditCard;

public class CreditCardsActivity extends AppCompatActivity {
    Context context = this;
    ActivityCreditCardsBinding binding;
    API api;

    /**
     * True whenever the launching intent carries any extras, even without a price; it makes the
     * list open in withdraw mode instead of default mode.
     */
    private boolean isGet = false;
    int price = 0;

    /**
     * Read by the remove and new-request commands; it is public and nothing in this class assigns
     * it, so it must be set before either command runs.
     */
    public CreditCard creditCard;

    Toast toast;
    MainFunctions functions;
    Dialogs dialogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new API(context);
        dialogs = new Dialogs(context);
        toast = new Toast(context);
        functions = new MainFunctions(context);
        binding.recItems.setHasFixedSize(true);
        binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        Bundle Extras = getIntent().getExtras();
        if (Extras != null) {
            isGet = true;
            // The price may arrive as a String or an int: "5000" is parsed to 5000, an int is read
            // directly, and a missing or other-typed key gives 0 from getInt; a non-numeric string
            // makes parseInt throw here.
            price = Extras.get("price") instanceof String ? Integer.parseInt(Extras.getString("price")) : Extras.getInt("price");
        }


        // The list picks up the new card on return because onResume reloads it.
        binding.btnAdd.setOnClickListener(v -> {
            context.startActivity(new Intent(context, CreditCardActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        // Routes system back through onBack so leaving plays the same slide-out animation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate refreshes the list each time the screen returns
        // to the front, for example after a card is added.
        formRunner(ClientDisplay.PAGE_LOADING);
        API_Runner("bank-accounts");
    }

    /**
     * Unknown commands match no case and do nothing; each call only starts a request, and its
     * outcome arrives later in onResult.
     */
    public void API_Runner(String arg) {
        switch (arg) {
            case "bank-accounts":
                api.getCreditCards();
                break;
            case "remove-bank-account":
                api.removeCreditCard(creditCard);
                break;
            case "new-request":
                api.newPayReq(price, creditCard);
                break;
        }
    }


    /**
     * Each state makes exactly one of the shimmer, list, error and not-found views visible and
     * hides the other three.
     */
    public void formRunner(ClientDisplay clientDisplay) {
        switch (clientDisplay) {
            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            case PAGE_OK:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                // The retry listener is set again on every error display, replacing the previous
                // one, and repeats the same load that onResume starts.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("bank-accounts");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * All view work is posted with runOnUiThread, so the callback can be invoked from any thread.
     * Only code 100 is handled as success; any other code goes straight to apiCodeToClient to
     * choose the display.
     */
    public void onResult(int resultCode, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {
            if (resultCode == 100) {
                try {
                    // A method name not listed here matches no case and leaves the display
                    // unchanged.
                    switch (apiJS.getMethod()) {
                        // After a removal the server message is shown and the list is reloaded so
                        // the removed card disappears.
                        case "remove-bank-account": {
                            if (resultCode == 100) {
                                toast.toastSuccess(apiJS.getMsg());
                                formRunner(ClientDisplay.PAGE_LOADING);
                                API_Runner("bank-accounts");
                            }
                        }
                        break;
                        case "bank-accounts": {
                            // Unchecked cast; if the payload is not a list, the resulting
                            // exception is caught below and shown as code -100.
                            List<CreditCard> receives = (List<CreditCard>) apiJS.getResult();
                            // An empty list passes code -10000 to apiCodeToClient instead of
                            // setting an adapter.
                            if (receives.isEmpty()) {
                                formRunner(functions.apiCodeToClient(-10000));
                            } else {

                                // A new adapter is built on every load, so the list always
                                // reflects the latest response.
                                if (isGet)
                                    binding.recItems.setAdapter(new CreditCardsAdapter(context, receives, CreditCardsAdapter.TYPE_WITHDRAW));
                                else
                                    binding.recItems.setAdapter(new CreditCardsAdapter(context, receives, CreditCardsAdapter.TYPE_DEFAULT));

                                formRunner(functions.apiCodeToClient(100));
                            }
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            } else {
                formRunner(functions.apiCodeToClient(resultCode));
            }
        });
    }


    /**
     * Finishes with the reverse slide, mirroring the animation used when opening the add-card
     * screen.
     */
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
