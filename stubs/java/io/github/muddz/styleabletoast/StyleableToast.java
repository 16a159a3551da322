// Stand-in for the StyleableToast library (not served by any registry here): a real
// android.widget.Toast whose view is a rounded, coloured TextView.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

public class StyleableToast {

    public static class Builder {
        private final Context context;
        private String text;
        private int textColor;
        private int backgroundColor;
        private float textSize;
        private int cornerRadius;
        private int font;
        private int gravity = -1;
        private int length = Toast.LENGTH_SHORT;
        private boolean solid;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder textSize(float sp) {
            textSize = sp;
            return this;
        }

        public Builder cornerRadius(int px) {
            cornerRadius = px;
            return this;
        }

        public Builder font(int fontRes) {
            font = fontRes;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        // 0 short, 1 long, as Toast's constants.
        public Builder length(int length) {
            this.length = length;
            return this;
        }

        // Without it the background is slightly see-through.
        public Builder solidBackground() {
            solid = true;
            return this;
        }

        public void show() {
            Toast toast = Toast.makeText(context, text, length);
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(textColor);
            if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (font != 0) view.setTypeface(ResourcesCompat.getFont(context, font));
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(backgroundColor);
            bg.setCornerRadius(cornerRadius);
            if (!solid) bg.setAlpha(230);
            view.setBackground(bg);
            toast.setView(view);
            if (gravity != -1) toast.setGravity(gravity, 0, toast.getYOffset());
            toast.show();
        }
    }
}
