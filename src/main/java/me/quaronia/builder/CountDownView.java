package me.quaronia.builder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.Locale;

import me.quaronia.databinding.ViewCountDownBinding;

/**
 * One two-digit unit of a count-down, in Persian digits. startCountDown lowers the number from
 * setTime's start by one each second; one second after it shows the end number, onTimeEnd is
 * called. With the "from_top" style a new number slides in from the top while the old one slides
 * out at the bottom (count_down_tv_1 holds the new number, count_down_tv_2 the old one).
 */
public class CountDownView extends FrameLayout {

    public interface OnTimeListener {
        void onTimeStart();

        void onTimeEnd();
    }

    private final ViewCountDownBinding binding;
    private final DigitConverter converter = new DigitConverter();
    private String animationStyle;
    private OnTimeListener listener;
    private int number;
    private int end;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (number > end) {
                setNumber(number - 1);
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onTimeEnd();
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCountDownBinding.inflate(LayoutInflater.from(context), this, true);
        ((LayoutParams) binding.getRoot().getLayoutParams()).gravity = Gravity.CENTER;
    }

    public void setAnimationStyle(String style) {
        animationStyle = style;
    }

    public void setOnTimeListener(OnTimeListener listener) {
        this.listener = listener;
    }

    public void setNumber(int value) {
        String old = binding.countDownTv1.getText().toString();
        String text = converter.convert(String.format(Locale.US, "%02d", value));
        number = value;
        binding.countDownTv1.setText(text);
        if ("from_top".equals(animationStyle) && !old.equals(text) && getHeight() > 0) {
            binding.countDownTv2.setText(old);
            binding.countDownTv2.setTranslationY(0);
            binding.countDownTv2.animate().translationY(getHeight()).setDuration(300);
            binding.countDownTv1.setTranslationY(-getHeight());
            binding.countDownTv1.animate().translationY(0).setDuration(300);
        }
    }

    public void setTime(int start, int end) {
        this.end = end;
        setNumber(start);
    }

    // A count-down already running starts over.
    public void startCountDown() {
        removeCallbacks(tick);
        if (listener != null) listener.onTimeStart();
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
