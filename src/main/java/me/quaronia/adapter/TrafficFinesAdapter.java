/*
 * Binds each Violation of one TrafficFine into a RecyclerView row. Fines whose kind is
 * "traffic_plate" get a different layout of date, type, officer, code, serial, amount and place
 * than any other kind. The host Context adds behaviour: a TrafficItemsActivity shows the fine's
 * barcode, and TrafficItemsActivity or TrafficFinesPlateActivity receives image requests and
 * selection changes. Selection lives on each Violation object, so the select button flips that
 * flag and then hands the whole violations list to the activity's resultFragment. The image button
 * writes the violation's unique id into the shared Config.IMAGE_UNIQUE before asking the activity
 * to run the image API call.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.activity.TrafficItemsActivity;
import me.quaronia.api.Config;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.ItemTrafficBinding;
import me.quaronia.model.TrafficFine;
import me.quaronia.model.Violation;

public class TrafficFinesAdapter extends RecyclerView.Adapter<TrafficFinesAdapter.ViewHolder> {

    NumberTextWatcher watcher;
    private TrafficFine trafficFine;
    /**
     * Read from the fine once in the constructor. The fine reference is not reassigned in this
     * class, so rows and the barcode and kind lookups always refer to the same fine.
     */
    private final List<Violation> violations;
    private final Context context;
    private final MainFunctions functions;
    Dialogs dialogs;

    public TrafficFinesAdapter(Context context, TrafficFine trafficFine) {
        this.context = context;
        violations = trafficFine.getViolations();
        this.trafficFine = trafficFine;
        this.watcher = new NumberTextWatcher(context);
        this.dialogs = new Dialogs(context);
        this.functions = new MainFunctions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTrafficBinding binding = ItemTrafficBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position indexes straight into the list captured at construction, which is the same
        // list getItemCount measures.
        Violation violation = violations.get(position);
        String bar = trafficFine.getBarcode();
        // The barcode belongs to the fine, not the violation, so every row repeats it inside
        // TrafficItemsActivity. In other hosts both barcode views are hidden. The traffic_plate
        // branch later overwrites this view's text with the violation code but leaves the
        // visibility set here.
        if (context instanceof TrafficItemsActivity) {
            holder.binding.tvDescBarcode.setText(bar);
        } else {
            holder.binding.tvDescBarcode.setVisibility(View.GONE);
            holder.binding.tvTitleBarcode.setVisibility(View.GONE);
        }

        // The fine's kind must be non-null, since equals is called on it directly.
        if (trafficFine.getKind().equals("traffic_plate")) {
            // Date and time are joined as "date - time" only when both are non-empty, otherwise
            // whichever one exists is shown. If neither exists, the text is cleared.
            if (!functions.text(violation.getDate()).equals("") && !functions.text(violation.getTime()).equals("")) {
                String a = violation.getDate() + " - " + violation.getTime();
                holder.binding.tvDescDate.setText(a);
            } else if (!functions.text(violation.getDate()).equals("")) {
                holder.binding.tvDescDate.setText(violation.getDate());
            } else if (!functions.text(violation.getTime()).equals("")) {
                holder.binding.tvDescDate.setText(violation.getTime());
            } else {
                holder.binding.tvDescDate.setText("");
            }

            // When functions.t gives "-" for the officer code, the type field shows only the
            // description. The officer slot is then retitled and shows the violation type instead.
            // Otherwise type and description are joined with " ، " and the officer slot shows the
            // code.
            if (functions.t(violation.getOfficerCode()).equals("-")) {
                holder.binding.tvDescType.setText(functions.t(violation.getDesc()));
                holder.binding.tvTitleOfficer.setText(context.getString(R.string.wat_set_violation));
                holder.binding.tvDescOfficer.setText(functions.t(violation.getType()));
            } else {
                String a = violation.getType() + " ، " + violation.getDesc();
                holder.binding.tvDescType.setText(a);
                holder.binding.tvTitleOfficer.setText(context.getString(R.string.traffic_title_officer));
                holder.binding.tvDescOfficer.setText(functions.t(violation.getOfficerCode()));
            }
            holder.binding.tvTitleBarcode.setText(context.getString(R.string.traffic_title_code));
            holder.binding.tvDescBarcode.setText(functions.t(violation.getCode()));
            holder.binding.tvDescSerial.setText(functions.t(violation.getSerial()));
            // Select is shown for plate fines, but the payment check further down can hide it
            // again for payable violations.
            holder.binding.btnSelect.setVisibility(View.VISIBLE);

            String aa = watcher.format(violation.getAmount()) + " " + violation.getUnit();
            holder.binding.tvDescPrice.setText(aa);

            // City is prefixed only when both city and place pass the non-empty check; otherwise
            // place alone is shown, even if a city exists.
            if (!functions.text(violation.getCity()).equals("") && !functions.text(violation.getPlace()).equals("")) {
                String d = violation.getCity() + " ، " + violation.getPlace();
                holder.binding.tvDescPlace.setText(d);
            } else {
                holder.binding.tvDescPlace.setText(functions.t(violation.getPlace()));
            }
        } else {
            // Non-plate kinds join date/time, type/description and city/place without the
            // emptiness checks used above. They also hide the select button with INVISIBLE, so it
            // still takes its space.
            holder.binding.tvDescSerial.setText(violation.getSerial());

            holder.binding.tvDescOfficer.setText(functions.t(violation.getOfficerCode()));

            String a = violation.getDate() + " - " + violation.getTime();
            holder.binding.tvDescDate.setText(a);

            String b = violation.getType() + " ، " + violation.getDesc();
            holder.binding.tvDescType.setText(b);

            String aa = watcher.format(violation.getAmount()) + " " + violation.getUnit();
            holder.binding.tvDescPrice.setText(aa);

            String c = violation.getCity() + " ، " + violation.getPlace();
            holder.binding.tvDescPlace.setText(c);

            holder.binding.btnSelect.setVisibility(View.INVISIBLE);
        }
        // A violation counts as payable only when both payment id and bill id are non-empty. Then
        // pay replaces select, and the click opens the pay dialog built from those two ids.
        if (!functions.text(violation.getPaymentId()).equals("") && !functions.text(violation.getBillId()).equals("")) {
            holder.binding.btnPay.setVisibility(View.VISIBLE);
            holder.binding.btnSelect.setVisibility(View.INVISIBLE);
            holder.binding.btnPay.setOnClickListener(view -> dialogs.dialog_traffic_pay(functions.text(violation.getPaymentId()), functions.text(violation.getBillId())).show());
        } else {
            holder.binding.btnPay.setVisibility(View.GONE);
        }


        // Gravity and the visibilities below are set in both branches on every bind, because
        // recycled holders keep whatever the previous row set.
        if (Config.RTL) {
            holder.binding.tvDescPlace.setGravity(Gravity.RIGHT);
            holder.binding.tvDescType.setGravity(Gravity.RIGHT);
        } else {
            holder.binding.tvDescPlace.setGravity(Gravity.LEFT);
            holder.binding.tvDescType.setGravity(Gravity.LEFT);
        }

        if (violation.isHasImage()) {
            holder.binding.btnImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.btnImage.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is GONE. The id goes into the shared
        // Config.IMAGE_UNIQUE before API_Runner is called, so the activity's request can find it.
        // Other host types ignore the click.
        holder.binding.btnImage.setOnClickListener(view -> {
            if (context instanceof TrafficFinesPlateActivity) {
                Config.IMAGE_UNIQUE = violation.getUniqueId();
                ((TrafficFinesPlateActivity) context).API_Runner("traffic-fines-image");
            } else if (context instanceof TrafficItemsActivity) {
                Config.IMAGE_UNIQUE = violation.getUniqueId();
                ((TrafficItemsActivity) context).API_Runner("traffic-fines-image");
            }
        });

        // Styling from the stored flag before wiring the listener makes a recycled row show this
        // violation's state rather than the previous row's.
        applySelectedStyle(holder.binding.btnSelect, violation.isSelected());
        holder.binding.btnSelect.setOnClickListener(view -> {
            violation.setSelected(!violation.isSelected());
            setSelected(holder.binding.btnSelect, violation.isSelected());
        });
    }

    /**
     * Only visual: true gives the filled primary shape, inverse text colour and the "selected"
     * label. False gives the outline shape, primary text colour and the "select" label.
     */
    private void applySelectedStyle(Button button, boolean selected) {
        if (selected) {
            button.setBackgroundResource(R.drawable.shape_button_primary);
            button.setTextColor(context.getResources().getColor(R.color.colorTextPrimaryInverse));
            button.setText(context.getString(R.string.selected));
        } else {
            button.setBackgroundResource(R.drawable.shape_button_primary_outline);
            button.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            button.setText(context.getString(R.string.select));
        }
    }

    /**
     * After restyling, the full violations list, not just the toggled item, goes to the host's
     * resultFragment, so it receives every item with its current flag.
     */
    private void setSelected(Button button, boolean selected) {
        applySelectedStyle(button, selected);

        if (context instanceof TrafficItemsActivity) {
            ((TrafficItemsActivity) context).resultFragment.selectItemConfig(violations);
        } else if (context instanceof TrafficFinesPlateActivity) {
            ((TrafficFinesPlateActivity) context).resultFragment.selectItemConfig(violations);
        }
    }

    @Override
    public int getItemCount() {
        return violations.size();
    }

    /**
     * Requests a full rebind, then marks each position changed from the last index down to zero.
     * With an empty list the loop body never runs.
     */
    public void notifyDataSetChanged_fix() {
        super.notifyDataSetChanged();

        for (int i = getItemCount() - 1; i >= 0; i--) {
            notifyItemChanged(i);   // Fire off a local change, redrawing the list item
        }
    }

    /**
     * Holds only the generated binding, which onBindViewHolder uses to reach the row's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTrafficBinding binding;

        public ViewHolder(@NonNull ItemTrafficBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
