/*
 * Shows the list of challenges. onCreate sets up a vertical RecyclerView, sends the toolbar button
 * and system back to onBack, and requests the challenges. onResult gets a result code and an
 * ApiJS. For code 100 and method "challenges" it parses the JSON array into Challenge objects and
 * installs a ChallengesAdapter; any other code becomes a display state. formRunner switches
 * between shimmer, list, error and not-found views. The "new-record-challenge" request reads the
 * public challenge and field members, so they must be set before it is called.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.ChallengesAdapter;
import me.quaronia.adapter.GenericTypeAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityChallengesBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Challenge;

import org.json.JSONArray;

public class ChallengesActivity extends AppCompatActivity {
    Context context = this;

    ActivityChallengesBinding binding;

    /**
     * Read only by the "new-record-challenge" request; it must be non-null by then.
     */
    public Challenge challenge;
    /**
     * Must hold a String when "new-record-challenge" runs, or the cast there throws
     * ClassCastException.
     */
    public Object field;

    public API api;

    MainFunctions functions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new API(context);
        functions = new MainFunctions(context);

        // Tells the RecyclerView its own size does not change with adapter contents, so item
        // changes need no relayout of the list itself.
        binding.recItems.setHasFixedSize(true);
        binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        binding.btnBack.setOnClickListener(v -> onBack());

        API_Runner("challenges");

        // The dispatcher callback sends system back gestures through onBack as well, so they get
        // the same slide-out transition as the toolbar button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                onBack();
            }
        });
    }

    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Method names other than the two listed are ignored.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "challenges": {
                api.getChallenges();
                break;
            }

            case "new-record-challenge": {
                api.recordChallenge(challenge.id, (String) field);
                break;
            }
        }
    }
    /**
     * Not posted to the UI thread itself; onResult wraps its calls in runOnUiThread. Each state
     * leaves exactly one of the four views visible.
     */
    public void formRunner(ClientDisplay method) {
        switch (method) {
            case PAGE_LOADING:{
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            }

            case PAGE_OK: {
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            }

            case PAGE_NOT_FOUND: {
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;
            }

            case PAGE_ERROR: {
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.recItems.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);

                // The retry listener is set again each time the error view appears. It shows the
                // loading state and requests the list again.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("challenges");
                });
            }
        }

    }

    /**
     * Any code other than 100 is turned into a display state by apiCodeToClient. For code 100,
     * methods other than "challenges" match no case and leave the current display as it is.
     */
    public void onResult(int code, ApiJS res) {
        ((Activity) context).runOnUiThread(() -> {
            if (code != 100) {
                formRunner(functions.apiCodeToClient(code));
            } else {
                try {
                    switch (res.getMethod()) {
                        case "challenges": {
                            try {
                                // Convert JSONArray to String
                                String arrayStr = ((JSONArray) res.getResult()).toString();

                                // Type of the returned list of challenges
                                Type collectionType = new TypeToken<List<Challenge>>() {}.getType();

                                // The result must be a JSONArray, or the cast throws
                                // ClassCastException and the inner catch reports code -100. The
                                // TypeToken gives Gson the full List<Challenge> type.
                                Object object = GenericTypeAdapter.jsonToModel(arrayStr, Challenge.class, collectionType);

                                // jsonToModel returns Object, so the list type cannot be checked
                                // at runtime here.
                                @SuppressWarnings("unchecked")
                                List<Challenge> items = (List<Challenge>) object;

                                // check that the list has items
                                if (items == null || items.size() == 0) {
                                    // A null or empty list is reported with code -10000, while
                                    // parse failures use -100; apiCodeToClient decides which view
                                    // each one shows.
                                    formRunner(functions.apiCodeToClient(-10000));
                                } else {
                                    binding.recItems.setAdapter(new ChallengesAdapter(context, items));

                                    formRunner(functions.apiCodeToClient(100));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // catch for Gson library
                                formRunner(functions.apiCodeToClient(-100));
                            }
                        }

                    }


                } catch (Exception e) {
                    // Catches failures outside the parsing block, such as a null method name in
                    // the switch, and shows the same -100 state.
                    e.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            }
        });

    }

}
