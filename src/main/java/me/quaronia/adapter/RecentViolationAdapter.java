/*
 * Binds a list of TrafficFine records to RecyclerView rows, one row per record. Each bind converts
 * the record's creation time from seconds into a Persian calendar date. It builds the plate text
 * from the structured Plate object when one exists, or from the raw plate string otherwise, and
 * passes the displayed text through DigitConverter. Rows with a positive total count show a button
 * that opens TrafficItemsActivity with the record id. Rows with a count of zero or less show the
 * not-found button instead. The adapter keeps the list it was given, so later changes to that list
 * need a notify call before they appear.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.TrafficItemsActivity;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.ItemRecentViolateBinding;
import me.quaronia.model.Plate;
import me.quaronia.model.TrafficFine;

public class RecentViolationAdapter extends RecyclerView.Adapter<RecentViolationAdapter.ViewHolder> {

    private List<TrafficFine> violations;
    private Context context;

    /**
     * Helpers are built once from the constructor's context and reused by every bind.
     */
    MainFunctions functions;
    NumberTextWatcher watcher;
    DigitConverter converter = new DigitConverter();

    public RecentViolationAdapter(Context context, List<TrafficFine> violations) {
        this.context = context;
        this.violations = violations;
        functions = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
    }

    @NonNull
    @Override
    public RecentViolationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecentViolateBinding binding = ItemRecentViolateBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrafficFine item = violations.get(position);
        PersianCalendar calendar = new PersianCalendar();
        // createTime is in seconds. The long literal turns the product into long arithmetic, so
        // 1,700,000,000 becomes 1,700,000,000,000 milliseconds without overflowing int.
        calendar.setTimeInMillis(item.getCreateTime() * 1000L);


        Plate p = item.getPlateObj();
        if (p != null) {
            // Motorcycle plates take their left and right parts from the motor getters. Any other
            // machine type, including null, uses the car getters. The middle part and the letter
            // come from the car getters in both cases.
            boolean motor = "motor".equals(item.getMachineType());
            holder.binding.tvTag.setText(converter.convert(functions.plateStringOneLine(
                    item.getMachineType(),
                    motor ? p.getLeftMotor() : p.getLeftCar(), p.getMiddleCar(), motor ? p.getRightMotor() : p.getRightCar(), p.getAlphabetCar())));
        } else {
            // Without a structured plate, the raw plate string is shown unchanged apart from digit
            // conversion.
            holder.binding.tvTag.setText(converter.convert(item.getPlate()));
        }

        holder.binding.tvTime.setText(converter.convert(calendar.getPersianLongDate()));
        holder.binding.tvPrice.setText(watcher.format(item.getTotalPrice()) + " " + item.getUnit());
        holder.binding.tvNumber.setText(converter.convert(item.getTotalNum()) + " " + context.getString(R.string.number));

        // Both buttons get their visibility on every bind because holders are reused. INVISIBLE
        // keeps the hidden button's space in the layout.
        if (item.getTotalNum() > 0) {
            holder.binding.btnViolate.setVisibility(View.VISIBLE);
            holder.binding.btnNotFoundViolate.setVisibility(View.INVISIBLE);

            holder.binding.btnViolate.setOnClickListener(view -> {
                Intent intent = new Intent(context, TrafficItemsActivity.class);
                // The record id goes under the key "id".
                intent.putExtra("id", item.getId());
                // The cast on the next line throws ClassCastException unless the adapter was built
                // with an Activity context. That call applies the slide animations to this start.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });
        } else {
            holder.binding.btnViolate.setVisibility(View.INVISIBLE);
            holder.binding.btnNotFoundViolate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return violations.size();
    }

    /**
     * Keeps the row's view binding so that binds reach views through fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemRecentViolateBinding binding;

        public ViewHolder(ItemRecentViolateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
