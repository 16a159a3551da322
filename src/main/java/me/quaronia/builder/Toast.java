/*
 * Shows colored StyleableToast messages at the bottom of the screen, one method per style:
 * success, error, warning and info, with long variants of the last three. Each call builds a new
 * toast with the same corner radius, bold primary font, white size-14 text and solid background.
 * The methods differ only in background color and length. Every method posts its work with
 * runOnUiThread, so it can be called from any thread, but the context must be an Activity or the
 * cast fails.
 */
package me.quaronia.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import io.github.muddz.styleabletoast.StyleableToast;

import me.quaronia.R;

public class Toast {
    private Context context;

    public Toast(Context context) {
        this.context = context;
    }

    /**
     * The corner radius dimension is read in pixels and truncated to int: a dimension of 12.7 px
     * becomes 12. Length is left at the builder's default.
     */
    public void toastSuccess(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorSuccess))
                        .show()
        );
    }


    /**
     * Same styling as toastSuccess, with the colorError background and the default length.
     */
    public void toastError(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorError))
                        .show()
        );
    }

    /**
     * Same styling as toastSuccess, with the colorWarning background and the default length.
     */
    public void toastWarning(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorWarning))
                        .show()
        );
    }

    /**
     * length(1) matches the value of Android's Toast.LENGTH_LONG, so this warning stays on screen
     * longer than toastWarning.
     */
    public void toastWarningLong(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .length(1)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorWarning))
                        .show()
        );
    }

    /**
     * Error variant of the long toast, using colorError with length(1).
     */
    public void toastErrorLong(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .length(1)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorError))
                        .show()
        );
    }


    /**
     * Same styling as toastSuccess, with the colorInfo background and the default length.
     */
    public void toastInfo(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorInfo))
                        .show()
        );
    }

    /**
     * Info variant of the long toast, using colorInfo with length(1).
     */
    public void toastInfoLong(String message) {
        ((Activity) context).runOnUiThread(() ->
                new StyleableToast.Builder(context)
                        .cornerRadius((int) (context.getResources().getDimension(R.dimen.dimen_toast_corner_radius)))
                        .font(R.font.font_primary_bold)
                        .solidBackground()
                        .textSize(14)
                        .length(1)
                        .gravity(Gravity.BOTTOM)
                        .text(message)
                        .textColor(Color.WHITE)
                        .backgroundColor(context.getResources().getColor(R.color.colorInfo))
                        .show()
        );
    }
}
