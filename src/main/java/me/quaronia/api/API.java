package me.quaronia.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.LoginActivity;
import me.quaronia.activity.LoginVerifyActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.api.security.MD5;
import me.quaronia.api.security.sha256;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.model.ApiJS;
import me.quaronia.model.ConfigFile;
import me.quaronia.model.KeyConfig;
import me.quaronia.model.Settings;
import me.quaronia.util.iab.Base64;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request is enqueued on OkHttp, so its callbacks run on a background thread. UI work must go
 * through runOnUiThread. Results reach the screen by casting context to the expected Activity.
 */
@SuppressWarnings("all")
public class API extends API_Helper {

    private Context context;
    private Activity activity;
    private Toast toast;
    private MainFunctions functions;
    private PrefSharedManager sharedManager;
    private Typeface iranYekan;
    private String DeviceId;
    public ACProgressFlower loading;
    /**
     * In the shown code, LANG is sent only as the lang header of upload.
     */
    private String LANG = "fa";
    private String MSG, TOKEN, Mobile;
    /**
     * These fields are written from OkHttp callback threads. A later upload response overwrites
     * MSG before an earlier toast runnable reads it.
     */
    private int REQ, STATUS;

    public API(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        toast = new Toast(context);
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        iranYekan = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_bold.ttf");
        // The loading dialog is built on the UI thread, so loading may still be null right after
        // the constructor returns. StartLoading and EndLoading check for null for that reason.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = new Dialogs(context).dialog_Loading_Init();
            }
        });


    }

    public API(Context context) {
        super(context);
        this.context = context;
        // The context must be an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        toast = new Toast(context);
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        iranYekan = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_bold.ttf");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = new Dialogs(context).dialog_Loading_Init();
            }
        });
    }

    /**
     * Skips show() when the dialog is already visible, so repeated calls do not stack dialogs.
     */
    public void StartLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Handler() takes the looper of the current thread, which is the main thread
                    // here because this runs inside runOnUiThread. The 10 ms delay means an
                    // EndLoading that runs within that window finds nothing showing, and the
                    // dialog is then shown.
                    new Handler().postDelayed(() -> {
                        if (loading != null && !loading.isShowing()) {
                            loading.show();
                        }
                    }, 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Dismisses only a visible dialog, so calling this when nothing is shown does nothing.
     */
    public void EndLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loading != null && loading.isShowing()) {
                        loading.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // SHA-256 of the MD5 hash of the given text
    private String CreateSecurityCode(String Mobile) {
        MD5 md5 = new MD5();
        return sha256.sha256(md5.getMD5(Mobile));
    }

    /**
     * The context must be a MainActivity, because the cast is unchecked. Network failure reports
     * -100; a non-2xx status or an unparseable body reports -1000.
     */
    public void getMainPage(){
        String url = Config.BASE_API_URL_V4 + "pages/main/main-page/";
        sharedManager.getToken();
        ApiJS api = new ApiJS("main-page");
        clientBuilder().newCall(requestBuilder(url)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100 , api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // peekBody(Long.MAX_VALUE) copies the whole body into memory without consuming
                    // the response. The body is parsed before isSuccessful() is checked, so a
                    // non-JSON error page lands in the catch and is reported as -1000, the same
                    // code as a non-2xx status.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);
                        if (api.isSuccess()) {
                            MainActivity activity = (MainActivity) context;
                            activity.servicesFragment.onResult(100 , api);
                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000 , api);
                }
            }
        });
    }

    /**
     * Uses its own client with 32-second connect, read and write timeouts rather than
     * clientBuilder(). Config.SELECTED_BITMAP must be set before the call.
     */
    public void upload() {
        StartLoading();

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(32, TimeUnit.SECONDS).readTimeout(32, TimeUnit.SECONDS).writeTimeout(32, TimeUnit.SECONDS).build();
        String address = Config.BASE_API_URL_V1 + "upload/";
        ConfigFile configFile = Config.SELECTED_BITMAP;
        DataModel dataModel = new DataModel(context, false);

        // The bitmap is written to a file using its own extension, and the part is named
        // "myImage." plus that extension.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), functions.saveBitmapToFile(configFile.getBitmap(), configFile.getExtension()));
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "myImage." + configFile.getExtension(), image)
                .addFormDataPart("type", configFile.getType())
                .addFormDataPart("token", dataModel.getTOKEN())
                .addFormDataPart("mobile", dataModel.getMOBILE())
                .build();

        Request request = new Request.Builder()
                .post(requestBody)
                .header("lang", LANG)
                .header("Security", functions.sha256(functions.md5(Base64.encode(dataModel.getMOBILE().getBytes()))))
                .url(address)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Loading is ended on both callback paths before any dialog is shown.
                EndLoading();
                ErrorNetDialogSecure(context.getString(R.string.dl_netError_title), context.getString(R.string.dl_netError_desc));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                EndLoading();

                if (!response.isSuccessful()) {
                    ErrorNetDialog(context.getString(R.string.server_err), context.getString(R.string.server_err_desc), "upload/");
                } else {
                    try {
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        MSG = jsonObject.getString("msg");
                        REQ = jsonObject.getInt("request");
                        STATUS = jsonObject.getInt("status");

                        // Success means request == 1 together with a url key. request 1 without
                        // url shows the server error dialog, and any other request value shows the
                        // server's msg as a toast on the UI thread.
                        if (REQ == 1) {
                            if (jsonObject.has("url")) {
                                jsonObject.getString("url");
                                if (context instanceof MainActivity) {
                                }
                            } else {
                                ErrorNetDialog(context.getString(R.string.server_err), context.getString(R.string.server_err_desc), "upload/");
                            }
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast.toastError(MSG);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("Constraints", "Request Error onupload/" + e.getMessage());
                        ErrorNetDialog(context.getString(R.string.server_err), context.getString(R.string.server_err_desc), "upload/");
                    }
                }
            }
        });
    }

    /**
     * A successful result is delivered only when the context is an HtmlViewerActivity. For any
     * other context, success produces no callback.
     */
    public void config(String key) {
        String url = Config.BASE_API_URL_V4 + "systems/getAppConfig/";
        FormBody.Builder form = new FormBody.Builder();
        form.add("key" , key);
        ApiJS api = new ApiJS(form,"getAppConfig");
        clientBuilder().newCall(requestBuilder(url , form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100 , api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            if (context instanceof HtmlViewerActivity){
                                HtmlViewerActivity activity = (HtmlViewerActivity) context;
                                activity.onResult(100 , api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000 , api);
                }
            }
        });
    }

    /**
     * This local sharedManager shadows the field of the same name.
     */
    public void configs(String type) {
        String url = Config.BASE_API_URL_V4 + "systems/getAppConfig/";
        PrefSharedManager sharedManager = new PrefSharedManager(context);
        FormBody.Builder form = new FormBody.Builder();
        form.add("type", type);
        ApiJS api = new ApiJS(form, "getAppConfig");
        clientBuilder().newCall(requestBuilder(url, form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject resultJson = jsonObject.getJSONObject("result");
                            JSONArray configsJson = resultJson.getJSONArray("configs");
                            List<KeyConfig> keyConfig = (List<KeyConfig>) functions.jsonToModel(configsJson.toString(), new TypeToken<List<KeyConfig>>() {
                            }.getType());
                            // The config list is stored before TrafficFinesPlateActivity is
                            // notified, so the activity can read it from preferences in onResult.
                            sharedManager.setConfigList(keyConfig);

                            if (context instanceof TrafficFinesPlateActivity) {
                                TrafficFinesPlateActivity activity = (TrafficFinesPlateActivity) context;
                                activity.onResult(100, api);
                            }

                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * Every outcome is delivered by casting the context to SplashActivity, so the call must be
     * made from there.
     */
    public void settings() {
        String url = Config.BASE_API_URL_V4 + "systems/getAppSetting/";
        PrefSharedManager sharedManager = new PrefSharedManager(context);
        FormBody.Builder form = new FormBody.Builder();
        ApiJS api = new ApiJS(form, "getAppSetting");
        clientBuilder().newCall(requestBuilder(url, form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            // Each of these getJSONObject calls throws when its key is absent. A
                            // response missing any of setting, base, version, club, chance, social
                            // or payment reaches the catch as -1000. The opt* reads below default
                            // to 0 or "" instead.
                            JSONObject resultJson = jsonObject.getJSONObject("result");
                            JSONObject settingJson = resultJson.getJSONObject("setting");
                            JSONObject baseJson = resultJson.getJSONObject("base");
                            JSONObject updateJson = resultJson.getJSONObject("version");

                            Settings setting = (Settings) functions.jsonToModel(settingJson, Settings.class);
                            setting.appDesc = settingJson.optString("app_about_default_html");
                            setting.downloadURL = settingJson.optString("down_link");
                            setting.appStatus = baseJson.optInt("system_status");
                            setting.updateFromMarket = baseJson.optInt("update_from_market_enabled");
                            setting.imgToolbar = baseJson.optString("img_toolbar");

                            JSONObject clubJson = resultJson.getJSONObject("club");
                            setting.clubConvertGoldStatus = clubJson.optInt("exchange_gold_gift_to_gold_status");
                            setting.clubConvertGoldMin = clubJson.optInt("min_gold_conversion");
                            setting.clubGiftGold = clubJson.optInt("subset_gift_gold");
                            setting.clubSignUpGiftGold = clubJson.optInt("subset_first_login_gift_gold");
                            setting.exchangeGoldGiftToGoldDesc = clubJson.optString("exchange_gold_gift_to_gold_desc");

                            JSONObject chanceJson = resultJson.getJSONObject("chance");
                            // These chance values use get*, not opt*, so a single missing key
                            // abandons the whole parse. Values written to Config before the
                            // failing key stay written.
                            Config.CHANGE_PRICE = chanceJson.getInt("chance_status");
                            Config.CHANGE_REPETITION_HOUR = chanceJson.getInt("chance_repetition_hour");
                            Config.EXCHANGE_COIN_TO_PRICE_STATUS = chanceJson.getInt("exchange_coin_to_price_status");
                            Config.COIN_PRICE_CONVERSION = chanceJson.getDouble("coin_price_conversion");
                            Config.MIN_COIN_CONVERSION = chanceJson.getInt("min_coin_conversion");

                            JSONObject socialJson = resultJson.getJSONObject("social");
                            setting.socialInstagram = socialJson.optString("support_instagram");
                            setting.socialTelegram = socialJson.optString("support_telegram");
                            setting.socialSite = socialJson.optString("support_site");
                            setting.socialEmail = socialJson.optString("support_email");
                            setting.socialMobile = socialJson.optString("support_mobile");
                            setting.socialWhatsApp = socialJson.optString("support_whatsapp");
                            setting.socialPhone2 = socialJson.optString("support_phone2");
                            setting.socialPhone1 = socialJson.optString("support_phone1");

                            JSONObject paymentJson = resultJson.getJSONObject("payment");
                            setting.minPaymentRequest = paymentJson.optInt("min_payment_request");
                            setting.minPaymentPrice = paymentJson.optInt("min_payment_price");
                            setting.maxPaymentPrice = paymentJson.optInt("max_payment_price");
                            setting.minGoldGiftCard = paymentJson.optInt("min_gold_gift_card");
                            setting.authPrice = paymentJson.optInt("authenticate_price");

                            // The settings are stored before the status checks, so they are saved
                            // even when the checks below stop the app.
                            sharedManager.setSetting(setting);

                            // Outside test mode, stop when the system is disabled or the package name differs
                            if (!Config.TEST_MODE && setting.appStatus == 0) {
                                api.setStatus(-1001);
                                SplashActivity activity = (SplashActivity) context;
                                activity.onResult(-100000, api);
                                return;
                            } else if (!Config.TEST_MODE && setting.appStatus <= -1) {
                                api.setStatus(-1002);
                                SplashActivity activity = (SplashActivity) context;
                                activity.onResult(-100000, api);
                            } else if (!Config.TEST_MODE && !Config.PACKAGE_NAME.equals("me.quaronia")) {
                                api.setStatus(-1000);
                                SplashActivity activity = (SplashActivity) context;
                                activity.onResult(-100000, api);
                            } else {

                                // Missing version fields default to 0, so a response without
                                // version_code never prompts an update. Example: VERSION_CODE 40
                                // and version_code 41 give Update_Dl(1, ...) for update_type 2,
                                // Update_Dl(0, ...) for update_type 1, and onResult(100) for
                                // update_type 0.
                                int updateCode = updateJson.optInt("version_code");
                                int updateType = updateJson.optInt("update_type");
                                updateJson.optString("version_name");

                                // update_type 2 and other non-zero values offer an update; 0 continues
                                if (Config.VERSION_CODE < updateCode) {
                                    if (updateType == 2) {
                                        SplashActivity activity = (SplashActivity) context;
                                        activity.Update_Dl(1,
                                                setting.updateFromMarket,
                                                setting.downloadURL
                                        );
                                    } else if (updateType == 0) {
                                        SplashActivity activity = (SplashActivity) context;
                                        activity.onResult(100, api);
                                    } else {
                                        SplashActivity activity = (SplashActivity) context;
                                        activity.Update_Dl(0,
                                                setting.updateFromMarket,
                                                setting.downloadURL
                                        );
                                    }
                                } else {
                                    SplashActivity activity = (SplashActivity) context;
                                    activity.onResult(100, api);
                                }
                            }
                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    /**
     * This uses startLoading/endLoading rather than StartLoading/EndLoading. endLoading is called
     * here only on the success branch.
     */
    public void checkSubsetCode(String subsetCode) {
        startLoading();

        String url = Config.BASE_API_URL_V3 + "checkSubsetCode/";
        FormBody.Builder form = new FormBody.Builder();
        form.add("code", subsetCode);
        ApiJS api = new ApiJS(form, "checkSubsetCode");
        clientBuilder().newCall(requestBuilder(url, form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);
                        if (api.isSuccess()) {
                            endLoading();
                            if (context instanceof LoginActivity) {
                                LoginActivity loginActivity = (LoginActivity) context;
                                // The result is passed as null, so LoginActivity gets only the tag
                                // "checkSubsetCode".
                                loginActivity.getResult("checkSubsetCode", null);
                            }
                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    public void login(String mobile, String uuid, String deviceToken) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "systems/login/login-customer/";

        FormBody.Builder form = new FormBody.Builder();
        form.add("mobile", mobile);
        // device_id and notification_token are sent Base64-encoded. uuid and deviceToken must be
        // non-null, or getBytes() throws on the calling thread before any request is made.
        form.add("device_id", Base64.encode(uuid.getBytes()));
        form.add("notification_token", Base64.encode(deviceToken.getBytes()));
        ApiJS api = new ApiJS(form, "login-customer");
        clientBuilder().newCall(requestBuilder(url, form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);
                        if (api.isSuccess()) {
                            endLoading();
                            if (context instanceof LoginActivity) {
                                LoginActivity loginActivity = (LoginActivity) context;
                                loginActivity.getResult("login-customer", null);
                            }
                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }

    public void verifyLogin(String mobile, String uuid, String deviceToken, String code, String subMobile) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "systems/login/verify-customer/";

        FormBody.Builder form = new FormBody.Builder();
        form.add("mobile", mobile);
        form.add("device_id", Base64.encode(uuid.getBytes()));
        form.add("notification_token", Base64.encode(deviceToken.getBytes()));
        form.add("login_code", code);
        // subMobile must be non-null. An empty value leaves subset_code out of the form.
        if (!subMobile.isEmpty()) {
            form.add("subset_code", subMobile);
        }
        ApiJS api = new ApiJS(form, "verify-customer");
        clientBuilder().newCall(requestBuilder(url, form)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (response.isSuccessful()) {
                        api.result(jsonObject);
                        if (api.isSuccess()) {
                            // Assumes the result is a JSONObject. token becomes "" when the key is
                            // absent, and the result is replaced by the token string before
                            // LoginVerifyActivity receives it.
                            String token = ((JSONObject) api.getResult()).optString("token");
                            api.setResult(token);
                            endLoading();
                            if (context instanceof LoginVerifyActivity) {
                                LoginVerifyActivity verifyActivity = (LoginVerifyActivity) context;
                                verifyActivity.getResult("verify-customer", api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    } else {
                        errorGenerator(-1000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }


}
