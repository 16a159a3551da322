package me.quaronia.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import me.quaronia.R;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ManageBankingActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.model.ApiJS;
import me.quaronia.model.CreditCard;
import me.quaronia.model.GiftCard;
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
 * Client for the V4 API. Each method enqueues one OkHttp call and parses the JSON envelope into an
 * ApiJS. It then routes the outcome to whichever activity `context` is, using instanceof checks,
 * so a context matching none of them gets no callback.
 */
public class API extends API_Helper {
    private Context context;
    private MainFunctions functions;
    private PrefSharedManager sharedManager;
    private Toast toast;

    public void payAuth() {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "main/authenticate/pay-auth/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("pay-auth");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, with no HTTP response at all, is reported as -100. That
                // keeps it distinct from -1000, which covers a bad status or an unreadable body.
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // peekBody(Long.MAX_VALUE) buffers the whole body in memory without consuming
                    // it. The body is parsed before the status check, so a non-2xx response
                    // without a JSON body ends in the catch rather than the status branch. Both
                    // paths report -1000 here.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        // Success is decided by apiMethod after result(object) has read the body;
                        // a 2xx status alone is not enough.
                        if (apiMethod.isSuccess()) {
                            endLoading();
                            // If the call succeeds but has no result.url, only the loading
                            // indicator ends.
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                toast.toastWarning(context.getString(R.string.transfer_to_gate));
                                new MainFunctions(context).openLink(object.getJSONObject("result").getString("url"));
                            }
                        } else {
                            errorConfig(apiMethod);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, apiMethod);
                }
            }
        });
    }

    public void profile() {
        // When called from MainActivity this runs silently: no loading indicator, and the same
        // check suppresses error reporting on every failure path below.
        if (!(context instanceof MainActivity)) {
            startLoading();
        }
        String url = Config.BASE_API_URL_V4 + "main/customer/my-profile/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("my-profile");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (!(context instanceof MainActivity)) {
                    // This call reports 0 for a transport failure and -1 for a parse failure,
                    // instead of the -100/-1000 used by most other calls. A non-2xx status still
                    // reports -1000.
                    errorGenerator(0, apiMethod);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            Profile profile = (Profile) functions.jsonToModel(object.getJSONObject("result"), Profile.class);
                            apiMethod.setResult(profile);
                            sharedManager.setProfile(profile);
                            // updateConfig runs only for MainActivity, and only after the new
                            // profile has been stored.
                            if (context instanceof MainActivity) {
                                functions.updateConfig();
                            }
                        } else {
                            if (!(context instanceof MainActivity)) {
                                errorConfig(apiMethod);
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    if (!(context instanceof MainActivity)) {
                        errorGenerator(-1, apiMethod);
                    }
                }
            }
        });
    }

    /**
     * Starts no loading indicator, unlike the calls that change data.
     */
    public void getMinData() {
        String url = Config.BASE_API_URL_V4 + "main/customer/min-data/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("min-data");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (!(context instanceof MainActivity)) {
                    errorGenerator(0, apiMethod);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            JSONObject object_result = object.getJSONObject("result");
                            Profile profile = sharedManager.getProfile();
                            // getLong/getInt throw when a key is absent. Then the stored profile
                            // is left unchanged and the catch reports -1, except from
                            // MainActivity.
                            profile.setGold(object_result.getLong("gold"));
                            profile.setGiftGold(object_result.getLong("gold_gift"));
                            profile.setSilver(object_result.getLong("silver"));
                            profile.setSilverGift(object_result.getLong("silver_gift"));
                            profile.setPrice(object_result.getInt("price"));
                            profile.setPoint(object_result.getInt("point"));
                            sharedManager.setProfile(profile);
                            // The map uses optLong, so keys absent from the response are passed on
                            // as 0 rather than failing.
                            HashMap<String, Long> mapResult = new HashMap<>();
                            mapResult.put("gold", object_result.optLong("gold"));
                            mapResult.put("gold_gift", object_result.optLong("gold_gift"));
                            mapResult.put("gold_price", object_result.optLong("gold_price"));
                            mapResult.put("silver", object_result.optLong("silver"));
                            mapResult.put("silver_gift", object_result.optLong("silver_gift"));
                            mapResult.put("silver_price", object_result.optLong("silver_price"));
                            mapResult.put("point", object_result.optLong("point"));
                            mapResult.put("price", object_result.optLong("price"));
                            mapResult.put("gold_equivalent_price", object_result.optLong("gold_equivalent_price"));
                            mapResult.put("silver_equivalent_price", object_result.optLong("silver_equivalent_price"));
                            // Only MainActivity receives the full map. ManageBankingActivity
                            // receives just the price with a fixed 1. Any other context only gets
                            // the saved profile.
                            if (context instanceof MainActivity) {
                                ((MainActivity) context).getEarnings(mapResult, true);
                            } else if (context instanceof ManageBankingActivity) {
                                ((ManageBankingActivity) context).getEarnings(object_result.getInt("price"), 1);
                            }
                        } else {
                            if (!(context instanceof MainActivity)) {
                                errorConfig(apiMethod);
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    if (!(context instanceof MainActivity)) {
                        errorGenerator(-1, apiMethod);
                    }
                }
            }
        });
    }

    /**
     * No token is sent with this request. Every failure path reports false with an empty price, to
     * the same activity that would get the success. MainActivity is also given `metal`, so it
     * knows which metal the price belongs to.
     */
    public void getMetalPrice(final String metal) {
        String url = Config.BASE_API_URL_V4 + "service/metal/calculate-metal-price/";
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("metal", metal);
        ApiJS apiMethod = new ApiJS("calculate-metal-price");
        clientBuilder().newCall(requestBuilder(url, formBody)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Contexts other than MetalActivity and MainActivity get no callback on any path
                // of this request.
                if (context instanceof MetalActivity) {
                    ((MetalActivity) context).getMetalPrice(false, "");
                } else if (context instanceof MainActivity) {
                    ((MainActivity) context).getMetalPrice(false, metal, "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        if (context instanceof MetalActivity) {
                            ((MetalActivity) context).getMetalPrice(false, "");
                        } else if (context instanceof MainActivity) {
                            ((MainActivity) context).getMetalPrice(false, metal, "");
                        }
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            if (context instanceof MetalActivity) {
                                ((MetalActivity) context).getMetalPrice(true, object.getJSONObject("result").getString("metal_price"));
                            } else if (context instanceof MainActivity) {
                                ((MainActivity) context).getMetalPrice(true, metal, object.getJSONObject("result").getString("metal_price"));
                            }
                        } else {
                            if (context instanceof MetalActivity) {
                                ((MetalActivity) context).getMetalPrice(false, "");
                            } else if (context instanceof MainActivity) {
                                ((MainActivity) context).getMetalPrice(false, metal, "");
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    if (context instanceof MetalActivity) {
                        ((MetalActivity) context).getMetalPrice(false, "");
                    } else if (context instanceof MainActivity) {
                        ((MainActivity) context).getMetalPrice(false, metal, "");
                    }
                }
            }
        });
    }

    /**
     * On success the result goes to MainActivity's walletFragment with code 100, so this call
     * expects `context` to be MainActivity.
     */
    public void getPayments() {
        String url = Config.BASE_API_URL_V4 + "accounting/payment/payments/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("payments");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            ((MainActivity) context).walletFragment.onResult(100, apiMethod);
                        } else {
                            errorConfig(apiMethod);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, apiMethod);
                }
            }
        });
    }

    public void newCreditCard(CreditCard creditCard) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/bank-account/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("card_number", creditCard.cardNumber);
        formBody.add("bank", creditCard.bankEn);
        ApiJS apiMethod = new ApiJS(formBody, "bank-account");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            endLoading();
                            // endLoading is called here only on success. The error paths are left
                            // to errorGenerator/errorConfig.
                            if (context instanceof CreditCardActivity) {
                                ((CreditCardActivity) context).onResult(100, apiMethod);
                            }
                        } else {
                            errorConfig(apiMethod);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, apiMethod);
                }
            }
        });
    }

    public void editCreditCard(CreditCard creditCard) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/bank-account/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        // Edit posts to the same URL as newCreditCard. The added item_id is the only thing that
        // sets the two requests apart.
        formBody.add("item_id", String.valueOf(creditCard.id));
        formBody.add("card_number", creditCard.cardNumber);
        formBody.add("bank", creditCard.bankEn);
        ApiJS apiMethod = new ApiJS(formBody, "bank-account");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            endLoading();
                            if (context instanceof CreditCardActivity) {
                                ((CreditCardActivity) context).onResult(100, apiMethod);
                            }
                        } else {
                            errorConfig(apiMethod);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, apiMethod);
                }
            }
        });
    }

    public void removeCreditCard(CreditCard creditCard) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/remove-bank-account/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        // Removal sends only the card id, under the key "id" rather than "item_id".
        formBody.add("id", String.valueOf(creditCard.id));
        ApiJS apiMethod = new ApiJS(formBody, "remove-bank-account");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            endLoading();
                            if (context instanceof CreditCardsActivity) {
                                ((CreditCardsActivity) context).onResult(100, apiMethod);
                            }
                        } else {
                            errorConfig(apiMethod);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, apiMethod);
                }
            }
        });
    }

    /**
     * Starts no loading indicator. The result reaches either CreditCardsActivity or EventBus
     * subscribers.
     */
    public void getCreditCards() {
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/bank-accounts/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("bank-accounts");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            // The list is read from result.accounts. A missing key throws and is
                            // reported as -1000 through the catch.
                            List<CreditCard> creditCards = (List<CreditCard>) functions.jsonToListModel(object.getJSONObject("result").getJSONArray("accounts"), new TypeToken<List<CreditCard>>() {
                            }.getType());
                            apiMethod.setResult(creditCards);
                            if (context instanceof CreditCardsActivity) {
                                ((CreditCardsActivity) context).onResult(100, apiMethod);
                            } else {
                                // When the caller is not CreditCardsActivity, the list is posted
                                // on the default EventBus as an UpdateEvent of type 1. Any
                                // subscriber can pick it up there.
                                UpdateEvent event = new UpdateEvent(1);
                                event.onResult(100, apiMethod);
                                EventBus.getDefault().post(event);
                            }
                        } else {
                            errorConfig(apiMethod);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, apiMethod);
                }
            }
        });
    }

    public void newGiftCard(GiftCard giftCard) {
        StartLoading();
        String url = Config.BASE_API_URL_V4 + "service/gift-card/gift-card/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("type", giftCard.type);
        formBody.add("value", giftCard.value);
        formBody.add("message", giftCard.message);
        formBody.add("color", giftCard.color);
        formBody.add("design", giftCard.design);
        formBody.add("pattern", giftCard.pattern);
        ApiJS apiMethod = new ApiJS("gift-card");
        apiMethod.setInput(formBody);
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // EndLoading runs for every HTTP response, before any parsing and whatever the
                // outcome. A transport failure goes to onFailure, which does not call it.
                EndLoading();
                // Unlike the other calls, the status is checked before the body is read, so a
                // non-2xx body is never parsed. Only JSONException is caught below; an IOException
                // while reading the body propagates out of onResponse.
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, apiMethod);
                } else {
                    try {
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            // Three outcomes. A result.url opens the payment gate, a
                            // result.payment opens FactorActivity, and any other result goes back
                            // to BuyGiftCardActivity. A body with no "result" key does nothing
                            // after EndLoading.
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                toast.toastWarning(context.getString(R.string.transfer_to_gate));
                                new MainFunctions(context).openLink(object.getJSONObject("result").getString("url"));
                            } else {
                                if (object.has("result") && object.getJSONObject("result").has("payment")) {
                                    toast.toastSuccess(apiMethod.getMsg());
                                    // Every payment field is read with opt*, so a missing key
                                    // becomes 0, 0L or "" instead of throwing.
                                    JSONObject paymentJSON = object.getJSONObject("result").optJSONObject("payment");
                                    Payment payment = new Payment();
                                    payment.setId(paymentJSON.optInt("id"));
                                    payment.setAmount(paymentJSON.optInt("amount"));
                                    payment.setCommission(paymentJSON.optInt("commission"));
                                    payment.setCreateTime(paymentJSON.optLong("create_time"));
                                    payment.setDesc(paymentJSON.optString("desc"));
                                    payment.setEditTime(paymentJSON.optLong("edittime"));
                                    payment.setGateId(paymentJSON.optInt("gateway_id"));
                                    payment.setPayKind(paymentJSON.optInt("payment_kind"));
                                    payment.setPayTime(paymentJSON.optLong("pay_time"));
                                    payment.setPrice(paymentJSON.optInt("price"));
                                    payment.setStatus(paymentJSON.optInt("status"));
                                    payment.setTitle(paymentJSON.optString("title"));
                                    payment.setAuthority(paymentJSON.optString("authority"));
                                    ((Activity) context).runOnUiThread(() -> {
                                        // Order matters here: the payment is stored in the static
                                        // field before startActivity. FactorActivity is launched
                                        // with a bare Intent, so this field is the only way this
                                        // code hands it the payment.
                                        FactorActivity.PAYMENT = payment;
                                        context.startActivity(new Intent(context, FactorActivity.class));
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                    });
                                } else if (object.has("result")) {
                                    // This cast assumes the caller is BuyGiftCardActivity.
                                    toast.toastSuccess(apiMethod.getMsg());
                                    ((BuyGiftCardActivity) context).getResult("gift-card", apiMethod);
                                }
                            }
                        } else {
                            errorConfig(apiMethod);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errorGenerator(-1000, apiMethod);
                    }
                }
            }
        });
    }

}
