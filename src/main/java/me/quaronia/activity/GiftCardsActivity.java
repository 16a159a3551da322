/*
 * Lists the user's gift cards. onCreate requests them once through API_Runner. API reports back
 * through onResult, which fills the list or picks an empty or error display through formRunner.
 * The error display's retry button repeats the same request.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.GiftCardsAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityGiftCardsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.GiftCard;

public class GiftCardsActivity extends AppCompatActivity {

    Context context = this;


    ActivityGiftCardsBinding binding;
    public API api;

    /**
     * Holds the latest list from the server; each successful response replaces it.
     */
    List<GiftCard> items = new ArrayList<>();

    MainFunctions functions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new API(context);
        functions = new MainFunctions(context);

        binding.btnBack.setOnClickListener(v -> onBack());

        binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Loads only once here, not in onResume, so the list is not refreshed when the screen
        // returns to the front. No loading display is set before this first request, so the
        // layout's initial visibilities show until the result.
        API_Runner("gift-cards");

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
    }

    /**
     * Only "gift-cards" is recognised; any other command does nothing, and a null command throws
     * from equals.
     */
    public void API_Runner(String arg) {
        if (arg.equals("gift-cards")) {
            api.getGiftCards();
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
                // Setting the listener again on each error replaces the previous one, so one tap
                // starts one reload.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("gift-cards");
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
     * All view work is posted with runOnUiThread, so this can be called from any thread. A code
     * other than 100 is mapped straight to a display state; on 100 the payload is read by method
     * name.
     */
    public void onResult(int resultCode, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {
            if (resultCode != 100) {
                formRunner(functions.apiCodeToClient(resultCode));
            } else {
                try {
                    switch (apiJS.getMethod()) {
                        case "gift-cards": {
                            // Unchecked cast; a payload of the wrong type throws, and the catch
                            // shows code -100.
                            items = (List<GiftCard>) apiJS.getResult();
                            // An empty list passes -10000 to apiCodeToClient and leaves any
                            // earlier adapter in place.
                            if (items.isEmpty()) {
                                formRunner(functions.apiCodeToClient(-10000));
                            } else {
                                binding.recItems.setAdapter(new GiftCardsAdapter(context, items));
                                formRunner(functions.apiCodeToClient(100));
                            }
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            }
        });
    }


    /**
     * Used by both the header back button and system back, so both exits play the same slide-left
     * animation.
     */
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
