/*
 * Runs a four-digit PIN screen in one of three modes taken from the launching intent: login
 * (verify the PIN), new account (set a PIN) or profile (change the PIN, optionally with a
 * fingerprint). The keypad buttons append digits to the PinView, and its text watcher calls
 * API_Runner once four digits are present. Fingerprint handling either prompts directly (profile
 * mode) or first fetches a stored value from the server, whose reply comes back through onResult.
 * onResult stores the returned profile, closes the login screens and opens the next screen.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chaos.view.PinView;

import java.util.UUID;
import java.util.concurrent.Executor;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.FingerPrintSec;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Profile;

public class PasswordActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static Activity passwordactivity;
    MainFunctions functions;
    Context context = this;
    API api;
    PinView passView;
    Button digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, digitButton0;
    ConstraintLayout consDel;
    PrefSharedManager sharedManager;
    Toast toast;
    /**
     * isNew and isProfile come from the intent extras; both stay false when there are no extras,
     * which means login mode.
     */
    boolean isNew = false;
    boolean isProfile = false;
    /**
     * True only in profile mode, where tapping the fingerprint icon opens the biometric prompt at
     * once instead of first asking the server for a stored value.
     */
    boolean selectFinger = false;
    TextView tvPass, tvForget;
    /**
     * Set only when strong biometrics are available; biometricPrompt and promptInfo are created
     * only in that case, so every use of them is guarded by this flag.
     */
    boolean fingerPrint = false;
    /**
     * Holds the last four-digit entry, or after a fingerprint login the value in encryptedValue.
     */
    String pin = "";
    FingerPrintSec fingerPrintSec;
    ImageView imgFingerPrint;
    TextView tvFingerPrint;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;
    /**
     * In login mode this holds the server value from get-finger-print, which becomes the PIN after
     * a successful scan. In new or profile mode it holds a random UUID made on enrollment and sent
     * with update-pin. An empty string means no fingerprint is attached.
     */
    private String encryptedValue = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        passwordactivity = this;
        init_2();
        api = new API(context);
        toast = new Toast(context);
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        fingerPrintSec = new FingerPrintSec();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isNew = extras.getBoolean("isNew");
            isProfile = extras.getBoolean("isProfile");
            if (isNew || isProfile) {
                tvPass.setText("رمز عبور جدید را وارد نمایید.");
                // Profile mode shows the forgot-PIN link; new-account mode hides it along with
                // both fingerprint views.
                if (!isNew)
                    tvForget.setVisibility(View.VISIBLE);
                else {
                    tvForget.setVisibility(View.INVISIBLE);
                    tvFingerPrint.setVisibility(View.INVISIBLE);
                    imgFingerPrint.setVisibility(View.INVISIBLE);
                }
                selectFinger = isProfile;
            } else {
                tvPass.setText("رمز عبور خود را وارد نمایید.");
                selectFinger = false;
            }
        } else {
            tvPass.setText("رمز عبور خود را وارد نمایید.");
            selectFinger = false;
        }

        // Each button appends its digit to the current text; the watcher below reacts only to the
        // resulting length.
        digitButton0.setOnClickListener(v -> passView.setText(passView.getText() + "0"));
        digitButton1.setOnClickListener(v -> passView.setText(passView.getText() + "1"));
        digitButton2.setOnClickListener(v -> passView.setText(passView.getText() + "2"));
        digitButton3.setOnClickListener(v -> passView.setText(passView.getText() + "3"));
        digitButton4.setOnClickListener(v -> passView.setText(passView.getText() + "4"));
        digitButton5.setOnClickListener(v -> passView.setText(passView.getText() + "5"));
        digitButton6.setOnClickListener(v -> passView.setText(passView.getText() + "6"));
        digitButton7.setOnClickListener(v -> passView.setText(passView.getText() + "7"));
        digitButton8.setOnClickListener(v -> passView.setText(passView.getText() + "8"));
        digitButton9.setOnClickListener(v -> passView.setText(passView.getText() + "9"));
        passView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only at exactly four characters, e.g. tapping 1, 2, 3, 4 makes "1234",
                // which is stored in pin and sent. Clearing the field gives length 0 and sends
                // nothing.
                if (s.length() == 4) {
                    pin = passView.getText().toString();

                    if (isNew) {
                        // A new account drops any fingerprint value, so update-pin gets an empty
                        // third argument. Profile mode keeps a UUID enrolled earlier on this
                        // screen.
                        encryptedValue = "";
                        API_Runner("update-pin");
                    } else if (isProfile) {
                        API_Runner("update-pin");
                    } else {
                        API_Runner("verify-pin");
                    }
                }
            }
        });

        // The delete control clears the whole entry rather than removing the last digit.
        consDel.setOnClickListener(v -> passView.setText(""));
        // Sends the current pin field, which is empty until four digits have been typed.
        tvForget.setOnClickListener(v -> API_Runner("forget-pin"));

        BiometricManager biometricManager = BiometricManager.from(this);
        int canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            // Even with hardware support, the fingerprint views stay hidden for a new account.
            imgFingerPrint.setVisibility(isNew ? View.INVISIBLE : View.VISIBLE);
            tvFingerPrint.setVisibility(isNew ? View.INVISIBLE : View.VISIBLE);
            fingerPrint = true;
            executor = ContextCompat.getMainExecutor(this);
            // The callback runs on the main executor, so its toasts and API calls happen on the UI
            // thread.
            biometricPrompt = new BiometricPrompt(PasswordActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    toast.toastError("خطایی در تایید و شناسایی اثر انگشت وجود دارد");
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // In new or profile mode a successful scan only creates the value. It is saved
                    // when the user then types four digits and update-pin runs. In login mode the
                    // value fetched earlier is sent as the PIN.
                    if (isNew || isProfile) {
                        encryptedValue = UUID.randomUUID().toString();
                        toast.toastSuccess("اثرانگشت انتخاب شد . جهت ثبت اطلاعات باید رمز جدید خود را وارد نمایید.");
                    } else {
                        toast.toastSuccess("اثرانگشت تایید شد.");
                        pin = encryptedValue;
                        API_Runner("verify-pin");
                    }
                    Log.i("finger_print_val", "onNext");
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    toast.toastError("خطایی در تایید و شناسایی اثر انگشت وجود دارد");
                }
            });
            // Only the prompt texts differ between login and enrollment; the negative button is
            // required by the builder when no device credential is allowed.
            if (!isNew && !isProfile) {
                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("ورود با اثر انگشت")
                        .setSubtitle("برای ورود به حساب کاربری، اثر انگشت خود را تأیید کنید.")
                        .setNegativeButtonText("لغو")
                        .build();
            } else {
                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("ثبت اثر انگشت")
                        .setSubtitle("برای ثبت اثرانگشت جهت ورود، حسگر را با انگشت خود لمس کنید.")
                        .setNegativeButtonText("لغو")
                        .build();
            }
        } else {
            imgFingerPrint.setVisibility(View.INVISIBLE);
            tvFingerPrint.setVisibility(View.INVISIBLE);
        }
        // Without support it shows an error. In profile mode it prompts at once. Otherwise it
        // requests the stored value, and onResult opens the prompt when the reply arrives.
        imgFingerPrint.setOnClickListener(v -> {
            if (fingerPrint)
                if (selectFinger)
                    biometricPrompt.authenticate(promptInfo);
                else
                    API_Runner("get-finger-print");
            else
                toast.toastErrorLong(context.getString(R.string.finger_print_notsupport));
        });
    }

    /**
     * Maps a request name to its API call, and onResult switches on the same names. An unknown
     * name does nothing.
     */
    public void API_Runner(String type) {
        switch (type) {
            case "verify-pin":
                api.verifyPin(pin);
                break;
            case "forget-pin":
                api.forgetPin(pin);
                break;
            case "update-pin":
                // The same PIN is passed as both of the first two arguments.
                api.updatePin(pin, pin, encryptedValue);
                break;
            case "get-finger-print":
                api.getFingerPrint();
                break;
        }
    }

    /**
     * Must run right after setContentView and before any listener or visibility call in onCreate,
     * which all use these fields.
     */
    private void init_2() {
        digitButton1 = findViewById(R.id.btn1);
        digitButton2 = findViewById(R.id.btn2);
        digitButton3 = findViewById(R.id.btn3);
        digitButton4 = findViewById(R.id.btn4);
        digitButton5 = findViewById(R.id.btn5);
        digitButton6 = findViewById(R.id.btn6);
        digitButton7 = findViewById(R.id.btn7);
        digitButton8 = findViewById(R.id.btn8);
        digitButton9 = findViewById(R.id.btn9);
        digitButton0 = findViewById(R.id.btn0);
        consDel = findViewById(R.id.consRemove);
        tvPass = findViewById(R.id.tvPass);
        tvForget = findViewById(R.id.tvForget);
        imgFingerPrint = findViewById(R.id.imgFingerPrint);
        passView = findViewById(R.id.pin);
        tvFingerPrint = findViewById(R.id.tvFingerPrint);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Leaving the PIN screen also finishes LoginActivity if it is still running, so back does not
     * return to it.
     */
    @Override
    public void onBackPressed() {
        if (functions.isActivityRunning(LoginActivity.instance))
            LoginActivity.instance.finish();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Posts its work to the UI thread, so it may be called from a background thread.
     */
    public void onResult(int statusCode, ApiJS msg) {
        ((Activity) context).runOnUiThread(() -> {
            switch (msg.getMethod()) {
                case "verify-pin":
                case "update-pin":
                    // Only status 100 is handled for PIN requests; any other code leaves the
                    // screen unchanged here.
                    if (statusCode == 100) {
                        try {
                            Profile profile = (Profile) msg.getResult();
                            // The profile is saved before the next screen opens, which may read
                            // it.
                            new PrefSharedManager(context).setProfile(profile);
                            if (functions.isActivityRunning(LoginActivity.instance))
                                LoginActivity.instance.finish();
                            if (functions.isActivityRunning(LoginVerifyActivity.instance))
                                LoginVerifyActivity.instance.finish();
                            Intent intent;
                            // Profiles with canUse equal to 1 go to MainActivity; any other value
                            // goes to LoginInfoActivity to finish setup.
                            if (profile.getCanUse() == 1)
                                intent = new Intent(context, MainActivity.class);
                            else
                                intent = new Intent(context, LoginInfoActivity.class);
                            context.startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } catch (Exception err) {
                            err.printStackTrace();
                            // A result that is not a Profile, or any failure while switching
                            // screens, is reported through errorGenerator with code -12.
                            api.errorGenerator(-12, msg);
                        }
                    }
                    break;
                case "forget-pin":
                    toast.toastSuccess(msg.getMsg());
                    break;
                case "get-finger-print":
                    // Stores the server value first, so that a later successful scan in the
                    // callback sends it as the PIN.
                    encryptedValue = (String) msg.getResult();
                    if (fingerPrint)
                        biometricPrompt.authenticate(promptInfo);
                    else
                        toast.toastErrorLong(context.getString(R.string.finger_print_notsupport));
                    break;
            }
        });
    }
}
