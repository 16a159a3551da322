/*
 * Shows one operator's internet packages in a vertical list and lets the user buy one after
 * entering a mobile number. onCreateView flattens the model's six package groups into parallel
 * lists and gives names, amounts, operators and ids to the adapter, along with this fragment.
 * getInternetItemDl looks the chosen id up in those same lists to find its time and SIM type,
 * opens a number dialog, and on a valid number passes everything to the host BuyInternetActivity.
 */
package me.quaronia.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.quaronia.R;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.adapter.InternetDLAdapter;
import me.quaronia.databinding.PhoneDialogBinding;
import me.quaronia.model.InternetModel;

/**
 * Rightel packages. Index i names one package in every list, in the same group order as
 * Internet_Adapter: credit daily, weekly, monthly, then permanent daily, weekly, monthly.
 */
@SuppressLint("ValidFragment")
public class Internet_Rightel extends Fragment {

    private Context contxt;
    private InternetModel model;
    /**
     * Parallel lists: index i in each one describes the same package; onCreateView fills them and
     * getInternetItemDl reads them.
     */
    private final ArrayList<String> arrID = new ArrayList<>(), arrName = new ArrayList<>(), arrAmount = new ArrayList<>(),
            arrOperator = new ArrayList<>(), arrTime = new ArrayList<>(), arrSimType = new ArrayList<>();

    /**
     * Leaves model null, so a fragment created this way, for example by the framework on
     * recreation, shows an empty list.
     */
    public Internet_Rightel() {
    }

    public Internet_Rightel(Context context, InternetModel models) {
        this.contxt = context;
        model = models;
    }

    /**
     * Appends every given list to to, in argument order; to is not cleared here, which is why
     * onCreateView clears the lists first.
     */
    @SafeVarargs
    private static void addAll(ArrayList<String> to, ArrayList<String>... groups) {
        for (ArrayList<String> group : groups) {
            to.addAll(group);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internet, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_all_internet);
        view.findViewById(R.id.frmerror).setVisibility(View.GONE);
        if (contxt == null) {
            contxt = getContext();
        }
        // Without a model the page is returned with no adapter set, so the list stays empty.
        if (model == null) {
            return view;
        }

        // The view can be created again when the pager brings the page back.
        arrID.clear(); arrName.clear(); arrAmount.clear(); arrOperator.clear(); arrTime.clear(); arrSimType.clear();
        // All six lists receive their groups in the same order, so indices line up as long as each
        // group's lists are equally long; e.g. with 2 credit daily and 3 credit weekly packages,
        // index 2 is the first credit weekly package in every list.
        addAll(arrID, model.getArrRTL_Credit_Daily_ID(), model.getArrRTL_Credit_Weekly_ID(), model.getArrRTL_Credit_Monthly_ID(),
                model.getArrRTL_Permanent_Daily_ID(), model.getArrRTL_Permanent_Weekly_ID(), model.getArrRTL_Permanent_Monthly_ID());
        addAll(arrName, model.getArrRTL_Credit_Daily_name(), model.getArrRTL_Credit_Weekly_name(), model.getArrRTL_Credit_Monthly_name(),
                model.getArrRTL_Permanent_Daily_name(), model.getArrRTL_Permanent_Weekly_name(), model.getArrRTL_Permanent_Monthly_name());
        addAll(arrAmount, model.getArrRTL_Credit_Daily_amount(), model.getArrRTL_Credit_Weekly_amount(), model.getArrRTL_Credit_Monthly_amount(),
                model.getArrRTL_Permanent_Daily_amount(), model.getArrRTL_Permanent_Weekly_amount(), model.getArrRTL_Permanent_Monthly_amount());
        addAll(arrOperator, model.getArrRTL_Credit_Daily_operator(), model.getArrRTL_Credit_Weekly_operator(), model.getArrRTL_Credit_Monthly_operator(),
                model.getArrRTL_Permanent_Daily_operator(), model.getArrRTL_Permanent_Weekly_operator(), model.getArrRTL_Permanent_Monthly_operator());
        addAll(arrTime, model.getArrRTL_Credit_Daily_internet_type(), model.getArrRTL_Credit_Weekly_internet_type(), model.getArrRTL_Credit_Monthly_internet_type(),
                model.getArrRTL_Permanent_Daily_internet_type(), model.getArrRTL_Permanent_Weekly_internet_type(), model.getArrRTL_Permanent_Monthly_internet_type());
        addAll(arrSimType, model.getArrRTL_Credit_Daily_sim_type(), model.getArrRTL_Credit_Weekly_sim_type(), model.getArrRTL_Credit_Monthly_sim_type(),
                model.getArrRTL_Permanent_Daily_sim_type(), model.getArrRTL_Permanent_Weekly_sim_type(), model.getArrRTL_Permanent_Monthly_sim_type());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(contxt, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new InternetDLAdapter(contxt, arrName, arrAmount, arrOperator, arrID, this));

        return view;
    }

    /**
     * Called by a row tap. Asks for the mobile number, then hands the package to
     * BuyInternetActivity in setData's order.
     */
    public void getInternetItemDl(String id, String price, String desc, String operator) {
        // id must be one of the ids loaded into arrID; otherwise indexOf gives -1 and
        // arrTime.get(-1) throws IndexOutOfBoundsException.
        int i = arrID.indexOf(id);
        String time = arrTime.get(i);
        // Turns the time key into a Persian display label; an unknown key is shown as it is.
        String timeName = switch (time) {
            case "hourly" -> "ساعتی";
            case "daily" -> "روزانه";
            case "weekly" -> "هفتگی";
            case "monthly" -> "ماهانه";
            default -> time;
        };

        // Builds a dialog with no title and a transparent background, full width and wrapping its
        // content; an outside touch closes it, and it stays open after an invalid number.
        PhoneDialogBinding dialogBinding = PhoneDialogBinding.inflate(LayoutInflater.from(contxt));
        Dialog dialog = new Dialog(contxt);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        dialogBinding.btnAccept.setOnClickListener(v -> {
            String mobile = dialogBinding.inputMobile.getText().toString();
            // Only the first failing check sets an error: empty, then a length other than 11, then
            // no leading 0; e.g. "01234567890" passes all three.
            if (mobile.isEmpty()) {
                dialogBinding.inputMobile.setError(contxt.getString(R.string.toast_error_mobile_empty));
            } else if (mobile.length() != 11) {
                dialogBinding.inputMobile.setError(contxt.getString(R.string.toast_error_mobile_length));
            } else if (!mobile.startsWith("0")) {
                dialogBinding.inputMobile.setError(contxt.getString(R.string.toast_error_mobile_start_zero));
            } else {
                // contxt must be the BuyInternetActivity host or the cast throws
                // ClassCastException; the SIM type comes from the same index i as the time.
                dialog.dismiss();
                ((BuyInternetActivity) contxt).setData(id, time, operator, mobile, arrSimType.get(i), "رایتل", price, desc, timeName);
            }
        });
    }
}
