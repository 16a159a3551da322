/*
 * Scans barcodes with the device camera and acts on the scanned text by its length and the "witch"
 * mode. The scanner view is built only when camera permission is already granted. Otherwise
 * onRequestPermissionsResult either restarts the screen through reload or closes it. A
 * 26-character code opens BillActivity, and every scan then closes this screen through
 * onBackPressed. Pausing stops the camera and resuming restarts it. The screen can also show the
 * user's own QR code and run an auth request whose "get-auth" reply opens AuthDialogFragment.
 */
package me.quaronia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.Functions;
import me.quaronia.builder.PermissionManager;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.fragments.AuthDialogFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.Profile;

public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    /**
     * Scan mode from the intent. 0 handles bills, 16-character codes and anything else, 1 accepts
     * only bills, and any other value only closes the screen.
     */
    private int witch=0;
    private Context context=this;
    public Auth auth;
    public AuthDialogFragment authDialogFragment;

    private PermissionManager permissionManager ;
    Dialogs dialogs ;
    private Functions functions;
     Toast toast ;
     PrefSharedManager sharedManager ;
     public API api;
    /**
     * True only after onPause stopped a running camera. onResume uses it so the camera started in
     * onCreate is not started a second time.
     */
    private boolean cameraPaused = false;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        permissionManager = new PermissionManager(context);
        dialogs = new Dialogs(context);
        functions = new Functions(context);
        toast = new Toast(context) ;
        sharedManager = new PrefSharedManager(context) ;
        api = new API(context) ;

        // Request code 100 ties this check to onRequestPermissionsResult. When permission is
        // missing, no layout is set and mScannerView stays null, which is why every lifecycle
        // method checks for null.
        if (permissionManager.checkPermission(Manifest.permission.CAMERA, 100)) {
            setContentView(R.layout.activity_scan);
            mScannerView = findViewById(R.id.scanner);
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();


            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("witch")) {
                    // Going through String.valueOf accepts the extra whether it was stored as a
                    // number or as a string. Non-numeric text throws NumberFormatException.
                    witch = Integer.parseInt(String.valueOf(bundle.get("witch")));
                }
            }

            Button btncode = findViewById(R.id.btncode);
            btncode.setOnClickListener(view -> {
                Profile profile = sharedManager.getProfile() ;
                // The QR dialog shows the subset code from the stored profile.
                dialogs.myQrcodeDL(profile.getSubsetCode()) ;
            });

        }
    }

    /**
     * "do-auth" sends the public auth field, so that field must be set before this id is used.
     */
    public void API_Runner(String caller_id) {
        switch (caller_id) {
            case "get-auth" :
                api.getAuth() ;
                break ;
            case "do-auth" :
                api.auth(auth) ;
                break ;
        }
    }

    /**
     * Dispatches on the method carried in the reply. Only "get-auth" with status 100 does
     * anything; other methods and statuses are ignored.
     */
    public void onResult(int statusCode, ApiJS result) {
        ((Activity)context).runOnUiThread(() -> {
            switch (result.getMethod()) {
                case "get-auth" :
                    if (statusCode == 100) {
                        authDialogFragment = AuthDialogFragment.newInstance(
                                (Auth) result.getResult()
                        ) ;
                        authDialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                    }

                    break ;
            }
        });
    }

    @Override
    public void handleResult(Result rawResult) {

        if(witch==0) {

            // For a 26-character code, chars 0–12 become the bill token and chars 14–25 the
            // product. The character at index 13 is not passed. Any running BillActivity is
            // finished first, so only one stays open.
            if (rawResult.getText().length() == 26) {
                if (functions.isActivityRunning(BillActivity.instance))
                    BillActivity.instance.finish();
                Intent intent = new Intent(context, BillActivity.class);
                intent.putExtra("bill_token", rawResult.getText().substring(0, 13));
                intent.putExtra("bill_product", rawResult.getText().substring(14, 26));
                context.startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            } else if (rawResult.getText().length() == 16) {
                toast.toastError("انتقال وجه فعلا غیر فعال می باشد");
            } else {
                // Any other length is copied to the clipboard under the given label.
                functions.CopytoClipboard(
                        rawResult.getText(),
                        "بارکد خوان"
                );
            }
        }
        else if(witch==1){

            if (rawResult.getText().length() == 26) {
                if (functions.isActivityRunning(BillActivity.instance))
                    BillActivity.instance.finish();
                Intent intent = new Intent(context, BillActivity.class);
                intent.putExtra("bill_token", rawResult.getText().substring(0, 13));
                intent.putExtra("bill_product", rawResult.getText().substring(14, 26));
                context.startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            } else
                toast.toastError("بارکد مورد نظر حاوی شناسه پرداخت و شناسه قبض نمی باشد");
        }
        // Each scan closes the screen, so one opening handles one result.
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // When permission is granted, reload restarts the screen so onCreate now builds
                // the scanner. When it is denied, the screen closes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast.toastSuccess("دسترسی به دوربین پذیرفته شد");
                    reload();
                } else {
                    toast.toastError("دسترسی به دوربین پذیرفته نشد");
                    onBackPressed();
                }
                return;
            }
            // Code 101 shares the QR code when permission is granted. A denial shows the same
            // toast as code 100.
            case 101 :
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialogs.shareQRcode() ;
                } else
                    toast.toastError("دسترسی به دوربین پذیرفته نشد");

                break ;
        }
    }

    /**
     * Restarts with the same intent, so the witch extra carries over. The zero animations and the
     * no-animation flag make the restart invisible.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
    @Override
    public void onPause() {
        super.onPause();
        if (this.mScannerView != null) {
            this.mScannerView.stopCamera();
            cameraPaused = true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (this.mScannerView != null && cameraPaused) {
            cameraPaused = false;
            this.mScannerView.setResultHandler(this);
            this.mScannerView.startCamera();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mScannerView != null)
            this.mScannerView.stopCamera();
    }
    /**
     * Stops the camera before finishing, then slides out. Both the scan result and a permission
     * denial leave through here.
     */
    @Override
    public void onBackPressed() {
        if (this.mScannerView != null)
            this.mScannerView.stopCamera();

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }
}
