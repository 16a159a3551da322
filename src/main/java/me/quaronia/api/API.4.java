package me.quaronia.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.quaronia.R;
import me.quaronia.activity.CasinoActivity;
import me.quaronia.activity.ClubActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.bottom.GiftCardCelebrateBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Chance;
import me.quaronia.model.GiftCard;
import me.quaronia.model.MetalRequest;
import me.quaronia.model.Payment;
import me.quaronia.model.Profile;
import me.quaronia.model.Token;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the server endpoints for several screens. Each method builds a URL under
 * Config.BASE_API_URL_V4, attaches the stored token and enqueues the call asynchronously. It
 * reports back by casting context to the activity that screen uses, so the caller's context must
 * be of that type.
 */
public class API extends API_Helper {


    private Context context;
    private MainFunctions functions;
    private Toast toast;
    private PrefSharedManager sharedManager;

    private String MSG;
    private int STATUS;
    private int REQ;


    /**
     * Redeems a gift card code. A "payment" in the result opens the factor screen; any other
     * result shows the celebrate sheet. Context must be an Activity.
     */
    public void useGiftCard(String code) {
        StartLoading();
        String url = Config.BASE_API_URL_V4 + "service/gift-card/use-gift-card/";
        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder()
                .add("code", code);


        ApiJS api = new ApiJS("use-gift-card");
        api.setInput(input);

        clientBuilder()
                .newCall(requestBuilder(url, token, input))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // -100 marks a transport failure with no response. -1000 below marks a
                        // non-2xx status or a body that cannot be parsed.
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        EndLoading();
                        if (!response.isSuccessful())
                            errorGenerator(-1000, api);
                        else {
                            try {
                                // peekBody(Long.MAX_VALUE) buffers the whole body into memory with
                                // no size cap. The response itself is not consumed.
                                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    // A "result" that is not a JSON object makes getJSONObject
                                    // throw. That lands in the catch below and reports -1000.
                                    if (jsonObject.has("result") && jsonObject.getJSONObject("result").has("payment")) {
                                        toast.toastSuccess(api.getMsg());

                                        JSONObject payOBJ = jsonObject.getJSONObject("result").optJSONObject("payment");
                                        Payment payment = new Payment();
                                        payment.setId(payOBJ.optInt("id"));
                                        payment.setAmount(payOBJ.optInt("amount"));
                                        payment.setCommission(payOBJ.optInt("commission"));
                                        payment.setCreateTime(payOBJ.optLong("create_time"));
                                        payment.setDesc(payOBJ.optString("desc"));
                                        payment.setEditTime(payOBJ.optLong("edittime"));
                                        payment.setGateId(payOBJ.optInt("gateway_id"));
                                        payment.setPayKind(payOBJ.optInt("payment_kind"));
                                        payment.setPayTime(payOBJ.optLong("pay_time"));
                                        payment.setPrice(payOBJ.optInt("price"));
                                        payment.setStatus(payOBJ.optInt("status"));
                                        payment.setTitle(payOBJ.optString("title"));
                                        payment.setAuthority(payOBJ.optString("authority"));

                                        ((Activity) context).runOnUiThread(() -> {
                                            // Set before startActivity so FactorActivity finds the
                                            // payment in this static field when it starts. The
                                            // Intent carries no payment.
                                            FactorActivity.PAYMENT = payment;
                                            context.startActivity(new Intent(context, FactorActivity.class));
                                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                        });

                                    } else {
                                        // When the call succeeds but there is neither a payment
                                        // nor a "result" key, no toast, screen or sheet is shown.
                                        if (jsonObject.has("result")) {
                                            toast.toastSuccess(api.getMsg());
                                            /** here init dialog celebrate bottom sheet */

                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((MainActivity) context).giftCardUseBottomFragment.dismiss();
                                                    // api.getResult() is cast to JSONObject here, so
                                                    // ApiJS.result() must have stored the "result" value
                                                    // as a JSONObject for this call.
                                                    GiftCardCelebrateBSFragment.getInstance(functions.jsonToModel((JSONObject) api.getResult(), new com.google.common.reflect.TypeToken<GiftCard>() {
                                                    }.getType()))
                                                            .show(((AppCompatActivity) context).getSupportFragmentManager(), "");
                                                }
                                            });
                                        }
                                    }
                                } else errorConfig(api);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                errorGenerator(-1000, api);
                            }
                        }
                    }
                });
    }

    /**
     * ***********************    Gift Cards Activity    *************************
     */
    public void getGiftCards() {
        // Loads the gift card list and hands it to GiftCardsActivity.onResult with code 100.
        // Context must be a GiftCardsActivity.
        String url = Config.BASE_API_URL_V4 + "service/gift-card/gift-cards/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("gift-cards");

        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        try {
                            // The body is parsed before the status is checked. A non-2xx response
                            // with a non-JSON body therefore hits the catch and still reports
                            // -1000.
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                            if (!response.isSuccessful()) {
                                errorGenerator(-1000, api);
                            } else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    JSONArray items = jsonObject.getJSONObject("result").getJSONArray("items");
                                    List<GiftCard> products = functions.jsonToListModel(items, new TypeToken<List<GiftCard>>() {
                                    }.getType());
                                    api.setResult(products);
                                    ((GiftCardsActivity) context).onResult(100, api);
                                } else errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }

                    }
                });
    }

    /**
     * *******************************************  Lucky Wheel  *****************************************
     */
    public void lackyWheel() {
        // Loads the wheel's chances. Every failure (transport, status, parse or request flag)
        // calls formRunner(-2). An empty list calls formRunner(-1), and only a non-empty list
        // reaches onSuccess.
        String url = Config.BASE_API_URL_V4 + "service/club/chance-wheel/chances-wheel/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("chances-wheel");

        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((CasinoActivity) context).formRunner(-2);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                            if (!response.isSuccessful()) {
                                ((CasinoActivity) context).formRunner(-2);
                            } else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    JSONArray items = jsonObject.getJSONObject("result").getJSONArray("items");

                                    List<Chance> chances = new ArrayList<>();

                                    for (int i = 0; i < items.length(); i++) {
                                        JSONObject item = items.getJSONObject(i);

                                        Chance chance = new Chance();

                                        chance.setId(item.optInt("id"));
                                        chance.setValue(item.optInt("value"));
                                        chance.setKind(item.optString("kind"));
                                        chance.setCreateTime(item.optLong("create_time"));
                                        // The list endpoint sends the name under "title". The
                                        // start endpoint below sends it under "name".
                                        chance.setName(item.optString("title"));

                                        chances.add(chance);
                                    }

                                    // The loop above already ran zero times for an empty array.
                                    // This check only decides which callback fires.
                                    if (items.length() > 0) {
                                        ((CasinoActivity) context).onSuccess(chances);
                                    } else ((CasinoActivity) context).formRunner(-1);

                                } else ((CasinoActivity) context).formRunner(-2);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            ((CasinoActivity) context).formRunner(-2);
                        }

                    }
                });
    }

    /**
     * Tells the activity formRunner(-3) before the request is sent, so that state is set even if
     * the call later fails.
     */
    public void startLackyWheel() {
        ((CasinoActivity) context).formRunner(-3);

        String url = Config.BASE_API_URL_V4 + "service/club/chance-wheel/start-chance-wheel/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("start-chance-wheel");

        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((CasinoActivity) context).onError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful())
                            ((CasinoActivity) context).onError();
                        else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                                // This endpoint is read directly instead of through ApiJS.
                                // getString and getInt throw when a key is missing, which ends in
                                // onError through the catch.
                                MSG = jsonObject.getString("msg");
                                REQ = jsonObject.getInt("request");
                                STATUS = jsonObject.getInt("status");

                                // A request flag of 1 means the draw succeeded. Any other value
                                // shows the server's "msg" as the error text.
                                if (REQ == 1) {// ok
                                    // A present but JSON-null "result" is treated like a missing
                                    // one: a fixed error toast is shown, then onError runs.
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        Chance chance = new Chance();

                                        JSONObject item = jsonObject.getJSONObject("result").getJSONObject("item");
                                        chance.setId(item.optInt("id"));
                                        chance.setName(item.optString("name"));
                                        chance.setKind(item.optString("kind"));
                                        chance.setValue(item.optInt("value"));
                                        chance.setPosition(item.optInt("position"));
                                        chance.setCreateTime(item.optLong("create_time"));

                                        // If context is not a CasinoActivity, a successful draw is
                                        // dropped without a callback.
                                        if (context instanceof CasinoActivity) {
                                            ((CasinoActivity) context).onSuccess(chance);
                                        }

                                    } else {
                                        new Toast(context).toastErrorLong("\u062e\u0637\u0627\u06cc \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u060c \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0645\u0631\u0627\u062c\u0639\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                                        ((CasinoActivity) context).onError();
                                    }

                                } else {
                                    new Toast(context).toastErrorLong(MSG);
                                    ((CasinoActivity) context).onError();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ((CasinoActivity) context).onError();
                            }
                        }
                    }
                });
    }

    /**  ******************************************  Club Activity  ******************************************/
    public void exchangePoint() {
        // Exchanges club points. A "payment" in the result opens the factor screen. Otherwise the
        // message is shown and, on ClubActivity, onBack is called.
        StartLoading();
        String url = Config.BASE_API_URL_V4 + "service/club/point/exchange-point/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("exchange-point");


        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                            if (!response.isSuccessful())
                                errorGenerator(-1000, api);
                            else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    // Only the success path ends loading here. Error paths go
                                    // through errorGenerator or errorConfig.
                                    endLoading();

                                    if (jsonObject.has("result") && jsonObject.getJSONObject("result").has("payment")) {
                                        JSONObject payOBJ = jsonObject.getJSONObject("result").optJSONObject("payment");
                                        Payment payment = new Payment();
                                        payment.setId(payOBJ.optInt("id"));
                                        payment.setAmount(payOBJ.optInt("amount"));
                                        payment.setCommission(payOBJ.optInt("commission"));
                                        payment.setCreateTime(payOBJ.optLong("create_time"));
                                        payment.setDesc(payOBJ.optString("desc"));
                                        payment.setEditTime(payOBJ.optLong("edittime"));
                                        payment.setGateId(payOBJ.optInt("gateway_id"));
                                        payment.setPayKind(payOBJ.optInt("payment_kind"));
                                        payment.setPayTime(payOBJ.optLong("pay_time"));
                                        payment.setPrice(payOBJ.optInt("price"));
                                        payment.setStatus(payOBJ.optInt("status"));
                                        payment.setTitle(payOBJ.optString("title"));
                                        payment.setAuthority(payOBJ.optString("authority"));

                                        ((Activity) context).runOnUiThread(() -> {
                                            FactorActivity.PAYMENT = payment;
                                            context.startActivity(new Intent(context, FactorActivity.class));
                                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                        });

                                    } else {
                                        new Toast(context).toastSuccess(api.getMsg());
                                        // Any other context gets the toast but stays on its
                                        // screen.
                                        if (context instanceof ClubActivity)
                                            ((ClubActivity) context).onBack();
                                    }

                                } else errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }

    /**
     * Converts gift gold. Context should be a ClubActivity for its convert fragment to be
     * dismissed.
     */
    public void convertGiftGold() {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/club/gold/convert-gift-gold/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("convert-gift-gold");

        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        try {
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                            if (!response.isSuccessful())
                                errorGenerator(-1000, api);
                            else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    endLoading();

                                    new Toast(context).toastSuccess(api.getMsg());

                                    // Only the locally stored profile is changed, with gift gold
                                    // set to 0 after a successful conversion. No profile request
                                    // is made.
                                    final Profile profile = sharedManager.getProfile();
                                    profile.setGiftGold(0L);
                                    sharedManager.setProfile(profile);

                                    if (context instanceof ClubActivity)
                                        ((ClubActivity) context).convertClubFragment.dismiss();

                                } else errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }

    /**
     * **********************************   Receive Physical *************************************
     */
    public void metalReqCalculator(String metal, long value) {
        // Asks the server to price a physical metal request. value is sent as a decimal string in
        // milligrams, because the unit is fixed to "mg".
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/calculate-metal-request/";

        FormBody.Builder formBody = new FormBody.Builder()
                .add("metal", metal)
                .add("value", String.valueOf(value))
                .add("unit", "mg");

        final ApiJS api = new ApiJS("calculate-metal-request");
        api.setInput(formBody);

        Token token = sharedManager.getToken();

        clientBuilder()
                .newCall(requestBuilder(url, token, formBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // EndLoading runs as soon as any response arrives. Transport failures go
                        // straight to errorGenerator(-100).
                        EndLoading();
                        if (!response.isSuccessful()) {
                            errorGenerator(-1000, api);
                        } else {

                            try {
                                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    endLoading();

                                    // A JSON-null "result" delivers nothing to the activity and
                                    // shows no error.
                                    if (!jsonObject.isNull("result")) {

                                        JSONObject item = jsonObject.optJSONObject("result");

                                        HashMap<String, Object> product = new HashMap<>();

                                        // optInt and optString fall back to 0 and "" for missing
                                        // keys. The activity cannot tell an absent field from a
                                        // zero value.
                                        product.put("final_value", item.optInt("final_value"));
                                        product.put("commission", item.optInt("commission"));
                                        product.put("metal_price", item.optInt("metal_price"));
                                        product.put("commission_type", item.optString("commission_type"));
                                        product.put("commission_val", item.optInt("commission_val"));
                                        product.put("receive_min_milli", item.optInt("receive_min_milli"));

                                        api.setResult(product);

                                        // The tag passed matches the ApiJS name, so the activity
                                        // can tell which request this result belongs to.
                                        if (context instanceof ReceivePhysicalActivity)
                                            ((ReceivePhysicalActivity) context).getResult("calculate-metal-request", api);
                                    }
                                } else errorConfig(api);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                errorGenerator(-1000, api);
                            }
                        }
                    }
                });
    }

    /**
     * ***********************************   Metal Receive Requests Activity ********************************
     */
    public void getMetalRequests() {
        // Loads the user's metal receive requests and hands them to
        // MetalReceiveReqsActivity.onResult with code 100. Context must be that activity.
        String url = Config.BASE_API_URL_V4 + "service/metal/receive-request/receive-metal-requests/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("receive-metal-requests");

        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        try {
                            // As in getGiftCards, parsing happens before the status check. An
                            // unparseable error body takes the catch path with the same -1000
                            // code.
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                            if (!response.isSuccessful()) {
                                errorGenerator(-1000, api);
                            } else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    JSONArray items = jsonObject.getJSONObject("result").getJSONArray("items");
                                    List<MetalRequest> products = functions.jsonToListModel(items, new TypeToken<List<MetalRequest>>() {
                                    }.getType());
                                    api.setResult(products);
                                    ((MetalReceiveReqsActivity) context).onResult(100, api);
                                } else errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }

                    }
                });
    }
}
