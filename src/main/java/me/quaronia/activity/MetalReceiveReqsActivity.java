/*
 * Lists the user's metal requests. onCreate sets up the list and calls API_Runner, which asks
 * api.getMetalRequests. The response arrives in onResult, which maps the result code to a
 * ClientDisplay state through functions.apiCodeToClient. formRunner then shows one of four views:
 * the shimmer, the list, the error view or the not-found view. Retry in the error view goes back
 * to loading and refetches.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.RequestsMetalAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityGoldReceiveReqsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.MetalRequest;

public class MetalReceiveReqsActivity extends AppCompatActivity
{

    ActivityGoldReceiveReqsBinding binding;
    Context context = this;
    /**
     * Replaced with the list from each successful response.
     */
    List<MetalRequest> items = new ArrayList<>();
    public API api;
    MainFunctions functions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldReceiveReqsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This API instance is built from the context alone.
        api = new API(context);
        functions = new MainFunctions(context);

        binding.btnBack.setOnClickListener(view -> onBack());

        binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // No state is set through formRunner before the first request, so the views start as the
        // layout defines them.
        API_Runner("receive-metal-requests");

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        };
        dispatcher.addCallback(this, callback);
    }

    public void API_Runner(String method)
    {
        switch (method)
        {
            case "receive-metal-requests":
                api.getMetalRequests();
                break;
        }
    }

    /**
     * Each state makes exactly one of the four views visible and sets the others INVISIBLE, so
     * they keep their layout space.
     */
    public void formRunner(ClientDisplay form)
    {
        switch (form)
        {
            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                // The retry listener is set again each time the error state is shown, replacing
                // the previous one.
                binding.errorView.btnRetry.setOnClickListener(view -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("receive-metal-requests");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;
            case PAGE_OK:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void onResult(int code, ApiJS apiJS)
    {
        ((Activity) context).runOnUiThread(() -> {

            // Any code other than 100 goes straight to apiCodeToClient without reading the result.
            if(code != 100)
                formRunner(functions.apiCodeToClient(code));
            else
                try
                {
                    switch (apiJS.getMethod())
                    {
                        case "receive-metal-requests":
                            // Unchecked cast: a result that is not a List throws, and the catch
                            // below handles it.
                            items = (List<MetalRequest>) apiJS.getResult();
                            // An empty list is mapped through code -10000 rather than shown as an
                            // empty list.
                            if (items.isEmpty())
                                formRunner(functions.apiCodeToClient(-10000));
                            else {
                                // A new adapter is built for each successful response.
                                binding.recItems.setAdapter(new RequestsMetalAdapter(context, items));
                                formRunner(functions.apiCodeToClient(100));
                            }
                            break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Any exception while handling the result is mapped through code -100.
                    formRunner(functions.apiCodeToClient(-100));
                }
        });
    }

    public void onBack()
    {
        // Closes the screen with the leftward slide used by both back paths.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
