/*
 * Shows one operator's internet packages and asks for a mobile number before passing the chosen
 * package to BuyInternetActivity. The constructor flattens the model's per-category lists into
 * five parallel lists (amount, period, name, id and SIM type) that share one index per package.
 * onBindViewHolder reads those lists by position and writes the operator labels into shared
 * fields. A tap opens the dialog built by launchDismissDlg, which checks the number and calls the
 * activity's setData, so the context must be a BuyInternetActivity.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.quaronia.R;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.model.InternetModel;

public class Internet_Adapter extends RecyclerView.Adapter<Internet_Adapter.PostsViewHolder> {

    private Context context;

    /**
     * arrID drives getItemCount, so every other list must hold at least as many entries.
     */
    private ArrayList<String> arrID;
    private ArrayList<String> ArrAmount;
    private ArrayList<String> ArrayTime;
    private ArrayList<String> ArrayName;
    private ArrayList<String> ArraySimType;

    /**
     * Set once at construction: 1 loads the MTN lists and 2 loads the MCI lists. Any other value
     * leaves all five lists empty, which gives zero rows.
     */
    private int Operator;
    private Dialog dialog, fdialog;
    /**
     * SIM_NAME and SIM_OPERATOR_INAX are rewritten on every bind and read when a row is tapped.
     * Operator never changes, so every row sees the same values. MOBILE keeps the last accepted
     * number.
     */
    private String SIM_OPERATOR_INAX="", SIM_NAME, MOBILE;


    public Internet_Adapter(Context context, InternetModel internetModel, int Operator) {
        this.context = context;
        this.Operator = Operator;
        ArrAmount = new ArrayList<>();
        ArrayTime = new ArrayList<>();
        ArrayName = new ArrayList<>();
        arrID = new ArrayList<>();
        ArraySimType = new ArrayList<>();


        // Each list is filled in the same six-group order: credit daily, weekly and monthly, then
        // permanent daily, weekly and monthly. An index names one package only if, within each
        // group, the five getters return lists of equal length. For example, with 2 credit-daily
        // and 3 credit-weekly packages, index 3 is the second weekly package in every list.
        if (Operator == 1) {
            ArrAmount.addAll(internetModel.getArrMTN_Credit_Daily_amount());
            ArrAmount.addAll(internetModel.getArrMTN_Credit_Weekly_amount());
            ArrAmount.addAll(internetModel.getArrMTN_Credit_Monthly_amount());
            ArrAmount.addAll(internetModel.getArrMTN_Permanent_Daily_amount());
            ArrAmount.addAll(internetModel.getArrMTN_Permanent_Weekly_amount());
            ArrAmount.addAll(internetModel.getArrMTN_Permanent_Monthly_amount());

            ArrayTime.addAll(internetModel.getArrMTN_Credit_Daily_internet_type());
            ArrayTime.addAll(internetModel.getArrMTN_Credit_Weekly_internet_type());
            ArrayTime.addAll(internetModel.getArrMTN_Credit_Monthly_internet_type());
            ArrayTime.addAll(internetModel.getArrMTN_Permanent_Daily_internet_type());
            ArrayTime.addAll(internetModel.getArrMTN_Permanent_Weekly_internet_type());
            ArrayTime.addAll(internetModel.getArrMTN_Permanent_Monthly_internet_type());

            ArrayName.addAll(internetModel.getArrMTN_Credit_Daily_name());
            ArrayName.addAll(internetModel.getArrMTN_Credit_Weekly_name());
            ArrayName.addAll(internetModel.getArrMTN_Credit_Monthly_name());
            ArrayName.addAll(internetModel.getArrMTN_Permanent_Daily_name());
            ArrayName.addAll(internetModel.getArrMTN_Permanent_Weekly_name());
            ArrayName.addAll(internetModel.getArrMTN_Permanent_Monthly_name());

            arrID.addAll(internetModel.getArrMTN_Credit_Daily_ID());
            arrID.addAll(internetModel.getArrMTN_Credit_Weekly_ID());
            arrID.addAll(internetModel.getArrMTN_Credit_Monthly_ID());
            arrID.addAll(internetModel.getArrMTN_Permanent_Daily_ID());
            arrID.addAll(internetModel.getArrMTN_Permanent_Weekly_ID());
            arrID.addAll(internetModel.getArrMTN_Permanent_Monthly_ID());

            ArraySimType.addAll(internetModel.getArrMTN_Credit_Daily_sim_type());
            ArraySimType.addAll(internetModel.getArrMTN_Credit_Weekly_sim_type());
            ArraySimType.addAll(internetModel.getArrMTN_Credit_Monthly_sim_type());
            ArraySimType.addAll(internetModel.getArrMTN_Permanent_Daily_sim_type());
            ArraySimType.addAll(internetModel.getArrMTN_Permanent_Weekly_sim_type());
            ArraySimType.addAll(internetModel.getArrMTN_Permanent_Monthly_sim_type());


        } else if (Operator == 2) {
            // Same order and layout as the MTN branch, using the MCI getters.
            ArrAmount.addAll(internetModel.getArrMCI_Credit_Daily_amount());
            ArrAmount.addAll(internetModel.getArrMCI_Credit_Weekly_amount());
            ArrAmount.addAll(internetModel.getArrMCI_Credit_Monthly_amount());
            ArrAmount.addAll(internetModel.getArrMCI_Permanent_Daily_amount());
            ArrAmount.addAll(internetModel.getArrMCI_Permanent_Weekly_amount());
            ArrAmount.addAll(internetModel.getArrMCI_Permanent_Monthly_amount());

            ArrayTime.addAll(internetModel.getArrMCI_Credit_Daily_internet_type());
            ArrayTime.addAll(internetModel.getArrMCI_Credit_Weekly_internet_type());
            ArrayTime.addAll(internetModel.getArrMCI_Credit_Monthly_internet_type());
            ArrayTime.addAll(internetModel.getArrMCI_Permanent_Daily_internet_type());
            ArrayTime.addAll(internetModel.getArrMCI_Permanent_Weekly_internet_type());
            ArrayTime.addAll(internetModel.getArrMCI_Permanent_Monthly_internet_type());

            ArrayName.addAll(internetModel.getArrMCI_Credit_Daily_name());
            ArrayName.addAll(internetModel.getArrMCI_Credit_Weekly_name());
            ArrayName.addAll(internetModel.getArrMCI_Credit_Monthly_name());
            ArrayName.addAll(internetModel.getArrMCI_Permanent_Daily_name());
            ArrayName.addAll(internetModel.getArrMCI_Permanent_Weekly_name());
            ArrayName.addAll(internetModel.getArrMCI_Permanent_Monthly_name());

            arrID.addAll(internetModel.getArrMCI_Credit_Daily_ID());
            arrID.addAll(internetModel.getArrMCI_Credit_Weekly_ID());
            arrID.addAll(internetModel.getArrMCI_Credit_Monthly_ID());
            arrID.addAll(internetModel.getArrMCI_Permanent_Daily_ID());
            arrID.addAll(internetModel.getArrMCI_Permanent_Weekly_ID());
            arrID.addAll(internetModel.getArrMCI_Permanent_Monthly_ID());

            ArraySimType.addAll(internetModel.getArrMCI_Credit_Daily_sim_type());
            ArraySimType.addAll(internetModel.getArrMCI_Credit_Weekly_sim_type());
            ArraySimType.addAll(internetModel.getArrMCI_Credit_Monthly_sim_type());
            ArraySimType.addAll(internetModel.getArrMCI_Permanent_Daily_sim_type());
            ArraySimType.addAll(internetModel.getArrMCI_Permanent_Weekly_sim_type());
            ArraySimType.addAll(internetModel.getArrMCI_Permanent_Monthly_sim_type());


        }


    }


    @Override
    public PostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.internet_item, parent, false);
        return new PostsViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PostsViewHolder holder, final int position) {
        final PostsViewHolder mHolder = holder;

        // Sets the operator name and code. Cases 1 and 2 also set the title and speed backgrounds;
        // case 3 sets only the two strings.
        switch (Operator) {
            case 1:
                SIM_NAME = "ایرانسل";
                SIM_OPERATOR_INAX = "MTN";
                holder.txttitle.setBackgroundResource(R.drawable.shape_irancell);
                holder.txtspeed.setBackgroundResource(R.drawable.icon_4g);
                break;
            case 2:
                holder.txttitle.setBackgroundResource(R.drawable.shape_hamrah);
                holder.txtspeed.setBackgroundResource(R.drawable.icon_4g_2);
                SIM_NAME = "همراه اول";
                SIM_OPERATOR_INAX = "MCI";
                break;
            case 3:
                SIM_NAME = "رایتل";
                SIM_OPERATOR_INAX = "RTL";
                break;
        }

        // The title is a fixed prefix followed by SIM_NAME.
        mHolder.txttitle.setText("اینترنت " + SIM_NAME);
        mHolder.txtDesc.setText(ArrayName.get(position));
        // Maps the package period (hourly, daily, weekly or monthly) to its display label. Any
        // other value sets nothing, so the view keeps whatever text it held before.
        switch (ArrayTime.get(position)) {
            case "hourly":
                mHolder.txttime.setText("ساعتی");
                break;
            case "daily":
                mHolder.txttime.setText("روزانه");
                break;
            case "weekly":
                mHolder.txttime.setText("هفتگی");
                break;
            case "monthly":
                mHolder.txttime.setText("ماهانه");
                break;
        }
        // The raw amount string is shown with a currency word appended.
        mHolder.txtamount.setText(ArrAmount.get(position) + " تومان");
        // Passes to launchDismissDlg the id, the period value as amount_type, the operator code,
        // the SIM type, the operator name, the amount as price, the name as description, and the
        // shown period label as price_type.
        mHolder.layout.setOnClickListener(v -> launchDismissDlg(arrID.get(position), ArrayTime.get(position), SIM_OPERATOR_INAX, ArraySimType.get(position), SIM_NAME, ArrAmount.get(position), ArrayName.get(position), mHolder.txttime.getText().toString()));
    }


    @Override
    public int getItemCount() {
        return arrID.size();
    }

    public class PostsViewHolder extends RecyclerView.ViewHolder {
        private TextView txtamount, txttitle, txtDesc, txttime, txtspeed, tvDesc1, tvDesc2, tvDesc3;
        private RelativeLayout layout;

        public PostsViewHolder(View itemView) {
            super(itemView);

            // title7 shows the amount, title2 the name and title8 the period label, while title
            // and speed carry the operator styling. form2_pay is the tappable area.
            txtamount = itemView.findViewById(R.id.title7);
            txttitle = itemView.findViewById(R.id.title);
            txtDesc = itemView.findViewById(R.id.title2);
            txttime = itemView.findViewById(R.id.title8);
            txtspeed = itemView.findViewById(R.id.speed);
            tvDesc1 = itemView.findViewById(R.id.title5);
            tvDesc2 = itemView.findViewById(R.id.title6);
            tvDesc3 = itemView.findViewById(R.id.title3);
            layout = itemView.findViewById(R.id.form2_pay);


        }
    }


    /**
     * Builds a new phone-number dialog on each tap, replacing the dialog field. Once the entered
     * number passes the checks, all arguments are forwarded unchanged together with it.
     */
    private void launchDismissDlg(String ID, String amount_type, String OPERATOR, String sim_type, String sim_operator, String price, String description, String price_type) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.phone_dialog);
        // The transparent window background lets the layout's own shape show. The keyboard is kept
        // hidden when the dialog opens, and the window spans the full width at content height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        EditText input_mobile = dialog.findViewById(R.id.input_mobile);
        Button btn_accept = dialog.findViewById(R.id.btn_accept);

        btn_accept.setOnClickListener(view -> {

            // The checks run in order, and the first failure is set as the field's error: empty,
            // then fewer than 11 characters, then not starting with 0. For example, "0912345678"
            // (10 characters) fails the length check, and "09123456789" passes all three. Length
            // has only a lower bound, and the characters are not checked to be digits.
            if (input_mobile.getText().toString().isEmpty()) {
                input_mobile.setError("شماره موبایل را بنویسید");
            } else if (input_mobile.getText().toString().length() < 11) {
                input_mobile.setError("شماره موبایل 11 رقم می باشد");
            } else if (!input_mobile.getText().toString().startsWith("0")) {
                input_mobile.setError("شماره موبایل باید با 0 شروع شود");
            } else {
                // On success the number is stored in MOBILE, the dialog is closed, and setData
                // receives the package details. The cast requires the context to be a
                // BuyInternetActivity.
                MOBILE = input_mobile.getText().toString();
                dialog.dismiss();
                ((BuyInternetActivity) context).setData(ID, amount_type, OPERATOR, MOBILE, sim_type, sim_operator, price, description, price_type);

            }
        });
    }
}
