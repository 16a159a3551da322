package me.quaronia.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.activity.CasinoActivity;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.activity.ClubActivity;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.LoginActivity;
import me.quaronia.activity.LoginInfoActivity;
import me.quaronia.activity.LoginVerifyActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ManageBankingActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.PasswordActivity;
import me.quaronia.activity.PaymentReqsActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.PointsActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.activity.RecentViolationActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.activity.TrafficItemsActivity;
import me.quaronia.api.security.MD5;
import me.quaronia.api.security.sha256;
import me.quaronia.bottom.GiftCardCelebrateBSFragment;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.Address;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.Chance;
import me.quaronia.model.City;
import me.quaronia.model.ConfigFile;
import me.quaronia.model.CreditCard;
import me.quaronia.model.GiftCard;
import me.quaronia.model.KeyConfig;
import me.quaronia.model.MetalRequest;
import me.quaronia.model.PayRequest;
import me.quaronia.model.Payment;
import me.quaronia.model.Plate;
import me.quaronia.model.Profile;
import me.quaronia.model.Province;
import me.quaronia.model.Settings;
import me.quaronia.model.Slide;
import me.quaronia.model.Token;
import me.quaronia.model.TrafficFine;
import me.quaronia.model.Violation;
import me.quaronia.model.ViolationImage;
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
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class API extends API_Helper {

    /**
     * The screen that issued the request. Its runtime type decides where results go.
     * The screen that receives results. Several callbacks cast it without an instanceof check, so
     * a method must be called while context is the activity it reports to. For example,
     * trafficVerifyCode needs a TrafficFinesPlateActivity and getGamePage needs a MainActivity.
     * Any other type throws ClassCastException on the worker thread.
     */
    private Context context;
    /**
     * Used for runOnUiThread and by the error dialogs, which check whether it is destroyed and may
     * finish it. The one-argument constructor sets it to the same object as context.
     */
    private Activity activity;
    /**
     * Toast wrapper built once per API object. Several callbacks call it straight from the OkHttp
     * worker thread, while a few wrap the call in runOnUiThread.
     */
    private Toast toast;
    /**
     * Helper used for JSON-to-model mapping, saving the bitmap before upload, hashing the Security
     * header, opening returned links and updateConfig after a profile load.
     */
    private MainFunctions functions;
    /**
     * Preference store that supplies the Token for each authenticated call and holds the cached
     * profile, settings and config list that other methods read back.
     */
    private PrefSharedManager sharedManager;
    private Typeface iranYekan;
    private String DeviceId;
    /**
     * Progress dialog shared by every call made through this object. The constructor builds it
     * inside a posted Runnable, so it stays null until that Runnable has run, and StartLoading and
     * EndLoading both check for null.
     */
    public ACProgressFlower loading;
    /**
     * Sent as the lang header by upload, the one request in this class built with Request.Builder
     * directly rather than through the inherited requestBuilder.
     */
    private String LANG = "fa";
    /**
     * MSG receives the server's msg text in upload and startLackyWheel. It is written on the
     * worker thread before the Runnable or toast that shows it.
     */
    private String MSG, TOKEN, Mobile;
    /**
     * REQ holds the reply's request flag, and upload and startLackyWheel both treat 1 as success.
     * STATUS is stored from the same replies.
     */
    private int REQ, STATUS;

    /**
     * Takes the screen and the Activity separately. context drives the instanceof checks and casts
     * that route results, and is used for resources; activity is used for runOnUiThread and dialog
     * lifecycle.
     */
    public API(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        toast = new Toast(context);
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        // Typeface.createFromAsset throws when the asset cannot be found, so building an API
        // object depends on this font file being packaged.
        iranYekan = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_bold.ttf");
        // runOnUiThread runs the Runnable immediately when the constructor is called on the UI
        // thread; from any other thread it runs later, and loading stays null until then.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = new Dialogs(context).dialog_Loading_Init();
            }
        });


    }

    /**
     * Same setup as the two-argument constructor, with context also used as the Activity.
     */
    public API(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for a Context that is not an Activity, such as an
        // application context, so this constructor only fits screens.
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
     * Shows the shared progress dialog about 10 ms after the call reaches the UI thread. The null
     * check covers a dialog not yet built, and the isShowing check stops repeated calls from
     * stacking a second show.
     */
    public void StartLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The Handler is created inside the UI-thread Runnable, so it binds to the
                    // main Looper, and the delayed show also runs on the UI thread.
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
     * Dismisses the dialog on the UI thread, but only if it is showing at that moment. A show
     * still waiting out StartLoading's 10 ms delay is not affected by this call.
     */
    public void EndLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both checks run on the UI thread, the same thread that shows the dialog, so
                    // isShowing reflects every show that has already run.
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
     * Loads the main page and passes the ApiJS to MainActivity's servicesFragment with code 100.
     * The success path casts context to MainActivity without a check.
     */
    public void getMainPage(){
        String url = Config.BASE_API_URL_V4 + "pages/main/main-page/";
        sharedManager.getToken();
        ApiJS api = new ApiJS("main-page");
        // The one-argument requestBuilder overload is used here, so this request carries no Token
        // object and no form.
        clientBuilder().newCall(requestBuilder(url)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100 , api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // peekBody(Long.MAX_VALUE) copies the whole body without consuming the
                    // response. The JSON is parsed before the status check, so an HTML error page
                    // throws JSONException and still ends as -1000 in the catch.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // isSuccessful is true only for HTTP 200 to 299. For example, a 404 with a
                    // JSON body skips ApiJS.result and becomes -1000.
                    if (response.isSuccessful()) {
                        api.result(jsonObject);
                        if (api.isSuccess()) {
                            // The cast assumes this request was made from MainActivity; from any
                            // other screen it throws ClassCastException on the worker thread.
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
     * Uploads the bitmap held in Config.SELECTED_BITMAP as a multipart form, with the token and
     * mobile taken from DataModel. A reply with request 1 and a url makes MainActivity rerun
     * my-profile, so the newly uploaded image shows up.
     */
    public void upload() {
        StartLoading();

        // Builds its own client with 32-second connect, read and write timeouts instead of the
        // inherited clientBuilder, so settings made there do not apply to this upload.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(32, TimeUnit.SECONDS).readTimeout(32, TimeUnit.SECONDS).writeTimeout(32, TimeUnit.SECONDS).build();
        String address = Config.BASE_API_URL_V1 + "upload/";
        // Static shared state: the caller must store the chosen bitmap, extension and type in
        // Config.SELECTED_BITMAP before calling upload.
        ConfigFile configFile = Config.SELECTED_BITMAP;
        // DataModel supplies both the token and mobile sent in the form and the mobile used for
        // the Security header.
        DataModel dataModel = new DataModel(context, false);

        // A null file means saving the bitmap failed. The method then stops before any request,
        // ends the dialog and warns the user.
        File file = functions.saveBitmapToFile(configFile.getBitmap(), configFile.getExtension());
        if (file == null) {
            EndLoading();
            toast.toastWarning(context.getString(R.string.toast_warning_bitmap));
            return;
        }
        // The file part is sent as multipart/form-data under the name myImage.<ext>; for example,
        // extension png gives myImage.png.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form carries four parts: file, type, token and mobile. The token travels in the body
        // here rather than through requestBuilder.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "myImage." + configFile.getExtension(), image)
                .addFormDataPart("type", configFile.getType())
                .addFormDataPart("token", dataModel.getTOKEN())
                .addFormDataPart("mobile", dataModel.getMOBILE())
                .build();

        // The Security header is SHA-256 of the MD5 of the Base64 text of the mobile's bytes:
        // Base64 first, then MD5, then SHA-256 over that digest.
        Request request = new Request.Builder()
                .post(requestBody)
                .header("lang", LANG)
                .header("Security", functions.sha256(functions.md5(Base64.encode(dataModel.getMOBILE().getBytes()))))
                .url(address)
                .build();
        // The callback runs on OkHttp's worker thread, so the error dialogs below post their work
        // to the UI thread themselves.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // A failed call shows the dialog without retry, and closing that dialog finishes
                // the activity.
                EndLoading();
                ErrorNetDialogSecure(context.getString(R.string.dl_netError_title), context.getString(R.string.dl_netError_desc));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // EndLoading comes first, so every reply, good or bad, closes the progress dialog
                // before any dialog or toast appears.
                EndLoading();

                // A bad HTTP status shows the retry dialog keyed upload/, whose retry button calls
                // MainActivity.API_Runner("upload") when MainActivity is the screen.
                if (!response.isSuccessful()) {
                    ErrorNetDialog(context.getString(R.string.server_err), context.getString(R.string.server_err_desc), "upload/");
                } else {
                    try {
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // getString and getInt throw when msg, request or status is missing, which
                        // sends the reply to the JSONException branch and its server-error dialog.
                        MSG = jsonObject.getString("msg");
                        REQ = jsonObject.getInt("request");
                        STATUS = jsonObject.getInt("status");

                        // request 1 counts as success. Only the presence of url then decides
                        // between refreshing the profile and showing the server-error dialog.
                        if (REQ == 1) {
                            if (jsonObject.has("url")) {
                                jsonObject.getString("url");
                                // Any screen other than MainActivity gets no refresh after a
                                // successful upload.
                                if (context instanceof MainActivity) {
                                    ((MainActivity) context).API_Runner("my-profile");
                                }
                            } else {
                                ErrorNetDialog(context.getString(R.string.server_err), context.getString(R.string.server_err_desc), "upload/");
                            }
                        } else {
                            // Any request value other than 1 shows the server's msg as an error
                            // toast on the UI thread.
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
     * Fetches one app config entry by key. On success the ApiJS goes to HtmlViewerActivity with
     * code 100, and any other screen receives nothing.
     */
    public void config(String key) {
        String url = Config.BASE_API_URL_V4 + "systems/getAppConfig/";
        FormBody.Builder form = new FormBody.Builder();
        // The same getAppConfig endpoint serves configs, which posts type instead of key.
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
                            // The instanceof check means a successful reply is dropped silently
                            // outside HtmlViewerActivity, while failures still reach
                            // errorGenerator or errorConfig.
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
     * Fetches the config list for a type, stores it in preferences as List<KeyConfig>, then
     * notifies TrafficFinesPlateActivity with code 100 if that is the current screen.
     */
    public void configs(String type) {
        String url = Config.BASE_API_URL_V4 + "systems/getAppConfig/";
        // A second PrefSharedManager built from the same context shadows the field inside this
        // method.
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
                            // getJSONObject and getJSONArray throw if result or configs is
                            // missing, so such a reply ends as -1000 and nothing is stored.
                            JSONObject resultJson = jsonObject.getJSONObject("result");
                            JSONArray configsJson = resultJson.getJSONArray("configs");
                            // The anonymous TypeToken subclass captures List<KeyConfig> as a Type
                            // for jsonToModel; the unchecked cast relies on that type.
                            List<KeyConfig> keyConfig = (List<KeyConfig>) functions.jsonToModel(configsJson.toString(), new TypeToken<List<KeyConfig>>() {
                            }.getType());
                            // The stored list replaces the previous one before the screen is told,
                            // so the screen can read it back from preferences in its onResult.
                            sharedManager.setConfigList(keyConfig);

                            // The config list is stored on any screen, but only
                            // TrafficFinesPlateActivity is notified.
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
     * Loads app settings and decides SplashActivity's next step. It builds and stores a Settings
     * object, copies the chance values into static Config fields, then reports one of four
     * outcomes: a disabled system, a package mismatch, an update, or plain success. Every branch
     * casts context to SplashActivity without a check.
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
                            // result, setting, base, version, club, chance, social and payment are
                            // all read with getJSONObject. If any one is missing, the reply throws
                            // and ends as -1000 before the settings are saved.
                            JSONObject resultJson = jsonObject.getJSONObject("result");
                            JSONObject settingJson = resultJson.getJSONObject("setting");
                            JSONObject baseJson = resultJson.getJSONObject("base");
                            JSONObject updateJson = resultJson.getJSONObject("version");

                            // jsonToModel fills Settings from the setting block, and the lines
                            // below add or overwrite fields from other blocks. Those lines use opt
                            // getters, so a missing key gives 0 or an empty string.
                            Settings setting = (Settings) functions.jsonToModel(settingJson, Settings.class);
                            setting.appDesc = settingJson.optString("app_about_default_html");
                            setting.downloadURL = settingJson.optString("down_link");
                            // A missing system_status gives 0, which outside TEST_MODE is treated
                            // as a disabled system and reported as -1001.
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
                            // The chance values go to static Config fields, not Settings, and use
                            // strict getters. If a later key such as min_coin_conversion is
                            // missing, the fields set before it keep their new values while the
                            // reply ends as -1000.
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

                            // Settings are saved before the status checks, so the stored copy
                            // reflects this reply even when the app is reported disabled or
                            // outdated.
                            sharedManager.setSetting(setting);

                            // Outside test mode, stop when the system is disabled or the package name differs
                            if (!Config.TEST_MODE && setting.appStatus == 0) {
                                // These statuses are set on api for the screen: -1001 for
                                // system_status 0, -1002 for a negative status and -1000 for a
                                // package mismatch. All three are delivered with code -100000.
                                api.setStatus(-1001);
                                SplashActivity activity = (SplashActivity) context;
                                activity.onResult(-100000, api);
                                return;
                            } else if (!Config.TEST_MODE && setting.appStatus <= -1) {
                                // Example: a system_status of -1 or -5 reaches this branch, but 0
                                // has already been caught by the branch above.
                                api.setStatus(-1002);
                                SplashActivity activity = (SplashActivity) context;
                                activity.onResult(-100000, api);
                            } else if (!Config.TEST_MODE && !Config.PACKAGE_NAME.equals("me.quaronia")) {
                                api.setStatus(-1000);
                                SplashActivity activity = (SplashActivity) context;
                                activity.onResult(-100000, api);
                            } else {

                                // A missing version_code gives 0, so no update is offered for any
                                // non-negative VERSION_CODE.
                                int updateCode = updateJson.optInt("version_code");
                                int updateType = updateJson.optInt("update_type");
                                updateJson.optString("version_name");

                                // update_type 2 and other non-zero values offer an update; 0 continues
                                if (Config.VERSION_CODE < updateCode) {
                                    // Example: VERSION_CODE 40 and version_code 42 with
                                    // update_type 2 call Update_Dl(1, ...), update_type 1 calls
                                    // Update_Dl(0, ...), and update_type 0 continues as if
                                    // current.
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
                                    // Reached when the installed code is equal to or newer than
                                    // the server's, for example 42 against 42.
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
     * Checks a subset code against the v3 endpoint. On success, LoginActivity.getResult receives
     * the name checkSubsetCode and a null ApiJS, so the screen learns only that the check passed.
     */
    public void checkSubsetCode(String subsetCode) {
        startLoading();

        // This is the one method here that uses the v3 base URL.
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
                                // A null payload is passed; any data in the reply stays on the
                                // local ApiJS.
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

    /**
     * Asks the server to send a login code to the mobile. device_id and notification_token are
     * sent as Base64 text, so a null uuid or deviceToken throws on the calling thread before any
     * request is made.
     */
    public void login(String mobile, String uuid, String deviceToken) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "systems/login/login-customer/";

        FormBody.Builder form = new FormBody.Builder();
        form.add("mobile", mobile);
        // Base64.encode here is the app's util.iab class, not android.util.Base64.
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

    /**
     * Submits the received login code. On success, the ApiJS result is replaced by the token
     * string, so LoginVerifyActivity.getResult receives a String rather than the reply's JSON.
     */
    public void verifyLogin(String mobile, String uuid, String deviceToken, String code, String subMobile) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "systems/login/verify-customer/";

        FormBody.Builder form = new FormBody.Builder();
        form.add("mobile", mobile);
        form.add("device_id", Base64.encode(uuid.getBytes()));
        form.add("notification_token", Base64.encode(deviceToken.getBytes()));
        form.add("login_code", code);
        // subset_code is added only for a non-empty subMobile; an empty string leaves the field
        // out.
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
                            // getResult() is cast to JSONObject after result(). optString returns
                            // an empty string when token is absent, so the screen may receive ""
                            // as the token.
                            String token = ((JSONObject) api.getResult()).optString("token");
                            // Replacing the result here means any code reading api.getResult()
                            // later sees the token text, not the parsed reply.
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


    /**
     * Changes the PIN. An empty finger value leaves finger_print out of the form. The reply's
     * result becomes a Profile passed to PasswordActivity with code 100.
     */
    public void updatePin(String pin, String newPin, String finger) {
        startLoading();

        String URL = Config.BASE_API_URL_V4 + "main/customer/update-pin/";

        FormBody.Builder input = new FormBody.Builder();
        input.add("pin", pin);
        input.add("new_pin", newPin);
        // The comparison is with the exact empty string, so a whitespace-only finger value is
        // still sent.
        if (!"".equals(finger)) {
            input.add("finger_print", finger);
        }
        Token token = sharedManager.getToken();
        ApiJS api = new ApiJS(input, "update-pin");
        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // This group of PIN and auth methods checks the status before ApiJS.result,
                    // but the JSON has already been parsed above, so a non-JSON body still goes to
                    // the catch.
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            // jsonToModel maps the result object onto Profile. A reply without
                            // result throws and ends in the catch with code -1, not -1000.
                            Profile profile = (Profile) functions.jsonToModel(result, Profile.class);
                            api.setResult(profile);

                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // JSON and read errors in updatePin, verifyPin, getFingerPrint and forgetPin
                    // are reported with -1.
                    errorGenerator(-1, api);
                }
            }
        });

    }

    /**
     * Checks a PIN without showing a loading dialog. Success parses result into a Profile for
     * PasswordActivity, which the unchecked cast requires as context.
     */
    public void verifyPin(String pin) {
        String URL = Config.BASE_API_URL_V4 + "main/customer/verify-pin/";

        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder();
        input.add("pin", pin);
        // The pin is the only form field; the Token goes to requestBuilder separately.
        ApiJS api = new ApiJS(input, "verify-pin");

        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            Profile profile = (Profile) functions.jsonToModel(result, Profile.class);
                            api.setResult(profile);

                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    /**
     * Reads the stored finger_print value. The ApiJS result becomes that string, or an empty
     * string when the key is missing, and goes to PasswordActivity with code 100.
     */
    public void getFingerPrint() {
        String URL = Config.BASE_API_URL_V4 + "main/customer/get-finger-print/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS(token, "get-finger-print");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            // optString means a result object without finger_print still counts as
                            // success and yields "".
                            String finger = result.optString("finger_print");
                            api.setResult(finger);

                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    /**
     * Calls forget-pin with only the stored Token and no form. On success, PasswordActivity gets
     * code 100 with the ApiJS as parsed, without any result replacement.
     */
    public void forgetPin(String code) {
        String URL = Config.BASE_API_URL_V4 + "main/customer/forget-pin/";

        Token token = sharedManager.getToken();
        ApiJS api = new ApiJS(token, "forget-pin");

        // The token-only requestBuilder overload is used, so no form body is built for this call.
        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            ((PasswordActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1, api);
                }
            }
        });

    }

    /**
     * Asks whether the customer has a PIN. Success reaches SplashActivity only; from any other
     * screen a successful reply is dropped.
     */
    public void checkHavePass() {
        String URL = Config.BASE_API_URL_V4 + "main/customer/check-have-pin/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS(token, "check-have-pin");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            // The ApiJS goes to the screen unchanged, so SplashActivity reads the
                            // answer from the parsed reply itself.
                            if (context instanceof SplashActivity)
                                ((SplashActivity) context).onResult(100, api);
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

    /**
     * Loads the current authentication record as an Auth model. Only AuthenticateActivity receives
     * the result, and this call shows no loading dialog there.
     */
    public void getAuth() {
        // Inside AuthenticateActivity the inherited startLoading is skipped, while endLoading
        // still runs on success.
        if (!(context instanceof AuthenticateActivity)) {
            startLoading();
        }
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/get-auth/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS("get-auth");

        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            JSONObject result = jsonObject.getJSONObject("result");

                            // jsonToModel maps result onto Auth. A missing result throws, and the
                            // catch reports it with -12.
                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);

                            endLoading();
                            if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }

                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // -12 is the code used for parse errors in getAuth, getProvinces and
                    // getCities.
                    errorGenerator(-12, api);
                }
            }
        });

    }

    /**
     * Submits the authentication using the Token alone. Success parses result into Auth and hands
     * it to AuthenticateActivity with an unchecked cast.
     */
    public void submitAuth() {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/submit-auth/";

        Token token = sharedManager.getToken();

        ApiJS api = new ApiJS("submit-auth");

        // With no form fields, the server works from the data sent earlier through auth and
        // uploadSec.
        Call call = clientBuilder().newCall(requestBuilder(URL, token));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject result = jsonObject.getJSONObject("result");
                            // Success requires a result object; a reply marked as success but
                            // without one throws and ends as -1000.
                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);
                            ((AuthenticateActivity) context).onResult(100, api);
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

    /**
     * Sends the full authentication form to do-auth: names, national code, birth date, gender,
     * address and location ids, certificate and receipt numbers, card number, and four file ids.
     * The same form is stored on the ApiJS via setInput.
     */
    public void auth(Auth authModel) {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/do-auth/";

        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder();
        input.add("fname", authModel.fname);
        input.add("lname", authModel.lname);
        input.add("code", authModel.code);
        input.add("birth_date", authModel.birthDate);
        input.add("gender", authModel.gender);
        input.add("city_code", authModel.cityCode);
        input.add("code_receipt", authModel.codeReceipt);
        input.add("certificate_number", authModel.certificateNumber);
        input.add("address", authModel.address);
        input.add("postal_code", authModel.postalCode);
        // provinceId and cityId are turned into decimal text; every other field is added as it is.
        input.add("province_id", String.valueOf(authModel.provinceId));
        input.add("city_id", String.valueOf(authModel.cityId));
        // The four file fields, auth_video and the three images, pass through functions.text
        // before being added.
        input.add("auth_video", functions.text(authModel.authVideoFileId));
        input.add("melli_card_front_img", functions.text(authModel.idCardFrontFileId));
        input.add("melli_card_back_img", functions.text(authModel.idCardBackFileId));
        input.add("certificate_img", functions.text(authModel.certificateFileId));
        input.add("level", authModel.level);
        input.add("card_number", authModel.cardNumber);

        // The name-only ApiJS constructor is followed by setInput, which gives the same result as
        // the form constructor used elsewhere.
        ApiJS api = new ApiJS("do-auth");
        api.setInput(input);


        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject result = jsonObject.getJSONObject("result");

                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);

                            if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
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


    /**
     * Sends the short first-level form to zero-auth: names, code, birth date, gender and level.
     * The parsed Auth goes to LoginInfoActivity.
     */
    public void authZero(Auth authModel) {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "main/authenticate/zero-auth/";

        Token token = sharedManager.getToken();

        FormBody.Builder input = new FormBody.Builder();
        input.add("fname", authModel.fname);
        input.add("lname", authModel.lname);
        input.add("code", authModel.code);
        input.add("birth_date", authModel.birthDate);
        input.add("gender", authModel.gender);
        input.add("level", authModel.level);

        // setInput keeps the sent form on the ApiJS, so error handlers given this object can see
        // what was sent.
        ApiJS api = new ApiJS("zero-auth");
        api.setInput(input);


        Call call = clientBuilder().newCall(requestBuilder(URL, token, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject result = jsonObject.getJSONObject("result");

                            Auth auth = (Auth) functions.jsonToModel(result, Auth.class);
                            api.setResult(auth);

                            // Only LoginInfoActivity is notified; other screens just see the
                            // loading dialog end.
                            if (context instanceof LoginInfoActivity) {
                                ((LoginInfoActivity) context).onResult(100, api);
                            }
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


    /**
     * Uploads a file described by ConfigFile, using the upload client and the Token. The format
     * decides the part's media type and name. On success, file_id and url go to
     * AuthenticateActivity as a two-element String array.
     */
    public void uploadSec(ConfigFile configFile) {
        startLoading();
        Token token = sharedManager.getToken();
        String URL = Config.BASE_API_URL_V4 + "base/upload/";
        MultipartBody requestBody = null;

        ApiJS api = new ApiJS("upload");

        // Only the image and video formats build a body; for any other format requestBody is still
        // null when it is passed on.
        if ("image".equals(configFile.getFormat())) {
            RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), configFile.getFile());
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "myImage." + configFile.getExtension(),
                            fileRQ)
                    .addFormDataPart("format", configFile.getFormat())
                    .addFormDataPart("type", configFile.getType())
                    .addFormDataPart("field", configFile.getField())
                    .build();
        } else if ("video".equals(configFile.getFormat())) {
            // Every video is labelled video/mp4 whatever its extension, and its part is named
            // myVideo.<ext>.
            RequestBody fileRQ = RequestBody.create(MediaType.parse("video/mp4"), configFile.getFile());
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", "myVideo." + configFile.getExtension(),
                            fileRQ)
                    .addFormDataPart("format", configFile.getFormat())
                    .addFormDataPart("type", configFile.getType())
                    .addFormDataPart("field", configFile.getField())
                    .build();
        }

        // The ConfigFile is kept as the ApiJS input, so the screen can match the returned ids to
        // the field that was uploaded.
        api.setInput(configFile);
        // clientUploadBuilder is used here instead of clientBuilder; the uploads in this method go
        // through it.
        Call call = clientUploadBuilder().newCall(requestBuilder(URL, token, requestBody));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            // getString is strict, so a result without file_id or url throws after
                            // the dialog has already been ended.
                            endLoading();
                            // [file id, url]
                            String[] result = {((JSONObject) api.getResult()).getString("file_id"), ((JSONObject) api.getResult()).getString("url")};
                            api.setResult(result);

                            if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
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

    /**
     * Loads the province list without a token. AddressActivity receives it through its
     * one-argument onResult, and AuthenticateActivity through onResult(100, api).
     */
    public void getProvinces() {
        startLoading();
        String URL = Config.BASE_API_URL_V4 + "systems/locations/provinces/";

        ApiJS api = new ApiJS("provinces");

        // The URL-only requestBuilder overload is used, so neither a Token nor a form is passed.
        Call call = clientBuilder().newCall(requestBuilder(URL));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject jsonObj = jsonObject.getJSONObject("result");

                            // jsonToListModel turns result.provinces into List<Province>, and the
                            // cast relies on the TypeToken.
                            List<Province> provinces = (List<Province>) functions.jsonToListModel(jsonObj.getJSONArray("provinces"), new TypeToken<List<Province>>() {
                            }.getType());
                            api.setResult(provinces);
                            // AddressActivity is tested first, so it wins if a screen were both
                            // types; any other screen receives nothing.
                            if (context instanceof AddressActivity) {
                                ((AddressActivity) context).onResult(api);
                            } else if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // Parse errors here are reported with -12 rather than -1000.
                    errorGenerator(-12, api);
                }
            }
        });
    }

    /**
     * Loads the cities of one province. Delivery mirrors getProvinces, with AddressActivity tested
     * before AuthenticateActivity.
     */
    public void getCities(int provinceId) {

        startLoading();
        String URL = Config.BASE_API_URL_V4 + "systems/locations/cities/";
        ApiJS api = new ApiJS("cities");

        FormBody.Builder input = new FormBody.Builder();
        // The id is sent as decimal text; for example, provinceId 8 sends province_id=8.
        input.add("province_id", String.valueOf(provinceId));

        Call call = clientBuilder().newCall(requestBuilder(URL, input));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    } else {
                        api.result(jsonObject);

                        if (api.isSuccess()) {
                            endLoading();
                            JSONObject jsonObj = jsonObject.getJSONObject("result");

                            List<City> cities = (List<City>) functions.jsonToListModel(jsonObj.getJSONArray("cities"), new TypeToken<List<City>>() {
                            }.getType());
                            api.setResult(cities);

                            // The list goes out as List<City>, so a screen that handles both
                            // lookups tells them apart by the result's element type or by the
                            // ApiJS.
                            if (context instanceof AddressActivity) {
                                ((AddressActivity) context).onResult(api);
                            } else if (context instanceof AuthenticateActivity) {
                                ((AuthenticateActivity) context).onResult(100, api);
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-12, api);
                }
            }
        });
    }


    /**
     * Starts payment of the authentication fee. When result.url is present, a warning toast is
     * shown and the link is opened; otherwise only the loading dialog ends.
     */
    public void payAuth() {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "main/authenticate/pay-auth/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("pay-auth");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, apiMethod);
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
                            endLoading();
                            // Both has checks must pass before getString, so a reply without url
                            // makes no further change.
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

    /**
     * Fetches the profile, caches it with setProfile and sets it as the ApiJS result. In
     * MainActivity it runs quietly, with no loading dialog and no connection, server or parse
     * errors, and calls functions.updateConfig on success. Other screens get loading and error
     * handling but no delivery of the profile.
     */
    public void profile() {
        // MainActivity skips the loading dialog because this fetch runs there alongside the page's
        // own content.
        if (!(context instanceof MainActivity)) {
            startLoading();
        }
        String url = Config.BASE_API_URL_V4 + "main/customer/my-profile/";
        Token token = sharedManager.getToken();
        ApiJS apiMethod = new ApiJS("my-profile");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call outside MainActivity is reported with code 0 rather than -100.
                if (!(context instanceof MainActivity)) {
                    errorGenerator(0, apiMethod);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject object = new JSONObject(responseBody.string());
                    // This branch reports -1000 even in MainActivity, unlike the connection,
                    // server and parse failure paths.
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, apiMethod);
                    } else {
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            Profile profile = (Profile) functions.jsonToModel(object.getJSONObject("result"), Profile.class);
                            apiMethod.setResult(profile);
                            // The cache is written before any screen code runs, so later calls
                            // such as goldPriceCalculator and getMinData read this profile.
                            sharedManager.setProfile(profile);
                            if (!(context instanceof MainActivity)) {
                                endLoading();
                            }
                            // Only MainActivity triggers updateConfig; on other screens the cached
                            // profile is the only effect besides ending the dialog.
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
     * Refreshes balances. It writes gold, gift gold, silver, silver gift, price and point into the
     * cached profile, then gives a map of ten values to MainActivity, or the price alone to
     * ManageBankingActivity.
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
                            // The cached profile is read and changed, so a profile must already be
                            // stored, for example by an earlier call to profile.
                            Profile profile = sharedManager.getProfile();
                            // These are strict getters: a missing key throws before setProfile,
                            // and in MainActivity that failure ends silently with the old cache
                            // kept.
                            profile.setGold(object_result.getLong("gold"));
                            profile.setGiftGold(object_result.getLong("gold_gift"));
                            profile.setSilver(object_result.getLong("silver"));
                            profile.setSilverGift(object_result.getLong("silver_gift"));
                            profile.setPrice(object_result.getInt("price"));
                            profile.setPoint(object_result.getInt("point"));
                            sharedManager.setProfile(profile);
                            // The map uses optLong, so absent keys such as gold_price become 0.
                            // The four price fields appear only in the map, not in the profile.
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
                            // MainActivity receives the map with true; ManageBankingActivity
                            // receives only price, read again with the strict getInt, plus 1.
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
     * Fetches the current price of one metal without a token and without error dialogs. Every
     * outcome is reported to MetalActivity or MainActivity: false with an empty price on failure,
     * or true with result.metal_price on success.
     */
    public void getMetalPrice(final String metal) {
        String url = Config.BASE_API_URL_V4 + "service/metal/calculate-metal-price/";
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("metal", metal);
        ApiJS apiMethod = new ApiJS("calculate-metal-price");
        // The form-only requestBuilder overload is used, so the price is fetched without the
        // customer's Token.
        clientBuilder().newCall(requestBuilder(url, formBody)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures bypass errorGenerator entirely; the screen decides what to show.
                // MainActivity also receives the metal name, so it can tell gold and silver apart.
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
                        // A reply the server marks as failed is reported as false too, the same as
                        // a network error.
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
     * Loads payments and gives the ApiJS to MainActivity's walletFragment with code 100; context
     * must be MainActivity for the unchecked cast.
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
                        // The ApiJS goes to the fragment unparsed beyond result(), so the fragment
                        // reads the payment list itself.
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

    /**
     * Registers a bank card by card number and English bank name. It uses the same bank-account
     * endpoint as editCreditCard, which differs only in also sending item_id.
     */
    public void newCreditCard(CreditCard creditCard) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/bank-account/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("card_number", creditCard.cardNumber);
        // bankEn, not a localized bank name, is what the server receives.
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

    /**
     * Edits a stored card through the same endpoint as newCreditCard; success goes to
     * CreditCardActivity.
     */
    public void editCreditCard(CreditCard creditCard) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/bank-account/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        // item_id is the only field that separates an edit from a new card. For example, id 12
        // sends item_id=12 before the card number.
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

    /**
     * Deletes a card by id through remove-bank-account. Success goes to CreditCardsActivity, the
     * list screen, rather than to the single-card screen.
     */
    public void removeCreditCard(CreditCard creditCard) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/bank-account/remove-bank-account/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        // The field is named id here, while editCreditCard sends item_id.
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
     * Loads the card list from result.accounts as List<CreditCard>. CreditCardsActivity gets it
     * directly; any other screen gets it through an UpdateEvent(1) posted on the default EventBus.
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
                            // A reply without result or accounts throws and ends as -1000.
                            List<CreditCard> creditCards = (List<CreditCard>) functions.jsonToListModel(object.getJSONObject("result").getJSONArray("accounts"), new TypeToken<List<CreditCard>>() {
                            }.getType());
                            apiMethod.setResult(creditCards);
                            // The unchecked cast is guarded here; only the EventBus path is open
                            // to other screens.
                            if (context instanceof CreditCardsActivity) {
                                ((CreditCardsActivity) context).onResult(100, apiMethod);
                            } else {
                                // onResult is called on the event before posting, so subscribers
                                // receive the same code 100 and card list.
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

    /**
     * Creates a gift card from type, value, message, color, design and pattern. The reply takes
     * one of three paths: result.url is opened, result.payment becomes a Payment shown in
     * FactorActivity, or any other result goes to BuyGiftCardActivity.
     */
    public void newGiftCard(GiftCard giftCard) {
        StartLoading();
        String url = Config.BASE_API_URL_V4 + "service/gift-card/gift-card/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        // Every field is added as it is, and value is already text in GiftCard.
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
                // EndLoading runs before the status check, so every reply that reaches onResponse
                // closes the dialog.
                EndLoading();
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, apiMethod);
                } else {
                    // Only JSONException is caught in this block; an IOException from reading the
                    // body leaves onResponse, which declares it.
                    try {
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        apiMethod.result(object);
                        if (apiMethod.isSuccess()) {
                            // url is checked first, so a reply carrying both url and payment opens
                            // the link and does not show the invoice.
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                toast.toastWarning(context.getString(R.string.transfer_to_gate));
                                new MainFunctions(context).openLink(object.getJSONObject("result").getString("url"));
                            } else {
                                // The payment path is tried only when url is absent.
                                if (object.has("result") && object.getJSONObject("result").has("payment")) {
                                    toast.toastSuccess(apiMethod.getMsg());
                                    // optJSONObject followed by opt getters means absent numbers
                                    // become 0 and absent texts become empty. authority comes from
                                    // the authority key here, not from pay_code as in the bill and
                                    // charge methods.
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
                                        // FactorActivity reads the invoice from this static field,
                                        // so it is set on the UI thread immediately before
                                        // startActivity.
                                        FactorActivity.PAYMENT = payment;
                                        context.startActivity(new Intent(context, FactorActivity.class));
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                    });
                                } else if (object.has("result")) {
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


    /**
     * Redeems a gift card by code. A result.payment opens FactorActivity as in newGiftCard. Any
     * other result closes MainActivity's gift-card sheet and shows the celebration sheet with the
     * card parsed from the result.
     */
    public void useGiftCard(String code) {
        StartLoading();
        String url = Config.BASE_API_URL_V4 + "service/gift-card/use-gift-card/";
        Token token = sharedManager.getToken();

        // The code is the only form field.
        FormBody.Builder input = new FormBody.Builder()
                .add("code", code);


        ApiJS api = new ApiJS("use-gift-card");
        api.setInput(input);

        clientBuilder()
                .newCall(requestBuilder(url, token, input))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        errorGenerator(-100, api);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The dialog is closed before the status check, so the celebration sheet
                        // or invoice appears over a cleared screen.
                        EndLoading();
                        if (!response.isSuccessful())
                            errorGenerator(-1000, api);
                        else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    // The payment path takes priority over the celebration sheet
                                    // when both could apply.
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
                                            FactorActivity.PAYMENT = payment;
                                            context.startActivity(new Intent(context, FactorActivity.class));
                                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                        });

                                    } else {
                                        // A success without result shows nothing more.
                                        if (jsonObject.has("result")) {
                                            toast.toastSuccess(api.getMsg());
                                            /** here init dialog celebrate bottom sheet */

                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                // This Runnable casts context to MainActivity and
                                                // AppCompatActivity, so that path requires
                                                // MainActivity.
                                                @Override
                                                public void run() {
                                                    ((MainActivity) context).giftCardUseBottomFragment.dismiss();
                                                    // This TypeToken is Guava's
                                                    // com.google.common.reflect class, not Gson's as in
                                                    // the rest of this class; getType still supplies the
                                                    // GiftCard type, and getResult() is cast to
                                                    // JSONObject.
                                                    GiftCardCelebrateBSFragment.getInstance((GiftCard) functions.jsonToModel((JSONObject) api.getResult(), new com.google.common.reflect.TypeToken<GiftCard>() {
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
        // Loads the user's gift cards from result.items into List<GiftCard> for GiftCardsActivity,
        // which the unchecked cast requires.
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
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                            if (!response.isSuccessful()) {
                                errorGenerator(-1000, api);
                            } else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    JSONArray items = jsonObject.getJSONObject("result").getJSONArray("items");
                                    // The list is built by jsonToListModel, so its fields come
                                    // from the item keys as the model maps them.
                                    List<GiftCard> products = (List<GiftCard>) functions.jsonToListModel(items, new TypeToken<List<GiftCard>>() {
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
        // Loads the wheel's prizes for CasinoActivity without errorGenerator. Any failure calls
        // formRunner(-2), an empty item list calls formRunner(-1), and a non-empty list goes to
        // onSuccess as Chance objects.
        String url = Config.BASE_API_URL_V4 + "service/club/chance-wheel/chances-wheel/";
        Token token = sharedManager.getToken();

        final ApiJS api = new ApiJS("chances-wheel");

        clientBuilder()
                .newCall(requestBuilder(url, token))
                .enqueue(new Callback() {
                    // A failed call goes straight to the screen as formRunner(-2), with no dialog
                    // from this class.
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

                                    // Each item is copied field by field with opt getters, so a
                                    // partial item still produces a Chance with zeros or empty
                                    // texts.
                                    for (int i = 0; i < items.length(); i++) {
                                        JSONObject item = items.getJSONObject(i);

                                        Chance chance = new Chance();

                                        chance.setId(item.optInt("id"));
                                        chance.setValue(item.optInt("value"));
                                        chance.setKind(item.optString("kind"));
                                        chance.setCreateTime(item.optLong("create_time"));
                                        // The list reads the prize name from title, while
                                        // startLackyWheel reads it from name.
                                        chance.setName(item.optString("title"));

                                        chances.add(chance);
                                    }

                                    // Example: a successful reply with zero items gives
                                    // formRunner(-1), and three items give onSuccess with a list
                                    // of three.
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
     * Spins the wheel. formRunner(-3) is called first on the calling thread; the reply's won item
     * then becomes a Chance with its position for CasinoActivity.onSuccess. Every failure ends in
     * onError, some after a long error toast.
     */
    public void startLackyWheel() {
        ((CasinoActivity) context).formRunner(-3);

        // Only the Token is sent; the server chooses the prize.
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
                        // A bad HTTP status calls onError with no toast, and the body is not
                        // parsed.
                        if (!response.isSuccessful())
                            ((CasinoActivity) context).onError();
                        else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                                // This reply is read by hand into the shared MSG, REQ and STATUS
                                // fields rather than through ApiJS.result. A missing msg, request
                                // or status throws and ends in onError.
                                MSG = jsonObject.getString("msg");
                                REQ = jsonObject.getInt("request");
                                STATUS = jsonObject.getInt("status");

                                if (REQ == 1) {// ok
                                    // Both has and isNull are checked, so result:null is treated
                                    // like a missing result.
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        Chance chance = new Chance();

                                        JSONObject item = jsonObject.getJSONObject("result").getJSONObject("item");
                                        // A result without item throws and reaches onError through
                                        // the catch.
                                        chance.setId(item.optInt("id"));
                                        chance.setName(item.optString("name"));
                                        chance.setKind(item.optString("kind"));
                                        chance.setValue(item.optInt("value"));
                                        chance.setPosition(item.optInt("position"));
                                        chance.setCreateTime(item.optLong("create_time"));

                                        if (context instanceof CasinoActivity) {
                                            ((CasinoActivity) context).onSuccess(chance);
                                        }

                                    } else {
                                        // Request 1 with no usable result shows this fixed
                                        // built-in text before onError.
                                        new Toast(context).toastErrorLong("\u062e\u0637\u0627\u06cc \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u060c \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0645\u0631\u0627\u062c\u0639\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f");
                                        ((CasinoActivity) context).onError();
                                    }

                                } else {
                                    // Any request value other than 1 shows the server's msg text.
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
        // Exchanges club points. A result.payment opens FactorActivity; otherwise a success toast
        // is shown and ClubActivity goes back. Loading starts with this class's StartLoading and
        // ends with the inherited endLoading.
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
                                    endLoading();

                                    // The payment object is parsed with opt getters like the other
                                    // invoice paths, with authority taken from the authority key.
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
                                        // Outside ClubActivity only the toast appears.
                                        new Toast(context).toastSuccess(api.getMsg());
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
     * Converts gift gold. On success the cached profile's gift gold is set to 0 locally, without a
     * new profile fetch, and ClubActivity's convertClubFragment is dismissed.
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

                                    // Only giftGold is changed in the cache; the gold balance it
                                    // turned into is not updated until a later profile or
                                    // getMinData call.
                                    final Profile profile = sharedManager.getProfile();
                                    profile.setGiftGold(0L);
                                    sharedManager.setProfile(profile);

                                    // The dismiss runs on the worker thread as written, and only
                                    // for ClubActivity.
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
        // Prices a physical pickup of value of a metal, with the unit fixed to mg. It gives a map
        // of final_value, commission, metal_price, commission_type, commission_val and
        // receive_min_milli to ReceivePhysicalActivity. A null result delivers nothing.
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/calculate-metal-request/";

        // value is sent in milligrams, so 2.5 g must be passed as 2500.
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
                        // This path calls both EndLoading and the inherited endLoading on a
                        // successful reply.
                        EndLoading();
                        if (!response.isSuccessful()) {
                            errorGenerator(-1000, api);
                        } else {

                            try {
                                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());

                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    endLoading();

                                    // isNull is true for a missing key as well as for JSON null,
                                    // so either case skips the map.
                                    if (!jsonObject.isNull("result")) {

                                        JSONObject item = jsonObject.optJSONObject("result");

                                        HashMap<String, Object> product = new HashMap<>();

                                        // optInt gives 0 for a missing number and drops decimals;
                                        // for example, 12.7 becomes 12.
                                        product.put("final_value", item.optInt("final_value"));
                                        product.put("commission", item.optInt("commission"));
                                        product.put("metal_price", item.optInt("metal_price"));
                                        product.put("commission_type", item.optString("commission_type"));
                                        product.put("commission_val", item.optInt("commission_val"));
                                        product.put("receive_min_milli", item.optInt("receive_min_milli"));

                                        api.setResult(product);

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
        // Lists pickup requests from result.items as MetalRequest models for
        // MetalReceiveReqsActivity, which the unchecked cast requires.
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
                            JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                            if (!response.isSuccessful()) {
                                errorGenerator(-1000, api);
                            } else {
                                api.result(jsonObject);

                                if (api.isSuccess()) {
                                    JSONArray items = jsonObject.getJSONObject("result").getJSONArray("items");
                                    List<MetalRequest> products = (List<MetalRequest>) functions.jsonToListModel(items, new TypeToken<List<MetalRequest>>() {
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


    /**
     * Files a pickup request for value of a metal, delivered to an address through a gateway, with
     * card_id added when Config.SELECTED_CARD is set. The reply opens a url or shows the invoice
     * in FactorActivity; a result with neither has no further effect.
     */
    public void newMetalRequest(String metal, long value, int addressId, int gatewayId) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/receive-request/" + "receive-metal-request/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("metal", metal);
        builder.add("value", String.valueOf(value));
        builder.add("address_id", String.valueOf(addressId));
        builder.add("gateway_id", String.valueOf(gatewayId));
        // The selected card is static state, so a card chosen on another screen stays attached
        // until Config.SELECTED_CARD is cleared.
        if (Config.SELECTED_CARD != null)
            builder.add("card_id", String.valueOf(Config.SELECTED_CARD.id));

        ApiJS api = new ApiJS("receive-metal-request");
        api.setInput(builder);
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is checked before parsing in this method, so a bad status never reads
                // the body.
                if (!response.isSuccessful()) {
                    errorGenerator(-1000, api);
                } else {
                    try {
                        endLoading();
                        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                        JSONObject object = new JSONObject(responseBody.string());
                        api.result(object);
                        if (api.isSuccess()) {
                            // url wins over payment when both are present, as in newGiftCard.
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                toast.toastWarning(context.getString(R.string.transfer_to_gate));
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
                        Log.i("Constraints", "Request Error on" + "receive-metal-request" + e.getMessage());
                        errorGenerator(-1000, api);
                    }
                }
            }
        });
    }

    /**
     * Saves a delivery address with location ids, coordinates, postal details and receiver. On
     * success the new item_id, or 0 if absent, becomes the ApiJS result for AddressActivity.
     */
    public void newAddress(Address item) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "main/address/address/";
        Token token = sharedManager.getToken();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("province_id", String.valueOf(item.provinceId));
        builder.add("city_id", String.valueOf(item.cityId));
        // lat and lng are sent as Java's decimal text for their type; for example, a double 35.7
        // sends 35.7.
        builder.add("lat", String.valueOf(item.lat));
        builder.add("lng", String.valueOf(item.lng));
        builder.add("name", item.name);
        builder.add("address", item.postalAddress);
        builder.add("postal_code", item.postalCode);
        builder.add("unit", item.unit);
        builder.add("floor", item.floor);
        // The Address field plaque is sent under the key plate.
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
                            // The id replaces the parsed reply as the result, so AddressActivity
                            // receives an Integer.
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

    /**
     * Buys value of a metal through a gateway. A url reply posts UpdateEvent(2) before opening the
     * link; a payment reply opens FactorActivity.
     */
    public void buyMetal(String metal, long value, int gatewayId) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/metal/deal/buy-metal/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("metal", metal);
        builder.add("value", String.valueOf(value));
        builder.add("gateway_id", String.valueOf(gatewayId));

        // card_id is sent only when a card is selected; without one the server sees gateway_id
        // alone.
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
                            // Here the warning toast is posted to the UI thread, while several
                            // other methods call toast directly from the worker thread.
                            if (object.has("result") && object.getJSONObject("result").has("url")) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast.toastWarning(context.getString(R.string.transfer_to_gate));
                                    }
                                });
                                // UpdateEvent(2) is the same event that increasePrice, payBill,
                                // topupCharge, buyInternet, buyPlan and newPayReq post after a
                                // wallet-changing step.
                                EventBus.getDefault().post(new UpdateEvent(2));
                                new MainFunctions(context).openLink(object.getJSONObject("result").getString("url"));

                            } else if (object.has("result") && object.getJSONObject("result").has("payment")) {
                                // The payment path also shows the server's success message before
                                // the invoice opens.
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
     * Sells gold, the default metal, through the two-argument overload.
     */
    public void sellMetal(long value) {
        sellMetal("gold", value);
    }

    /**
     * Sells value of a metal. The service screens BuyChargeActivity, BuyInternetActivity,
     * BillActivity, PlansActivity and ReceivePhysicalActivity get the result directly. From any
     * other screen a success toast is shown, and a result.payment opens FactorActivity.
     */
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
                            // A success without result triggers nothing, not even a toast.
                            if (object.has("result")) {
                                if (context instanceof BuyChargeActivity) {
                                    ((BuyChargeActivity) context).onResult(100, api);
                                } else if (context instanceof BuyInternetActivity) {
                                    ((BuyInternetActivity) context).onResult(100, api);
                                } else if (context instanceof BillActivity) {
                                    ((BillActivity) context).onResult(100, api);
                                } else if (context instanceof PlansActivity) {
                                    ((PlansActivity) context).onResult(100, api);
                                } else if (context instanceof ReceivePhysicalActivity) {
                                    ((ReceivePhysicalActivity) context).getResult("sell-metal", api);
                                } else {
                                    // The toast comes before the payment check, so it shows even
                                    // when no invoice follows.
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
     * Defaults the metal to gold and turns price into text for the String overload.
     */
    public void goldPriceCalculator(String kind, String type, long value, long price) {
        goldPriceCalculator("gold", kind, type, value, String.valueOf(price));
    }

    /**
     * Turns price into decimal text for the String overload; for example, 1500000 becomes
     * "1500000".
     */
    public void goldPriceCalculator(String metal, String kind, String type, long value, long price) {
        goldPriceCalculator(metal, kind, type, value, String.valueOf(price));
    }

    /**
     * Asks for a metal deal quote, where kind is buy or sell and value is in mg. It sets
     * price_ceil by comparing price with the cached profile price, then delivers a map of
     * final_price, final_value, commission, commission_type and commission_val according to the
     * screen type in context.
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
        // The unit is fixed, so callers must give value in milligrams, as in metalReqCalculator.
        builder.add("unit", "mg");

        Token token = sharedManager.getToken();
        // A cached profile must exist. Double.parseDouble below throws NumberFormatException on a
        // non-numeric price, on the calling thread, after the loading dialog has started.
        long currentPrice = sharedManager.getProfile().getPrice();
        // Example: a cached price of 1500000 with price "1500000" sends price_ceil=down. Price
        // "1600000", or a cached price of 0, sends up.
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
                            endLoading();
                            if (!object.isNull("result")) {
                                JSONObject result = object.optJSONObject("result");
                                HashMap<String, Object> resultModel = new HashMap<>();
                                // final_value is kept as a double and the two commission
                                // descriptors as text. optLong gives 0 for a missing final_price.
                                resultModel.put("final_price", result.optLong("final_price"));
                                resultModel.put("final_value", result.optDouble("final_value"));
                                resultModel.put("commission", result.optLong("commission"));
                                resultModel.put("commission_type", result.optString("commission_type"));
                                resultModel.put("commission_val", result.optString("commission_val"));
                                api.setResult(resultModel);
                                if (context instanceof MetalActivity) {
                                    // For MetalActivity, kind chooses the buy or sell fragment;
                                    // any other kind delivers nothing there.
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

    /**
     * Sends first and last name, caches the returned Profile, redraws MainActivity's
     * profileFragment and shows a success toast. The unchecked cast requires MainActivity as
     * context.
     */
    public void updateProfile(Profile profile) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "main/customer/update-profile/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("fname", profile.getfNAme());
        builder.add("lname", profile.getlNAme());
        // The ApiJS holds the Profile that was sent, not the form.
        ApiJS api = new ApiJS(profile, "update-profile");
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
                            // The reply's profile replaces the cached one, so fields the server
                            // changed take effect at once.
                            Profile temp = (Profile) functions.jsonToModel(obj.getJSONObject("result"), Profile.class);
                            api.setResult(temp);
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

    /**
     * Tops up the wallet by price, adding card_id when a card is selected. Success posts
     * UpdateEvent(2) and opens result.url; a successful reply without url throws and ends as
     * -1000.
     */
    public void increasePrice(String price) {
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/payment/increase-wallet-price/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("price", price);
        // The same static card selection is used by the metal, bill, charge and plan purchases.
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
                            EventBus.getDefault().post(new UpdateEvent(2));
                            // getString here is strict, unlike the has checks in the other gateway
                            // methods.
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


    /**
     * get the current user's Payment Requests
     */
    public void getPayReqs() {
        // Parses result.requests into PayRequest models for PaymentReqsActivity, which the
        // unchecked cast requires.
        String url = Config.BASE_API_URL_V4 + "accounting/payment-request/requests/";
        Token token = sharedManager.getToken();
        ApiJS api = new ApiJS("requests");
        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        // A reply without result or requests throws and ends as -1000.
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
        // Files a payout request for amount to a chosen bank card. A success toast is posted to
        // the UI thread, CreditCardsActivity gets code 100, MainActivity receives an
        // UpdateEvent(2), and other screens get only the toast.
        startLoading();
        String url = Config.BASE_API_URL_V4 + "accounting/payment-request/new-request/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("amount", String.valueOf(amount));
        // creditId is a CreditCard and only its id is sent; a null card throws before the request.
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
                        // The dialog ends before the toast is posted, so the toast appears over a
                        // cleared screen.
                        endLoading();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast.toastSuccess(api.getMsg());
                            }
                        });
                        // CreditCardsActivity is tested first; a MainActivity never reaches the
                        // direct onResult.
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
        // Checks a bill by bill and payment id. Success passes the server's bill_id, pay_id,
        // type_fa, amount and wallet_pay texts to BillActivity.getBillCheck, and a null result
        // delivers nothing.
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
                        // isNull covers both a missing and a JSON-null result.
                        if (!resultObject.isNull("result")) {
                            JSONObject result = resultObject.optJSONObject("result");
                            if (context instanceof BillActivity) {
                                // These locals shadow the method's parameters, so the values
                                // handed on are the server's, not the ones sent.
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
        // Pays a checked bill. A url reply posts UpdateEvent(2) and opens the link. A factor reply
        // becomes a Payment for FactorActivity, with authority from pay_code and code from code.
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/bill/pay-bill/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("bill_id", billId);
        formBody.add("pay_id", payId);
        // card_id comes from the static selection, so a card picked earlier in the session is sent
        // here too.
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
                        // url is tested before factor, so a reply with both opens the link.
                        if (resultObject.has("result") && resultObject.getJSONObject("result").has("url")) {
                            EventBus.getDefault().post(new UpdateEvent(2));
                            new MainFunctions(context)
                                    .openLink(resultObject.getJSONObject("result").getString("url"));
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
                            // Here authority is read from pay_code and the extra code field is
                            // filled; the gift-card and metal paths read authority instead.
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
     * this will send the top up charge request with the needed params to the API
     *
     * @param operator     : the operator
     * @param price        : the price
     * @param mobileCharge : the mobile number
     * @param chargeType   : the type of charge
     * @param charge       : 0 sends wallet_pay=1, any other value sends wallet_pay=0
     */
    public void topupCharge(String operator, String price, String mobileCharge, String chargeType, int charge) {
        // Buys a mobile top-up. The card and wallet fields, and the url or factor handling, match
        // payBill.
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/mobile/buy-charge/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("operator", operator);
        formBody.add("price", price);
        formBody.add("mobile_charge", mobileCharge);
        formBody.add("charge_type", chargeType);
        if (Config.SELECTED_CARD != null) {
            formBody.add("card_id", String.valueOf(Config.SELECTED_CARD.id));
        }
        // Example: charge 0 sends wallet_pay=1, and charge 2 sends wallet_pay=0, the same as
        // charge 1.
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
                        // Reached only after the dialog has ended; a url reply refreshes listeners
                        // through UpdateEvent(2) before leaving the app.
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
        // Buys an internet package. The card and wallet fields, and the url or factor handling,
        // match payBill.
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/mobile/buy-internet/";
        Token token = sharedManager.getToken();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("operator", operator);
        formBody.add("amount", amount);
        // The mobile number goes under mobile_net, while topupCharge uses mobile_charge.
        formBody.add("mobile_net", mobileNum);
        formBody.add("internet_type", internetType);
        formBody.add("sim_type", simCardType);
        // package_ holds the selected product id and is sent as product_id.
        formBody.add("product_id", package_);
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
                        // The same url, then factor, order as payBill and topupCharge.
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
        // Looks up fines for a plate and fills the passed TrafficFine in place. Status 1 carries
        // violations, status 0 gives code -10000, and status 100 carries a banner list. Every
        // outcome after a parsed reply goes to TrafficFinesPlateActivity through unchecked casts.
        String url = Config.BASE_API_URL_V4 + "service/traffic/traffic-fines-plate/";
        // TrafficFinesPlateActivity.instance is read statically and must be set. When its current
        // fragment is fnld, no loading dialog is shown.
        if (!Objects.equals(TrafficFinesPlateActivity.instance.currentFrag, "fnld")) {
            startLoading();
        }
        // A fresh PrefSharedManager is used for the Token instead of the field.
        Token token = new PrefSharedManager(context).getToken();
        Plate detail = trafficFine.getPlateObj();
        FormBody.Builder formBody = new FormBody.Builder();
        // The national code goes under username and the mobile under password, each passed through
        // the inherited text helper.
        formBody.add("machine_type", text(trafficFine.getMachineType()));
        formBody.add("username", text(detail.getMelliCode()));
        formBody.add("password", text(detail.getMobile()));
        // car sends four plate parts and motor two; any other machine type sends none of them. The
        // middle part goes out as plate_mid, while getTrafficFines reads plate_middle from
        // replies.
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
        ApiJS api = new ApiJS(formBody, "traffic-fines-plate");
        clientBuilder().newCall(requestBuilder(url, token, formBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // endLoading comes first in both callbacks, so none of the branches below need to
                // end the dialog.
                endLoading();
                errorGenerator(-100, api);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is closed before parsing, so even a parse error leaves no dialog
                // behind.
                endLoading();
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject resultObject = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                        return;
                    }
                    api.result(resultObject);
                    if (api.isSuccess()) {
                        // A successful reply whose status is outside 1, 0 and 100 delivers nothing
                        // to the screen.
                        if (api.getStatus() == 1) {
                            JSONObject result = resultObject.getJSONObject("result");
                            // violations_number and total_amount use getInt and throw when
                            // missing; the bill, payment and unit texts use optString.
                            JSONObject detail = result.getJSONObject("detail");
                            // throws when the result has no plate object
                            result.getJSONObject("plate");
                            JSONArray violations = result.getJSONArray("violations");
                            // The passed object is changed in place, so the caller's reference
                            // sees the totals even before onResult runs.
                            trafficFine.setTotalNum(detail.getInt("violations_number"));
                            trafficFine.setTotalPrice(detail.getInt("total_amount"));
                            trafficFine.setBillId(detail.optString("bill_id"));
                            trafficFine.setPaymentId(detail.optString("pay_id"));
                            trafficFine.setUnit(detail.optString("unit_text"));
                            List<Violation> violationList = new ArrayList<>();
                            for (int i = 0; i < violations.length(); i++) {
                                JSONObject violation = violations.getJSONObject(i);
                                Violation viol = new Violation();
                                // Each violation field is strict, so one missing key in any item
                                // sends -1000 to the activity. This reply uses amount, payment_id
                                // and date_jalali, unlike getTrafficFines with price, pay_id and
                                // date.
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
                                // has_image arrives as an integer and is turned into a boolean by
                                // the inherited bool helper.
                                viol.setHasImage(bool(violation.getInt("has_image")));
                                viol.setUniqueId(violation.getString("unique_id"));
                                viol.setOfficerCode(violation.getString("officer_code"));
                                viol.setUnit(violation.getString("unit_text"));
                                violationList.add(viol);
                            }
                            trafficFine.setViolations(violationList);
                            // The result is the same TrafficFine that was passed in, now filled.
                            api.setResult(trafficFine);
                            ((TrafficFinesPlateActivity) context).onResult(100, api);
                        } else if (api.getStatus() == 0) {
                            ((TrafficFinesPlateActivity) context).onResult(-10000, api);
                        } else if (api.getStatus() == 100) {
                            // Banners are read from the top-level banners array, not from result.
                            // The activity gets code 100 with either a TrafficFine or a
                            // List<Slide> and must tell them apart by the result's type.
                            List<Slide> bannerList = (List<Slide>) functions.jsonToListModel(resultObject.getJSONArray("banners").toString(), new TypeToken<List<Slide>>() {
                            }.getType());
                            api.setResult(bannerList);
                            ((TrafficFinesPlateActivity) context).onResult(100, api);
                        }
                    } else {
                        ((TrafficFinesPlateActivity) context).onResult(-100000, api);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    ((TrafficFinesPlateActivity) context).onResult(-1000, api);
                }
            }
        });
    }


    // traffic-verify-otp
    public void trafficVerifyCode(TrafficFine trafficFine) {
        // Sends the plate's mobile and the entered OTP. Status 1 reports code 100, a failed reply
        // -100000 and a parse error -1000; any other status delivers nothing.
        final String url = Config.BASE_API_URL_V4 + "service/traffic/traffic-verify-otp/";
        startLoading();
        PrefSharedManager sharedManager = new PrefSharedManager(this.context);
        Plate plate = trafficFine.getPlateObj();
        Token token = sharedManager.getToken();
        // The mobile comes from the fine's Plate, so it must match the one used in
        // trafficFinesPlate.
        FormBody.Builder requestBody = new FormBody.Builder()
                .add("mobile", plate.getMobile())
                .add("otp_code", trafficFine.getOtpCode());
        final ApiJS api = new ApiJS(requestBody, "traffic-verify-otp");
        clientBuilder()
                .newCall(requestBuilder(url, token, requestBody))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        endLoading();
                        errorGenerator(-100, api);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        endLoading();
                        try {
                            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                            JSONObject server = new JSONObject(responseBody.string());
                            if (! response.isSuccessful()) {
                                errorGenerator(-1000, api);
                                return;
                            }
                            api.result(server);
                            if (! api.isSuccess()) {
                                ((TrafficFinesPlateActivity) context).onResult(-100000, api);
                                return;
                            }
                            // Unlike trafficFinesPlate, status 0 and 100 are not handled here.
                            if (api.getStatus() == 1) {
                                ((TrafficFinesPlateActivity) context).onResult(100, api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            ((TrafficFinesPlateActivity) context).onResult(-1000, api);
                        }
                    }
                });
    }

    // traffic-fines-image
    public void trafficFinesGetImage(final String unique) {
        // Fetches the plate and vehicle images of one violation by unique_id and shows them in a
        // dialog on the UI thread. A parse error is reported to TrafficFinesPlateActivity, which
        // the unchecked cast requires.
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
                                // optString gives an empty text when an image key is missing, and
                                // the dialog still opens.
                                JSONObject result = server.getJSONObject("result");
                                ViolationImage violationImage = new ViolationImage();
                                violationImage.setUniqueId(unique);
                                violationImage.setPlateImg(result.optString("plate_img"));
                                violationImage.setVehicleImg(result.optString("vehicle_img"));
                                ((Activity) context).runOnUiThread(() -> new Dialogs(context).dialog_violation_image(violationImage).show());
                            } else {
                                errorConfig(api);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            ((TrafficFinesPlateActivity) context).onResult(-1000, api);
                        }
                    }
                });
    }

    // get-traffic-fines
    public void getTrafficFines() {
        // Id 0 selects the list mode of the overload below.
        this.getTrafficFines(0);
    }
    /**
     * With an id above 0, fetches one saved lookup (result.traffic_fine) for TrafficItemsActivity;
     * otherwise fetches the list result.traffic_fines for RecentViolationActivity. Both shapes are
     * parsed the same way, with detail, plate and violations each optional.
     */
    public void getTrafficFines(int id) {
        // PAGE_LOADING is set on the screen itself; this method does not use the shared loading
        // dialog.
        if (this.context instanceof RecentViolationActivity) {
            ((RecentViolationActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        } else if (this.context instanceof TrafficItemsActivity) {
            ((TrafficItemsActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/traffic/get-traffic-fines/";
        Token token = this.sharedManager.getToken();
        FormBody.Builder requestBody = new FormBody.Builder();
        // Example: id 0 or -5 sends no id and takes the list branch below.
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
                            // The same id test picks the reply shape, so a reply without the
                            // matching key throws and ends as -1000.
                            JSONObject result = server.getJSONObject("result");
                            // The single-item branch mirrors the list loop below it.
                            if (id > 0) {
                                JSONObject trafficFine = result.getJSONObject("traffic_fine");
                                TrafficFine trafficFineObj = new TrafficFine();

                                // has and isNull are both checked, so "detail": null is skipped
                                // like a missing detail.
                                if (trafficFine.has("detail") && ! trafficFine.isNull("detail")) {
                                    JSONObject detail = trafficFine.getJSONObject("detail");
                                    trafficFineObj.setId(detail.optInt("vio_id"));
                                    trafficFineObj.setTotalNum(detail.optInt("violations_number"));
                                    trafficFineObj.setTotalPrice(detail.optInt("total_amount"));
                                    trafficFineObj.setUnit(detail.optString("unit_text"));
                                    trafficFineObj.setKind(detail.optString("kind"));
                                    trafficFineObj.setBarcode(detail.optString("barcode"));
                                    // machine_type decides which plate fields are read below, so
                                    // detail is parsed before plate.
                                    trafficFineObj.setMachineType(detail.optString("machine_type"));
                                    trafficFineObj.setBillId(detail.optString("bill_id"));
                                    trafficFineObj.setPaymentId(detail.optString("pay_id"));
                                    trafficFineObj.setCreateTime(detail.optInt("create_time"));
                                }
                                // A plate is parsed only when present. The switch depends on the
                                // machine type taken from detail above.
                                if (trafficFine.has("plate") && ! trafficFine.isNull("plate")) {
                                    JSONObject plate = trafficFine.getJSONObject("plate");
                                    Plate plateObj = new Plate();

                                    // car reads four parts, including plate_middle, and motor
                                    // reads two. Any other type attaches an empty Plate.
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
                                        // These items use opt getters, so a partial violation
                                        // still appears, with 0 or empty fields.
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
                                // The single fine is delivered only to TrafficItemsActivity; other
                                // screens see nothing.
                                api.setResult(trafficFineObj);
                                if (context instanceof TrafficItemsActivity) {
                                    ((TrafficItemsActivity) context).onResult(100, api);
                                }
                            } else {
                                // The list branch requires traffic_fines and builds one
                                // TrafficFine per entry, in server order.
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

                                // The list is delivered only to RecentViolationActivity.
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
        // Shows PAGE_LOADING on ChallengesActivity, then passes the raw result.items JSONArray as
        // the ApiJS result.
        if (this.context instanceof ChallengesActivity) {
            ((ChallengesActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/game/challenge/challenges/";
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
        FormBody.Builder requestBody = new FormBody.Builder();
        // The form is empty; it is passed so this call uses the Token-plus-form requestBuilder
        // overload.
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
                                JSONArray items = result.getJSONArray("items");
                                // The array is handed on unparsed, so the screen maps each
                                // challenge itself.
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
        // Loads the game page for MainActivity's gameFragment with code 100. startGame reaches the
        // same fragment with code 100, through an ApiJS named start-game instead of game-page.
        String url = Config.BASE_API_URL_V4 + "pages/main/game-page/";
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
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
        // Loads one page of points, with page and num_per_page sent as text, and hands the raw
        // result object to PointsActivity.
        if (this.context instanceof PointsActivity) {
            ((PointsActivity) this.context).formRunner(ClientDisplay.PAGE_LOADING);
        }
        String url = Config.BASE_API_URL_V4 + "service/game/point/points/";
        PrefSharedManager sharedManager = this.sharedManager;
        Token token = sharedManager.getToken();
        // Example: page 2 with numPerPage 20 sends page=2 and num_per_page=20.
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
                                // The whole result object is passed on, so paging data in it
                                // reaches the screen unchanged.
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
        // Shows PAGE_LOADING on GiftsActivity, then passes the raw result.items JSONArray of game
        // products.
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
                                JSONArray items = result.getJSONArray("items");
                                // Products stay as raw JSON, as with challenges.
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


    /**
     * Starts a game round and gives the result object to MainActivity's gameFragment with code
     * 100. On a failed reply the fragment also gets -100000 after errorConfig.
     */
    public void startGame(){
        String url = Config.BASE_API_URL_V4 + "service/game/start-game/";
        Token token = sharedManager.getToken();
        final ApiJS api = new ApiJS("start-game");

        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject data = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(data);
                        if (api.isSuccess()) {
                            // The result object replaces the parsed reply, so the fragment reads
                            // round data directly.
                            api.setResult(data.getJSONObject("result"));
                            if(context instanceof MainActivity)
                                ((MainActivity) context).gameFragment.onResult(100, api);
                        } else {
                            // errorConfig runs first, then the fragment is told the start failed.
                            errorConfig(api);
                            if(context instanceof MainActivity)
                                ((MainActivity) context).gameFragment.onResult(-100000, api);
                        }
                    }
                }catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }
    /**
     * Sets PAGE_LOADING on PlansActivity and then delivers the raw result.items array of plans.
     */
    public void getPlans(){
        if(context instanceof PlansActivity)
            ((PlansActivity) context).formRunner(ClientDisplay.PAGE_LOADING);
        String url = Config.BASE_API_URL_V4 + "service/game/plan/plans/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        final ApiJS api = new ApiJS(builder, "plans");

        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject data = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(data);
                        if (api.isSuccess()) {
                            // A reply without result or items throws and ends as -1000.
                            api.setResult(data.getJSONObject("result").getJSONArray("items"));
                            if (context instanceof PlansActivity)
                                ((PlansActivity) context).onResult(100, api);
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
    /**
     * Buys a plan through a gateway, adding card_id when a card is selected. A url reply posts
     * UpdateEvent(2) and opens the link; a payment reply opens FactorActivity.
     */
    public void buyPlan(int plan_id,int gateway_id){
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/game/plan/buy-plan/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("plan_id",String.valueOf(plan_id));
        builder.add("gateway_id",String.valueOf(gateway_id));
        if(Config.SELECTED_CARD!=null)
            builder.add("card_id",String.valueOf(Config.SELECTED_CARD.id));
        final ApiJS api = new ApiJS("buy-plan");
        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject data = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(data);
                        if (api.isSuccess()) {
                            endLoading();
                            // url is checked first, then payment, as in the other purchase
                            // methods.
                            if(data.has("result") && data.getJSONObject("result").has("url")){
                                EventBus.getDefault().post(new UpdateEvent(2));
                                new MainFunctions(context).openLink(data.getJSONObject("result").getString("url"));
                            }else{
                                if(data.has("result") && data.getJSONObject("result").has("payment")){
                                    JSONObject object = data.getJSONObject("result").optJSONObject("payment");
                                    Payment payment= new Payment();
                                    payment.setId(object.optInt("id"));
                                    payment.setAmount(object.optInt("amount"));
                                    payment.setCommission(object.optInt("commission"));
                                    payment.setCreateTime(object.optLong("create_time"));
                                    payment.setDesc(object.optString("desc"));
                                    payment.setEditTime(object.optLong("edittime"));
                                    payment.setGateId(object.optInt("gateway_id"));
                                    payment.setPayKind(object.optInt("payment_kind"));
                                    payment.setPayTime(object.optLong("pay_time"));
                                    payment.setPrice(object.optInt("price"));
                                    payment.setStatus(object.optInt("status"));
                                    payment.setTitle(object.optString("title"));
                                    // This invoice sits under payment but, like the bill methods,
                                    // reads authority from pay_code and also fills code.
                                    payment.setAuthority(object.optString("pay_code"));
                                    payment.setCode(object.optString("code"));
                                    ((Activity) context).runOnUiThread(() -> {
                                        FactorActivity.PAYMENT = payment;
                                        context.startActivity(new Intent(context, FactorActivity.class));
                                        ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);});
                                }
                            }
                        } else {
                            errorConfig(api);
                        }
                    }
                }catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }
    /**
     * Records a challenge result for item_id. Nothing is shown on success: the result is kept only
     * on the local ApiJS, and a parse error is only printed.
     */
    public void recordChallenge(int item_id, String exart){
        String url = Config.BASE_API_URL_V4 + "service/game/challenge/new-record-challenge/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("item_id",String.valueOf(item_id));
        // extra is sent only when non-null; an empty string is still sent.
        if(exart!=null)
            builder.add("extra",exart);
        final ApiJS api = new ApiJS("new-record-challenge");

        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject data = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(data);
                        if (api.isSuccess()) {
                            // No screen is notified on success.
                            api.setResult(data.getJSONObject("result"));
                        }
                    }
                }catch (JSONException | IOException e) {
                    // No errorGenerator runs on this path.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Buys a game product by id and gives the result object to GiftsActivity with code 100.
     */
    public void buyProduct(int product_id){
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/game/product/buy-product/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("product_id",String.valueOf(product_id));
        final ApiJS api = new ApiJS("buy-product");

        clientBuilder().newCall(requestBuilder(url, token, builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorGenerator(-100, api);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject data = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(data);
                        if (api.isSuccess()) {
                            endLoading();
                            // The loading dialog ends before the result is set, so GiftsActivity
                            // can show its own feedback at once.
                            api.setResult(data.getJSONObject("result"));
                            if (context instanceof GiftsActivity)
                                ((GiftsActivity) context).onResult(100, api);
                        } else {
                            errorConfig(api);
                        }
                    }
                }catch (JSONException | IOException e) {
                    e.printStackTrace();
                    errorGenerator(-1000, api);
                }
            }
        });
    }
    /**
     * Shows the network-error dialog with a retry button. method names which API_Runner call the
     * retry makes; an unlisted key just closes the dialog.
     */
    private void ErrorNetDialog(String title,String msg,String method ) {
        // When called on the UI thread, runOnUiThread runs the Runnable at once and this catch
        // covers it. From a worker thread the Runnable runs later, outside the try.
        try{
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_network_error);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A new dialog is never already showing, so the check that matters is the
                    // destroyed activity. Showing a dialog over a destroyed activity's window
                    // throws.
                    if (!dialog.isShowing() && !activity.isDestroyed()) {
                        dialog.show();
                    TextView btnClose = (TextView) dialog.findViewById(R.id.btnClose);
                    TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                    TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                    Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // retry the request that failed, if its screen is still the current context
                    btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Keys must match exactly, including any slash or extension, for
                            // example upload/. topup and buy_internet forward the key itself to
                            // API_Runner.
                            switch (method) {
                                case "getSettings.php/":
                                    if (context instanceof SplashActivity)
                                    ((SplashActivity) context).API_Runner("getAppSetting");
                                    break;
                                case "getLuckyWheel/":
                                    if (context instanceof CasinoActivity)
                                        ((CasinoActivity) context).API_Runner(1);
                                    break;
                                // The only key passed from this class is upload/, from the upload
                                // method.
                                case "upload/":
                                    if (context instanceof MainActivity)
                                        ((MainActivity) context).API_Runner("upload");
                                    break;
                                case "pay_bill":
                                    if (context instanceof BillActivity)
                                        ((BillActivity) context).API_Runner("pay_bill");
                                    break;
                                case "check_bill":
                                    if (context instanceof BillActivity)
                                        ((BillActivity) context).API_Runner("check_bill");
                                    break;
                                case "startLuckyWheel/":
                                    if (context instanceof CasinoActivity)
                                        ((CasinoActivity) context).API_Runner(2);
                                    break;
                                case "getRefralls.php":
                                    if (context instanceof MainActivity)
                                        ((MainActivity) context).API_Runner("getGifts/");
                                    break;
                                case "topup":
                                    if (context instanceof BuyChargeActivity)
                                        ((BuyChargeActivity) context).API_Runner(method);
                                    break;
                                case "buy_internet":
                                    if (context instanceof BuyInternetActivity)
                                        ((BuyInternetActivity) context).API_Runner(method);
                                    break;

                            }
                        }
                    });
                    tvTitle.setText(title);
                    tvDesc.setText(msg);
                }
            }});
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Uses the same layout with retry hidden, and any cancel finishes the activity.
     */
    private void ErrorNetDialogSecure(String title,String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_network_error);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A newly made dialog is never showing, so this test always passes.
                if (!dialog.isShowing()) {
                dialog.show();
                TextView btnClose = (TextView) dialog.findViewById(R.id.btnClose);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                    Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    btnRetry.setVisibility(View.INVISIBLE);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel, rather than dismiss, fires the cancel listener. The back key
                        // also cancels a Dialog by default, so it too finishes the activity.
                        dialog.cancel();
                    }
                });
                // closing this dialog also closes the activity
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        activity.finish();
                    }
                });
                tvTitle.setText(title);
                tvDesc.setText(msg);
            }}
        });
    }
    /**
     * Maps a numeric code to a fixed warning toast on the UI thread. Code 1 shows nothing, and any
     * unlisted code shows the default text.
     */
    private void ErrorCodeINAX(int code,String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cases cover 1, -11 to -16, -33 and -503.
                switch (code) {
                    case 1:
                        // no message for code 1
                        break;
                    case -11:
                        toast.toastWarning("اطلاعات ارسال شده ناقص است");
                        break;
                    case -12:
                        toast.toastWarning("شماره تلفن وارد شده در شارژ مستقیم صحیح نمی باشد یا با نوع اپراتور همخوانی ندارد");
                        break;
                    case -13:
                        toast.toastWarning("شناسه قبض نامعتبر است.");
                        break;
                    case -14:
                        toast.toastWarning("شناسه پرداخت نامعتبر است.");
                        break;
                    case -15:
                        toast.toastWarning("شناسه قبض و شناسه پرداخت همخوانی ندارند.");
                        break;
                    case -16:
                        toast.toastWarning("\u0642\u0628\u0636\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0645\u0634\u062e\u0635\u0627\u062a \u0642\u0628\u0644\u0627\u064b \u062f\u0631 \u0633\u06cc\u0633\u062a\u0645 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a.");
                        break;
                    case -33:
                        toast.toastWarning("سریعا اگر موجودی شما کم شده است به پشتیبانی مراجعه نمایید تا به درخواست شما رسیدگی شود.");
                        break;
                    case -503:
                        toast.toastWarning("این قبض قبلا پرداخت شده است.");
                        break;
                    // Example: code -20 or 500 is not listed and falls here.
                    default:
                        toast.toastWarning("خطای ناشناخته ای رخ داده است ، در صورت عدم موفقیت به پشتیبانی تیکت بزنید تا رسیدگی شود.");
                        break;
                }
            }});
    }

    /**
     * Returns true when some running task's root activity has the given class, comparing its
     * canonical name with the task's class name without regard to case.
     */
    public Boolean isActivityRunning(Class activityClass,Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Since Android 5.0, getRunningTasks returns only a subset of tasks, including the
        // caller's own, so other apps' tasks are not seen.
        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            // baseActivity is the root of the task, so an activity started on top of another one
            // is not matched.
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }
        return false;
    }
}
