// Stand-in for the LuckyWheel library (not served by any registry here): a wheel of coloured
// slices with their texts. A turn to a target (slices count from 1, clockwise from the top) takes
// its duration, then leaves that slice at the top and calls the reach-target callback; a turn
// still running when the view leaves the window calls the cancel callback instead.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheel extends View {

    public interface OnReachTarget {
        void onReachTarget();
    }

    public interface OnCancel {
        void onCancel();
    }

    private static final int TURN_TIME = 5000;

    private final List<WheelItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path arc = new Path();
    private OnReachTarget reachTarget;
    private OnCancel cancel;
    private int target;
    private boolean turning;
    private final Runnable reach = () -> {
        turning = false;
        if (!items.isEmpty()) {
            float sweep = 360f / items.size();
            setRotation(-((target - 1) * sweep + sweep / 2));
        }
        if (reachTarget != null) reachTarget.onReachTarget();
    };

    public LuckyWheel(Context context) {
        this(context, null);
    }

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36);
    }

    public void addWheelItems(List<WheelItem> wheelItems) {
        items.clear();
        items.addAll(wheelItems);
        invalidate();
    }

    public void setItemTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setItemTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setLuckyWheelReachTheTarget(OnReachTarget onReachTarget) {
        reachTarget = onReachTarget;
    }

    public void setLuckyWheelCancel(OnCancel onCancel) {
        cancel = onCancel;
    }

    public void rotateWheelTo(int number) {
        rotateWheelTo(number, TURN_TIME);
    }

    // A new turn replaces the one in progress.
    public void rotateWheelTo(int number, int time) {
        removeCallbacks(reach);
        target = number;
        turning = true;
        postDelayed(reach, time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (turning) {
            removeCallbacks(reach);
            turning = false;
            if (cancel != null) cancel.onCancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        float r = size / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            float start = -90 + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            // The label runs along its slice's arc, shrunk to the arc's length when it is longer.
            float textR = r * 0.65f;
            float room = (float) Math.toRadians(sweep) * textR * 0.9f;
            float textSize = textPaint.getTextSize();
            float width = textPaint.measureText(item.text);
            if (width > room) textPaint.setTextSize(textSize * room / width);
            arc.reset();
            arc.addArc(cx - textR, cy - textR, cx + textR, cy + textR, start, sweep);
            canvas.drawTextOnPath(item.text, arc, 0, 0, textPaint);
            textPaint.setTextSize(textSize);
        }
    }
}
