/*
 * Shows three document images for the Auth: the front of an ID card, the back of an ID card, and a
 * certificate. It stores the file ids and image values returned by uploads. Tapping an image opens
 * its own picker dialog, built on first use with a camera and gallery request-code pair for that
 * document. loadSec shows a base64 preview, and afterUpload copies the upload result into the
 * Auth; both pick their target with a DOCS_TYPE code. The submit button sets the level to
 * "address" and calls the activity's "do-auth" request only when all three image values are
 * non-empty.
 */
package me.quaronia.fragments.authenticate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentAuthenticateDocsBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.ConfigFile;

public class AuthDocsFragment extends Fragment {
    public static AuthDocsFragment newInstance(Auth b) {
        AuthDocsFragment fragment = new AuthDocsFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    /**
     * Each document has a camera code and a gallery code, and both are passed to
     * dialog_image_picker. The six values are distinct.
     */
    public static final int RESULT_CAMERA_FRONT_OF_ID_CARD = 1000;
    public static final int RESULT_GALLERY_FRONT_OF_ID_CARD = 1001;
    public static final int RESULT_CAMERA_BEHIND_OF_ID_CARD = 1002;
    public static final int RESULT_GALLERY_BEHIND_OF_ID_CARD = 1003;
    public static final int RESULT_CAMERA_CERTIFICATE = 1004;
    public static final int RESULT_GALLERY_CERTIFICATE = 1005;

    /**
     * These codes choose which image view, and which Auth fields, loadSec and afterUpload update.
     */
    public static final int DOCS_TYPE_FRONT_OF_CARD = 1;
    public static final int DOCS_TYPE_BEHIND_OF_CARD = 2;
    public static final int DOCS_TYPE_CERTIFICATE = 3;


    MainFunctions functions;

    Toast toast;

    FragmentAuthenticateDocsBinding binding;
    private Context context;

    Auth auth;

    Dialogs dialogs;

    /**
     * Each image has its own dialog, created lazily and reused on later taps.
     */
    Dialog dialogPicker, dialogPicker2, dialogPicker3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            auth = (Auth) getArguments().getSerializable(BIND_AUTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuthenticateDocsBinding.inflate(inflater, container, false);

        functions = new MainFunctions(context);
        toast = new Toast(context);
        dialogs = new Dialogs(context);

        binding.imgDocsFront.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.imgDocsBehind.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.imgDocsCertificate.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // isEmpty is called directly on the image fields here, so they must be non-null at this
        // point. An empty value shows the placeholder instead of loading an image.
        if (auth.idCardFrontImg.isEmpty()) {
            binding.imgDocsFront.setImageResource(R.drawable.image_placeholder);
        } else {
            ImageService.loadImgSize(auth.idCardFrontImg, binding.imgDocsFront);
        }

        if (auth.idCardBackImg.isEmpty()) {
            binding.imgDocsBehind.setImageResource(R.drawable.image_placeholder);
        } else {
            ImageService.loadImgSize(auth.idCardBackImg, binding.imgDocsBehind);
        }

        if (auth.certificateImg.isEmpty()) {
            binding.imgDocsCertificate.setImageResource(R.drawable.image_placeholder);
        } else {
            ImageService.loadImgSize(auth.certificateImg, binding.imgDocsCertificate);
        }

        // The dialog is built only on the first tap, and later taps show the same instance again.
        binding.imgDocsFront.setOnClickListener(v -> {
            if (dialogPicker == null) {
                dialogPicker = dialogs.dialog_image_picker(RESULT_CAMERA_FRONT_OF_ID_CARD, RESULT_GALLERY_FRONT_OF_ID_CARD);
            }
            dialogPicker.show();
        });

        binding.imgDocsBehind.setOnClickListener(v -> {
            if (dialogPicker2 == null) {
                dialogPicker2 = dialogs.dialog_image_picker(RESULT_CAMERA_BEHIND_OF_ID_CARD, RESULT_GALLERY_BEHIND_OF_ID_CARD);
            }
            dialogPicker2.show();
        });

        binding.imgDocsCertificate.setOnClickListener(v -> {
            if (dialogPicker3 == null) {
                dialogPicker3 = dialogs.dialog_image_picker(RESULT_CAMERA_CERTIFICATE, RESULT_GALLERY_CERTIFICATE);
            }
            dialogPicker3.show();
        });

        binding.btnPay.setOnClickListener(v -> {
            // functions.text wraps each value before the empty check. Any one missing image blocks
            // submission with a single error toast.
            if (functions.text(auth.idCardFrontImg).isEmpty() || functions.text(auth.idCardBackImg).isEmpty() || functions.text(auth.certificateImg).isEmpty()) {
                toast.toastError(context.getString(R.string.toast_not_uploaded));
            } else {
                // The level changes only after all three images exist, and the Auth goes to the
                // activity through its object field.
                auth.level = "address";
                ((AuthenticateActivity) context).object = auth;
                ((AuthenticateActivity) context).API_Runner("do-auth");
            }
        });

        return binding.getRoot();
    }

    /**
     * Shows a decoded preview only. It does not change the Auth. A type outside 1 to 3 matches no
     * case and does nothing.
     */
    public void loadSec(String base64, int type) {
        switch (type) {
            case DOCS_TYPE_FRONT_OF_CARD -> binding.imgDocsFront.setImageBitmap(functions.decodeBase64ToBitmap(base64));

            case DOCS_TYPE_BEHIND_OF_CARD -> binding.imgDocsBehind.setImageBitmap(functions.decodeBase64ToBitmap(base64));

            case DOCS_TYPE_CERTIFICATE -> binding.imgDocsCertificate.setImageBitmap(functions.decodeBase64ToBitmap(base64));
        }
    }

    public void afterUpload(ApiJS response, int type) {
        // The result must be a String array, with the file id at index 0 and the image value at
        // index 1. The input must be a ConfigFile; otherwise these casts throw.
        String[] result = (String[]) response.getResult();
        ConfigFile input = (ConfigFile) response.getInput();

        switch (type) {
            case DOCS_TYPE_FRONT_OF_CARD -> {
                auth.idCardFrontFileId = result[0];
                auth.idCardFrontImg = result[1];
                // The local bitmap from the upload input is displayed, so the image is not fetched
                // again from the returned value.
                binding.imgDocsFront.setImageBitmap(input.getBitmap());
            }

            case DOCS_TYPE_BEHIND_OF_CARD -> {
                auth.idCardBackFileId = result[0];
                auth.idCardBackImg = result[1];
                binding.imgDocsBehind.setImageBitmap(input.getBitmap());
            }

            case DOCS_TYPE_CERTIFICATE -> {
                auth.certificateFileId = result[0];
                auth.certificateImg = result[1];
                binding.imgDocsCertificate.setImageBitmap(input.getBitmap());
            }
        }
    }
}
