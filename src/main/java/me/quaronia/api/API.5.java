package me.quaronia.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import me.quaronia.R;
import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.model.Address;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Payment;
import me.quaronia.model.Profile;
import me.quaronia.model.Token;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call posts a form to a path under Config.BASE_API_URL_V4, sending the stored token. The
 * reply is handled on OkHttp's worker thread, and results are routed by the runtime type of
 * context, which is cast to Activity for UI work.
 */
public class API extends API_Helper {
    /**
     * The screen that issued the request. Its runtime type decides where results go.
     */
    private Context context;

    private Toast toast;

    private MainFunctions functions;
    private PrefSharedManager sharedManager;

    public void newMetalRequest(String metal, long value, int addressId, int gatewayId) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/receive-request/" + "receive-metal-request/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("metal", metal);
        builder.add("value", String.valueOf(value));
        builder.add("address_id", String.valueOf(addressId));
        builder.add("gateway_id", String.valueOf(gatewayId));
        // card_id is sent only when a card has been selected. Otherwise the field is left out of
        // the form entirely.
        if (Config.SELECTED_CARD != null)
            builder.add("card_id", String.valueOf(Config.SELECTED_CARD.id));

        ApiJS api = new ApiJS("receive-metal-request");
        api.setInput(builder);
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -100 is passed when no response arrived at all. -1000 is used for a non-2xx
                // status or a body that fails JSON parsing.
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, api);
                } else {
                    try {
                        endLoading();
                        // peekBody copies the whole body into memory without consuming the
                        // response. The string is then parsed as a single JSON object.
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        api.result(object);
                        if (api.isSuccess()) {
                            // The success payload takes one of two shapes. A "url" means the user
                            // is sent to the payment gateway. A "payment" object means a factor
                            // screen is shown. If neither key is present, nothing further happens.
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                toast.toastWarning(context.getString(R.string.transfer_to_gate));
                                new MainFunctions(context).openLink(object.getJSONObject("result").getString("url"));
                            } else if (object.has("result") && object.getJSONObject("result").has("payment")) {
                                toast.toastSuccess(api.getMsg());
                                // Missing payment fields fall back to optInt/optLong defaults of
                                // 0, and optString gives "". Note the server key "edittime" has no
                                // underscore, unlike the other time keys.
                                JSONObject jsonPayment = object.getJSONObject("result").optJSONObject("payment");
                                Payment payment = new Payment();
                                payment.setId(jsonPayment.optInt("id"));
                                payment.setAmount(jsonPayment.optInt("amount"));
                                payment.setCommission(jsonPayment.optInt("commission"));
                                payment.setCreateTime(jsonPayment.optLong("create_time"));
                                payment.setDesc(jsonPayment.optString("desc"));
                                payment.setEditTime(jsonPayment.optLong("edittime"));
                                payment.setGateId(jsonPayment.optInt("gateway_id"));
                                payment.setPayKind(jsonPayment.optInt("payment_kind"));
                                payment.setPayTime(jsonPayment.optLong("pay_time"));
                                payment.setPrice(jsonPayment.optInt("price"));
                                payment.setStatus(jsonPayment.optInt("status"));
                                payment.setTitle(jsonPayment.optString("title"));
                                payment.setAuthority(jsonPayment.optString("authority"));
                                ((Activity) context).runOnUiThread(() -> {
                                    FactorActivity.PAYMENT = payment;
                                    context.startActivity(new Intent(context, FactorActivity.class));
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                                });
                            }
                        } else {
                            errorConfig(api);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The parse error is logged under the endpoint name before being reported
                        // as -1000.
                        Log.i("Constraints", "Request Error on" + "receive-metal-request" + e.getMessage());
                        errorGenerator(-1000, api);
                    }
                }
            }
        });
    }

    public void newAddress(Address item) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "main/address/address/";
        Token token = sharedManager.getToken();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("province_id", String.valueOf(item.provinceId));
        builder.add("city_id", String.valueOf(item.cityId));
        builder.add("lat", String.valueOf(item.lat));
        builder.add("lng", String.valueOf(item.lng));
        builder.add("name", item.name);
        builder.add("address", item.postalAddress);
        builder.add("postal_code", item.postalCode);
        builder.add("unit", item.unit);
        builder.add("floor", item.floor);
        builder.add("plate", item.plaque);
        builder.add("receiver_full_name", item.receiverName);
        builder.add("receiver_mobile", item.receiverMobile);

        ApiJS api = new ApiJS("address");
        api.setInput(builder);
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, api);
                } else {
                    try {
                        endLoading();
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject obj = new JSONObject(responseBody.string());
                        api.result(obj);
                        if (api.isSuccess()) {
                            toast.toastSuccess(api.getMsg());
                            // getJSONObject throws if "result" is missing, which ends up in the
                            // catch as -1000. A missing item_id becomes 0.
                            api.setResult(obj.getJSONObject("result").optInt("item_id"));

                            ((AddressActivity) context).onResult(api);
                        } else {
                            errorConfig(api);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("Constraints", "Request Error onaddress" + e.getMessage());
                        errorGenerator(-1000, api);
                    }
                }
            }
        });
    }

    public void buyMetal(String metal, long value, int gatewayId) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/deal/buy-metal/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("metal", metal);
        builder.add("value", String.valueOf(value));
        builder.add("gateway_id", String.valueOf(gatewayId));

        if (Config.SELECTED_CARD != null)
            builder.add("card_id", String.valueOf(Config.SELECTED_CARD.id));

        ApiJS api = new ApiJS("buy-metal");
        api.setInput(builder);
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, api);
                } else {
                    try {
                        endLoading();
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        api.result(object);
                        if (api.isSuccess()) {
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast.toastWarning(context.getString(R.string.transfer_to_gate));
                                    }
                                });
                                // Listeners are notified before the gateway link is opened,
                                // because the user leaves the app at that point.
                                EventBus.getDefault().post(new UpdateEvent(2));
                                new MainFunctions(context).openLink(object.getJSONObject("result").getString("url"));

                            } else if (object.has("result") && object.getJSONObject("result").has("payment")) {
                                toast.toastSuccess(api.getMsg());
                                JSONObject jsonPayment = object.getJSONObject("result").optJSONObject("payment");
                                Payment payment = new Payment();
                                payment.setId(jsonPayment.optInt("id"));
                                payment.setAmount(jsonPayment.optInt("amount"));
                                payment.setCommission(jsonPayment.optInt("commission"));
                                payment.setCreateTime(jsonPayment.optLong("create_time"));
                                payment.setDesc(jsonPayment.optString("desc"));
                                payment.setEditTime(jsonPayment.optLong("edittime"));
                                payment.setGateId(jsonPayment.optInt("gateway_id"));
                                payment.setPayKind(jsonPayment.optInt("payment_kind"));
                                payment.setPayTime(jsonPayment.optLong("pay_time"));
                                payment.setPrice(jsonPayment.optInt("price"));
                                payment.setStatus(jsonPayment.optInt("status"));
                                payment.setTitle(jsonPayment.optString("title"));
                                payment.setAuthority(jsonPayment.optString("authority"));
                                ((Activity) context).runOnUiThread(() -> {
                                    FactorActivity.PAYMENT = payment;
                                    context.startActivity(new Intent(context, FactorActivity.class));
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                                });

                            }
                        } else {
                            errorConfig(api);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("Constraints", "Request Error onbuy-metal" + e.getMessage());
                        errorGenerator(-1000, api);
                    }
                }
            }
        });
    }

    /**
     * Defaults the metal to "gold".
     */
    public void sellMetal(long value) {
        sellMetal("gold", value);
    }

    public void sellMetal(String metal, long value) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/deal/sell-metal/";
        Token token = sharedManager.getToken();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("metal", metal);
        builder.add("value", String.valueOf(value));
        ApiJS api = new ApiJS("sell-metal");
        api.setInput(builder);
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, api);
                } else {
                    try {
                        endLoading();
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        api.result(object);
                        if (api.isSuccess()) {
                            // If "result" is absent, the call succeeds silently: no toast and no
                            // navigation.
                            if (object.has("result")) {
                                // Screens that embed the sell step receive the raw api object and
                                // handle the outcome themselves. The factor screen is shown only
                                // for any other context.
                                if (context instanceof BuyChargeActivity) {
                                    ((BuyChargeActivity) context).onResult(100, api);
                                } else if (context instanceof BuyInternetActivity) {
                                    ((BuyInternetActivity) context).onResult(100, api);
                                } else if (context instanceof BillActivity) {
                                    ((BillActivity) context).onResult(100, api);
                                } else if (context instanceof ReceivePhysicalActivity) {
                                    ((ReceivePhysicalActivity) context).getResult("sell-metal", api);
                                } else {
                                    toast.toastSuccess(api.getMsg());
                                    if (object.getJSONObject("result").has("payment")) {
                                        JSONObject jsonPayment = object.getJSONObject("result").optJSONObject("payment");
                                        Payment payment = new Payment();
                                        payment.setId(jsonPayment.optInt("id"));
                                        payment.setAmount(jsonPayment.optInt("amount"));
                                        payment.setCommission(jsonPayment.optInt("commission"));
                                        payment.setCreateTime(jsonPayment.optLong("create_time"));
                                        payment.setDesc(jsonPayment.optString("desc"));
                                        payment.setEditTime(jsonPayment.optLong("edittime"));
                                        payment.setGateId(jsonPayment.optInt("gateway_id"));
                                        payment.setPayKind(jsonPayment.optInt("payment_kind"));
                                        payment.setPayTime(jsonPayment.optLong("pay_time"));
                                        payment.setPrice(jsonPayment.optInt("price"));
                                        payment.setStatus(jsonPayment.optInt("status"));
                                        payment.setTitle(jsonPayment.optString("title"));
                                        payment.setAuthority(jsonPayment.optString("authority"));
                                        ((Activity) context).runOnUiThread(() -> {
                                            FactorActivity.PAYMENT = payment;
                                            context.startActivity(new Intent(context, FactorActivity.class));
                                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right,
                                                    R.anim.slide_out_right);
                                        });
                                    }
                                }
                            }
                        } else {
                            errorConfig(api);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("Constraints", "Request Error onsell-metal" + e.getMessage());
                        errorGenerator(-1000, api);
                    }
                }
            }
        });
    }

    /**
     * Overload for gold. The price is converted to a string so all overloads share one request
     * path.
     */
    public void goldPriceCalculator(String kind, String type, long value, long price) {
        goldPriceCalculator("gold", kind, type, value, String.valueOf(price));
    }

    public void goldPriceCalculator(String metal, String kind, String type, long value, long price) {
        goldPriceCalculator(metal, kind, type, value, String.valueOf(price));
    }

    /**
     * The value is sent as a long in milligrams. The price is sent as the caller's string, so
     * callers comparing against the cached profile price should pass the same numeric value.
     */
    public void goldPriceCalculator(String metal, String kind, String type, long value, String
            price) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/calculate-metal-deal/";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("metal", metal);
        builder.add("kind", kind);
        builder.add("type", type);
        builder.add("value", String.valueOf(value));
        builder.add("price", String.valueOf(price));
        // The unit is fixed, so value is always read by the server as milligrams, whatever the
        // caller's screen shows.
        builder.add("unit", "mg");

        Token token = sharedManager.getToken();
        long currentPrice = sharedManager.getProfile().getPrice();
        // "down" is sent only when the requested price equals the cached profile price and that
        // price is positive. Any other price, or a cached price of 0, sends "up". For example, a
        // cached 1500000 with price "1500000" or "1500000.0" gives "down", and "1600000" gives
        // "up". Price must parse as a number.
        if (currentPrice > 0 && currentPrice == Double.parseDouble(price)) {
            builder.add("price_ceil", "down");
        } else {
            builder.add("price_ceil", "up");
        }

        ApiJS api = new ApiJS("calculate-metal-deal");
        api.setInput(builder);
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, api);
                } else {
                    try {
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        api.result(object);
                        if (api.isSuccess()) {
                            // Loading is ended here only on success. Failures go through
                            // errorConfig or errorGenerator instead.
                            endLoading();
                            // isNull is true both for a missing "result" and for a JSON null, so
                            // both skip dispatch.
                            if (!object.isNull("result")) {
                                JSONObject result = object.optJSONObject("result");
                                HashMap<String, Object> resultModel = new HashMap<>();
                                // A missing key yields 0 from optLong, NaN from optDouble for
                                // final_value, and "" from optString.
                                resultModel.put("final_price", result.optLong("final_price"));
                                resultModel.put("final_value", result.optDouble("final_value"));
                                resultModel.put("commission", result.optLong("commission"));
                                resultModel.put("commission_type", result.optString("commission_type"));
                                resultModel.put("commission_val", result.optString("commission_val"));
                                api.setResult(resultModel);
                                if (context instanceof MetalActivity) {
                                    // Only "buy" and "sell" are routed to a fragment. Any other
                                    // kind is calculated but not shown on MetalActivity.
                                    if (kind.equals("buy")) {
                                        ((MetalActivity) context).buyGoldFragment.getResult("calculate-metal-deal", resultModel);
                                    } else if (kind.equals("sell")) {
                                        ((MetalActivity) context).sellGoldFragment.getResult("calculate-metal-deal", resultModel);
                                    }
                                } else if (context instanceof BuyChargeActivity) {
                                    ((BuyChargeActivity) context).onResult(100, api);

                                } else if (context instanceof PlansActivity) {
                                    ((PlansActivity) context).onResult(100, api);

                                } else if (context instanceof BuyInternetActivity) {
                                    ((BuyInternetActivity) context).onResult(100, api);

                                } else if (context instanceof BillActivity) {
                                    ((BillActivity) context).onResult(100, api);
                                } else if (context instanceof ReceivePhysicalActivity) {
                                    ((ReceivePhysicalActivity) context).getResult("calculate-metal-deal", api);
                                }
                            }
                        } else {
                            errorConfig(api);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("Constraints", "Request Error oncalculate-metal-deal" + e.getMessage());
                        errorGenerator(-1000, api);
                    }
                }
            }
        });
    }

    public void updateProfile(Profile profile) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "main/customer/update-profile/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("fname", profile.getfNAme());
        builder.add("lname", profile.getlNAme());
        // The profile is carried in the ApiJS object, and only first and last name are sent to the
        // server.
        ApiJS api = new ApiJS(profile, "update-profile");
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is parsed before the status check, so a non-JSON error body takes
                    // the catch path. That still reports -1000, the same as a plain non-2xx
                    // status.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject obj = new JSONObject(responseBody.string());

                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(obj);
                        if (api.isSuccess()) {
                            endLoading();
                            Profile temp = (Profile) functions.jsonToModel(obj.getJSONObject("result"), Profile.class);
                            api.setResult(temp);
                            // The new profile is stored before the profile screen is redrawn.
                            sharedManager.setProfile(temp);
                            ((MainActivity) context).profileFragment.onView();
                            toast.toastSuccess(context.getString(R.string.toast_profile_updated));
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    public void increasePrice(String price) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/payment/increase-wallet-price/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        // The price is forwarded exactly as given, with no numeric conversion or check.
        builder.add("price", price);
        if (Config.SELECTED_CARD != null)
            builder.add("card_id", String.valueOf(Config.SELECTED_CARD.id));
        ApiJS api = new ApiJS(builder, "increase-wallet-price");
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject obj = new JSONObject(responseBody.string());

                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(obj);
                        if (api.isSuccess()) {
                            endLoading();
                            // Listeners are notified before the gateway opens and the user leaves
                            // the app.
                            EventBus.getDefault().post(new UpdateEvent(2));
                            // A successful reply must carry result.url. Without it, a
                            // JSONException is raised and reported as -1000.
                            new MainFunctions(context).openLink(obj.getJSONObject("result").getString("url"));
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

}
