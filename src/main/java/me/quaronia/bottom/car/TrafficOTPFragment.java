/*
 * Collects the one-time code sent to the user's mobile for a traffic fine inquiry, in a bottom
 * sheet. onCreateView shows an auto-rotating slide pager when slides were passed to the
 * constructor, and a logo otherwise. It then wires the buttons and calls load, which puts the
 * mobile number into the description and starts the resend countdown. Entering five characters,
 * typed or set through autoFill, submits the code through TrafficFinesPlateActivity; resend
 * re-runs the plate inquiry with an empty code. onDestroyView stops both timers.
 */
package me.quaronia.bottom.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.adapter.SakhaSliderAdapter;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetTrafficOtpBinding;
import me.quaronia.model.Settings;
import me.quaronia.model.Slide;
import me.quaronia.util.FadeOutTransformation;

public class TrafficOTPFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    BottomSheetTrafficOtpBinding binding;
    /**
     * Resend countdown started by load; its length comes from loginSmsTimeout in the stored
     * settings.
     */
    CountDownTimer timer;
    private Context context;
    private MainFunctions functions;
    private Toast toast;
    private Settings setting;
    private DigitConverter converter;
    NumberTextWatcher watcher;
    List<Slide> slides;
    /**
     * Moves the slide pager on a schedule; currentPage is the index of the next page it shows.
     */
    Timer bannerTimer;
    int currentPage;

    /**
     * The slides live only in this field, so a sheet re-created by the system through the
     * no-argument constructor shows the logo instead.
     */
    public TrafficOTPFragment(List<Slide> slides) {
        this.slides = slides;
    }

    public TrafficOTPFragment() {
    }

    public static TrafficOTPFragment newInstance() {
        return new TrafficOTPFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Both timers are stopped before the view goes away, because their callbacks write to
        // binding.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetTrafficOtpBinding.inflate(inflater, container, false);
        functions = new MainFunctions(context);
        converter = new DigitConverter();
        watcher = new NumberTextWatcher(context);
        toast = new Toast(context);

        binding.btnConfirm.setOnClickListener(this);
        binding.frmResend.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);


        setting = new PrefSharedManager(context).getSetting();

        // With no slides, the pager is hidden, and neither the adapter nor the banner timer is set
        // up.
        if (slides == null || slides.size() == 0) {
            binding.cardSlide.setVisibility(View.GONE);
            binding.imgLogo.setVisibility(View.VISIBLE);

        } else {
            binding.cardSlide.setVisibility(View.VISIBLE);
            binding.imgLogo.setVisibility(View.GONE);

            binding.pager.setAdapter(new SakhaSliderAdapter(context, slides));
            // Keeps every slide page alive, so the auto-rotation never rebuilds a page.
            binding.pager.setOffscreenPageLimit(slides.size());
            binding.pager.setPageTransformer(false, new FadeOutTransformation());
            binding.indicator.setViewPager(binding.pager);
            timeBanner();
        }

        binding.etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit automatically once the full code is entered
                if (s.toString().length() == 5) {
                    // onClick checks the text again, so this path follows the same rules as a
                    // button press.
                    onClick(binding.btnConfirm);
                }
            }

        });

        load();

        return binding.getRoot();
    }

    private void timeBanner() {
        // After 500 ms the task runs every 6 seconds on a timer thread and switches to the UI
        // thread. Example with 3 slides: it shows pages 0, 1 and 2, then sees the pager on the
        // last page, resets currentPage to 0 and wraps to the first slide.
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(() -> {
                    if (binding.pager.getCurrentItem() == slides.size() - 1) {
                        currentPage = 0;
                    }
                    binding.pager.setCurrentItem(currentPage++, true);
                });
            }
        }, 500, 6000);
    }


    public void load() {

        // Replaces the "[mobile]" placeholder in the layout text with the number held by
        // TrafficFinesPlateActivity; once replaced, later calls leave the text unchanged.
        binding.tvDesc.setText(binding.tvDesc.getText().toString().replace("[mobile]", TrafficFinesPlateActivity.SAKHA_MOBILE));

        binding.cardResend.setVisibility(View.INVISIBLE);
        binding.tvResend.setVisibility(View.VISIBLE);
        // loginSmsTimeout is taken as seconds and turned into milliseconds for the countdown.
        int min = setting.loginSmsTimeout;
        timer = new CountDownTimer(min * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The variable holds whole seconds, and the label shows minutes and seconds
                // without zero padding; for example, 125000 ms gives "2:5".
                long minutes = millisUntilFinished / 1000;
                String time = minutes / 60 + ":" + minutes % 60;
                binding.tvResend.setText(context.getString(R.string.otp_resend).replace("[time]", time));
            }

            @Override
            public void onFinish() {
                binding.tvResend.setVisibility(View.INVISIBLE);
                binding.cardResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Setting the text fires the text watcher, so a five-character code submits at once.
     */
    public void autoFill(String code) {
        binding.etOTP.setText(code);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            String otp = converter.EnglishDigit(binding.etOTP.getText().toString());
            // Empty input and input shorter than 5 characters only set a field error; 5 or more
            // characters reach the activity.
            if (otp.isEmpty()) {
                binding.etOTP.setError(context.getString(R.string.et_error_null));
            } else if (otp.length() < 5) {
                binding.etOTP.setError(context.getString(R.string.et_error_otp_length));
            } else {
                // The code is stored on the activity's static instance through trafficPlateModel
                // before the activity runs the verify request.
                TrafficFinesPlateActivity.instance.trafficFine = functions.trafficPlateModel(otp);
                ((TrafficFinesPlateActivity) context).API_Runner("traffic-verify-otp");
            }
        } else if (id == R.id.frmResend) {
            // Resend builds the model with an empty code and repeats the plate inquiry through the
            // activity.
            TrafficFinesPlateActivity.instance.trafficFine = functions.trafficPlateModel("");
            ((TrafficFinesPlateActivity) context).API_Runner("traffic-fines-plate");

        } else if (id == R.id.btnCancel) {
            this.dismiss();
        }
    }


}
