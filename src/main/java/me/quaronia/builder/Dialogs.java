/*
 * Builds the app's custom dialogs: a QR code viewer with sharing, generic and network-error
 * prompts, a loading spinner, a name editor, an update prompt, a logout confirmation, searchable
 * province and city pickers, an image-source picker, a withdraw confirmation, a violation-image
 * saver and a traffic bill payment sheet. Most builders inflate a layout into a new Dialog whose
 * window is transparent, full width and wrap-content tall, bind texts and click listeners, and
 * then either show the dialog or return it unshown for the caller to show. Several actions reach
 * back into the hosting screen by testing the Context's concrete activity type and calling its
 * API_Runner or fields. The bitmap field links two methods: myQrcodeDL writes it and shareQRcode
 * reads it.
 */
package me.quaronia.builder;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.adapter.CitiesAdapter;
import me.quaronia.adapter.ProvincesAdapter;
import me.quaronia.api.API_Helper;
import me.quaronia.databinding.DialogImagePickerBinding;
import me.quaronia.model.City;
import me.quaronia.model.Profile;
import me.quaronia.model.Province;
import me.quaronia.model.ViolationImage;

// TODO : AFTER FINISHING UI 'Dialogs' NEED A FULL THEMING AND UPDATE CUSTOM FONT
public class Dialogs {
    /**
     * Helper bound to the same context, used here for QR encoding, sharing, clipboard copies,
     * photo pickers, image saving and activity checks.
     */
    private final MainFunctions functions;
    private final PermissionManager permissionManager;
    private final Context context;
    /**
     * QR bitmap from the most recent myQrcodeDL call that encoded successfully; it stays null
     * until then, and shareQRcode depends on it.
     */
    private Bitmap bitmap;
    /**
     * Shared message helper for the error and info toasts raised by this class's dialogs.
     */
    Toast toast;

    /**
     * Every helper gets this same context, so dialogs attach to it; methods that cast it, such as
     * dialog_traffic_pay, need it to be an Activity.
     */
    public Dialogs(Context context) {
        this.context = context;
        this.permissionManager = new PermissionManager(context);
        this.functions = new MainFunctions(context);
        toast = new Toast(context);
    }

    // TODO : AFTER FINISHING UI 'myQrcodeDL' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public void myQrcodeDL(String url) {
        // Encodes url as a 600x600 QR bitmap and shows it with share and close buttons; when
        // encoding returns null, only an error toast appears and the dialog is never shown.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_barcode);
        // requireNonNull stops here if the dialog has no window, so the later unchecked getWindow
        // calls can rely on it.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnShareQrcd = dialog.findViewById(R.id.btn1);
        AppCompatButton close = dialog.findViewById(R.id.btn4);
        ImageView ShowQrcd = dialog.findViewById(R.id.imageView22);
        close.setOnClickListener(v -> {
            dialog.hide();
            dialog.dismiss();
        });

        // Kept in the field as well as used locally, so shareQRcode can reach the same image
        // later.
        bitmap = functions.encodeAsBitmap(url, 600, 600);
        if (bitmap == null)
            toast.toastError("متاسفانه خطایی در ساخت QRCODE شما وجود دارد");
        else {
            ShowQrcd.setImageBitmap(bitmap);
            // The listener captures the field at tap time and hands it to
            // MainFunctions.shareQRcode rather than this class's own shareQRcode.
            btnShareQrcd.setOnClickListener(v -> functions.shareQRcode(bitmap));
            dialog.show();
        }
    }

    /**
     * Writes the stored QR bitmap as a PNG at quality 100 to images/image.png in the cache dir,
     * replacing any earlier file, then offers it through an ACTION_SEND chooser as a FileProvider
     * content Uri; an IOException is logged and an error toast is shown instead. Precondition:
     * myQrcodeDL must already have produced a bitmap.
     */
    public void shareQRcode() {
        try {
            File cachePath = new File(context.getCacheDir(), "images");
            // The mkdirs result is ignored; it returns false when the folder already exists, and
            // the write still goes ahead.
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            File imagePath = new File(context.getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            // The authority string must match the provider declared in the manifest, and the cache
            // images folder must be among its shared paths, or FileProvider throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(context, "me.quaronia.fileprovider", newFile);
            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Lets the chosen receiving app read the content Uri without any storage
                // permission of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type comes from the resolver; FileProvider derives it from the file
                // extension, so .png gives image/png.
                shareIntent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, contentUri);
                context.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری از طریق ..."));
            }
        } catch (IOException e) {
            e.printStackTrace();
            toast.toastError("متاسفانه خطایی در به اشتراک گذاشتن کد وجود دارد. می توانید از کد اسکرین شات گرفته و به اشتراک بگذارید");
        }
    }

    // TODO : AFTER FINISHING UI 'dialogTwo_IOS_Init' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public Dialog dialogTwo_IOS_Init(String title, String desc, String txtYes, String txtCancel, View.OnClickListener OnPositiveClickListener, View.OnClickListener onNegativeClickListener) {
        // Returns an unshown two-button dialog that touches outside cannot close. The positive
        // listener is attached unchanged, so closing after a positive tap is the caller's job. A
        // null negative listener falls back to a plain dismiss.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sample_two);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDesc = dialog.findViewById(R.id.tvDescAccName);
        TextView btnNegative = dialog.findViewById(R.id.btnNegative);
        TextView btnPositive = dialog.findViewById(R.id.btnPositive);

        tvTitle.setText(title);
        tvDesc.setText(desc);
        btnPositive.setText(txtYes);
        btnNegative.setText(txtCancel);

        btnPositive.setOnClickListener(OnPositiveClickListener);

        if (onNegativeClickListener == null)
            btnNegative.setOnClickListener(v -> dialog.dismiss());
        else btnNegative.setOnClickListener(onNegativeClickListener);

        return dialog;
    }

    // TODO : AFTER FINISHING UI 'dialog_Loading_Init' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public ACProgressFlower dialog_Loading_Init() {
        // Builds, but does not show, a flower-style progress dialog with white theme and
        // background and a dark gray fade; the caller shows and dismisses it.
        return new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .build();
    }

    // TODO : AFTER FINISHING UI 'dialog_Net_Sample_Init' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public Dialog dialog_Net_Sample_Init(String title, String desc, int icon, String retryLink, String btn1, String txtRetry, View.OnClickListener OnPositiveClickListener, View.OnClickListener onNegativeClickListener, View.OnClickListener dismiss) {
        // Returns an error dialog whose action buttons depend on the texts given. When btn1 and
        // txtRetry are both empty, only the close button remains. When only btn1 is empty, a
        // single retry button is wired to API_Helper for retryLink. Otherwise the positive and
        // negative pair is shown. btn1 and txtRetry must not be null, since equals is called on
        // them.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_network_error);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView btnClose = dialog.findViewById(R.id.btnClose);
        ImageView imgCloud = dialog.findViewById(R.id.imgCloud);
        TextView DlTitle = dialog.findViewById(R.id.tvTitle);
        TextView DlDesc = dialog.findViewById(R.id.tvDesc);
        AppCompatButton btnRetry = dialog.findViewById(R.id.btnRetry);
        //BTNs(2)
        AppCompatButton btnPositiveNet = dialog.findViewById(R.id.btnPositiveNet);
        AppCompatButton btnNegativeNet = dialog.findViewById(R.id.btnNegativeNet);

        DlTitle.setText(title);
        DlDesc.setText(desc);
        // icon is a drawable resource id, applied as the view background rather than as its image.
        imgCloud.setBackgroundResource(icon);
        btnPositiveNet.setText(btn1);
        btnRetry.setText(txtRetry);
        btnNegativeNet.setText(txtRetry);//Both the same
        //BTN1
        btnPositiveNet.setOnClickListener(OnPositiveClickListener);
        // Example: btn1 "" and txtRetry "Retry" skip this branch and take the next one, showing
        // only the retry button.
        if (btn1.equals("") && txtRetry.equals("")) {
            btnPositiveNet.setVisibility(View.GONE);
            btnNegativeNet.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
        } else if (btn1.equals("")) {
            btnRetry.setVisibility(View.VISIBLE);
            btnPositiveNet.setVisibility(View.GONE);
            btnNegativeNet.setVisibility(View.GONE);
            // API_Helper builds the retry listener and receives the dialog, so retry handling can
            // act on the same dialog.
            API_Helper aRun = new API_Helper(context);
            btnRetry.setOnClickListener(aRun.onRetryOnClickListener(retryLink, dialog));
        } else {
            btnPositiveNet.setVisibility(View.VISIBLE);
            btnNegativeNet.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
        }
        //Close
        if (dismiss == null)
            btnClose.setOnClickListener(v -> dialog.cancel());
        else {
            dialog.cancel();
            btnClose.setOnClickListener(dismiss);
        }
        //NEGATIVE
        if (onNegativeClickListener == null)
            btnNegativeNet.setOnClickListener(v -> dialog.cancel());
        else {
            dialog.cancel();
            btnNegativeNet.setOnClickListener(onNegativeClickListener);
        }
        //POSITIVE
        if (OnPositiveClickListener == null)
            btnPositiveNet.setOnClickListener(v -> dialog.cancel());
        else {
            dialog.cancel();
            btnPositiveNet.setOnClickListener(OnPositiveClickListener);
        }
        return dialog;
    }

    // TODO : AFTER FINISHING UI 'dialog_name_edit' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public void dialog_name_edit() {
        // Shows at once a name editor prefilled with the saved first name; the last-name field
        // starts empty. Accept checks the first name first, then the last name, and flags the
        // first empty field. isEmpty does not trim, so a single space passes the check.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_editname);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextInputEditText etFName = dialog.findViewById(R.id.etFName);
        TextInputEditText etLName = dialog.findViewById(R.id.etLName);
        Button accept = dialog.findViewById(R.id.btn_accept);

        // Profile loaded from shared preferences; the accept handler edits this same object before
        // sending it.
        Profile profile = new PrefSharedManager(context).getProfile();

        etFName.setText(profile.getfNAme());

        accept.setOnClickListener(v -> {
            if (etFName.getText().toString().isEmpty())
                etFName.setError("این فیلد نمی تواند خالی باشد");
            else {
                if (etLName.getText().toString().isEmpty())
                    etLName.setError("این فیلد نمی تواند خالی باشد");
                else {
                    // Full name joins both parts with one space, e.g. first "Ali" and last
                    // "Rezaei" give "Ali Rezaei".
                    profile.setName(etFName.getText().toString() + " " + etLName.getText().toString());
                    profile.setfNAme(etFName.getText().toString());
                    profile.setlNAme(etLName.getText().toString());
                    dialog.dismiss();
                    // The update-profile request is sent only when hosted by MainActivity; from
                    // any other context the edits stay on the local Profile object.
                    if (context instanceof MainActivity)
                        ((MainActivity) context).API_Runner("update-profile", profile);
                }
            }
        });
    }

    // TODO : AFTER FINISHING UI 'dialog_update' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public void dialog_update() {
        // Shows an update prompt with two routes: an app-store page for this package and a direct
        // download link from DataModel. Touches outside don't close it; the close button does.
        DataModel dataModel = new DataModel(context, false);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        Button btnRetry = dialog.findViewById(R.id.btnRetry);
        Button btnRetry2 = dialog.findViewById(R.id.btn_retry2);
        TextView txtDesc = dialog.findViewById(R.id.tvDesc);
        TextView title = dialog.findViewById(R.id.tvTitle);

        title.setText(R.string.up_title_item);
        txtDesc.setText(R.string.up_desc_item);

        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right slots, not start
        // and end, so the icon side is picked by hand: the right slot in RTL, the left one
        // otherwise.
        boolean isRTL = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        dialog.setOnCancelListener(dialog1 -> {
            dialog.cancel();
            dialog.hide();
        });

        btnRetry.setBackgroundResource(R.drawable.btn_cafebazzar);
        btnRetry.setText(R.string.update_cafebazzar);
        Drawable img = context.getResources().getDrawable(R.drawable.icon_bazzar);
        // The store page address is built by appending the package name, so it follows the
        // applicationId of each build.
        String webLink = "https://cafebazaar.ir/app/" + context.getPackageName();
        if (isRTL)
            btnRetry.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        else
            btnRetry.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        dialog.show();

        btnClose.setOnClickListener(v -> {
            dialog.cancel();
            dialog.hide();
        });

        // Each tap constructs a new WebViewURL for the store link.
        btnRetry.setOnClickListener(v -> new WebViewURL(context, webLink));

        // getDownloadLink is read at tap time, not when the dialog is built.
        btnRetry2.setOnClickListener(v -> new WebViewURL(context, dataModel.getDownloadLink()));
    }

    // TODO : AFTER FINISHING UI 'dialog_exit_account' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public MaterialAlertDialogBuilder dialog_exit_account() {
        // Returns the builder unshown; the caller calls show. Confirming clears the login flag,
        // DataModel data and shared preferences, then finishes the main and splash screens. The
        // back button has a null listener, so it only closes the dialog.
        return new MaterialAlertDialogBuilder(context)
                .setTitle("پیام تایید")
                .setMessage("آیا می خواهید از حساب کاربری خود خارج شوید ؟ \n(تمامی داده ها در سرور ما محفوظ می باشد)")
                .setPositiveButton("خروج از حساب", (dialog, which) -> {
                    DataModel dataModel = new DataModel(context, true);

                    dataModel.setISLOGINED(false);
                    dataModel.removeAllData();
                    new PrefSharedManager(context).resetData();

                    // Each static activity instance is finished only when isActivityRunning
                    // reports it as running.
                    if (functions.isActivityRunning(MainActivity.instance))
                        MainActivity.instance.finish();
                    if (functions.isActivityRunning(SplashActivity.instance))
                        SplashActivity.instance.finish();
                }).setNegativeButton("بازگشت", null);
    }

    // TODO : AFTER FINISHING UI 'dialog_provinces_init' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public Dialog dialog_provinces_init(List<Province> data) {
        // Returns an unshown province picker. It closes on outside touch by default and through
        // the back button, and it filters the list as the user types.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_items);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageButton btnBack = dialog.findViewById(R.id.btnBack);
        EditText etSearch = dialog.findViewById(R.id.etSearch);
        RecyclerView recItems = dialog.findViewById(R.id.recItems);
        // The RecyclerView's own size doesn't change with its content, so adapter changes don't
        // trigger a relayout of the list view.
        recItems.setHasFixedSize(true);
        recItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ProvincesAdapter adapter = new ProvincesAdapter(context, data);
        recItems.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text goes to the adapter's Filter after each edit; Android
                // Filter runs filtering on a worker thread and publishes results on the UI thread,
                // and an empty search text is passed as-is.
                adapter.getFilter().filter(s.toString());
            }
        });

        btnBack.setOnClickListener(v -> dialog.cancel());

        return dialog;
    }

    // TODO : AFTER FINISHING UI 'dialog_cities_init' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public Dialog dialog_cities_init(List<City> data) {
        // Same pattern as dialog_provinces_init with CitiesAdapter; the two share one layout, so
        // view id changes affect both.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_items);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageButton btnBack = dialog.findViewById(R.id.btnBack);
        EditText etSearch = dialog.findViewById(R.id.etSearch);
        RecyclerView recItems = dialog.findViewById(R.id.recItems);
        recItems.setHasFixedSize(true);
        recItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        CitiesAdapter adapter = new CitiesAdapter(context, data);
        recItems.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
            }
        });

        btnBack.setOnClickListener(v -> dialog.cancel());

        return dialog;
    }

    /**
     * Returns an unshown dialog offering camera or gallery. Each option dismisses the dialog
     * first, then passes the caller's request code on to MainFunctions. Only the camera path
     * checks a permission.
     */
    public Dialog dialog_image_picker(int REQ_CAMERA, int REQ_GALLERY) {
        DialogImagePickerBinding dialogImagePickerBinding = DialogImagePickerBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogImagePickerBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogImagePickerBinding.consCamera.setOnClickListener(v -> {
            dialog.dismiss();
            // A fresh PermissionManager checks CAMERA with request code 100; if it is not granted,
            // an info toast appears and no camera is launched.
            if (new PermissionManager(context).checkPermission(Manifest.permission.CAMERA, 100)) {
                if (context instanceof AuthenticateActivity) {
                    ((AuthenticateActivity) context).cameraUri = functions.createImageFileUri();
                    functions.selectPhotoFromCamera(REQ_CAMERA, ((AuthenticateActivity) context).cameraUri);
                } else {
                    functions.selectPhotoFromCamera(REQ_CAMERA);
                }
            } else
                toast.toastInfo(context.getString(R.string.permission_camera));
        });

        dialogImagePickerBinding.consGallery.setOnClickListener(v -> {
            dialog.dismiss();
            functions.selectPhotoFromGallery(REQ_GALLERY);
        });

        return dialog;
    }

    // TODO : AFTER FINISHING UI 'dialog_confirm_withdraw' NEED A FULL THEMING AND UPDATE CUSTOM FONT
    public Dialog dialog_confirm_withdraw() {
        // Uses the same layout as dialogTwo_IOS_Init, but its texts come from string resources and
        // its actions are fixed.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sample_two);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDesc = dialog.findViewById(R.id.tvDescAccName);
        TextView btnNegative = dialog.findViewById(R.id.btnNegative);
        TextView btnPositive = dialog.findViewById(R.id.btnPositive);

        tvTitle.setText(context.getString(R.string.dl_withdraw_card_title));
        tvDesc.setText(context.getString(R.string.dl_withdraw_card_desc));
        btnPositive.setText(context.getString(R.string.dl_withdraw_card_ok));
        btnNegative.setText(context.getString(R.string.dl_withdraw_btn_negative));

        btnPositive.setOnClickListener(view -> {
            // Sends new-request through the hosting activity when it is CreditCardsActivity or
            // MainActivity; from any other context the tap only closes the dialog.
            if (context instanceof CreditCardsActivity)
                ((CreditCardsActivity) context).API_Runner("new-request");
            else if (context instanceof MainActivity)
                ((MainActivity) context).API_Runner("new-request");

            dialog.cancel();
        });

        btnNegative.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    public Dialog dialog_violation_image(ViolationImage data) {
        // Returns a dialog that neither back nor outside touches can close; only Cancel closes it.
        // The plate and vehicle images, when their URLs are non-empty, are loaded into cards, and
        // Process saves them to external storage.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_violation_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatButton btnProccess = dialog.findViewById(R.id.btnProccess);
        final AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        final CardView cardPlate = dialog.findViewById(R.id.cardPlate);
        final CardView cardVehicle = dialog.findViewById(R.id.cardVehicle);
        final ImageView imgPlate = dialog.findViewById(R.id.imgPlate);
        final ImageView imgVehicle = dialog.findViewById(R.id.imgVehicle);
        // Slot 0 is the plate and slot 1 the vehicle. isLogo marks which images are expected, and
        // bitmaps holds the loaded results. They are arrays so the listeners and anonymous Targets
        // can change final references.
        final Bitmap[] bitmaps = new Bitmap[2];
        final boolean[] isLogo = new boolean[2];

        //PLATE
        if (! functions.text(data.getPlateImg()).equals("")){
            isLogo[0] = true;
            cardPlate.setVisibility(View.VISIBLE);
            Target target_plate = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    bitmaps[0] = bitmap;
                    imgPlate.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // On failure bitmaps[0] stays null, so Process reports an error instead of
                    // saving.
                    imgPlate.setImageResource(R.drawable.img_load_error);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    imgPlate.setImageResource(R.drawable.img_loading);
                }
            };

            // Picasso holds Targets weakly; the view tag keeps a strong reference so the Target
            // isn't collected before its callback runs.
            imgPlate.setTag(target_plate);
            ImageService.loadImg(data.getPlateImg(), target_plate);
        } else cardPlate.setVisibility(View.GONE);


        //VEHICLE
        if (! functions.text(data.getVehicleImg()).equals("")){
            isLogo[1] = true;
            cardVehicle.setVisibility(View.VISIBLE);
            Target target_vehicle = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    bitmaps[1] = bitmap;
                    imgVehicle.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    imgVehicle.setImageResource(R.drawable.img_load_error);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    imgVehicle.setImageResource(R.drawable.img_loading);
                }
            };

            imgVehicle.setTag(target_vehicle);
            ImageService.loadImg(data.getVehicleImg(), target_vehicle);
        } else cardVehicle.setVisibility(View.GONE);


        //BUTTON ACTION
        btnProccess.setOnClickListener(v-> {
            // Saving runs only when every expected image has arrived. Example: plate loaded,
            // vehicle URL present but still loading, so isLogo is {true,true} and bitmaps[1] is
            // null, and an error toast appears with nothing saved.
            if ((isLogo[0] && bitmaps[0] == null) || (isLogo[1] && bitmaps[1] == null))
                new Toast(context).toastErrorLong(context.getString(R.string.toast_error_save_gallery));
            else {
                // With the check above passed, each expected bitmap is non-null, so both saves run
                // for every expected image.
                if (isLogo[0] && bitmaps[0] != null)
                    functions.saveImageToExternalStorage(bitmaps[0]);

                if (isLogo[1] && bitmaps[1] != null)
                    functions.saveImageToExternalStorage(bitmaps[1]);

                new Toast(context).toastSuccess(context.getString(R.string.toast_success_save_gallery));
            }
        });
        btnCancel.setOnClickListener(v-> dialog.cancel());

        return dialog;
    }

    public Dialog dialog_traffic_pay(String product, String token) {
        // Returns an unshown sheet showing product and token, with copy buttons for each. Pay
        // closes it and opens BillActivity carrying both values.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_traffic_pay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        final TextView tvProduct = dialog.findViewById(R.id.tvPay);
        final TextView tvToken = dialog.findViewById(R.id.tvBill);
        final AppCompatButton payBill = dialog.findViewById(R.id.btnPay);
        final AppCompatButton copyProduct = dialog.findViewById(R.id.btnCopyProduct);
        final AppCompatButton copyToken = dialog.findViewById(R.id.btnCopyBill);

        tvProduct.setText(product);
        tvToken.setText(token);

        // Copies the captured argument, not the TextView's current text.
        copyProduct.setOnClickListener(v -> functions.clipboard(product));

        copyToken.setOnClickListener(v -> functions.clipboard(token));

        payBill.setOnClickListener(v -> {
            dialog.cancel();
            // Extras bill_token and bill_product must match the keys BillActivity reads. The
            // context is cast to Activity after startActivity so the slide transition applies to
            // this launch.
            Intent intent = new Intent(context, BillActivity.class);
            intent.putExtra("bill_token", token);
            intent.putExtra("bill_product", product);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        return dialog;
    }

}
