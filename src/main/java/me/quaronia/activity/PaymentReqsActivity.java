/*
 * Fetches the user's payment requests when the screen opens and shows them in a vertical list. The
 * API reply arrives in onResult, which fills the adapter and calls formRunner. formRunner makes
 * exactly one of four views visible: the loading shimmer, the list, the error view or the
 * not-found view. The back button and system back both go through onBack.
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
import me.quaronia.adapter.RequestsPayAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityPaymentReqsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.PayRequest;

public class PaymentReqsActivity extends AppCompatActivity {

    ActivityPaymentReqsBinding binding;
    MainFunctions functions;
    Context context = this;
    public API api;
    /**
     * Replaced by the list from each successful reply.
     */
    List<PayRequest> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPaymentReqsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        api = new API(context);
        functions = new MainFunctions(context);

        binding.btnBack.setOnClickListener(view1 -> onBack());

        binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        API_Runner("requests");

        // Routes system back through onBack so it plays the same slide animation as the on-screen
        // button.
        getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });

    }

    /**
     * Only "requests" is recognised; other names do nothing.
     */
    public void API_Runner(String type) {
        switch (type) {
            case "requests":
                api.getPayReqs();
                break;
        }
    }

    /**
     * Each case sets all four views, so the shown state never depends on the previous one.
     */
    public void formRunner(ClientDisplay clientDisplay) {
        switch (clientDisplay) {
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);

                // The listener is set again on every error display. Retry shows the loading state,
                // then repeats the request.
                binding.errorView.btnRetry.setOnClickListener(view -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("requests");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;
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
        }
    }

    public void onResult(int statusCode, ApiJS msg) {
        ((Activity) context).runOnUiThread(() -> {
            // Any status other than 100 is turned into a screen state by apiCodeToClient, whatever
            // the method.
            if (statusCode != 100) {
                formRunner(functions.apiCodeToClient(statusCode));
            } else {
                try {
                    switch (msg.getMethod()) {
                        case "requests":
                            // A result that is not a List, or a null result reaching isEmpty, ends
                            // in the catch block and the -100 state.
                            items = (List<PayRequest>) msg.getResult();
                            if (items.isEmpty()) {
                                // An empty list is passed as code -10000 rather than 100, so it
                                // gets its own state instead of an empty list.
                                formRunner(functions.apiCodeToClient(-10000));
                            } else {
                                RequestsPayAdapter adapter = new RequestsPayAdapter(context, items);
                                binding.recItems.setAdapter(adapter);
                                formRunner(functions.apiCodeToClient(100));
                            }
                            break;
                    }

                } catch (Exception err) {
                    err.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            }
        });
    }

    /**
     * Closes the screen with a slide-out animation; nothing is returned to the caller.
     */
    public void onBack()
    {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

}
