/*
 * Base for the request classes: it builds OkHttp clients and POST requests and sends each failed
 * answer back to the screen that asked for it. A subclass runs a call, and on failure calls
 * errorGenerator, or errorConfig when the server turned the request down. Both first end loading.
 * SplashActivity then gets Off_Dl with the code, and any other screen goes through onResult. There
 * the runtime type of the context, together with ApiJS's method name, picks the receiver, so the
 * context passed to the constructor decides where every failure lands.
 */
package me.quaronia.api;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.PaymentReqsActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.PointsActivity;
import me.quaronia.activity.RecentViolationActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.activity.TrafficItemsActivity;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Token;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds the clients and requests for API and handles the failed answers. Failures reach the
 * screen's onResult with the error code, the way API hands over results.
 */
public class API_Helper {

    /**
     * Failures of any method not named here are dropped for all screens except MainActivity,
     * AuthenticateActivity and TrafficFinesPlateActivity, which onResult checks first.
     */
    private static final List<String> LIST_METHODS = Arrays.asList("bank-accounts", "challenges",
            "gift-cards", "game-products", "getAppConfig", "receive-metal-requests", "requests", "plans",
            "points", "get-traffic-fines");

    /**
     * Screen this helper reports to; its runtime type picks the branch in errorGenerator,
     * errorConfig, onResult and the retry listener.
     */
    private Context context;

    public API_Helper(Context context) {
        this.context = context;
    }

    // API shows its loading dialog in these two.
    public void StartLoading() {
    }

    public void EndLoading() {
    }

    /**
     * Forwards to the capitalised method, so a subclass overriding StartLoading also takes effect
     * through this name.
     */
    public void startLoading() {
        StartLoading();
    }

    public void endLoading() {
        EndLoading();
    }

    /**
     * A new client on each call, with 32-second connect, read and write timeouts;
     * clientUploadBuilder returns one with the same settings.
     */
    public OkHttpClient clientBuilder() {
        return new OkHttpClient.Builder().connectTimeout(32, TimeUnit.SECONDS).readTimeout(32, TimeUnit.SECONDS).writeTimeout(32, TimeUnit.SECONDS).build();
    }

    public OkHttpClient clientUploadBuilder() {
        return clientBuilder();
    }

    public Request requestBuilder(String url) {
        // Each overload ends in request; with no form given, an empty form body is built, so every
        // request is a POST even when it carries no fields.
        return requestBuilder(url, null, new FormBody.Builder());
    }

    public Request requestBuilder(String url, Token token) {
        return requestBuilder(url, token, new FormBody.Builder());
    }

    public Request requestBuilder(String url, FormBody.Builder form) {
        return requestBuilder(url, null, form);
    }

    public Request requestBuilder(String url, Token token, FormBody.Builder form) {
        return request(url, token, form.build());
    }

    public Request requestBuilder(String url, Token token, MultipartBody body) {
        return request(url, token, body);
    }

    private Request request(String url, Token token, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        // The Authorization header is added only when the token has non-empty text; otherwise the
        // request goes out without it.
        if (token != null && token.getToken() != null && !token.getToken().isEmpty())
            builder.header("Authorization", "Bearer " + token.getToken());
        return builder.build();
    }

    /**
     * A request that got no usable answer: code -100 no response, -1000 bad status or body, others
     * a result the client could not read.
     */
    public void errorGenerator(int code, ApiJS api) {
        // Loading ends before the failure is routed, so the dialog closes whichever screen
        // receives the code.
        endLoading();
        if (context instanceof SplashActivity)
            ((SplashActivity) context).Off_Dl(code);
        else
            onResult(code, api);
    }

    /**
     * An answer with request != 1. Status -2 is an expired session: the stored login is dropped
     * and the app starts again from the splash.
     */
    public void errorConfig(ApiJS api) {
        endLoading();
        // In this branch no screen is notified: there is no toast and no onResult, and the
        // SplashActivity check below is not reached.
        if (api.getStatus() == -2) {
            new PrefSharedManager(context).resetData();
        } else if (context instanceof SplashActivity) {
            ((SplashActivity) context).Off_Dl(api.getStatus());
        } else {
            // The toast shows only when the server sent a non-empty message; the screen receives
            // -100000 either way.
            if (api.getMsg() != null && !api.getMsg().isEmpty())
                new Toast(context).toastError(api.getMsg());
            // -100000 marks an answer the server rejected, apart from errorGenerator's -100 and
            // -1000.
            onResult(-100000, api);
        }
    }

    /**
     * Hands a failure to the screen the way API hands over results. Besides the two screens that
     * sort answers by method themselves, only list loads go on: a failed action keeps its page.
     */
    private void onResult(int code, ApiJS api) {
        // The name the ApiJS was built with; for example, API_Internet uses "internet-packages",
        // which is not in LIST_METHODS, so its failure ends at the return below.
        String method = api.getMethod();
        // On MainActivity only "main-page" and "payments" reach a fragment; any other method is
        // dropped.
        if (context instanceof MainActivity) {
            if ("main-page".equals(method))
                ((MainActivity) context).servicesFragment.onResult(code, api);
            else if ("payments".equals(method))
                ((MainActivity) context).walletFragment.onResult(code, api);
        } else if (context instanceof AuthenticateActivity) {
            ((AuthenticateActivity) context).onResult(code, api);
        } else if (context instanceof TrafficFinesPlateActivity) {
            ((TrafficFinesPlateActivity) context).onResult(code, api);
        } else if (!LIST_METHODS.contains(method)) {
            return;
        } else if (context instanceof CreditCardsActivity) {
            ((CreditCardsActivity) context).onResult(code, api);
        } else if ("bank-accounts".equals(method)) {
            // A "bank-accounts" failure on any screen other than CreditCardsActivity is wrapped in
            // UpdateEvent(1) and posted on the default EventBus, for whichever subscriber listens.
            UpdateEvent event = new UpdateEvent(1);
            event.onResult(code, api);
            EventBus.getDefault().post(event);
        } else if (context instanceof ChallengesActivity) {
            ((ChallengesActivity) context).onResult(code, api);
        } else if (context instanceof GiftCardsActivity) {
            ((GiftCardsActivity) context).onResult(code, api);
        } else if (context instanceof GiftsActivity) {
            ((GiftsActivity) context).onResult(code, api);
        } else if (context instanceof HtmlViewerActivity) {
            ((HtmlViewerActivity) context).onResult(code, api);
        } else if (context instanceof MetalReceiveReqsActivity) {
            ((MetalReceiveReqsActivity) context).onResult(code, api);
        } else if (context instanceof PaymentReqsActivity) {
            ((PaymentReqsActivity) context).onResult(code, api);
        } else if (context instanceof PlansActivity) {
            ((PlansActivity) context).onResult(code, api);
        } else if (context instanceof PointsActivity) {
            ((PointsActivity) context).onResult(code, api);
        } else if (context instanceof RecentViolationActivity) {
            ((RecentViolationActivity) context).onResult(code, api);
        } else if (context instanceof TrafficItemsActivity) {
            ((TrafficItemsActivity) context).onResult(code, api);
        }
    }

    // Null-safe text for form fields.
    public String text(String value) {
        // Gives "" for null and the value itself otherwise.
        return value == null ? "" : value;
    }

    public boolean bool(int value) {
        // Only exactly 1 is true; 0, 2 and -1 are all false.
        return value == 1;
    }

    /**
     * Retry button of Dialogs.dialog_Net_Sample_Init: method is the failed request's name, which
     * the screen's API_Runner runs again.
     */
    public View.OnClickListener onRetryOnClickListener(String method, Dialog dialog) {
        return v -> {
            // The dialog closes first. Only SplashActivity reruns the request; on any other screen
            // the button just closes the dialog.
            dialog.dismiss();
            if (context instanceof SplashActivity)
                ((SplashActivity) context).API_Runner(method);
        };
    }
}
