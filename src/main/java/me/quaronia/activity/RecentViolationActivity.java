/*
 * Shows the user's recent traffic fines in a vertical list. onCreate requests them, and the reply
 * arrives in onResult on the UI thread. onResult then picks one of four display states that
 * formRunner applies by toggling the progress bar, data area, error view and not-found view.
 * Status 100 with a non-empty list fills the adapter. An empty list or an unreadable reply is
 * passed to apiCodeToClient as a special code, and any other status is passed to it unchanged.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.RecentViolationAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityRecentViolationBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;

public class RecentViolationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate; onDestroy clears it only if it still points to this screen.
     */
    public static RecentViolationActivity instance ;

    /**
     * Assigned at construction and used only after onCreate, as the adapter's and layout manager's
     * context.
     */
    Context context = this ;
    ActivityRecentViolationBinding binding ;
    MainFunctions functions ;


    API api ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecentViolationBinding.inflate(getLayoutInflater()) ;
        setContentView(binding.getRoot());
        instance = this ;

        api = new API(this) ;
        functions = new MainFunctions(this) ;

        binding.btnBack.setOnClickListener(this);

        // Lets the list skip re-measuring when its items change.
        binding.recItem.setHasFixedSize(true);
        binding.recItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));


        // The first load; its reply decides which view is shown.
        API_Runner("get-traffic-fines");


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack() ;
            }
        });
    }


    /**
     * Maps a caller id to an API call. Only "get-traffic-fines" is handled, and any other id does
     * nothing.
     */
    public void API_Runner(String caller_id) {
        switch (caller_id) {
            case "get-traffic-fines" :
                api.getTrafficFines() ;
                break ;
        }
    }


    public void onBack() {
        finish() ;
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null ;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId() ;

        if (id == R.id.btnBack) {
            onBack();
        }
    }

    /**
     * Each state makes exactly one of the four views visible and hides the other three.
     */
    public void formRunner(ClientDisplay clientDisplay) {
        switch (clientDisplay) {
            case PAGE_ERROR :
                binding.progress.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);

                // The retry listener is set again each time the error state is shown. It switches
                // to loading and then repeats the request.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("get-traffic-fines");
                });
                break ;
            case PAGE_NOT_FOUND :
                binding.progress.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break ;
            case PAGE_LOADING :
                binding.progress.setVisibility(View.VISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break ;
            case PAGE_OK :
                binding.progress.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break ;
        }
    }

    /**
     * Posts to the UI thread, since the reply may come from a background thread.
     */
    public void onResult(int statusCode, ApiJS result) {
        ((Activity)context).runOnUiThread(() -> {
            if (statusCode == 100) {
                try {
                    // A result that is not a List throws ClassCastException, and a null result
                    // throws NullPointerException. Both are caught below and shown as code -100.
                    List list = (List) result.getResult() ;

                    // An empty list is mapped through code -10000 instead of the status code.
                    if (list.size() == 0)
                        formRunner(functions.apiCodeToClient(-10000)) ;
                    else {
                        binding.recItem.setAdapter(
                                new RecentViolationAdapter(context, list)
                        );

                        // The statusCode here is always 100, the same code that selected this
                        // branch.
                        formRunner(functions.apiCodeToClient(statusCode)) ;
                    }
                } catch (Exception e) {
                    e.printStackTrace() ;
                    formRunner(functions.apiCodeToClient(-100)) ;
                }
            } else
                formRunner(functions.apiCodeToClient(statusCode)) ;
        });
    }
}
