/*
 * Runs a traffic-fines lookup by plate as one screen that swaps fragments in a single container.
 * It starts on a loading fragment for the config, then moves between the plate, identity, loading
 * and result fragments through fragment_commit, with currentFrag recording the last name so back
 * navigation can step backwards. Requests go out through API_Runner and answers come into
 * onResult, which hands config and plate answers to the loading fragment and handles the OTP
 * answer itself. An SMS retriever is started just before the plate request, and a receiver
 * registered in onStart passes a received message to the OTP fragment. Plate parts and identity
 * values sit in public static fields, and the requests take the trafficFine model.
 */
package me.quaronia.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.car.HelpBottomFragment;
import me.quaronia.bottom.car.TrafficOTPFragment;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityTrafficFinesPlateBinding;
import me.quaronia.fragments.car.TrafficFinesPlateFragment;
import me.quaronia.fragments.car.TrafficLoadingFragment;
import me.quaronia.fragments.car.TrafficResultFragment;
import me.quaronia.fragments.car.TrafficSakhaPlateFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.TrafficFine;
import me.quaronia.services.AppSMSBroadcastReceiver;

public class TrafficFinesPlateActivity extends AppCompatActivity implements View.OnClickListener {

    public static TrafficFinesPlateActivity instance;
    /**
     * These public static strings live for the whole process, not per activity, so values set by
     * one instance are still there when the screen opens again.
     */
    public static String MACHINE_TYPE = "";
    public static final String MACHINE_TYPE_CAR = "car";
    public static final String MACHINE_TYPE_MOTOR = "motor";
    public static String PLATE_LEFT = "";
    public static String PLATE_MID = "";
    public static String PLATE_ALPHABET = "";
    public static String PLATE_RIGHT = "";
    public static String SAKHA_MOBILE = "";
    public static String SAKHA_MELLI_CODE = "";
    /**
     * Short tags that fragment_commit, fragment_instance and onBack compare against. currentFrag
     * holds one of them once a commit has run.
     */
    public static final String FRAG_NAME_LOADING = "fnld";
    public static final String FRAG_NAME_LOADING_CONFIG = "fnldc";
    public static final String FRAG_NAME_PLATE = "fnp";
    public static final String FRAG_NAME_SAKHA_PLATE = "fnsp";
    public static final String FRAG_NAME_RESULT = "fnre";
    public static final String MAIN_PAGE = "main";
    public static final String INIT = "init";
    public String currentFrag = "";
    public boolean status = false;

    public TrafficFine trafficFine;

    ActivityTrafficFinesPlateBinding binding;
    FragmentTransaction frTransaction;
    public TrafficFinesPlateFragment plateFragment;
    public TrafficSakhaPlateFragment loginFragment;
    public TrafficLoadingFragment loadingFragment;
    public TrafficOTPFragment otpFragment;
    public TrafficResultFragment resultFragment;
    HelpBottomFragment helpBottomFragment;
    Context context = this;
    MainFunctions functions;
    Dialogs dialogs;
    Toast toast;
    API api;
    PrefSharedManager sharedManager;
    SmsRetrieverClient client;
    AppSMSBroadcastReceiver appSMSBroadcastReceiver;
    /**
     * Matches only the SMS retriever's broadcast action and is used when the receiver is
     * registered in onStart.
     */
    IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityTrafficFinesPlateBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            instance = this;

            binding.btnBack.setOnClickListener(this);
            binding.btnQues.setOnClickListener(this);

            // INIT must run before the listener below, because it creates the SMS receiver,
            // functions and the other helpers that the rest of onCreate and the callbacks use.
            page_config(INIT);
            page_config(MAIN_PAGE);

            fragment_commit(FRAG_NAME_LOADING_CONFIG);

            // A received message is turned into a code by functions and filled into the OTP
            // fragment.
            appSMSBroadcastReceiver.setOnSmsReceiveListener((code) -> {
                Log.i("Debug <Sample.../>", "code received");
                otpFragment.autoFill(functions.getCodeFromSMS(code));
            });
        } catch (Exception e) {
            e.printStackTrace();
            toast.toastErrorLong(context.getString(R.string.toasr_activity_error));
            finish();
        }

        // This is registered outside the try, so back routes through onBack even if setup failed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });

    }

    /**
     * Only INIT does work: it creates the helpers and the first plate fragment. MAIN_PAGE and
     * unknown types do nothing.
     */
    private void page_config(String type) {
        switch (type) {
            case INIT:
                client = SmsRetriever.getClient(this);

                toast = new Toast(context);

                functions = new MainFunctions(context);

                plateFragment = new TrafficFinesPlateFragment();

                api = new API(context);

                dialogs = new Dialogs(context);

                sharedManager = new PrefSharedManager(context);

                appSMSBroadcastReceiver = new AppSMSBroadcastReceiver();

                break;
            case MAIN_PAGE:

                break;
        }
    }


    /**
     * currentFrag is updated even for unknown names, which then change nothing. The loading
     * fragments are always recreated with a fresh type argument. The others are created once and
     * reused. All but the config loading commit allow state loss, as they can run from a network
     * answer after state is saved.
     */
    public void fragment_commit(String name) {
        currentFrag = name;

        switch (name) {
            case FRAG_NAME_LOADING_CONFIG:
                loadingFragment = TrafficLoadingFragment.newInstance("traffic_config");

                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmMain, loadingFragment);
                frTransaction.commit();
                break;

            case FRAG_NAME_LOADING:
                loadingFragment = TrafficLoadingFragment.newInstance("traffic_plate");

                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmMain, loadingFragment);
                frTransaction.commitAllowingStateLoss();
                break;

            case FRAG_NAME_PLATE:
                if (plateFragment == null)
                    plateFragment = new TrafficFinesPlateFragment();

                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmMain, plateFragment);
                frTransaction.commitAllowingStateLoss();
                break;

            case FRAG_NAME_SAKHA_PLATE:
                if (loginFragment == null)
                    loginFragment = new TrafficSakhaPlateFragment();

                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmMain, loginFragment);
                frTransaction.commitAllowingStateLoss();
                break;

            case FRAG_NAME_RESULT:
                if (resultFragment == null)
                    resultFragment = new TrafficResultFragment();

                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmMain, resultFragment);
                frTransaction.commitAllowingStateLoss();
                break;

        }
    }

    /**
     * Sets arguments on the named fragment, creating it first if needed, without showing it. Names
     * other than loading, identity and result are ignored.
     */
    public void fragment_instance(String name, Bundle bundle) {
        switch (name) {
            case FRAG_NAME_LOADING:
                if (loadingFragment == null)
                    loadingFragment = new TrafficLoadingFragment();
                loadingFragment.setArguments(bundle);
                break;

            case FRAG_NAME_SAKHA_PLATE:
                if (loginFragment == null)
                    loginFragment = new TrafficSakhaPlateFragment();
                loginFragment.setArguments(bundle);
                break;

            case FRAG_NAME_RESULT:
                if (resultFragment == null)
                    resultFragment = new TrafficResultFragment();
                resultFragment.setArguments(bundle);
                break;
        }
    }

    /**
     * Steps back one screen based on currentFrag. Identity and result return to the plate form;
     * the plate form and config loading close the activity with a slide; plate loading returns to
     * the identity form. Any other value, such as the empty string before the first commit, does
     * nothing.
     */
    public void onBack() {
        switch (currentFrag) {
            case FRAG_NAME_SAKHA_PLATE:
            case FRAG_NAME_RESULT:
                fragment_commit(FRAG_NAME_PLATE);
                break;

            case FRAG_NAME_PLATE:
            case FRAG_NAME_LOADING_CONFIG:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case FRAG_NAME_LOADING:
                fragment_commit(FRAG_NAME_SAKHA_PLATE);
                break;
        }
    }

    /**
     * Sends the request for a method name, and unknown names are ignored. The SMS retriever is
     * started before the plate request so it is already listening when a code message arrives.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "getAppConfig":
                api.configs("traffic");
                break;

            case "traffic-fines-plate":
                client.startSmsRetriever();
                api.trafficFinesPlate(trafficFine);
                break;

            case "updateUserPrice":
                api.increasePrice(String.valueOf(Config.EDITMONEY));
                break;

            case "traffic-fines-image":
                api.trafficFinesGetImage(Config.IMAGE_UNIQUE);
                break;

            case "traffic-verify-otp":
                api.trafficVerifyCode(trafficFine);
                break;
        }
    }

    /**
     * Runs on the UI thread and dispatches by the response's method name. Any exception, such as
     * one from a null fragment reference, is printed and swallowed, so a failed answer leaves the
     * screen as it was.
     */
    public void onResult(int resultCode, ApiJS response) {
        runOnUiThread(() -> {
            try {
                switch (response.getMethod()) {
                    case "getAppConfig":
                    case "traffic-fines-plate":
                        loadingFragment.onResult(resultCode, response);
                        break;

                    case "traffic-verify-otp":
                        // Status 100 closes the OTP sheet and moves on to the plate loading
                        // screen. Any other status keeps the sheet open and shows the server
                        // message.
                        if (response.getStatusClient() == 100) {
                            instance.otpFragment.dismissAllowingStateLoss();

                            Bundle bundle = new Bundle();
                            bundle.putString("type", "traffic_plate");
                            fragment_instance(FRAG_NAME_LOADING, bundle);
                            fragment_commit(FRAG_NAME_LOADING);

                        } else {
                            toast.toastErrorLong(response.getMsg());
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Exported, limited to senders holding the retriever permission
        registerReceiver(appSMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(appSMSBroadcastReceiver);
        if (instance == this)
            instance = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onBack();
        } else if (id == R.id.btnQues) {
            // The help sheet is built once and shown only when it is not already added. showNow
            // commits at once, so a fast second tap finds it added and does nothing.
            if (helpBottomFragment == null)
                helpBottomFragment = new HelpBottomFragment(context, "traffic_plate");
            if (!helpBottomFragment.isAdded())
                helpBottomFragment.showNow(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
        }
    }
}
