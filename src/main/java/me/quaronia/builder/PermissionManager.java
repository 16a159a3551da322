/*
 * Checks one runtime permission at a time and, when it is missing, starts a request for it, either
 * directly or after an explanatory dialog. checkPermission returns true only when the permission
 * is already held or the device runs below Android M. Otherwise it starts the request and returns
 * false, and the user's answer arrives later through the activity's permission result callback
 * under the same request code. The context must be an Activity whenever a request is needed,
 * because both request paths cast it. The request code also picks the dialog text in
 * showDialogPermission.
 */
package me.quaronia.builder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {
    private Context context;

    /**
     * Request codes are passed to requestPermissions and echoed back in the result callback.
     * CAMERA and CAMERA_VIDEO share a dialog title but show different messages.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 101;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACT = 102;
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 103;
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 104;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_VIDEO = 105;

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Example: if the user denied the permission once before, shouldShowRequestPermissionRationale
     * is true, so the dialog appears and false is returned. On a first ask it is false, so the
     * system prompt appears at once and false is also returned.
     */
    public Boolean checkPermission(final String strPermission, final int permissionCode) {
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, strPermission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(((Activity) context), strPermission)) {
                    showDialogPermission(context, strPermission, permissionCode);
                } else {
                    ActivityCompat.requestPermissions(((Activity) context), new String[]{strPermission}, permissionCode);
                }
                // False means a dialog or request was started, not that the permission was
                // refused.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Shows a cancellable dialog whose title and message are chosen by permissionCode. Only the
     * positive button issues the request, so cancelling leaves no request pending and produces no
     * result callback.
     */
    private void showDialogPermission(Context context, final String strPermission, final int permissionCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);

        // A code outside 100 to 105 matches no case, and the dialog then has no title or message.
        switch (permissionCode) {
            case PermissionManager.MY_PERMISSIONS_REQUEST_CAMERA:
                builder.setTitle("دسترسی به دوربین");
                builder.setMessage("برای خواندن بارکد اپلیکیشن نیاز به دسترسی به دوربین دارد. درصورت تایید خواندن بارکد قابل اجرا خواهد بود");
                break;
            case PermissionManager.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                builder.setTitle("دسترسی به حافظه");
                builder.setMessage("اپلیکیشن عکس مربوط به بارکد را در حافظه داخلی شما ذخیره کرده است و برای خواندن و به اشتراک گذاری آن نیاز به تایید دسترسی دارد.");
                break;
            case PermissionManager.MY_PERMISSIONS_REQUEST_READ_CONTACT:
                builder.setTitle("دسترسی به مخاطبین");
                builder.setMessage("برای نمایش لیست مخاطبین شما طبق سیاست های امنیتی اندروید نیاز به تایید دسترسی از طرف شما داریم . در صورت تایید لیست نمایش داده خواهد شد");
                break;
            case PermissionManager.MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
                builder.setTitle("دسترسی به موقعیت مکانی");
                builder.setMessage("برای دریافت موقعیت مکانی و انتخاب ساده تر آن نیاز به تایید دسترسی به موقعیت مکانی می باشد.");
                break;
            case PermissionManager.MY_PERMISSIONS_REQUEST_RECORD_AUDIO:
                builder.setTitle("دسترسی به میکروفون");
                builder.setMessage("برای ضبط ویدیو شناسایی هویت نیاز به ضبط صدای شما می باشد ، لطفا جهت ادامه فرآیند دسترسی را تایید کنید.");
                break;
            case PermissionManager.MY_PERMISSIONS_REQUEST_CAMERA_VIDEO:
                builder.setTitle("دسترسی به دوربین");
                builder.setMessage("برای ضبط ویدیو شناسایی هویت نیاز به دسترسی دوربین می باشد ، لطفا جهت ادامه فرآیند دسترسی را تایید کنید.");
                break;
        }


        // The lambda captures the context parameter, which must be an Activity when the button is
        // pressed.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            ActivityCompat.requestPermissions(((Activity) context), new String[]{strPermission}, permissionCode);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
