package me.quaronia.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import me.quaronia.R;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PaymentReqsActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.model.ApiJS;
import me.quaronia.model.CreditCard;
import me.quaronia.model.PayRequest;
import me.quaronia.model.Payment;
import me.quaronia.model.Plate;
import me.quaronia.model.Slide;
import me.quaronia.model.Token;
import me.quaronia.model.TrafficFine;
import me.quaronia.model.Violation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the app's server calls. Each method builds a request, enqueues it on OkHttp and routes the
 * parsed reply back to the calling screen. Network failures are reported as -100 and HTTP or
 * parsing failures as -1000 through errorGenerator, while replies that api.isSuccess() rejects go
 * to errorConfig. The context must be the Activity type that each method casts it to.
 */
public class API extends API_Helper {

    private Context context;
    private Toast toast;
    private MainFunctions functions;
    private PrefSharedManager sharedManager;

    /**
     * get the current user's Payment Requests
     */
    public void getPayReqs() {
        // No loading indicator is started here, unlike the other calls, so none is ended.
        String url = Config.BASE_API_URL_V4 + "accounting/payment-request/requests/";
        Token token = sharedManager.getToken();
        ApiJS api = new ApiJS("requests");
        // Both callbacks run on an OkHttp worker thread, and onResult below is called from that
        // thread directly.
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // peekBody copies the body without consuming it. Long.MAX_VALUE puts no size
                    // cap on that copy, so the whole reply is buffered in memory.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    // The body is parsed before the HTTP status is checked. A non-JSON error page
                    // therefore throws JSONException and ends in the catch, and either way the
                    // caller sees -1000.
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        // Only result.requests is read. A missing result or requests key throws
                        // JSONException, which is reported as -1000.
                        List<PayRequest> requests = (List<PayRequest>) functions.jsonToListModel(
                                resultObject.getJSONObject("result").getJSONArray("requests"),
                                new TypeToken<List<PayRequest>>() {
                                }.getType()
                        );
                        api.setResult(requests);
                        ((PaymentReqsActivity) context).onResult(100, api);
                    } else errorConfig(api);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * make a new Payment Request
     *
     * @param amount   : price
     * @param creditId : the selected bank card
     */
    public void newPayReq(int amount, CreditCard creditId) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/payment-request/new-request/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("amount", String.valueOf(amount));
        formBody.add("card_id", String.valueOf(creditId.id));
        ApiJS api = new ApiJS("new-request");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        // Within this method, only the success path calls endLoading.
                        endLoading();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast.toastSuccess(api.getMsg());
                            }
                        });
                        // A CreditCardsActivity gets the result directly, and a MainActivity is
                        // refreshed through UpdateEvent(2) on the EventBus. Any other context only
                        // sees the toast.
                        if (context instanceof CreditCardsActivity) {
                            ((CreditCardsActivity) context).onResult(100, api);
                        } else if (context instanceof MainActivity) {
                            EventBus.getDefault().post(new UpdateEvent(2));
                        }
                    } else errorConfig(api);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * this sends the bill and payment id to the API and gets all the related data
     *
     * @param billId : the bill id
     * @param payId  : the payment id
     */
    public void checkBill(String billId, String payId) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/bill/check-bill/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("bill_id", billId);
        formBody.add("pay_id", payId);
        ApiJS api = new ApiJS("check-bill");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        endLoading();
                        // isNull is true both for a missing result key and for a JSON null. In
                        // either case loading ends and the screen receives nothing.
                        if (!resultObject.isNull("result")) {
                            JSONObject result = resultObject.optJSONObject("result");
                            if (context instanceof BillActivity) {
                                // These locals shadow the method parameters, so the values passed
                                // on come from the reply, not the request. optString yields "" for
                                // absent fields.
                                String billId = result.optString("bill_id");
                                String payId = result.optString("pay_id");
                                String type = result.optString("type_fa");
                                String price = result.optString("amount");
                                String receive = result.optString("wallet_pay");
                                ((BillActivity) context).getBillCheck(billId, payId, type, price, receive);
                            }
                        }
                    } else errorConfig(api);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * by passing the bill and payment id to the API we pay the selected bill, with the
     * selected bank card if there is one
     *
     * @param billId    : bill id
     * @param payId     : payment id
     * @param walletPay : 0 sends wallet_pay=1, any other value sends wallet_pay=0
     */
    public void payBill(String billId, String payId, int walletPay) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/bill/pay-bill/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("bill_id", billId);
        formBody.add("pay_id", payId);
        // card_id is sent only when a card is held in Config.SELECTED_CARD; otherwise the field is
        // left out entirely.
        if (Config.SELECTED_CARD != null) {
            formBody.add("card_id", String.valueOf(Config.SELECTED_CARD.id));
        }
        if (walletPay == 0) {
            formBody.add("wallet_pay", "1");
        } else {
            formBody.add("wallet_pay", "0");
        }
        ApiJS api = new ApiJS("pay-bill");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        endLoading();
                        // A url takes precedence over a factor when the result carries both. If it
                        // carries neither, loading ends and nothing else happens.
                        if (resultObject.has("result") && resultObject.getJSONObject("result").has("url")) {
                            // UpdateEvent(2) is posted only on the url branch, not on the factor
                            // branch.
                            EventBus.getDefault().post(new UpdateEvent(2));
                            new MainFunctions(context)
                                    .openLink(resultObject.getJSONObject("result").getString("url"));
                        } else if (resultObject.has("result") && resultObject.getJSONObject("result").has("factor")) {
                            JSONObject factor = resultObject.getJSONObject("result").optJSONObject("factor");
                            Payment payment = new Payment();
                            // Missing numbers become 0 and missing strings become "" through
                            // optInt, optLong and optString. The keys edittime and pay_code are
                            // read as spelled and land in editTime and authority.
                            payment.setId(factor.optInt("id"));
                            payment.setAmount(factor.optInt("amount"));
                            payment.setCommission(factor.optInt("commission"));
                            payment.setCreateTime(factor.optLong("create_time"));
                            payment.setDesc(factor.optString("desc"));
                            payment.setEditTime(factor.optLong("edittime"));
                            payment.setGateId(factor.optInt("gateway_id"));
                            payment.setPayKind(factor.optInt("payment_kind"));
                            payment.setPayTime(factor.optLong("pay_time"));
                            payment.setPrice(factor.optInt("price"));
                            payment.setStatus(factor.optInt("status"));
                            payment.setTitle(factor.optString("title"));
                            payment.setAuthority(factor.optString("pay_code"));
                            payment.setCode(factor.optString("code"));
                            ((Activity) context).runOnUiThread(() -> {
                                // The payment is handed over through a static field. It must be
                                // set before startActivity so that FactorActivity finds it when it
                                // starts.
                                FactorActivity.PAYMENT = payment;
                                context.startActivity(new Intent(context, FactorActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            });
                        }
                    } else errorConfig(api);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * this will send the top up charge request with the needed params to the API
     *
     * @param operator     : the operator
     * @param price        : the price
     * @param mobileCharge : the mobile number
     * @param chargeType   : the type of charge
     * @param charge       : 0 sends wallet_pay=1, any other value sends wallet_pay=0
     */
    public void topupCharge(String operator, String price, String mobileCharge, String chargeType, int charge) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/mobile/buy-charge/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("operator", operator);
        formBody.add("price", price);
        formBody.add("mobile_charge", mobileCharge);
        formBody.add("charge_type", chargeType);
        // Same card rule as payBill: card_id is sent only when Config.SELECTED_CARD is set.
        if (Config.SELECTED_CARD != null) {
            formBody.add("card_id", String.valueOf(Config.SELECTED_CARD.id));
        }
        if (charge == 0) {
            formBody.add("wallet_pay", "1");
        } else {
            formBody.add("wallet_pay", "0");
        }
        ApiJS api = new ApiJS("buy-charge");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        endLoading();
                        // Same url-before-factor order as in payBill, with the same static
                        // hand-off to FactorActivity.
                        if (resultObject.has("result") && resultObject.getJSONObject("result").has("url")) {
                            EventBus.getDefault().post(new UpdateEvent(2));
                            new MainFunctions(context).openLink(resultObject.getJSONObject("result").getString("url"));
                        } else if (resultObject.has("result") && resultObject.getJSONObject("result").has("factor")) {
                            JSONObject factor = resultObject.getJSONObject("result").optJSONObject("factor");
                            Payment payment = new Payment();
                            payment.setId(factor.optInt("id"));
                            payment.setAmount(factor.optInt("amount"));
                            payment.setCommission(factor.optInt("commission"));
                            payment.setCreateTime(factor.optLong("create_time"));
                            payment.setDesc(factor.optString("desc"));
                            payment.setEditTime(factor.optLong("edittime"));
                            payment.setGateId(factor.optInt("gateway_id"));
                            payment.setPayKind(factor.optInt("payment_kind"));
                            payment.setPayTime(factor.optLong("pay_time"));
                            payment.setPrice(factor.optInt("price"));
                            payment.setStatus(factor.optInt("status"));
                            payment.setTitle(factor.optString("title"));
                            payment.setAuthority(factor.optString("pay_code"));
                            payment.setCode(factor.optString("code"));
                            ((Activity) context).runOnUiThread(() -> {
                                FactorActivity.PAYMENT = payment;
                                context.startActivity(new Intent(context, FactorActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            });
                        }
                    } else errorConfig(api);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * by sending this api request and passing the needed params we can buy internet for
     * specific mobile numbers
     *
     * @param operator      : the operator
     * @param amount        : the price
     * @param mobileNum     : the selected mobile number
     * @param internetType  : intended internet type
     * @param simCardType   : the sim card type
     * @param package_      : the selected product id
     * @param walletPayment : 0 sends wallet_pay=1, any other value sends wallet_pay=0
     */
    public void buyInternet(String operator, String amount, String mobileNum, String internetType,
                            String simCardType, String package_, int walletPayment) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/mobile/buy-internet/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("operator", operator);
        formBody.add("amount", amount);
        // The mobile number is sent under the key mobile_net, and package_ is sent as product_id.
        formBody.add("mobile_net", mobileNum);
        formBody.add("internet_type", internetType);
        formBody.add("sim_type", simCardType);
        formBody.add("product_id", package_);
        // Same card rule as payBill: card_id is sent only when Config.SELECTED_CARD is set.
        if (Config.SELECTED_CARD != null) {
            formBody.add("card_id", String.valueOf(Config.SELECTED_CARD.id));
        }
        if (walletPayment == 0) {
            formBody.add("wallet_pay", "1");
        } else {
            formBody.add("wallet_pay", "0");
        }
        ApiJS api = new ApiJS("buy-internet");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        endLoading();
                        // Same url-before-factor order as in payBill, with the same static
                        // hand-off to FactorActivity.
                        if (resultObject.has("result") && resultObject.getJSONObject("result").has("url")) {
                            EventBus.getDefault().post(new UpdateEvent(2));
                            new MainFunctions(context).openLink(resultObject.getJSONObject("result").getString("url"));
                        } else if (resultObject.has("result") && resultObject.getJSONObject("result").has("factor")) {
                            JSONObject factor = resultObject.getJSONObject("result").optJSONObject("factor");
                            Payment payment = new Payment();
                            payment.setId(factor.optInt("id"));
                            payment.setAmount(factor.optInt("amount"));
                            payment.setCommission(factor.optInt("commission"));
                            payment.setCreateTime(factor.optLong("create_time"));
                            payment.setDesc(factor.optString("desc"));
                            payment.setEditTime(factor.optLong("edittime"));
                            payment.setGateId(factor.optInt("gateway_id"));
                            payment.setPayKind(factor.optInt("payment_kind"));
                            payment.setPayTime(factor.optLong("pay_time"));
                            payment.setPrice(factor.optInt("price"));
                            payment.setStatus(factor.optInt("status"));
                            payment.setTitle(factor.optString("title"));
                            payment.setAuthority(factor.optString("pay_code"));
                            payment.setCode(factor.optString("code"));
                            ((Activity) context).runOnUiThread(() -> {
                                FactorActivity.PAYMENT = payment;
                                context.startActivity(new Intent(context, FactorActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            });
                        }
                    } else errorConfig(api);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * by sending this request and passing the needed params we get the result of the traffic fines
     * and assign them to the given traffic fine
     *
     * @param trafficFine : the traffic fine holding the plate to look up; it receives the result
     */
    public void trafficFinesPlate(TrafficFine trafficFine) {
        String url = Config.BASE_API_URL_V4 + "service/traffic/traffic-fines-plate/";
        // The loading indicator is skipped while the "fnld" fragment is current.
        // TrafficFinesPlateActivity.instance must be set before this call, or this line throws.
        if (!Objects.equals(TrafficFinesPlateActivity.instance.currentFrag, "fnld")) {
            startLoading();
        }
        // The token is read through a fresh PrefSharedManager, not through the sharedManager
        // field.
        Token token = new PrefSharedManager(context).getToken();
        Plate detail = trafficFine.getPlateObj();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("machine_type", text(trafficFine.getMachineType()));
        // The melli code is sent in the username field and the mobile number in the password
        // field.
        formBody.add("username", text(detail.getMelliCode()));
        formBody.add("password", text(detail.getMobile()));
        // getMachineType() must not be null, because a switch on a null String throws
        // NullPointerException. Only "car" and "motor" add plate fields. Motor plates carry only
        // left and right parts, and any other type is sent with no plate fields at all.
        switch (trafficFine.getMachineType()) {
            case "car":
                formBody.add("plate_left", text(detail.getLeftCar()));
                formBody.add("plate_mid", text(detail.getMiddleCar()));
                formBody.add("plate_right", text(detail.getRightCar()));
                formBody.add("plate_alphabet", text(detail.getAlphabetCar()));
                break;
            case "motor":
                formBody.add("plate_left", text(detail.getLeftMotor()));
                formBody.add("plate_right", text(detail.getRightMotor()));
                break;
        }
        // Unlike the other calls, the form body is also handed to ApiJS.
        ApiJS api = new ApiJS(formBody, "traffic-fines-plate");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This method ends loading itself in both callbacks, even when startLoading was
                // skipped above.
                endLoading();
                errorGenerator(-100, api);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Ending before parsing means every outcome below, exceptions included, leaves the
                // indicator off.
                endLoading();
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    // When isSuccess() is false the screen gets -100000 directly, instead of going
                    // through errorConfig as the other calls do.
                    if (api.isSuccess()) {
                        // Status 1 carries fine data and 0 is reported as -10000. Any status other
                        // than 1, 0 or 100 delivers nothing to the screen.
                        if (api.getStatus() == 1) {
                            JSONObject result = resultObject.getJSONObject("result");
                            JSONObject detail = result.getJSONObject("detail");
                            // throws when the result has no plate object
                            result.getJSONObject("plate");
                            JSONArray violations = result.getJSONArray("violations");
                            // violations_number and total_amount throw when absent, while the id
                            // and unit fields fall back to "".
                            trafficFine.setTotalNum(detail.getInt("violations_number"));
                            trafficFine.setTotalPrice(detail.getInt("total_amount"));
                            trafficFine.setBillId(detail.optString("bill_id"));
                            trafficFine.setPaymentId(detail.optString("pay_id"));
                            trafficFine.setUnit(detail.optString("unit_text"));
                            List<Violation> violationList = new ArrayList<>();
                            for (int i = 0; i < violations.length(); i++) {
                                JSONObject violation = violations.getJSONObject(i);
                                Violation viol = new Violation();
                                // Every violation field is read with a get method, so one missing
                                // key aborts the whole list and the screen gets -1000.
                                viol.setAmount(violation.getInt("amount"));
                                viol.setBillId(violation.getString("bill_id"));
                                viol.setPaymentId(violation.getString("payment_id"));
                                viol.setSerial(violation.getString("serial"));
                                viol.setCity(violation.getString("city"));
                                viol.setDate(violation.getString("date_jalali"));
                                viol.setDesc(violation.getString("desc"));
                                viol.setPlace(violation.getString("place"));
                                viol.setTime(violation.getString("time"));
                                viol.setType(violation.getString("type"));
                                viol.setCode(violation.getString("code"));
                                viol.setHasImage(bool(violation.getInt("has_image")));
                                viol.setUniqueId(violation.getString("unique_id"));
                                viol.setOfficerCode(violation.getString("officer_code"));
                                viol.setUnit(violation.getString("unit_text"));
                                violationList.add(viol);
                            }
                            trafficFine.setViolations(violationList);
                            api.setResult(trafficFine);
                            ((TrafficFinesPlateActivity) context).onResult(100, api);
                        } else if (api.getStatus() == 0) {
                            ((TrafficFinesPlateActivity) context).onResult(-10000, api);
                        } else if (api.getStatus() == 100) {
                            // Status 100 also reports code 100, but its result is a List of Slide
                            // instead of a TrafficFine, so the screen has to tell the two apart by
                            // the result's type.
                            List<Slide> bannerList = (List<Slide>) functions.jsonToListModel(resultObject.getJSONArray("banners").toString(), new TypeToken<List<Slide>>() {
                            }.getType());
                            api.setResult(bannerList);
                            ((TrafficFinesPlateActivity) context).onResult(100, api);
                        }
                    } else {
                        ((TrafficFinesPlateActivity) context).onResult(-100000, api);
                    }
                } catch (JSONException | IOException e) {
                    // Parse failures here go straight to the screen's onResult with -1000, not
                    // through errorGenerator.
                    e.printStackTrace();
                    ((TrafficFinesPlateActivity) context).onResult(-1000, api);
                }
            }
        });
    }
}
