/*
 * Fetches the internet packages with the stored token, builds an InternetModel from them and hands
 * it to BuyInternetActivity. The callback runs off the calling thread. A call that gets no
 * response goes to errorGenerator with -100, and a bad status, a bad body or a failed parse go
 * there with -1000. An answer the server refuses goes to errorConfig. The model's lists are
 * reached by reflection, through setter and getter names built from the static arrays, so those
 * arrays must match InternetModel's method names exactly.
 */
package me.quaronia.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.model.ApiJS;
import me.quaronia.model.InternetModel;
import me.quaronia.model.Token;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the internet packages for BuyInternetActivity. Each package in result.packages has id,
 * operator (MTN, MCI, RTL), sim_type (credit, permanent), internet_type (hourly, daily, weekly,
 * monthly), name and amount, and goes into the InternetModel lists of its group.
 */
public class API_Internet extends API_Helper {

    /**
     * FIELDS and KEYS pair by index: FIELDS[f] names the model list and KEYS[f] the JSON key read
     * into it, so the "ID" list gets "id". Their order must stay aligned.
     */
    private static final String[] OPERATORS = {"MTN", "MCI", "RTL"};
    private static final String[] SIM_TYPES = {"Credit", "Permanent"};
    private static final String[] TYPES = {"Hourly", "Daily", "Weekly", "Monthly"};
    private static final String[] FIELDS = {"ID", "sim_type", "name", "amount", "internet_type", "operator"};
    private static final String[] KEYS = {"id", "sim_type", "name", "amount", "internet_type", "operator"};

    private Context context;

    public API_Internet(Context context, Activity activity) {
        super(context);
        this.context = context;
    }

    public void API_INAX_get_items() {
        String url = Config.BASE_API_URL_V4 + "service/charge/internet-packages/";
        Token token = new PrefSharedManager(context).getToken();
        ApiJS api = new ApiJS("internet-packages");
        // enqueue returns at once; the callback below runs when the answer or the failure arrives.
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // peekBody reads a copy, so the body is parsed before the status check; a
                    // non-JSON body on an error status throws JSONException and still reaches
                    // -1000 through the catch.
                    JSONObject object = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(object);
                    if (api.isSuccess()) {
                        // The cast assumes the context is a BuyInternetActivity.
                        InternetModel model = internetModel(object.getJSONObject("result").getJSONArray("packages"));
                        ((BuyInternetActivity) context).getInternetModel(model);
                    } else errorConfig(api);
                } catch (JSONException | IOException | ReflectiveOperationException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                } finally {
                    // Runs on every path, including the early return.
                    response.close();
                }
            }
        });
    }

    /**
     * Every list of the model is set, empty where no package falls in it, since the adapter reads
     * them all.
     */
    private InternetModel internetModel(JSONArray packages) throws JSONException, ReflectiveOperationException {
        InternetModel model = new InternetModel();
        // 3 × 2 × 4 × 6 = 144 setter calls, each with its own empty list.
        for (String operator : OPERATORS)
            for (String simType : SIM_TYPES)
                for (String type : TYPES)
                    for (String field : FIELDS)
                        InternetModel.class.getMethod("setArr" + operator + "_" + simType + "_" + type + "_" + field, ArrayList.class)
                                .invoke(model, new ArrayList<String>());
        for (int i = 0; i < packages.length(); i++) {
            JSONObject item = packages.getJSONObject(i);
            // For example, operator "MCI", sim_type "credit" and internet_type "daily" give
            // "MCI_Credit_Daily". The operator is used exactly as sent, and any unmatched value
            // makes getMethod throw NoSuchMethodException, which is caught as -1000.
            String group = item.getString("operator") + "_" + title(item.getString("sim_type")) + "_" + title(item.getString("internet_type"));
            for (int f = 0; f < FIELDS.length; f++)
                ((ArrayList<String>) InternetModel.class.getMethod("getArr" + group + "_" + FIELDS[f]).invoke(model))
                        .add(String.valueOf(item.get(KEYS[f])));
        }
        return model;
    }

    // "daily" -> "Daily"
    private String title(String value) {
        // Only the first character changes; "DAILY" stays "DAILY".
        return value.isEmpty() ? value : value.substring(0, 1).toUpperCase() + value.substring(1);
    }
}
