/*
 * Shows a paged list of points. After the list view is laid out, onCreate derives the page size
 * from its height and requests page 1. onResult, run on the UI thread, fills the list and rebuilds
 * the page bar; onSelectPage requests another page with the same size. formRunner switches among
 * the loading, data, empty and error views, and its retry button repeats the request for the
 * current page.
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

import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.GenericTypeAdapter;
import me.quaronia.adapter.PaginationAdapter;
import me.quaronia.adapter.PointsAdapter;
import me.quaronia.api.API;
import me.quaronia.builder.CenterLayoutManager;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityPointsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Point;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointsActivity extends AppCompatActivity {

    Context context = this;
    ActivityPointsBinding binding;
    public API api;
    MainFunctions functions;
    /**
     * Rows per page, -1 until the list has been measured; the first request waits for that
     * measurement.
     */
    int count = -1;
    /**
     * Current page number, starting at 1; every request and the page bar use it.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        api = new API(context);
        functions = new MainFunctions(context);
        binding.recItems.setHasFixedSize(true);
        binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.btnBack.setOnClickListener(v -> onBack());
        // post runs after layout, so the measured height is known. The height divided by one row's
        // dimension, truncated, gives the page size; for example 800 px over 40 px rows gives 20.
        binding.recItems.post(() -> {
            count = (int) (binding.recItems.getMeasuredHeight() / context.getResources().getDimension(in.nouri.dynamicsizeslib.R.dimen._40mdp));
            API_Runner("points");
        });
        // Routes the system back action through onBack so it finishes with the same slide
        // animation as the back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
    }

    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Keeps the page size and replaces only the page; the answer replaces the list adapter in
     * onResult.
     */
    public void onSelectPage(int _page) {
        page = _page;
        API_Runner("points");
    }

    /**
     * Only the name "points" is handled; it sends the current page and page size.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "points":
                api.getPoints(page, count);
                break;
        }
    }

    /**
     * Exactly one of the four views is visible per state. On error, retry shows loading and
     * requests the current page again.
     */
    public void formRunner(ClientDisplay state) {
        switch (state) {
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("points");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;
            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            case PAGE_OK:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Code 100 is handled under the method name; any other code is turned into a display state by
     * apiCodeToClient. Exceptions while parsing show the state for -100.
     */
    public void onResult(int message, ApiJS item) {
        ((Activity) context).runOnUiThread(() -> {
            if (message == 100) {
                try {
                    switch (item.getMethod()) {
                        case "points":
                            try {
                                JSONObject jsonObject = (JSONObject) item.getResult();
                                // total_page builds the page bar, and start_from is passed on to
                                // PointsAdapter with the rows.
                                int total_page = jsonObject.getInt("total_page");
                                int start_from = jsonObject.getInt("start_from");
                                JSONArray array = jsonObject.getJSONArray("result");
                                List<Point> pointList = (List<Point>) GenericTypeAdapter.jsonToModel(array.toString(), Point.class, new TypeToken<List<Point>>() {
                                }.getType());
                                if (pointList != null && pointList.size() != 0) {
                                    PointsAdapter pointsAdapter = new PointsAdapter(context, pointList, start_from);
                                    binding.recItems.setAdapter(pointsAdapter);
                                    // The page bar is rebuilt on each answer from
                                    // pagingList(total_page, page), with the current page passed
                                    // to its adapter.
                                    binding.recPaging.setLayoutManager(new CenterLayoutManager(context));
                                    PaginationAdapter paginationAdapter = new PaginationAdapter(context, functions.pagingList(total_page, page), page);
                                    binding.recPaging.setAdapter(paginationAdapter);
                                    formRunner(functions.apiCodeToClient(100));
                                } else {
                                    // An empty or null page sends -10000, which apiCodeToClient
                                    // turns into a display state.
                                    formRunner(functions.apiCodeToClient(-10000));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                formRunner(functions.apiCodeToClient(-100));
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            } else
                formRunner(functions.apiCodeToClient(message));
        });
    }
}
