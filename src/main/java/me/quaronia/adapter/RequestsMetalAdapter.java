/*
 * Shows metal receive requests in a RecyclerView, one row per MetalRequest. Each bind puts the
 * metal name into a shared title template and formats the stored amount as grams. It formats the
 * creation time through MainFunctions and maps the numeric status to a label and a background
 * drawable. The constructor also builds a two-button reject dialog from string resources, once per
 * adapter, and wires its positive button to dismiss it.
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
import me.quaronia.databinding.ItemGoldReceiveRequestBinding;
import me.quaronia.model.MetalRequest;

public class RequestsMetalAdapter extends RecyclerView.Adapter<RequestsMetalAdapter.ViewHolder> {

    private final Context context;
    private final List<MetalRequest> requests;
    private MainFunctions functions;
    private DigitConverter converter;
    private NumberTextWatcher watcher;
    private Dialogs dialogs;
    private Dialog dialogReject;

    public RequestsMetalAdapter(Context context, List<MetalRequest> requests) {
        this.context = context;
        this.requests = requests;

        functions = new MainFunctions(context);
        converter = new DigitConverter();
        watcher = new NumberTextWatcher(context);
        dialogs = new Dialogs(context);
        // The title, description and both button labels come from string resources, and the last
        // two arguments are null. Only the positive button gets a listener here.
        dialogReject = dialogs.dialogTwo_IOS_Init(context.getString(R.string.dialog_reject_money_title),
                context.getString(R.string.dialog_reject_money_desc),
                context.getString(R.string.dialog_reject_money_positive),
                context.getString(R.string.dialog_reject_money_negative), null, null);
        // The button is looked up by id inside the dialog's own view.
        dialogReject.findViewById(R.id.btnPositive).setOnClickListener(v -> dialogReject.dismiss());
    }

    @NonNull
    @Override
    public RequestsMetalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoldReceiveRequestBinding binding = ItemGoldReceiveRequestBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RequestsMetalAdapter.ViewHolder holder, int position) {

        MetalRequest r = requests.get(position);

        // r.metal must not be null, or equals throws. Only "gold" and "silver" write the title.
        // For any other value the title view is not touched in this bind.
        if (r.metal.equals("gold")) {
            holder.binding.tvDescReceiver.setText(context.getString(R.string.req_receive_title).replace("{metal}", context.getString(R.string.gold)));
        } else if (r.metal.equals("silver")) {
            holder.binding.tvDescReceiver.setText(context.getString(R.string.req_receive_title).replace("{metal}", context.getString(R.string.silver)));
        }

        // value is in thousandths of a gram. For example, 2500 / 1000.0 gives the string "2.5",
        // which goes to the formatter and then gets the gram unit appended.
        holder.binding.tvGold.setText(watcher.format(String.valueOf(r.value / 1000.0)) + " " + context.getString(R.string.gram));
        holder.binding.tvTime.setText(functions.getPersianDateSmall(r.createTime));

        // Reset visibility of recycled views; only unknown statuses hide it
        holder.binding.tvStatus.setVisibility(View.VISIBLE);

        // Both locals are assigned on every branch, including default, so the two calls after the
        // switch always have values.
        String status;
        int color;
        // Status -2, -1 and 0 share the status3 background, 1 and 3 share status0, and 2 and 4
        // share status1. Each of these seven codes has its own label.
        switch (r.status) {
            case -2:
                status = context.getString(R.string.status_gold__2);
                color = R.drawable.status3;
                break;
            case -1:
                status = context.getString(R.string.status_gold__1);
                color = R.drawable.status3;
                break;
            case 0:
                status = context.getString(R.string.status_gold_0);
                color = R.drawable.status3;
                break;
            case 1:
                status = context.getString(R.string.status_gold_1);
                color = R.drawable.status0;
                break;
            case 2:
                status = context.getString(R.string.status_gold_2);
                color = R.drawable.status1;
                break;
            case 3:
                status = context.getString(R.string.status_gold_3);
                color = R.drawable.status0;
                break;
            case 4:
                status = context.getString(R.string.status_gold_4);
                color = R.drawable.status1;
                break;
            // Any other code gets the generic label and status2. This branch also undoes the
            // VISIBLE reset above, so the text and background are still set but not seen.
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
     * Non-static inner class, so each holder also references its adapter. It keeps the row binding
     * for binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemGoldReceiveRequestBinding binding;

        public ViewHolder(ItemGoldReceiveRequestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
