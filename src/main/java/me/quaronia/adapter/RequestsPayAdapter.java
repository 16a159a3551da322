/*
 * Shows payment requests in a RecyclerView, one row per PayRequest. Each bind formats the amount
 * with the money unit string and formats the creation time through MainFunctions. It also maps the
 * numeric status to a label and a background drawable. The constructor builds a two-button reject
 * dialog from string resources, once per adapter, and wires its positive button to dismiss it.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.ItemPaymentRequestBinding;
import me.quaronia.model.PayRequest;

public class RequestsPayAdapter extends RecyclerView.Adapter<RequestsPayAdapter.ViewHolder> {

    private final Context context;
    private final List<PayRequest> requests;
    private MainFunctions functions;
    private DigitConverter converter;
    private NumberTextWatcher watcher;
    private Dialogs dialogs;
    private Dialog dialogReject;

    public RequestsPayAdapter(Context context, List<PayRequest> requests) {
        this.context = context;
        this.requests = requests;

        functions = new MainFunctions(context);
        converter = new DigitConverter();
        watcher = new NumberTextWatcher(context);
        dialogs = new Dialogs(context);
        // The dialog uses the same string resources as the metal list's reject dialog, with null
        // for the last two arguments.
        dialogReject = dialogs.dialogTwo_IOS_Init(context.getString(R.string.dialog_reject_money_title),
                context.getString(R.string.dialog_reject_money_desc),
                context.getString(R.string.dialog_reject_money_positive),
                context.getString(R.string.dialog_reject_money_negative), null, null);
        // The positive button is found inside the dialog's own view and only closes the dialog.
        dialogReject.findViewById(R.id.btnPositive).setOnClickListener(v -> dialogReject.dismiss());
    }

    @NonNull
    @Override
    public RequestsPayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPaymentRequestBinding binding = ItemPaymentRequestBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RequestsPayAdapter.ViewHolder holder, int position) {

        PayRequest r = requests.get(position);

        // amount goes to the formatter as stored. Unlike the metal list, it is not scaled by 1000
        // first.
        holder.binding.tvGold.setText(watcher.format(r.amount) + " " + context.getString(R.string.vahed_mali));
        holder.binding.tvTime.setText(functions.getPersianDateSmall(r.createTime));

        // Reset visibility of recycled views; only unknown statuses hide it
        holder.binding.tvStatus.setVisibility(View.VISIBLE);

        // Both locals are assigned on every branch, so the two calls after the switch always have
        // values.
        String status;
        int color;
        // Codes -3, -2 and -1 use status3, 0 and 1 use status0, and 2 uses status1. Code -1 reuses
        // the gold list's label resource, and the other codes have payment labels.
        switch (r.status) {
            case -3:
                status = context.getString(R.string.status_pay_req__3);
                color = R.drawable.status3;
                break;
            case -2:
                status = context.getString(R.string.status_pay_req__2);
                color = R.drawable.status3;
                break;
            case -1:
                status = context.getString(R.string.status_gold__1);
                color = R.drawable.status3;
                break;
            case 0:
                status = context.getString(R.string.status_pay_req_0);
                color = R.drawable.status0;
                break;
            case 1:
                status = context.getString(R.string.status_pay_req_1);
                color = R.drawable.status0;
                break;
            case 2:
                status = context.getString(R.string.status_pay_req_2);
                color = R.drawable.status1;
                break;
            // Unknown codes get the generic label and status2, and the view is hidden again after
            // the VISIBLE reset above.
            default:
                status = context.getString(R.string.status_money__);
                color = R.drawable.status2;
                holder.binding.tvStatus.setVisibility(View.INVISIBLE);
        }
        holder.binding.tvStatus.setText(status);
        holder.binding.tvStatus.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Non-static inner class holding the row binding. Each holder also references its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPaymentRequestBinding binding;

        public ViewHolder(ItemPaymentRequestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
