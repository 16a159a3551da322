// Stand-in for the ACProgress library's ACProgressFlower (not served by any registry here): a
// dialog showing a spinning progress bar, in the petals' colour, on the background colour.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Context context, int petalColor, int bgColor) {
        super(context);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminateTintList(ColorStateList.valueOf(petalColor));
        setContentView(bar);
        getWindow().setBackgroundDrawable(new ColorDrawable(bgColor));
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;
        private int fadeColor;
        private int bgColor;

        public Builder(Context context) {
            this.context = context;
        }

        // The turning direction and the highlighted petal's colour belong to the flower
        // animation, which the progress bar replaces.
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            return this;
        }

        public Builder fadeColor(int color) {
            fadeColor = color;
            return this;
        }

        public Builder bgColor(int color) {
            bgColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(context, fadeColor, bgColor);
        }
    }
}
