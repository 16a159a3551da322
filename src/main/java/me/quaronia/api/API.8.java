package me.quaronia.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import me.quaronia.R;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.activity.CasinoActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Payment;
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
 * Each endpoint method posts with the stored token and answers on OkHttp's background thread.
 * Results reach a screen only when context is an instance of the activity that endpoint expects;
 * otherwise a successful response is dropped without notice. activity and context are dereferenced
 * inside callbacks, so both must be set before any call.
 */
public class API extends API_Helper {
    private Activity activity;

    private Toast toast;

    private PrefSharedManager sharedManager;

    private Context context;

    public void startGame(){
        String url = Config.BASE_API_URL_V4 + "service/game/start-game/";
        Token token = sharedManager.getToken();
        // This request is built without a form body, unlike the other endpoints, which go through
        // the overload that takes a FormBody.Builder.
        final ApiJS api = new ApiJS("start-game");

        clientBuilder().newCall(requestBuilder(url, token)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -100 marks a transport failure where no response arrived; -1000 below marks a
                // non-2xx status or a body that is not valid JSON.
                errorGenerator(-100, api);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is parsed before the status is checked, so a non-JSON error page
                    // raises JSONException and lands in the -1000 branch rather than the status
                    // branch.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    JSONObject data = new JSONObject(responseBody.string());
                    if (!response.isSuccessful()) {
                        errorGenerator(-1000, api);
                    } else {
                        api.result(data);
                        if (api.isSuccess()) {
                            api.setResult(data.getJSONObject("result"));
                            // The fragment hears 100 on success and -100000 when the server
                            // reports failure, so callers can tell the two apart from transport
                            // errors.
                            if(context instanceof MainActivity)
                                ((MainActivity) context).gameFragment.onResult(100, api);
                        } else {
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
    public void getPlans(){
        // The loading state is shown before the request goes out, and only when the caller is the
        // plans screen.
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
                            // Only the items array under result is kept, so a result without items
                            // throws and is reported as -1000.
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
    public void buyPlan(int plan_id,int gateway_id){
        // endLoading is reached only on a server-reported success; every other path leaves the
        // loading state to the error handlers.
        startLoading();
        String url = Config.BASE_API_URL_V4 + "service/game/plan/buy-plan/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("plan_id",String.valueOf(plan_id));
        builder.add("gateway_id",String.valueOf(gateway_id));
        // card_id is sent only when a card has been selected; otherwise the server receives just
        // plan and gateway.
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
                            // A url in the result means the payment continues outside the app:
                            // UpdateEvent(2) is posted first and then the link is opened. A
                            // payment object means an in-app invoice. A success carrying neither
                            // does nothing after endLoading.
                            if(data.has("result") && data.getJSONObject("result").has("url")){
                                EventBus.getDefault().post(new UpdateEvent(2));
                                new MainFunctions(context).openLink(data.getJSONObject("result").getString("url"));
                            }else{
                                if(data.has("result") && data.getJSONObject("result").has("payment")){
                                    JSONObject object = data.getJSONObject("result").optJSONObject("payment");
                                    // Missing payment fields are left at the opt getters' defaults
                                    // instead of throwing, so a partial payment object still opens
                                    // the invoice.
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
                                    payment.setAuthority(object.optString("pay_code"));
                                    payment.setCode(object.optString("code"));
                                    ((Activity) context).runOnUiThread(() -> {
                                        // The payment travels through a static field rather than
                                        // the Intent, so it must be assigned before startActivity.
                                        // Starting happens on the UI thread because this callback
                                        // runs on a network thread.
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
    public void recordChallenge(int item_id, String exart){
        String url = Config.BASE_API_URL_V4 + "service/game/challenge/new-record-challenge/";
        Token token = sharedManager.getToken();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("item_id",String.valueOf(item_id));
        // extra is left out of the form entirely when null, not sent as an empty value.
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
                            // This call has no UI consumer. Failures are only printed and never
                            // reach errorGenerator, so no error dialog or toast follows.
                            api.setResult(data.getJSONObject("result"));
                        }
                    }
                }catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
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
                            api.setResult(data.getJSONObject("result"));
                            // The purchase result is delivered only to the gifts screen, after the
                            // loading state is cleared.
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
    private void ErrorNetDialog(String title,String msg,String method ) {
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
                    // A freshly created dialog is never already showing, so in practice this only
                    // skips the dialog on a destroyed activity. The buttons and texts are wired
                    // only when it is shown.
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
                            // Keys that match no case just dismiss the dialog without retrying.
                            // The key handed to the activity need not equal the case label:
                            // "getRefralls.php" reruns "getGifts/".
                            switch (method) {
                                case "getSettings.php/":
                                    if (context instanceof SplashActivity)
                                    ((SplashActivity) context).API_Runner("getAppSetting");
                                    break;
                                case "getLuckyWheel/":
                                    if (context instanceof CasinoActivity)
                                        ((CasinoActivity) context).API_Runner(1);
                                    break;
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
                    // The texts are set after show(), so the layout briefly displays its defaults
                    // until these lines run on the same UI pass.
                    tvTitle.setText(title);
                    tvDesc.setText(msg);
                }
            }});
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * A variant without retry: the only way out is closing, and that ends the activity. Unlike
     * ErrorNetDialog, it does not check whether the activity is destroyed.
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
                if (!dialog.isShowing()) {
                dialog.show();
                TextView btnClose = (TextView) dialog.findViewById(R.id.btnClose);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                    Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);
                    // INVISIBLE rather than GONE keeps the retry button's space, so the layout
                    // does not shift.
                    btnRetry.setVisibility(View.INVISIBLE);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel rather than dismiss, so the cancel listener runs. The back key
                        // also cancels, while touches outside do not.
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
    private void ErrorCodeINAX(int code,String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Toasts are raised on the UI thread because this can be called from network
                // callbacks. Code 1 is silent, listed negative codes get their own warning, and
                // any other code gets the generic warning.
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
                    default:
                        toast.toastWarning("خطای ناشناخته ای رخ داده است ، در صورت عدم موفقیت به پشتیبانی تیکت بزنید تا رسیدگی شود.");
                        break;
                }
            }});
    }

    public Boolean isActivityRunning(Class activityClass,Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the root activity of each task is compared, case-insensitively by class name, so an
        // activity stacked above another in its task is not found. The platform may limit this
        // list to the app's own tasks.
        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }
        return false;
    }
}
