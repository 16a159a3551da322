/*
 * Shows a list of saved Plate entries, drawing each as a car or motorcycle plate depending on its
 * machine type. Car plates fill four text fields and hand colour styling to
 * MainFunctions.plateDesignSave; motor plates fill two fields and use a fixed plate colour.
 * Tapping a row or its remove button calls into the plateFragment of the static
 * TrafficFinesPlateActivity.instance. That activity must therefore exist, with its fragment set,
 * before any row is clicked.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemPlateSaveBinding;
import me.quaronia.model.Plate;

public class TrafficPlateSavesAdapter extends RecyclerView.Adapter<TrafficPlateSavesAdapter.ViewHolder> {

    private final List<Plate> plates;
    private final Context context;
    private final MainFunctions functions;

    public TrafficPlateSavesAdapter(Context context, List<Plate> plates) {
        this.context = context;
        this.plates = plates;
        this.functions = new MainFunctions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlateSaveBinding binding = ItemPlateSaveBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Plate plate = plates.get(position);

        // Only "car" and "motor" are matched, here and in the switch below; any other value sets
        // neither the icon nor the tag views.
        switch (plate.getMachineType()) {
            case "car":
                holder.binding.imgCar.setImageResource(R.drawable.ic_car_outline);
                break;
            case "motor":
                holder.binding.imgCar.setImageResource(R.drawable.ic_motor_outline);
                break;
        }


        holder.binding.cardPlate.setVisibility(View.VISIBLE);
        holder.binding.tvTitle.setText(plate.getName());
        switch (plate.getMachineType()) {
            case "car":
                // The unused tag layout is made INVISIBLE rather than GONE, so it keeps its space
                // in the layout.
                holder.binding.consCarTag.setVisibility(View.VISIBLE);
                holder.binding.consMotorTag.setVisibility(View.INVISIBLE);
                // Left and middle parts pass through insertCharacterForEveryNDistance with
                // distance 1 and a space, while the right part and the letter are shown unchanged.
                holder.binding.tvLeft.setText(functions.insertCharacterForEveryNDistance(1, plate.getLeftCar(), ' '));
                holder.binding.tvMiddle.setText(functions.insertCharacterForEveryNDistance(1, plate.getMiddleCar(), ' '));
                holder.binding.tvRight.setText(plate.getRightCar());
                holder.binding.tvAlphabet.setText(plate.getAlphabetCar());
                functions.plateDesignSave(plate.getAlphabetCar(), holder.binding.cardPlate, holder.binding.tvAlphabet, holder.binding.imgIR, holder.binding.tvLeft, holder.binding.tvMiddle, holder.binding.tvRight);
                break;
            case "motor":
                holder.binding.consMotorTag.setVisibility(View.VISIBLE);
                holder.binding.consCarTag.setVisibility(View.INVISIBLE);
                holder.binding.tvLeftMotor.setText(functions.insertCharacterForEveryNDistance(1, plate.getLeftMotor(), ' '));
                holder.binding.tvRightMotor.setText(functions.insertCharacterForEveryNDistance(1, plate.getRightMotor(), ' '));
                holder.binding.cardPlate.setCardBackgroundColor(context.getResources().getColor(R.color.colorPlate));

                break;
        }

        // Remove passes the position captured at bind time, while the row click passes the Plate
        // object itself.
        holder.binding.btnRemove.setOnClickListener(view -> TrafficFinesPlateActivity.instance.plateFragment.removeSave(position));

        holder.binding.consHolder.setOnClickListener(view -> TrafficFinesPlateActivity.instance.plateFragment.selectSave(plate));

        // The divider is hidden only under the last row, e.g. with 3 plates only position 2 hides
        // it. Other rows set it visible again because holders are reused.
        if ((position + 1) == plates.size()) {
            holder.binding.line.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return plates.size();
    }

    public void notifyDataSetChanged_fix() {
        super.notifyDataSetChanged();

        for (int i = getItemCount() - 1; i >= 0; i--) {
            notifyItemChanged(i);   // Fire off a local change, redrawing the list item
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPlateSaveBinding binding;

        public ViewHolder(@NonNull ItemPlateSaveBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
