/*
 * Tells the user that no traffic fines were found, in a bottom sheet whose content depends on the
 * TYPE string from the arguments. For "traffic_plate" it sets the police image, title, description
 * and confirm label. Confirm then asks TrafficFinesPlateActivity to commit its "fnp" fragment, and
 * cancel closes the host activity with a slide transition. The host context comes from onAttach.
 */
package me.quaronia.bottom.car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Timer;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.databinding.BottomSheetTrafficNotfoundBinding;

public class TrafficNotFoundFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    BottomSheetTrafficNotfoundBinding binding;

    private Context context;
    String type;
    Timer timer;
    /**
     * Argument key for the sheet type. The bundle must hold it, because a switch on a null String
     * throws a NullPointerException.
     */
    public static final String TYPE = "type";

    public TrafficNotFoundFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetTrafficNotfoundBinding.inflate(inflater, container, false);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);


        type = getArguments().getString(TYPE);


        timer = new Timer();

        // Any type other than "traffic_plate" leaves the layout's default image and texts.
        switch (type) {
            case "traffic_plate":
                binding.imgBackground.setImageResource(R.drawable.img_police);
                binding.tvTitle.setText(context.getString(R.string.congratulations_2));
                binding.tvDesc.setText(context.getString(R.string.traffic_not_found_2));
                binding.btnConfirm.setText(context.getString(R.string.traffic_button_other));
                break;
        }


        return binding.getRoot();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            this.dismiss();
            // For any other type, confirm only closes the sheet.
            switch (type) {
                case "traffic_plate":
                    ((TrafficFinesPlateActivity) context).fragment_commit("fnp");
                    break;
            }

        } else if (id == R.id.btnCancel) {
            // dismiss runs before finish so the sheet closes first, and the transition call
            // applies the slide-left animation to that finish.
            this.dismiss();
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }
}
