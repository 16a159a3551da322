/*
 * Runs the startup screen: it shows the version, checks for a network, asks the server for app
 * settings, and then sends the user on to the password screen or the login screen. Requests go out
 * through API_Runner, and answers come into the public onResult, which switches on the same method
 * names. When the settings succeed, a logged-in user triggers a second request that checks whether
 * a PIN exists, and its answer decides how the password screen opens. The dialog builders and
 * onResult post their work with runOnUiThread, so they can be called from a non-UI thread. Being
 * offline or getting an error code ends in a dialog that can retry, exit or offer an update.
 */
package me.quaronia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivitySplashBinding;
import me.quaronia.model.ApiJS;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity{

    Context context = this;
    ActivitySplashBinding binding;
    private Dialog dialog;
    MainFunctions functions;
    PrefSharedManager sharedManager;
    API api;
    Dialogs dialogs;
    Toast toast;

    /**
     * Holds the most recently created splash activity, set in onCreate and cleared in onDestroy,
     * so code outside the activity can reach it.
     */
    public static SplashActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;

        sharedManager = new PrefSharedManager(context);

        functions = new MainFunctions(context);

        dialogs = new Dialogs(context);

        api = new API(context);

        toast = new Toast(context);

        binding.version.setText(Config.VERSION_NAME);

        // All the helpers above must exist first, because API_Runner uses api and the offline
        // dialog's retry uses toast. With no network, the dialog gets status 1000, which matches
        // none of its specific codes, so it shows the generic server-error text and cloud image.
        if (isNetworkAvailable())
            API_Runner("getAppSetting");
        else
            Off_Dl(1000);

    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Returns true only when the system has an active network and that network is connected. A
     * null active network counts as offline. The check says nothing about whether the server can
     * be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Restarts this screen with its own launching intent. The current instance is finished and a
     * new one is started, with zero transitions on both sides and the no-animation flag, so the
     * swap shows no animation.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Maps a method name to one API request. onResult switches on these same two names. Any other
     * name is ignored and no request is made.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "getAppSetting":
                api.settings();
                break;

            case "check-have-pin":
                api.checkHavePass();
                break;
        }
    }

    /**
     * Builds a full-width, untitled dialog with a transparent background on the UI thread, and
     * status picks its title, text and image. Touching outside does not close it. A new dialog is
     * created on every call, so repeated calls stack dialogs.
     */
    public void Off_Dl(int status) {
        runOnUiThread(() -> {
            Dialog dialog1 = new Dialog(context);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.dialog_network_error);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog1.show();

            TextView btnClose = dialog1.findViewById(R.id.btnClose);
            Button btnRetry = dialog1.findViewById(R.id.btnRetry);

            TextView tvTitle = dialog1.findViewById(R.id.tvTitle);
            TextView tvDesc = dialog1.findViewById(R.id.tvDesc);

            ImageView img = dialog1.findViewById(R.id.imgCloud);

            // Codes -1, 0, -3, -4 and -5 have their own texts. Anything else, such as the 1000
            // passed from onCreate, falls to the generic error in the last branch.
            if (status == -1) {
                tvTitle.setText(context.getString(R.string.server_err_status_1));
                tvDesc.setText(context.getString(R.string.server_err_status_1_desc));
                img.setBackgroundResource(R.drawable.ic_cloud_error_repair);
            } else if (status == 0) {
                tvTitle.setText(context.getString(R.string.server_err_status_0));
                tvDesc.setText(context.getString(R.string.server_err_status_0_desc));
                img.setBackgroundResource(R.drawable.ic_cloud_error_unable);
            } else if (status == -3) {
                tvTitle.setText(context.getString(R.string.server_err_user_suspended));
                tvDesc.setText(context.getString(R.string.server_err_user_suspended_desc));
                tvDesc.setTextSize(12);
                // For -3 and -4 the retry button is hidden, which leaves close as the only way
                // out. INVISIBLE keeps the button's space in the layout, so the dialog keeps its
                // shape.
                btnRetry.setVisibility(View.INVISIBLE);
                img.setBackgroundResource(R.drawable.ic_cloud_error_unable);
            } else if (status == -4) {
                tvTitle.setText(context.getString(R.string.server_err_user_blacked));
                tvDesc.setText(context.getString(R.string.server_err_user_blacked_desc));
                tvDesc.setTextSize(12);
                btnRetry.setVisibility(View.INVISIBLE);
                img.setBackgroundResource(R.drawable.ic_cloud_error_unable);
            } else if (status == -5) {
                tvTitle.setText(context.getString(R.string.server_vpn_err));
                tvDesc.setText(context.getString(R.string.server_err_vpn_desc));
                img.setBackgroundResource(R.drawable.ic_cloud_error);
            } else {
                tvTitle.setText(context.getString(R.string.server_err));
                tvDesc.setText(context.getString(R.string.server_err_desc));
                img.setBackgroundResource(R.drawable.ic_cloud_error);
            }

            // Close ends the whole process, not just this screen: the activity finishes, then the
            // process is killed, and exit is called as a further step.
            btnClose.setOnClickListener(v -> {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            });

            // Retry checks the network again before closing the dialog. While still offline, the
            // dialog stays open and only a toast is shown, so the user can try again.
            btnRetry.setOnClickListener(v -> {
                if (isNetworkAvailable()){
                    dialog1.cancel();
                    API_Runner("getAppSetting");
                }else {
                    toast.toastError(context.getString(R.string.toast_please_conncet_internet));
                }
            });
        });
    }


    /**
     * Shows the update dialog on the UI thread. A force of 1 makes it blocking: with store equal
     * to 1 the main button opens this app's page in the store chosen by Config.APP_MARKET,
     * otherwise it becomes a close button that exits. Any other force value turns the main button
     * into a skip that continues startup. The second button opens link in every case, and the
     * close icon always exits.
     */
    public void Update_Dl(int force, int store, String link) {
        runOnUiThread(() -> {
            Dialog dialog1 = new Dialog(context);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.dialog_update);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageButton btnClose = dialog1.findViewById(R.id.btnClose);
            Button btnUpdate = dialog1.findViewById(R.id.btnRetry);
            Button btn_retry2 = dialog1.findViewById(R.id.btn_retry2);

            // The layout direction decides which side of the store button gets the store icon: the
            // right side in right-to-left layouts, the left side otherwise.
            boolean isRTl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            // Cancelling a forced update exits the app. Cancelling an optional one continues
            // normal startup.
            dialog1.setOnCancelListener(dialog -> {
                if (force == 1) {
                    dialog1.cancel();
                    dialog1.hide();

                    functions.exitApplication();
                } else if (sharedManager.isLogin()) {
                    API_Runner("check-have-pin");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });

            if (force == 1) {
                if (store == 1) {
                    // Each store link is that store's base URL followed by this app's package
                    // name, so for market code 2 and a package named p the link ends in /app/p. If
                    // APP_MARKET matches no case, the link stays empty and the icon stays null.
                    String link2 = "";
                    Drawable image = null;

                    // 1: Google Play, 2: Cafe Bazaar, 3: Myket, 4: IranApps
                    switch (Config.APP_MARKET) {
                        case 1:

                            btnUpdate.setBackgroundResource(R.drawable.btn_googleplay);
                            btnUpdate.setText(R.string.update_googleplay);
                            image = context.getResources().getDrawable(R.drawable.icon_googleplay);
                            link2 = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                            break;

                        case 2:

                            btnUpdate.setBackgroundResource(R.drawable.btn_cafebazzar);
                            btnUpdate.setText(R.string.update_cafebazzar);
                            image = context.getResources().getDrawable(R.drawable.icon_bazzar);
                            link2 = "https://cafebazaar.ir/app/" + context.getPackageName();
                            break;

                        case 3:

                            btnUpdate.setBackgroundResource(R.drawable.btn_myket);
                            btnUpdate.setText(R.string.update_myket);
                            btnUpdate.setTextColor(context.getResources().getColor(R.color.blue_600));
                            image = context.getResources().getDrawable(R.drawable.icon_myket);
                            link2 = "https://myket.ir/app/" + context.getPackageName();
                            break;

                        case 4:

                            btnUpdate.setBackgroundResource(R.drawable.btn_iranapps);
                            btnUpdate.setText(R.string.update_iranapps);
                            image = context.getResources().getDrawable(R.drawable.icon_iranapps);
                            link2 = "https://iranapps.ir/app/" + context.getPackageName();
                            break;
                    }
                    if (isRTl) {
                        btnUpdate.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null);
                    } else {
                        btnUpdate.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
                    }

                    // A copy is made because link2 is reassigned inside the switch, and a lambda
                    // may only capture effectively final locals.
                    String finalLink = link2;
                    btnUpdate.setOnClickListener(v -> functions.openLink(finalLink));

                } else {

                    btnUpdate.setBackgroundResource(R.drawable.btn_forget);
                    btnUpdate.setPadding(0, 0, 0, 0);
                    btnUpdate.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                    btnUpdate.setText(R.string.close);
                    btnUpdate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    btnUpdate.setOnClickListener(v -> functions.exitApplication());

                    dialog1.show();
                }

                dialog1.show();
            } else {
                btnUpdate.setBackgroundResource(R.drawable.btn_forget);
                btnUpdate.setPadding(0, 0, 0, 0);
                btnUpdate.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                btnUpdate.setText(R.string.update_cansel);
                btnUpdate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // Skipping first dismisses the dialog, then continues the same way as after a
                // successful settings load: a PIN check when logged in, otherwise the login
                // screen.
                btnUpdate.setOnClickListener(v -> {
                    dialog1.dismiss();
                    if (sharedManager.isLogin()) {
                        API_Runner("check-have-pin");
                    } else {
                        Log.i("Debug <Sample.../>", "Update_Dl: 0");
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });

                dialog1.show();
            }

            btnClose.setOnClickListener(v -> functions.exitApplication());

            btn_retry2.setOnClickListener(v -> functions.openLink(link));
        });
    }

    /**
     * Handles an API answer on the UI thread. Code 100 means success and is routed by method name.
     * Code -100000 with status -1000, -1001 or -1002 shows a blocking dialog whose only button
     * exits, and -100000 with any other status shows nothing. Every other code goes to
     * api.errorConfig.
     */
    public void onResult(int resultCode, ApiJS response) {
        runOnUiThread(() -> {

            switch (resultCode) {
                case 100:
                    switch (response.getMethod()) {
                        case "getAppSetting":

                            // After the settings load, a logged-in user needs a PIN check before
                            // entering, so a second request is made. Anyone else goes to login,
                            // and this screen finishes so that back does not return to it.
                            if (sharedManager.isLogin()) {
                                API_Runner("check-have-pin");
                            } else {
                                startActivity(new Intent(context, LoginActivity.class));

                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;

                        case "check-have-pin":
                            try {
                                // The result must be a JSON object with a boolean have_pass.
                                // Without a PIN, the password screen gets isProfile false and
                                // isNew true; with one, it opens with no extras. A missing or
                                // non-boolean key throws JSONException, which is rethrown
                                // unchecked and not caught in this method.
                                boolean has_pass = ((JSONObject) response.getResult()).getBoolean("have_pass");

                                Intent intent = new Intent(context, PasswordActivity.class);
                                if (!has_pass){
                                    intent.putExtra("isProfile", false);
                                    intent.putExtra("isNew", true);
                                }
                                startActivity(intent);

                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            break;

                    }
                    break;

                case -100000:

                    switch (response.getStatus()) {
                        case -1000:
                            // The three cases differ only in their title and description strings.
                            // Each passes the same icon, the response's method name and the same
                            // button text, and its button listener exits the app.
                            dialogs.dialog_Net_Sample_Init(
                                    context.getString(R.string.dl_security_title),
                                    context.getString(R.string.dl_security_package_desc),
                                    R.drawable.ic_cloud_error,
                                    response.getMethod(),
                                    "",
                                    context.getString(R.string.dl_netError_btn),
                                    null,
                                    null,
                                    v -> {
                                        functions.exitApplication();
                                    }).show();
                            break;

                        case -1001:
                            dialogs.dialog_Net_Sample_Init(
                                    context.getString(R.string.dialog_service_disable_title),
                                    context.getString(R.string.dialog_service_disable_desc),
                                    R.drawable.ic_cloud_error,
                                    response.getMethod(),
                                    "",
                                    context.getString(R.string.dl_netError_btn),
                                    null,
                                    null,
                                    v -> {
                                        functions.exitApplication();
                                    }).show();
                            break;

                        case -1002:

                            dialogs.dialog_Net_Sample_Init(
                                    context.getString(R.string.dialog_service_repair_title),
                                    context.getString(R.string.dialog_service_repair_desc),
                                    R.drawable.ic_cloud_error,
                                    response.getMethod(),
                                    "",
                                    context.getString(R.string.dl_netError_btn),
                                    null,
                                    null,
                                    v -> {
                                        functions.exitApplication();
                                    }).show();
                            break;
                    }
                    break;

                default:

                    api.errorConfig(response);
                    break;
            }
        });
    }

}
