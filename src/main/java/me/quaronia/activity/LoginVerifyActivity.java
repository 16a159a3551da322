/*
 * Runs the SMS-code step of login for the mobile number passed in the launching intent, with an
 * optional "subset" extra sent as the referral code. Typing a fifth character in the pin view
 * sends a verify request, and the resend button asks for a new code and restarts a 119-second
 * countdown that hides the button until it ends. getResult handles the "verify-customer" response:
 * it saves the returned token to both preference stores and opens PasswordActivity. The static
 * instance field holds the live activity and is cleared in onDestroy.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.databinding.ActivityLoginVerifyBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Token;

public class LoginVerifyActivity extends AppCompatActivity {

    /**
     * 1000 * 119 ms, so the timer first shows 01:59.
     */
    private static int SMSRESEND_TIMER = 1000 * 119;

    Context context = this;
    ActivityLoginVerifyBinding binding;
    /**
     * REFCODE stays "" when there is no "subset" extra, so verifyLogin never gets null for it.
     */
    String mobile, REFCODE = "";
    API api;
    public static LoginVerifyActivity instance;
    CountDownTimer count;
    String notifToken = "", android_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        api = new API(context);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; getExtras returns null otherwise, and this line
        // would throw.
        mobile = bundle.getString("mobile");
        if (bundle.containsKey("subset")) {
            REFCODE = bundle.getString("subset");
        }

        android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The string resource holds a "[]" placeholder that is replaced by the number.
        binding.tvDesc1.setText(context.getString(R.string.mobile_sms_help).replace("[]", mobile));

        binding.pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // verify automatically once the full 5-digit code is entered
                if (s.length() == 5) {
                    // Any edit that leaves exactly five characters sends another request, e.g.
                    // deleting one digit and typing it again.
                    API_Runner("verify-customer");

                }
            }
        });

        binding.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.btnEditMobile.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        });

        binding.btnResend.setOnClickListener(v -> {
            API_Runner("login-customer");
            // The button stays hidden until onFinish shows it again.
            binding.btnResend.setVisibility(View.INVISIBLE);
            TimerStart();
        });

        count = new CountDownTimer(SMSRESEND_TIMER, 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;

                // Trace for 119000 ms: 119000 % 3600000 = 119000, minutes = 1, the remainder is
                // 59000, seconds = 59, shown as "01:59".
                millisUntilFinished = millisUntilFinished % hoursInMilli;

                long minutes = millisUntilFinished / minutesInMilli;
                millisUntilFinished = millisUntilFinished % minutesInMilli;

                long seconds = millisUntilFinished / secondsInMilli;
                binding.tvTimer.setText(String.format("%02d:%02d", minutes, seconds));
            }

            public void onFinish() {
                binding.tvTimer.setText("00:00");
                binding.btnResend.setVisibility(View.VISIBLE);
            }
        };
        TimerStart();
    }

    public void API_Runner(String apiName) {
        switch (apiName) {
            case "login-customer":
                api.login(mobile, android_id, notifToken);
                break;
            case "verify-customer":
                api.verifyLogin(mobile, android_id, notifToken, binding.pinView.getText().toString(), REFCODE);
                break;
        }
    }

    /**
     * Cancelling first makes a restart begin again from the full 119 seconds.
     */
    private void TimerStart() {
        runOnUiThread(() -> {
            count.cancel();
            count.start();
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        if (count != null) {
            count.cancel();
        }
        // Clears the reference only if no newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Only "verify-customer" is handled, and other names are ignored. The object must be an ApiJS
     * whose result is a String token, or the casts throw. The work runs on the UI thread because
     * it touches activity state and starts a new screen.
     */
    public void getResult(String apiName, Object object) {
        ((Activity) context).runOnUiThread(() -> {
            switch (apiName) {
                case "verify-customer":
                    ApiJS resultapi = (ApiJS) object;
                    String token = (String) resultapi.getResult();
                    PrefSharedManager sharedManager = new PrefSharedManager(context);

                    // Updates the stored Token in place, so its other fields are kept.
                    Token current = sharedManager.getToken();
                    current.setLogin(true);
                    current.setToken(token);
                    current.setUser(mobile);

                    sharedManager.setToken(current);
                    // The older store too: the upload and the mobile prefills read it.
                    DataModel dataModel = new DataModel(context, true);
                    dataModel.setTOKEN(token);
                    dataModel.setMOBILE(mobile);
                    dataModel.apply();
                    Intent intent = new Intent(context, PasswordActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("token", token);
                    intent.putExtra("isProfile", false);
                    // Status 2 sends isNew=false, and every other status sends true.
                    if (resultapi.getStatus() == 2) {
                        intent.putExtra("isNew", false);
                    } else {
                        intent.putExtra("isNew", true);
                    }
                    context.startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    break;
            }
        });
    }
}
