/*
 * Runs a step-by-step identity verification flow. It loads the user's Auth record, shows one
 * fragment per step in the frmFrag frame, and moves to the next step after each successful server
 * save. Requests go out through API_Runner, which passes the shared object field to the API.
 * Responses come back through onResult with a state code and an ApiJS result, and are handled on
 * the UI thread. The page field decides both the forward moves in onResult and the backward moves
 * in onBack. A saved authPrice of zero or less removes the bank card step and renumbers the steps
 * after it.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.List;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityAuthenticateBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.fragments.authenticate.AuthAddressFragment;
import me.quaronia.fragments.authenticate.AuthBankCardFragment;
import me.quaronia.fragments.authenticate.AuthDocsFragment;
import me.quaronia.fragments.authenticate.AuthPayFragment;
import me.quaronia.fragments.authenticate.AuthPersonalFragment;
import me.quaronia.fragments.authenticate.AuthVideoFragment;
import me.quaronia.fragments.authenticate.AuthWaitingFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.ConfigFile;
import me.quaronia.model.Settings;

public class AuthenticateActivity extends AppCompatActivity {

    private static final String TAG = "Debug <DevLog.../>";

    Context context = this;

    ActivityAuthenticateBinding binding;

    /**
     * Step names. They are compared against this.page and against auth.level, so the level sent by
     * the server picks the page that opens first.
     */
    public static final String PAGE_ZERO = "zero";
    public static final String PAGE_PERSONAL = "personal";
    public static final String PAGE_CARD_PHOTO = "card_photo";
    public static final String PAGE_ADDRESS = "address";
    public static final String PAGE_CARD_BANK = "card_bank";
    public static final String PAGE_RECOGNIZE = "recognize";
    public static final String PAGE_PAY = "pay";
    public static final String PAGE_WAITING = "waiting";

    /**
     * Step numbers for the first four steps. pageConfig writes these numbers into its labels
     * directly, so changing one here does not change the text shown.
     */
    public static final int PAGE_PERSONAL_INDEX = 1;
    public static final int PAGE_CARD_PHOTO_INDEX = 2;
    public static final int PAGE_ADDRESS_INDEX = 3;
    public static final int PAGE_CARD_BANK_INDEX = 4;

    /**
     * These are not final because onCreate shifts them down by one when there is no fee.
     */
    public int PAGE_RECOGNIZE_INDEX = 5;
    public int PAGE_PAY_INDEX = 6;
    public int PAGE_WAITING_INDEX = 7;

    /**
     * Tells docsFragment.afterUpload which document was uploaded: 1 front card, 2 back card, 3
     * certificate. It is set in onActivityResult and keeps its value until the next pick; it stays
     * -1 before any pick.
     */
    int docsType = -1;


    MainFunctions functions;
    API api;
    Toast toast;
    Dialogs dialogs;
    Settings settings;
    /**
     * Latest Auth returned by get-auth, do-auth or submit-auth. Each new fragment is built from
     * this copy, so a page shown by going back reflects what the server last returned.
     */
    public Auth auth;
    /**
     * Name of the step on screen. It starts as PAGE_PERSONAL before get-auth answers, so pressing
     * back during the first load closes the activity.
     */
    String page;


    FragmentTransaction frTransaction;
    public AuthPersonalFragment personalFragment;
    public AuthDocsFragment docsFragment;
    public AuthAddressFragment addressFragment;
    public AuthBankCardFragment bankCardFragment;
    public AuthVideoFragment videoFragment;
    public AuthPayFragment payFragment;
    public AuthWaitingFragment waitingFragment;

    /**
     * The camera capture target must be stored here before a camera request is launched.
     * onActivityResult reads it and replaces it with the resized image's URI.
     */
    public Uri cameraUri;
    public Dialog dialogProvince;
    public Dialog dialogCities;
    /**
     * Total step count shown as "of N" in the level label. It is 6 with a fee and 5 without.
     */
    private int lastLevel = 6;

    /**
     * Argument slot read by API_Runner. It must hold an Auth before "do-auth", a ConfigFile before
     * "upload" and an Integer before "cities", or the cast there fails.
     */
    public Object object;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthenticateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        api = new API(context);
        functions = new MainFunctions(context);
        toast = new Toast(context);
        dialogs = new Dialogs(context);

        PrefSharedManager shm = new PrefSharedManager(context);
        settings = shm.getSetting();

        // Without a fee the bank card step is skipped, so the later steps move up by one
        if (settings.authPrice <= 0) {
            lastLevel = 5;
            PAGE_RECOGNIZE_INDEX = 4;
            PAGE_PAY_INDEX = 5;
            PAGE_WAITING_INDEX = 6;
        }

        // The header with title, level and back button stays hidden until get-auth succeeds.
        binding.linearSubset.setVisibility(View.INVISIBLE);
        binding.btnBack.setOnClickListener(v -> onBack());

        page = PAGE_PERSONAL;

        // Loading goes first so that the fragment frame is hidden while the request is pending.
        formRunner(ClientDisplay.PAGE_LOADING);
        API_Runner("get-auth");


        // System back and the on-screen back button both go through onBack, so both follow the
        // same step order.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });

    }

    /**
     * Dispatches a request name to the matching API call. Names not listed here do nothing. The
     * result is not returned to the caller; it arrives later in onResult under the same method
     * name.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "do-auth":
                // Sends the Auth in object. On success, onResult advances one step from the
                // current page.
                api.auth((Auth) object);
                break;

            case "submit-auth":
                api.submitAuth();
                break;
            case "get-auth":
                api.getAuth();
                break;
            case "pay-auth":
                api.payAuth();
                break;
            case "upload":
                // Uploads the ConfigFile that onActivityResult prepared. The current page decides
                // how onResult handles the answer.
                api.uploadSec((ConfigFile) object);
                break;
            case "provinces":
                api.getProvinces();
                break;
            case "cities":
                // The province id must already be stored in object as an Integer.
                api.getCities((Integer) object);
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    private void pageConfig(String page) {
        this.page = page;
        switch (page) {

            case PAGE_PERSONAL:
                binding.tvTitle.setText(context.getString(R.string.auth_page_personal_title));
                // The first four steps write a fixed number into the label. Only recognize and pay
                // use the index fields, which onCreate may shift.
                binding.tvLevel.setText(context.getString(R.string.level) + " 1 " + context.getString(R.string.of) + " " + lastLevel);

                personalFragment = AuthPersonalFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, personalFragment);
                frTransaction.commit();
                break;

            case PAGE_CARD_PHOTO:
                binding.tvTitle.setText(context.getString(R.string.auth_page_card_photo_title));
                binding.tvLevel.setText(context.getString(R.string.level) + " 2 " + context.getString(R.string.of) + " " + lastLevel);

                docsFragment = AuthDocsFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, docsFragment);
                frTransaction.commit();
                break;

            case PAGE_ADDRESS:
                binding.tvTitle.setText(context.getString(R.string.auth_page_address_title));
                binding.tvLevel.setText(context.getString(R.string.level) + " 3 " + context.getString(R.string.of) + " " + lastLevel);

                addressFragment = AuthAddressFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, addressFragment);
                frTransaction.commit();
                break;

            case PAGE_CARD_BANK:
                binding.tvTitle.setText(context.getString(R.string.auth_page_card_bank_title));
                binding.tvLevel.setText(context.getString(R.string.level) + " 4 " + context.getString(R.string.of) + " " + lastLevel);

                bankCardFragment = AuthBankCardFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, bankCardFragment);
                frTransaction.commit();
                break;

            case PAGE_RECOGNIZE:
                binding.tvTitle.setText(context.getString(R.string.auth_page_recognize_title));
                binding.tvLevel.setText(context.getString(R.string.level) + " " + PAGE_RECOGNIZE_INDEX + " " + context.getString(R.string.of) + " " + lastLevel);

                videoFragment = AuthVideoFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, videoFragment);
                frTransaction.commit();
                break;

            case PAGE_PAY:
                binding.tvTitle.setText(context.getString(R.string.auth_page_pay_title));
                binding.tvLevel.setText(context.getString(R.string.level) + " " + PAGE_PAY_INDEX + " " + context.getString(R.string.of) + " " + lastLevel);

                payFragment = AuthPayFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, payFragment);
                frTransaction.commit();
                break;

            case PAGE_WAITING:
                binding.tvTitle.setText(context.getString(R.string.auth_page_waiting_title));
                // On the waiting step, the level label shows the review status instead of a step
                // number. A status outside -2, -1, 0, 1, 2 and 100 leaves the previous label text
                // in place.
                switch (auth.status) {
                    case -2:
                        binding.tvLevel.setText(context.getString(R.string.status_auth_rejected));
                        break;
                    case -1:
                        binding.tvLevel.setText(context.getString(R.string.status_auth_change));
                        break;
                    case 0:
                        binding.tvLevel.setText(context.getString(R.string.status_auth_default));
                        break;
                    case 1:
                        binding.tvLevel.setText(context.getString(R.string.status_auth_check));
                        break;
                    case 2:
                    case 100:
                        binding.tvLevel.setText(context.getString(R.string.status_auth_accepted));
                        break;
                }
                // The back button is hidden on this step. System back still reaches onBack, which
                // closes the activity from here.
                binding.btnBack.setVisibility(View.INVISIBLE);
                waitingFragment = AuthWaitingFragment.newInstance(auth);
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmFrag, waitingFragment);
                frTransaction.commit();
                break;
        }

    }


    /**
     * Switches which one of the four areas is visible: progress bar, error view, not-found view or
     * fragment frame. Each case sets all four, so the result does not depend on the earlier state.
     */
    public void formRunner(ClientDisplay ID) {
        switch (ID) {
            case PAGE_ERROR:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                binding.frmFrag.setVisibility(View.INVISIBLE);
                // Retry repeats the initial load in the same order: first the loading state, then
                // get-auth.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("get-auth");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                binding.frmFrag.setVisibility(View.INVISIBLE);
                break;
            case PAGE_LOADING:
                binding.progress.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                binding.frmFrag.setVisibility(View.INVISIBLE);
                break;
            case PAGE_OK:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                binding.frmFrag.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles every API response. State 100 is success and is routed by the method name. Any other
     * state shows an error: get-auth failures replace the screen, and other failures only show a
     * toast.
     */
    public void onResult(int state, ApiJS result) {
        // Screen and fragment changes must run on the main thread, so the whole handling is posted
        // there.
        runOnUiThread(() -> {
            switch (state) {
                case 100:
                    switch (result.getMethod()) {
                        case "get-auth":
                            auth = (Auth) result.getResult();
                            formRunner(functions.apiCodeToClient(100));
                            binding.linearSubset.setVisibility(View.VISIBLE);
                            // The server's auth.level names the page to open, which lets the flow
                            // resume where the user left off.
                            pageConfig(auth.level);
                            break;
                        case "do-auth":
                            // Forward order: personal, card photo, address, then bank card or
                            // recognize, then pay. Only these five pages advance; on any other
                            // page, the returned auth is stored and the view stays as it is.
                            auth = (Auth) result.getResult();
                            switch (this.page) {
                                case PAGE_PERSONAL:
                                    pageConfig(PAGE_CARD_PHOTO);
                                    break;
                                case PAGE_CARD_PHOTO:
                                    pageConfig(PAGE_ADDRESS);
                                    break;
                                case PAGE_ADDRESS:
                                    // Worked example: with authPrice 0, saving the address skips
                                    // bank card and opens recognize.
                                    if (settings.authPrice <= 0) {
                                        pageConfig(PAGE_RECOGNIZE);
                                    } else {
                                        pageConfig(PAGE_CARD_BANK);
                                    }

                                    break;
                                case PAGE_CARD_BANK:
                                    pageConfig(PAGE_RECOGNIZE);
                                    break;
                                case PAGE_RECOGNIZE:
                                    pageConfig(PAGE_PAY);
                                    break;
                            }
                            break;
                        case "submit-auth":
                            auth = (Auth) result.getResult();
                            pageConfig(PAGE_WAITING);
                            break;
                        case "upload":
                            // The same "upload" answer means different things depending on the
                            // page. On card photo it goes to the docs fragment along with
                            // docsType. On recognize, it starts a second request.
                            if (this.page.equals(PAGE_CARD_PHOTO)) {
                                docsFragment.afterUpload(result, docsType);
                            } else if (this.page.equals(PAGE_RECOGNIZE)) {
                                // The first two entries of the returned array are stored as the
                                // video file id and the video value on auth.
                                String[] data = (String[]) result.getResult();
                                auth.authVideoFileId = data[0];
                                auth.authVideo = data[1];
                                // auth.level is set to the pay step and saved with do-auth. That
                                // answer arrives while the page is still recognize, so it moves
                                // the flow on to pay.
                                auth.level = PAGE_PAY;
                                object = auth;
                                API_Runner("do-auth");
                            }
                            break;

                        case "provinces":
                            // The dialogs are kept in public fields so that other code can reach
                            // them after they are shown.
                            dialogProvince = dialogs.dialog_provinces_init((List) result.getResult());
                            dialogProvince.show();
                            break;

                        case "cities":
                            dialogCities = dialogs.dialog_cities_init((List) result.getResult());
                            dialogCities.show();
                            break;

                    }
                    break;
                default:
                    String method = result.getMethod();
                    // Only a failed initial load blocks the screen. There, code -100 is mapped
                    // through apiCodeToClient to a display state with a retry path.
                    if (method.equals("get-auth")) {
                        formRunner(functions.apiCodeToClient(-100));
                    } else {
                        toast.toastError(result.getMsg());
                    }

                    break;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult: " + requestCode + " " + resultCode);

        // Stays empty for any request code outside 1000–1005. Those codes also match neither
        // branch below, so nothing is uploaded.
        String field = "";

        // docsType is set before resultCode is checked, so a cancelled pick still changes it.
        if (requestCode == 1000 || requestCode == 1001) {
            docsType = 1;
            field = "melli_card_front_img";
        } else if (requestCode == 1002 || requestCode == 1003) {
            docsType = 2;
            field = "melli_card_back_img";
        } else if (requestCode == 1004 || requestCode == 1005) {
            docsType = 3;
            field = "certificate_img";
        }

        // Even request codes come from the camera, odd ones from the gallery
        if ((requestCode == 1000 || requestCode == 1002 || requestCode == 1004) && resultCode == RESULT_OK) {
            try {
                // The camera image is read from cameraUri. Any failure in resizing, decoding or
                // reading the file falls to the catch, which shows a warning and uploads nothing.
                cameraUri = functions.resizeImage(cameraUri);
                Bitmap mBitmap = functions.getBitmapFromUri(cameraUri);
                File file = functions.getFileFromUri(cameraUri);
                String ext = functions.getFileExtension(cameraUri);

                ConfigFile img = new ConfigFile();
                img.setBitmap(mBitmap);
                img.setFile(file);
                img.setUri(cameraUri);
                img.setExtension(ext);
                img.setType("auth");
                img.setFormat("image");
                img.setField(field);

                object = img;
                API_Runner("upload");
            } catch (Exception e) {
                e.printStackTrace();
                toast.toastWarning(context.getString(R.string.toast_warning_bitmap));
            }
        } else if ((requestCode == 1001 || requestCode == 1003 || requestCode == 1005) && resultCode == RESULT_OK) {
            try {
                // Gallery results carry the picked URI in the intent. A missing intent or URI
                // throws here and ends in the same warning toast.
                Uri picked = data.getData();
                Uri uri = functions.resizeImage(picked);
                // Unlike the camera branch, the bitmap is decoded through the content resolver
                // from the resized URI.
                Bitmap mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                String ext = functions.getFileExtension(uri);
                Log.i(TAG, "ext : " + ext);

                ConfigFile img = new ConfigFile();
                img.setBitmap(mBitmap);
                img.setFile(functions.getFileFromUri(uri));
                img.setUri(uri);
                img.setExtension(ext);
                img.setType("auth");
                img.setFormat("image");
                img.setField(field);

                object = img;
                API_Runner("upload");
            } catch (Exception e) {
                e.printStackTrace();
                toast.toastWarning(context.getString(R.string.toast_warning_bitmap));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast.toastSuccess(context.getString(R.string.permission_accepted_camera));
                } else {
                    toast.toastError(context.getString(R.string.permission_denied));
                }
                break;

            case 104:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    videoFragment.previewRecording();
                    toast.toastSuccess(context.getString(R.string.permission_accepted_audio));
                } else {
                    toast.toastError(context.getString(R.string.permission_denied));
                }
                break;

            case 105:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    videoFragment.startCamera();
                    toast.toastSuccess(context.getString(R.string.permission_accepted_camera_2));
                } else {
                    toast.toastError(context.getString(R.string.permission_denied));
                }
                break;


        }
    }

    /**
     * Steps back one page, mirroring the forward order in onResult. On the personal and waiting
     * pages it closes the activity instead. On pay it goes back to recognize, and on any other
     * page it does nothing.
     */
    private void onBack() {
        switch (this.page) {
            case PAGE_PERSONAL:
            case PAGE_WAITING:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case PAGE_CARD_PHOTO:
                pageConfig(PAGE_PERSONAL);
                break;
            case PAGE_ADDRESS:
                pageConfig(PAGE_CARD_PHOTO);
                break;
            case PAGE_CARD_BANK:
                pageConfig(PAGE_ADDRESS);
                break;
            case PAGE_RECOGNIZE:
                // The back move matches the forward skip: with no fee, recognize goes back to
                // address.
                if (settings.authPrice <= 0) {
                    pageConfig(PAGE_ADDRESS);
                } else {
                    pageConfig(PAGE_CARD_BANK);
                }
                break;
            case PAGE_PAY:
                pageConfig(PAGE_RECOGNIZE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page.equals(PAGE_PAY)) {
            formRunner(ClientDisplay.PAGE_LOADING);
            API_Runner("get-auth");
        }
    }
}
