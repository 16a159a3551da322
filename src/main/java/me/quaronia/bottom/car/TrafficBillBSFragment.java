/*
 * Asks the user to confirm paying a traffic bill in a bottom sheet. newInstance creates the sheet,
 * and the caller must then call setArguments with the host context and a flag before showing it,
 * since onCreateView reads the context for every string and the font. On accept the sheet closes.
 * Depending on the flag, it then either applies a slide transition on the host activity or opens a
 * bill payment page through MainFunctions.
 */
package me.quaronia.bottom.car;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.BottomSheetReportBinding;

public class TrafficBillBSFragment extends BottomSheetDialogFragment {
    BottomSheetReportBinding binding;
    private Context context;
    private MainFunctions functions;
    private boolean intent;

    public TrafficBillBSFragment() {
    }

    public static TrafficBillBSFragment newInstance() {
        return new TrafficBillBSFragment();
    }

    /**
     * This overload is not the Fragment bundle setter. Its values live only in fields and are lost
     * when the system re-creates the fragment.
     */
    public void setArguments(Context context, boolean intent) {
        this.context = context;
        this.intent = intent;
        functions = new MainFunctions(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet re-created by the system has lost what setArguments gave it, so it closes.
        if (context == null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = BottomSheetReportBinding.inflate(inflater, container, false);

        binding.tvTitle.setText(context.getString(R.string.pay_bill_traffic));
        binding.tvDesc.setText(context.getString(R.string.text_traffic_bill));
        binding.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font_primary.ttf"));

        binding.btnAccept.setText(context.getString(R.string.accepted));
        binding.btnCancel.setText(context.getString(R.string.not_accepted));


        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        // dismiss runs first so the sheet is gone before the activity transition or the external
        // page.
        binding.btnAccept.setOnClickListener(v -> {
            dismiss();
            if (intent) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            } else {
                functions.openLink("https://sadad.shaparak.ir/BillPayment");
            }
        });
        return binding.getRoot();
    }
}
