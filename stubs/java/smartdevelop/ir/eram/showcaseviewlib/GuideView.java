// Stand-in for the ShowCaseView library (not served by any registry here): a dimmed layer over
// the whole activity with a title and a text, placed below the target view when the target is in
// the upper half of the screen and above it otherwise; a touch closes it and calls the listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {

    private final View target;
    private final GuideListener listener;
    private final LinearLayout box;

    private GuideView(Builder b) {
        super(b.context);
        target = b.target;
        listener = b.listener;
        // This stub dims the whole window and leaves the target covered, unlike the ShowCaseView
        // library, which draws a highlighted cut-out around the target view.
        setBackgroundColor(0xB3000000);
        box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setTextColor(Color.BLACK);
        if (b.titleSize > 0) title.setTextSize(b.titleSize);
        if (b.titleFace != null) title.setTypeface(b.titleFace);
        TextView content = new TextView(b.context);
        content.setText(b.content);
        if (b.contentSize > 0) content.setTextSize(b.contentSize);
        if (b.contentFace != null) content.setTypeface(b.contentFace);
        box.addView(title);
        box.addView(content);
        addView(box, new LayoutParams(-1, -2));
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        LayoutParams lp = (LayoutParams) box.getLayoutParams();
        int pad = box.getPaddingTop();
        int[] at = {0, 0};
        if (target != null) target.getLocationInWindow(at);
        int bottom = at[1] + (target != null ? target.getHeight() : 0);
        lp.setMargins(pad, pad, pad, pad);
        if (at[1] + bottom < decor.getHeight()) {
            lp.gravity = Gravity.TOP;
            lp.topMargin += bottom;
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin += decor.getHeight() - at[1];
        }
        box.setLayoutParams(lp);
        decor.addView(this, new ViewGroup.LayoutParams(-1, -1));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isShowing()) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) listener.onDismiss(target);
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private Spannable content;
        private View target;
        private Typeface titleFace;
        private Typeface contentFace;
        private int titleSize;
        private int contentSize;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentSpan(Spannable content) {
            this.content = content;
            return this;
        }

        public Builder setTargetView(View view) {
            target = view;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeface) {
            titleFace = typeface;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeface) {
            contentFace = typeface;
            return this;
        }

        public Builder setTitleTextSize(int sp) {
            titleSize = sp;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            contentSize = sp;
            return this;
        }

        // anywhere is the only dismiss type, and the guide's touch handling is that one.
        public Builder setDismissType(DismissType type) {
            // The type is ignored here, unlike the ShowCaseView library, which keeps it to decide
            // which touches close the guide; in this stub, any touch that ends anywhere on the
            // layer closes it.
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
