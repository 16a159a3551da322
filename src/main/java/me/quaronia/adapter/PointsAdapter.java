/*
 * Lists point history entries, each with a running row number, date, hour, type name and point
 * value; startFrom offsets the numbering so a later page continues the count.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemPointBinding;
import me.quaronia.model.Point;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {

    List<Point> points;
    Context context;
    MainFunctions functions;
    /**
     * Number of entries before this list's first row, added to each position when numbering.
     */
    int startFrom;

    public PointsAdapter(Context context, List<Point> points, int startFrom) {
        this.points = points;
        this.context = context;
        this.startFrom = startFrom;
        functions = new MainFunctions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPointBinding.inflate(LayoutInflater.from(context),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Point point = points.get(position);
        ItemPointBinding binding = holder.binding;
        // Row numbers are one-based and offset: with startFrom 20, position 0 shows 21 and
        // position 4 shows 25.
        binding.tvNum.setText(String.valueOf(startFrom + position + 1));
        binding.tvDate.setText(point.date);
        binding.tvHour.setText(point.hour);
        binding.tvType.setText(point.typeName);
        // Kind 0 appends " - " after the value and shows the badge. Every other kind shows the
        // bare value with the badge INVISIBLE, so all rows keep the same layout.
        if (point.kind == 0) {
            binding.tvPoint.setText(point.point + " - ");
            binding.badge.setVisibility(View.VISIBLE);
        } else {
            binding.tvPoint.setText(String.valueOf(point.point));
            binding.badge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPointBinding binding;

        public ViewHolder(ItemPointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
