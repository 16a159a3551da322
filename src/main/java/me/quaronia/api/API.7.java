package me.quaronia.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PointsActivity;
import me.quaronia.activity.RecentViolationActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.activity.TrafficItemsActivity;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Plate;
import me.quaronia.model.Token;
import me.quaronia.model.TrafficFine;
import me.quaronia.model.Violation;
import me.quaronia.model.ViolationImage;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the v4 server endpoints. Every method enqueues an OkHttp call and returns at once. Results
 * arrive later in callbacks that OkHttp runs on its worker threads, not the main thread. Codes
 * used here: 100 for a delivered result, -100 when the call failed before any response, and -1000
 * for a non-2xx status or a body that would not parse.
 */
public class API extends API_Helper {

    /**
     * The screen that receives results. Several callbacks cast it without an instanceof check, so
     * a method must be called while context is the activity it reports to. For example,
     * trafficVerifyCode needs a TrafficFinesPlateActivity and getGamePage needs a MainActivity.
     * Any other type throws ClassCastException on the worker thread.
     */
    private Context context;
    /**
     * Supplies the auth token for the list and game endpoints. The OTP and image calls build their
     * own PrefSharedManager from context instead of using this field.
     */
    private PrefSharedManager sharedManager;

    // traffic-verify-otp
    public void trafficVerifyCode(TrafficFine trafficFine) {
        final String url = Config.BASE_API_URL_V4 + "service/traffic/traffic-verify-otp/";
        startLoading();
        PrefSharedManager sharedManager = new PrefSharedManager(this.context);
        Plate plate = trafficFine.getPlateObj();
        Token token = sharedManager.getToken();
        // mobile is read from the fine's plate, so getPlateObj() must not be null when this is
        // called. otp_code is sent exactly as stored on the fine.
        FormBody.Builder requestBody = new FormBody.Builder()
                .add("mobile", plate.getMobile())
                .add("otp_code", trafficFine.getOtpCode());
        final ApiJS api = new ApiJS(requestBody, "traffic-verify-otp");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Loading ends before any outcome is reported, on the failure path and the
                        // response path alike.
                        endLoading();
                        errorGenerator(-100, api);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        endLoading();
                        try {
                            // peekBody copies up to the given number of bytes without consuming
                            // the response. With Long.MAX_VALUE the whole body is buffered in
                            // memory.
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            // The body is parsed before the status is checked. A non-2xx reply
                            // whose body is not JSON therefore ends in the catch block, not in
                            // this branch.
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            // A well-formed reply that the server marks unsuccessful goes straight
                            // to the screen as -100000. The other methods route this case through
                            // errorConfig instead.
                            if (! api.isSuccess()) {
                                ((TrafficFinesPlateActivity) context).onResult(-100000, api);
                                return;
                            }
                            // Only status 1 counts as verified. A successful reply with any other
                            // status reports nothing to the screen.
                            if (api.getStatus() == 1) {
                                ((TrafficFinesPlateActivity) context).onResult(100, api);
                            }
                        } catch (JSONException | IOException e) {
                            // Parse failures go to the screen as -1000 directly, not through
                            // errorGenerator.
                            e.printStackTrace();
                            ((TrafficFinesPlateActivity) context).onResult(-1000, api);
                        }
                    }
                });
    }

    // traffic-fines-image
    public void trafficFinesGetImage(final String unique) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/traffic/traffic-fines-image/";
        PrefSharedManager sharedManager = new PrefSharedManager(this.context);
        Token token = sharedManager.getToken();
        FormBody.Builder requestBody = new FormBody.Builder()
                .add("unique_id", unique);
        final ApiJS api = new ApiJS(requestBody, "traffic-fines-image");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            if (api.isSuccess()) {
                                endLoading();
                                // The image fields sit under result. optString yields an empty
                                // string for a missing key, so the dialog can receive empty
                                // values.
                                JSONObject result = server.getJSONObject("result");
                                // The dialog is shown through runOnUiThread because this callback
                                // runs on an OkHttp worker thread. This is why context must be an
                                // Activity.
                                ViolationImage violationImage = new ViolationImage();
                                violationImage.setUniqueId(unique);
                                violationImage.setPlateImg(result.optString("plate_img"));
                                violationImage.setVehicleImg(result.optString("vehicle_img"));
                                ((Activity) context).runOnUiThread(() -> new Dialogs(context).dialog_violation_image(violationImage).show());
                            } else {
                                errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            // The catch reports to a TrafficFinesPlateActivity, so this method is
                            // meant for that screen even though the success path only needs an
                            // Activity.
                            e.printStackTrace();
                            ((TrafficFinesPlateActivity) context).onResult(-1000, api);
                        }
                    }
                });
    }

    // get-traffic-fines
    public void getTrafficFines() {
        // With no id, the full list of fines is fetched.
        this.getTrafficFines(0);
    }
    /**
     * When id > 0, a single fine is fetched and reported to TrafficItemsActivity. Otherwise the id
     * field is left out, and the list is fetched and reported to RecentViolationActivity. From any
     * other screen the reply is parsed but no screen is told.
     */
    public void getTrafficFines(int id) {
        // The loading state is shown only on the two screens that take this result.
        if (this.context instanceof RecentViolationActivity) {
            ((RecentViolationActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        } else if (this.context instanceof TrafficItemsActivity) {
            ((TrafficItemsActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/traffic/get-traffic-fines/";
        Token token = this.sharedManager.getToken();
        FormBody.Builder requestBody = new FormBody.Builder();
        // Zero and negative ids are treated alike: no id is sent, and the reply is read as a list.
        if (id > 0) {
            requestBody.add("id", String.valueOf(id));
        }
        final ApiJS api = new ApiJS(requestBody, "get-traffic-fines");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            if (! api.isSuccess()) {
                                errorConfig(api);
                                return;
                            }
                            // The single-fine reply sits under result.traffic_fine and the list
                            // reply under result.traffic_fines. If the expected key is missing, a
                            // JSONException is thrown and the call ends in the -1000 path.
                            JSONObject result = server.getJSONObject("result");
                            if (id > 0) {
                                JSONObject trafficFine = result.getJSONObject("traffic_fine");
                                TrafficFine trafficFineObj = new TrafficFine();

                                // detail, plate and violations are each optional. A missing or
                                // null one leaves that part of the TrafficFine unset. Inside them,
                                // optInt and optString fill in 0 or an empty string for absent
                                // fields.
                                if (trafficFine.has("detail") && ! trafficFine.isNull("detail")) {
                                    JSONObject detail = trafficFine.getJSONObject("detail");
                                    trafficFineObj.setId(detail.optInt("vio_id"));
                                    trafficFineObj.setTotalNum(detail.optInt("violations_number"));
                                    trafficFineObj.setTotalPrice(detail.optInt("total_amount"));
                                    trafficFineObj.setUnit(detail.optString("unit_text"));
                                    trafficFineObj.setKind(detail.optString("kind"));
                                    trafficFineObj.setBarcode(detail.optString("barcode"));
                                    trafficFineObj.setMachineType(detail.optString("machine_type"));
                                    trafficFineObj.setBillId(detail.optString("bill_id"));
                                    trafficFineObj.setPaymentId(detail.optString("pay_id"));
                                    trafficFineObj.setCreateTime(detail.optInt("create_time"));
                                }
                                // This must run after detail, because the plate layout depends on
                                // the machine type read there. A car plate has four parts and a
                                // motor plate two. Any other type still attaches an empty Plate.
                                if (trafficFine.has("plate") && ! trafficFine.isNull("plate")) {
                                    JSONObject plate = trafficFine.getJSONObject("plate");
                                    Plate plateObj = new Plate();

                                    switch (trafficFineObj.getMachineType()) {
                                        case "car":
                                            plateObj.setLeftCar(plate.optString("plate_left"));
                                            plateObj.setMiddleCar(plate.optString("plate_middle"));
                                            plateObj.setRightCar(plate.optString("plate_right"));
                                            plateObj.setAlphabetCar(plate.optString("plate_alphabet"));
                                            break;
                                        case "motor":
                                            plateObj.setLeftMotor(plate.optString("plate_left"));
                                            plateObj.setRightMotor(plate.optString("plate_right"));
                                            break;
                                    }

                                    trafficFineObj.setPlateObj(plateObj);
                                }
                                // Violations keep the server's array order. An empty array gives
                                // an empty list rather than leaving the field unset.
                                if (trafficFine.has("violations") && ! trafficFine.isNull("violations")) {
                                    List<Violation> violations = new ArrayList<>();
                                    JSONArray violationArr = trafficFine.getJSONArray("violations");
                                    for(int i=0; i < violationArr.length(); i++){
                                        JSONObject item = violationArr.getJSONObject(i);
                                        Violation violation = new Violation();
                                        violation.setAmount(item.optInt("price"));
                                        violation.setUnit(item.optString("unit_text"));
                                        violation.setSerial(item.optString("serial"));
                                        violation.setType(item.optString("type"));
                                        violation.setWay(item.optString("way"));
                                        violation.setDesc(item.optString("desc"));
                                        violation.setCity(item.optString("city"));
                                        violation.setPlace(item.optString("place"));
                                        violation.setCode(item.optString("code"));
                                        violation.setDate(item.optString("date"));
                                        violation.setTime(item.optString("time"));
                                        violation.setBillId(item.optString("bill_id"));
                                        violation.setPaymentId(item.optString("pay_id"));
                                        // has_image arrives as an integer and is passed through
                                        // bool.
                                        violation.setHasImage(bool(item.optInt("has_image")));
                                        violation.setUniqueId(item.optString("unique_id"));
                                        violation.setOfficerCode(item.optString("officer_code"));
                                        violations.add(violation);
                                    }
                                    trafficFineObj.setViolations(violations);
                                }
                                // Here the result is a single TrafficFine, while the list branch
                                // sets a List<TrafficFine>. The receiving screen must cast to
                                // match.
                                api.setResult(trafficFineObj);
                                if (context instanceof TrafficItemsActivity) {
                                    ((TrafficItemsActivity) context).onResult(100, api);
                                }
                            } else {
                                // Each element is parsed exactly as in the single-fine branch, so
                                // a change to a field name must be made in both places. An empty
                                // array still yields an empty list, reported with 100.
                                JSONArray trafficFines = result.getJSONArray("traffic_fines");
                                List<TrafficFine> trafficFineList = new ArrayList<>();
                                for (int index = 0; index < trafficFines.length(); index ++) {
                                    JSONObject trafficFine = trafficFines.getJSONObject(index);
                                    TrafficFine trafficFineObj = new TrafficFine();

                                    if (trafficFine.has("detail") && ! trafficFine.isNull("detail")) {
                                        JSONObject detail = trafficFine.getJSONObject("detail");
                                        trafficFineObj.setId(detail.optInt("vio_id"));
                                        trafficFineObj.setTotalNum(detail.optInt("violations_number"));
                                        trafficFineObj.setTotalPrice(detail.optInt("total_amount"));
                                        trafficFineObj.setUnit(detail.optString("unit_text"));
                                        trafficFineObj.setKind(detail.optString("kind"));
                                        trafficFineObj.setBarcode(detail.optString("barcode"));
                                        trafficFineObj.setMachineType(detail.optString("machine_type"));
                                        trafficFineObj.setBillId(detail.optString("bill_id"));
                                        trafficFineObj.setPaymentId(detail.optString("pay_id"));
                                        trafficFineObj.setCreateTime(detail.optInt("create_time"));
                                    }
                                    if (trafficFine.has("plate") && ! trafficFine.isNull("plate")) {
                                        JSONObject plate = trafficFine.getJSONObject("plate");
                                        Plate plateObj = new Plate();

                                        switch (trafficFineObj.getMachineType()) {
                                            case "car":
                                                plateObj.setLeftCar(plate.optString("plate_left"));
                                                plateObj.setMiddleCar(plate.optString("plate_middle"));
                                                plateObj.setRightCar(plate.optString("plate_right"));
                                                plateObj.setAlphabetCar(plate.optString("plate_alphabet"));
                                                break;
                                            case "motor":
                                                plateObj.setLeftMotor(plate.optString("plate_left"));
                                                plateObj.setRightMotor(plate.optString("plate_right"));
                                                break;
                                        }

                                        trafficFineObj.setPlateObj(plateObj);
                                    }
                                    if (trafficFine.has("violations") && ! trafficFine.isNull("violations")) {
                                        List<Violation> violations = new ArrayList<>();
                                        JSONArray violationArr = trafficFine.getJSONArray("violations");
                                        for(int i=0; i < violationArr.length(); i++){
                                            JSONObject item = violationArr.getJSONObject(i);
                                            Violation violation = new Violation();
                                            violation.setAmount(item.optInt("price"));
                                            violation.setUnit(item.optString("unit_text"));
                                            violation.setSerial(item.optString("serial"));
                                            violation.setType(item.optString("type"));
                                            violation.setWay(item.optString("way"));
                                            violation.setDesc(item.optString("desc"));
                                            violation.setCity(item.optString("city"));
                                            violation.setPlace(item.optString("place"));
                                            violation.setCode(item.optString("code"));
                                            violation.setDate(item.optString("date"));
                                            violation.setTime(item.optString("time"));
                                            violation.setBillId(item.optString("bill_id"));
                                            violation.setPaymentId(item.optString("pay_id"));
                                            violation.setHasImage(bool(item.optInt("has_image")));
                                            violation.setUniqueId(item.optString("unique_id"));
                                            violation.setOfficerCode(item.optString("officer_code"));
                                            violations.add(violation);
                                        }
                                        trafficFineObj.setViolations(violations);
                                    }

                                    trafficFineList.add(trafficFineObj);
                                }

                                // The list follows the server's order and may be empty.
                                api.setResult(trafficFineList);
                                if (context instanceof RecentViolationActivity) {
                                    ((RecentViolationActivity) context).onResult(100, api);
                                }
                            }

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }

    // challenges
    public void getChallenges() {
        // Only ChallengesActivity gets the loading state and the result. From other screens the
        // reply is parsed and dropped.
        if (this.context instanceof ChallengesActivity) {
            ((ChallengesActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/game/challenge/challenges/";
        // Unlike the OTP and image calls, the game calls read the token through the shared field.
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
        FormBody.Builder requestBody = new FormBody.Builder();
        final ApiJS api = new ApiJS(requestBody, "challenges");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            if (api.isSuccess()) {
                                JSONObject result = server.getJSONObject("result");
                                // items is handed on as a raw JSONArray, and the screen does its
                                // own parsing. A missing items or result key ends in the -1000
                                // path.
                                JSONArray items = result.getJSONArray("items");
                                api.setResult(items);
                                if (context instanceof ChallengesActivity) {
                                    ((ChallengesActivity) context).onResult(100, api);
                                }
                            } else {
                                errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }

    // game-page
    public void getGamePage() {
        String url = Config.BASE_API_URL_V4 + "pages/main/game-page/";
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
        // This request has no form body. It uses the requestBuilder overload without one, and
        // ApiJS is built from the name alone.
        final ApiJS api = new ApiJS("game-page");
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
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            // The whole ApiJS goes to the game fragment, not a parsed result.
                            // context must be a MainActivity whose gameFragment is already set, or
                            // the cast or the call throws.
                            if (api.isSuccess()) {
                                ((MainActivity) context).gameFragment.onResult(100, api);
                            } else {
                                errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }

    // points
    public void getPoints(int page, int numPerPage) {
        if (this.context instanceof PointsActivity) {
            ((PointsActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/game/point/points/";
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
        // page and num_per_page are sent as decimal strings, with no range check here.
        FormBody.Builder requestBody = new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("num_per_page", String.valueOf(numPerPage));
        final ApiJS api = new ApiJS(requestBody, "points");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            if (api.isSuccess()) {
                                JSONObject result = server.getJSONObject("result");
                                // The whole result object is passed on unparsed, not a sub-array
                                // as in the challenge and product calls.
                                api.setResult(result);
                                if (context instanceof PointsActivity) {
                                    ((PointsActivity) context).onResult(100, api);
                                }
                            } else {
                                errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }

    // game-products
    public void getGameProducts() {
        // Only GiftsActivity gets the loading state and the result.
        if (this.context instanceof GiftsActivity) {
            ((GiftsActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/game/product/game-products/";
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
        FormBody.Builder requestBody = new FormBody.Builder();
        final ApiJS api = new ApiJS(requestBody, "game-products");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            if (api.isSuccess()) {
                                JSONObject result = server.getJSONObject("result");
                                // As with challenges, items reach the screen as a raw JSONArray.
                                JSONArray items = result.getJSONArray("items");
                                api.setResult(items);
                                if (context instanceof GiftsActivity) {
                                    ((GiftsActivity) context).onResult(100, api);
                                }
                            } else {
                                errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            errorGenerator(-1000, api);
                        }
                    }
                });
    }


}
