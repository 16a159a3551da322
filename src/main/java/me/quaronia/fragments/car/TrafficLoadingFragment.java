/*
 * Shows a loading screen while the host activity runs an API call chosen by the "type" argument,
 * then reacts to the call's outcome. onCreate reads the type, and onCreateView shows the loading
 * panel and starts either "traffic-fines-plate" or "getAppConfig" through API_Runner. onResult
 * maps the result code and apiJS.getStatus() to one of several outcomes: moving to another
 * fragment, opening a dialog, showing a toast, or switching to the not-found or error panel.
 * formRunner is the only place that toggles the three panels, and page_config fills in their
 * content. State is shared through TrafficFinesPlateActivity, both its static fields and its
 * static instance (trafficFine, status, otpFragment, SAKHA_MELLI_CODE, SAKHA_MOBILE).
 */
package me.quaronia.fragments.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.bottom.car.TrafficCreditFragment;
import me.quaronia.bottom.car.TrafficNotFoundFragment;
import me.quaronia.bottom.car.TrafficOTPFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentTrafficLoadingBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Plate;
import me.quaronia.model.Save;
import me.quaronia.model.TrafficFine;

public class TrafficLoadingFragment extends Fragment {

    public static final String TYPE = "type";
    /**
     * Must be supplied through newInstance, because onCreateView switches on it.
     */
    String type;

    FragmentTrafficLoadingBinding binding;

    Context context;

    PrefSharedManager sharedManager;
    MainFunctions functions;
    Toast toast;

    public static TrafficLoadingFragment newInstance(String type) {
        TrafficLoadingFragment fragment = new TrafficLoadingFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            type = getArguments().getString(TYPE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before formRunner(0) below, since formRunner touches its views.
        binding = FragmentTrafficLoadingBinding.inflate(inflater, container, false);
        toast = new Toast(context);
        sharedManager = new PrefSharedManager(context);
        functions = new MainFunctions(context);

        formRunner(0);
        // For "traffic_plate" the activity's trafficFine is reset with trafficPlateModel("")
        // before the request starts. The default case starts no request and leaves the loading
        // panel showing.
        switch (type) {
            case "traffic_plate":
            ((TrafficFinesPlateActivity)context).trafficFine = functions.trafficPlateModel("");
            ((TrafficFinesPlateActivity)context).API_Runner("traffic-fines-plate");
            break;

            case "traffic_config":
            ((TrafficFinesPlateActivity)context).API_Runner("getAppConfig");
            break;

            default:
            formRunner(0);
        }
        return binding.getRoot();
    }

    @SuppressLint("NonConstantResourceId")
    public void formRunner(int status) {
        switch (status) {
            case 0:
            binding.errorView.getRoot().setVisibility(View.INVISIBLE);
            binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
            binding.consLoading.setVisibility(View.VISIBLE);
            break;

            case -1:
            binding.errorView.getRoot().setVisibility(View.INVISIBLE);
            binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
            binding.consLoading.setVisibility(View.INVISIBLE);
            break;

            case -2:
            binding.errorView.getRoot().setVisibility(View.VISIBLE);
            binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
            binding.consLoading.setVisibility(View.INVISIBLE);
            break;
        }
    }

    /**
     * The body is posted with runOnUiThread, so results delivered on a background thread can still
     * update views. Result codes not listed in the switch do nothing.
     */
    public void onResult(int resultCode, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {
            switch (resultCode) {
                case 100:
                    // Status 1 is handled per method and status 100 opens the OTP dialog. Any
                    // other status under result code 100 does nothing.
                    if (apiJS.getStatus() == 1) {
                        switch (apiJS.getMethod()) {
                            case "traffic-fines-plate":
                            if (context instanceof TrafficFinesPlateActivity) {
                                // The result is stored on the activity's static instance and also
                                // passed as JSON to "fnre". fragment_instance is called before
                                // fragment_commit so the new fragment receives the bundle.
                                TrafficFinesPlateActivity.instance.trafficFine = (TrafficFine)apiJS.getResult();
                                TrafficFinesPlateActivity.instance.status = true;

                                Bundle bundle = new Bundle();
                                bundle.putString("traffic_data_param", functions.convertToJson(apiJS.getResult()));

                                ((TrafficFinesPlateActivity) context).fragment_instance("fnre", bundle);
                                ((TrafficFinesPlateActivity) context).fragment_commit("fnre");

                                // The first saved plate's melli code and mobile are stored under
                                // "list_sakha_plate". An empty list skips this step.
                                List<Plate> plates = sharedManager.getPlateList();
                                if (plates.size() > 0) {
                                    Plate plate = plates.get(0);
                                    Save save = new Save();
                                    save.setSekhaUser(plate.getMelliCode());
                                    save.setSekhaPass(plate.getMobile());
                                    functions.doSave(save, "list_sakha_plate");
                                }
                            }
                            break;

                            case "getAppConfig":
                            ((TrafficFinesPlateActivity)context).fragment_commit("fnp");
                            break;
                        }
                    }
                    else if (apiJS.getStatus() == 100) {
                        switch (apiJS.getMethod()) {
                            case "traffic-fines-plate":
                            ((TrafficFinesPlateActivity)context).fragment_commit("fnsp");

                            // The conditions short-circuit, so a null fragment or a missing dialog
                            // goes to the else branch. A dialog that is already showing and not
                            // being removed is reloaded instead of being opened a second time.
                            if(TrafficFinesPlateActivity.instance.otpFragment != null && TrafficFinesPlateActivity.instance.otpFragment.getDialog() != null && TrafficFinesPlateActivity.instance.otpFragment.getDialog().isShowing() && !TrafficFinesPlateActivity.instance.otpFragment.isRemoving()) {
                                TrafficFinesPlateActivity.instance.otpFragment.load();
                            }
                            else {
                                // The new OTP sheet is built from the result list and cannot be
                                // cancelled by the user.
                                TrafficFinesPlateActivity.instance.otpFragment = new TrafficOTPFragment((List) apiJS.getResult());
                                TrafficFinesPlateActivity.instance.otpFragment.setCancelable(false);
                                TrafficFinesPlateActivity.instance.otpFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                            }
                            break;
                        }
                    }
                break;

                case -100000:
                    if (apiJS.getStatus() == -85) {
                        // Status -85 opens the credit sheet and returns the activity to "fnp".
                        TrafficCreditFragment trafficCreditFragment = new TrafficCreditFragment();
                        trafficCreditFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                        ((TrafficFinesPlateActivity)context).fragment_commit("fnp");
                    }
                    else if (apiJS.getStatus() == -97) {
                        // Statuses -97 and -98 reopen "fnsp" with the stored user and pass. The
                        // server message is added under "euser" for -97 or "epass" for -98.
                        Bundle bundle = new Bundle();
                        bundle.putString("user", TrafficFinesPlateActivity.SAKHA_MELLI_CODE);
                        bundle.putString("pass", TrafficFinesPlateActivity.SAKHA_MOBILE);
                        bundle.putString("euser", apiJS.getMsg());
                        ((TrafficFinesPlateActivity) context).fragment_instance("fnsp", bundle);
                        ((TrafficFinesPlateActivity) context).fragment_commit("fnsp");
                    }
                    else if (apiJS.getStatus() == -98) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user", TrafficFinesPlateActivity.SAKHA_MELLI_CODE);
                        bundle.putString("pass", TrafficFinesPlateActivity.SAKHA_MOBILE);
                        bundle.putString("epass", apiJS.getMsg());
                        ((TrafficFinesPlateActivity) context).fragment_instance("fnsp", bundle);
                        ((TrafficFinesPlateActivity) context).fragment_commit("fnsp");
                    }
                    else if (apiJS.getStatus() == -102 || apiJS.getStatus() == -118) {
                        // Statuses -102 and -118 show the message and return to "fnp".
                        toast.toastErrorLong(apiJS.getMsg());
                        ((TrafficFinesPlateActivity)context).fragment_commit("fnp");
                    }
                    else if (apiJS.getStatus() == -64 || apiJS.getStatus() == -8) {
                        // Statuses -64 and -8 only show a toast, so the loading panel stays
                        // visible.
                        toast.toastErrorLong(apiJS.getMsg());
                    }
                    else if (apiJS.getStatus() == -11 || apiJS.getStatus() == -12) {
                        // Statuses -11 and -12 show the message and reopen "fnsp" with the stored
                        // credentials but no error key.
                        toast.toastErrorLong(apiJS.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putString("user", TrafficFinesPlateActivity.SAKHA_MELLI_CODE);
                        bundle.putString("pass", TrafficFinesPlateActivity.SAKHA_MOBILE);
                        ((TrafficFinesPlateActivity) context).fragment_instance("fnsp", bundle);
                        ((TrafficFinesPlateActivity) context).fragment_commit("fnsp");
                    }
                    else {
                        // Any other status shows the error panel with the server's own message.
                        page_config("frame_error_view_api", apiJS);
                        formRunner(-2);
                    }
                break;

                case -10000:
                    // The not-found sheet is given this fragment's type. Afterwards the same
                    // credential save as the success path runs.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    TrafficNotFoundFragment trafficNotFoundFragment = new TrafficNotFoundFragment();
                    trafficNotFoundFragment.setArguments(bundle);
                    trafficNotFoundFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                    page_config("frame_not_found_view", apiJS);
                    formRunner(-1);

                    List<Plate> plates = sharedManager.getPlateList();
                    if (plates.size() > 0) {
                        Plate plate = plates.get(0);
                        Save save = new Save();
                        save.setSekhaUser(plate.getMelliCode());
                        save.setSekhaPass(plate.getMobile());
                        functions.doSave(save, "list_sakha_plate");
                    }
                break;

                case -1000:
                // Both codes show the generic network error panel.
                case -100:
                    page_config("frame_error_view", apiJS);
                    formRunner(-2);
                break;
            }
        });
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    private void page_config(String path, ApiJS apiJS) {
        switch (path) {
            case "frame_error_view":
            LottieAnimationView lottieAnimationView = binding.errorView.imgCloud;
            TextView tvDesc = binding.errorView.tvDesc;
            TextView tvTitle = binding.errorView.tvTitle;

            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.setAnimation("error_505.json");
                lottieAnimationView.playAnimation();
            }

            // The listener is replaced on every call and captures this apiJS, so retry reruns the
            // same method after returning to the loading panel.
            binding.errorView.btnRetry.setOnClickListener(v -> {
                formRunner(0);
                if (context instanceof TrafficFinesPlateActivity) {
                    ((TrafficFinesPlateActivity)context).API_Runner(apiJS.getMethod());
                }
            });

            tvDesc.setText(context.getString(R.string.dl_netError_desc));
            tvTitle.setText(context.getString(R.string.dl_netError_title));
            break;

            case "frame_error_view_api":
            LottieAnimationView lottieAnimationView_network = binding.errorView.imgCloud;
            TextView tvDesc_network = binding.errorView.tvDesc;
            TextView tvTitle_network = binding.errorView.tvTitle;

            // Only retry is made visible here. The "frame_error_view" case does not touch these
            // two buttons, so they keep whatever visibility they last had.
            View btnRetry_network = binding.errorView.btnRetry;
            View btnOtpPermission_network = binding.errorView.btnPositiveNet;
            View btnOtpNoPermission_network = binding.errorView.btnNegativeNet;

            if (!lottieAnimationView_network.isAnimating()) {
                lottieAnimationView_network.setAnimation("error_505.json");
                lottieAnimationView_network.playAnimation();
            }

            tvDesc_network.setText(apiJS.getMsg());
            tvTitle_network.setText(context.getString(R.string.server_err));

            // Shows the retry button and hides the two OTP buttons for this server error.
            btnRetry_network.setVisibility(View.VISIBLE);
            btnOtpPermission_network.setVisibility(View.INVISIBLE);
            btnOtpNoPermission_network.setVisibility(View.INVISIBLE);

            btnRetry_network.setOnClickListener(v -> {
                formRunner(0);
                if (context instanceof TrafficFinesPlateActivity) {
                    ((TrafficFinesPlateActivity)context).API_Runner(apiJS.getMethod());
                }
            });
            break;

            case "frame_not_found_view":
            LottieAnimationView lottieAnimationView_notFound = binding.notFoundView.imgCloud;
            if (!lottieAnimationView_notFound.isAnimating()) {
                // The not-found panel only gets its animation. Its text comes from the layout.
                lottieAnimationView_notFound.setAnimation("search.json");
                lottieAnimationView_notFound.playAnimation();
            }
            break;

            // A no-op case; nothing in this class passes "frame_main".
            case "frame_main":
            break;
        }
    }

}
