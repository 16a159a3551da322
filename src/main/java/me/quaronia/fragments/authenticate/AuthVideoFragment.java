/*
 * Gets an identity video either by recording with the camera app or by picking a file, then sends
 * it for upload through the host AuthenticateActivity. Recording goes through a chain of checks:
 * the button checks camera permission, startCamera checks audio, and previewRecording starts the
 * capture. Capture and picker both return to onActivityResult, which packs the video into a
 * ConfigFile for the host's "upload" request. The pay button reads auth.authVideo to decide
 * whether to move on.
 */
package me.quaronia.fragments.authenticate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PermissionManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentAuthenticateVideoBinding;
import me.quaronia.model.Auth;
import me.quaronia.model.ConfigFile;

/**
 * Recognize step: the user records or picks a video, which is uploaded at once. The host moves on
 * to the pay page after the upload; with a video already saved, the button moves on directly.
 */
public class AuthVideoFragment extends Fragment {
    /**
     * Stores b in the arguments under BIND_AUTH for onCreate to read back.
     */
    public static AuthVideoFragment newInstance(Auth b) {
        AuthVideoFragment fragment = new AuthVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    /**
     * Request codes that tell capture and picker results apart; onActivityResult accepts both and
     * handles them the same way.
     */
    public static final int RESULT_CAMERA_VIDEO = 1006;
    public static final int RESULT_GALLERY_VIDEO = 1007;

    MainFunctions functions;

    Toast toast;

    Context context;
    FragmentAuthenticateVideoBinding binding;

    Auth auth;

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
        binding = FragmentAuthenticateVideoBinding.inflate(inflater, container, false);

        functions = new MainFunctions(context);
        toast = new Toast(context);

        // A video already in auth is loaded into the preview; tapping the preview starts playback.
        if (!functions.text(auth.authVideo).isEmpty()) {
            binding.videoView.setVideoURI(Uri.parse(auth.authVideo));
        }
        binding.videoView.setOnClickListener(v -> binding.videoView.start());

        // Camera first (105), then audio (104); the host sends each grant back to startCamera
        // and previewRecording.
        binding.btnRecord.setOnClickListener(v -> {
            // When checkPermission returns true the chain goes straight to startCamera in the same
            // tap.
            if (new PermissionManager(context).checkPermission(Manifest.permission.CAMERA, PermissionManager.MY_PERMISSIONS_REQUEST_CAMERA_VIDEO)) {
                startCamera();
            }
        });

        binding.btnSelect.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(Intent.createChooser(intent, context.getString(R.string.upload_video)), RESULT_GALLERY_VIDEO);
        });

        binding.btnPay.setOnClickListener(v -> {
            // Only a non-empty auth.authVideo counts as uploaded; otherwise the user gets an error
            // toast and no request is sent.
            if (functions.text(auth.authVideo).isEmpty()) {
                toast.toastError(context.getString(R.string.toast_not_uploaded));
            } else {
                auth.level = "pay";
                ((AuthenticateActivity) context).object = auth;
                ((AuthenticateActivity) context).API_Runner("do-auth");
            }
        });

        return binding.getRoot();
    }

    /**
     * Second step of the chain: previewRecording runs only when the audio check returns true.
     */
    public void startCamera() {
        if (new PermissionManager(context).checkPermission(Manifest.permission.RECORD_AUDIO, PermissionManager.MY_PERMISSIONS_REQUEST_RECORD_AUDIO)) {
            previewRecording();
        }
    }

    /**
     * Opens the camera app to record; the result comes back to onActivityResult.
     */
    public void previewRecording() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, RESULT_CAMERA_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, null data or any other request code is ignored.
        if ((requestCode == RESULT_CAMERA_VIDEO || requestCode == RESULT_GALLERY_VIDEO) && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                ConfigFile video = new ConfigFile();
                // Any exception while reading the file or its extension ends in the catch, which
                // shows an error toast and skips the upload.
                video.setFile(functions.getFileFromUri(uri));
                video.setUri(uri);
                video.setExtension(functions.getFileExtension(uri));
                // These three strings mark the file as the auth video for the upload handler.
                video.setType("auth");
                video.setFormat("video");
                video.setField("auth_video");

                // The preview shows the new video before the upload result is known; object is set
                // first so the host has the file when "upload" runs.
                binding.videoView.setVideoURI(uri);
                ((AuthenticateActivity) context).object = video;
                ((AuthenticateActivity) context).API_Runner("upload");
            } catch (Exception e) {
                e.printStackTrace();
                toast.toastError(context.getString(R.string.toast_exception_error));
            }
        }
    }
}
