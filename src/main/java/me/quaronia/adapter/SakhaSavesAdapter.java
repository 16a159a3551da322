/*
 * Lists saved pairs of getSekhaUser and getSekhaPass values in a RecyclerView. Taps go back to the
 * login fragment of TrafficFinesPlateActivity through that activity's static instance field. Every
 * action checks that the context is that activity, so under any other context rows show their text
 * but taps do nothing. Tapping the row or the second field selects the save. The remove button
 * asks the fragment to remove the item at the bound position.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.databinding.ItemSakhaSaveBinding;
import me.quaronia.model.Save;

public class SakhaSavesAdapter extends RecyclerView.Adapter<SakhaSavesAdapter.ViewHolder> {

    private List<Save> saves;
    private Context context;

    public SakhaSavesAdapter(Context context, List<Save> saves) {
        this.context = context;
        this.saves = saves;
    }

    @NonNull
    @Override
    public SakhaSavesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSakhaSaveBinding binding = ItemSakhaSaveBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SakhaSavesAdapter.ViewHolder holder, int position) {
        Save save = saves.get(position);
        holder.binding.tvFirst.setText(save.getSekhaUser());
        holder.binding.tvSecond.setText(save.getSekhaPass());

        // Inside that activity, TYPE_NULL stops the second field from taking typed input, so
        // tapping it only runs the select listener set below.
        if (context instanceof TrafficFinesPlateActivity)
            holder.binding.tvSecond.setInputType(InputType.TYPE_NULL);

        // position is the value captured when this row was bound, and removeSave receives that
        // index.
        holder.binding.btnRemove.setOnClickListener(view -> {
            if (context instanceof TrafficFinesPlateActivity)
                TrafficFinesPlateActivity.instance.loginFragment.removeSave(position);
        });

        holder.binding.consHolder.setOnClickListener(v -> onSelect(save));

        holder.binding.tvSecond.setOnClickListener(v -> onSelect(save));

        // Hide the divider under the last item only
        if (position + 1 == saves.size()) {
            holder.binding.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by both the row and the second-field listeners. It forwards the chosen save only inside
     * TrafficFinesPlateActivity.
     */
    private void onSelect(Save save) {
        if (context instanceof TrafficFinesPlateActivity)
            TrafficFinesPlateActivity.instance.loginFragment.selectSave(save);
    }

    @Override
    public int getItemCount() {
        return saves.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemSakhaSaveBinding binding;

        public ViewHolder(ItemSakhaSaveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Calls the base notifyDataSetChanged, then notifyItemChanged for each index from the last
     * down to 0. This rebinds every row, including its divider and captured position. With an
     * empty list only the first call runs.
     */
    public void notifyDataSetChanged_fix() {
        super.notifyDataSetChanged();
        for (int i = getItemCount() - 1; i >= 0; i--) {
            notifyItemChanged(i);
        }
    }
}
