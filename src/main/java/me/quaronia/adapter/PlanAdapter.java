/*
 * Lists plans that can be bought, each with a title, an optional badge, an optional point gift and
 * a price, and tracks one selected plan. The selection is held both as a plan id and as an adapter
 * position: binding refreshes the position from the id, and a tap moves the selection and reports
 * the plan to PlansActivity, so the context must be that activity.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.PlansActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.ItemPlanBinding;
import me.quaronia.model.Plan;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    NumberTextWatcher watcher;
    private final Context context;
    private List<Plan> plans;
    private int selected;
    private MainFunctions functions;
    /**
     * Adapter position of the selected plan id, or -1 until a row with that id has been bound or
     * tapped.
     */
    private int selected_pos = -1;

    public PlanAdapter(Context context, List<Plan> plans, int selected) {
        this.context = context;
        this.plans = plans;
        this.selected = selected;
        functions = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPlanBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Plan plan = plans.get(position);

        holder.binding.tvTitle.setText(plan.title);
        if (!functions.text(plan.badge).isEmpty()) {
            holder.binding.tvBadge.setText(plan.badge);
            holder.binding.tvBadge.setVisibility(View.VISIBLE);
        } else
            holder.binding.tvBadge.setVisibility(View.INVISIBLE);

        if (functions.bool(plan.haveGift)) {
            holder.binding.tvDesc.setText(watcher.format(plan.pointGift) + " " + context.getString(R.string.point_gift));
            holder.binding.tvDesc.setVisibility(View.VISIBLE);
        } else
            holder.binding.tvDesc.setVisibility(View.INVISIBLE);

        // With a discount, tvPrice shows priceOff and tvPrice2 shows the full price in
        // parentheses, struck through. For example, price 100000 and priceOff 80000 put the
        // formatted 80000 in tvPrice and the formatted 100000 in tvPrice2. Without a discount,
        // tvPrice2 is GONE.
        if (functions.bool(plan.haveOff)) {
            holder.binding.tvPrice.setText(watcher.format(plan.priceOff));
            holder.binding.tvPrice2.setText("(" + watcher.format(plan.price) + ")");
            holder.binding.tvPrice2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.tvPrice2.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvPrice.setText(watcher.format(plan.price));
            holder.binding.tvPrice2.setVisibility(View.GONE);
        }
        if (selected == plan.id) {
            selected_pos = position;
            holder.binding.divider.setVisibility(View.VISIBLE);
        } else {
            holder.binding.divider.setVisibility(View.INVISIBLE);
        }
        holder.binding.consItem.setOnClickListener(v -> {
            // Queues a rebind of the old row. Because selected changes below before that rebind
            // runs, the old row's id no longer matches and its divider hides. Example: with id 7
            // selected at position 2, a tap on id 9 at position 4 rebinds position 2, then
            // selected becomes 9 and selected_pos becomes 4.
            if (selected_pos != -1)
                notifyItemChanged(selected_pos);
            selected = plan.id;
            selected_pos = position;
            holder.binding.divider.setVisibility(View.VISIBLE);
            ((PlansActivity) context).onSelect(plan);
        });

    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemPlanBinding binding;

        public ViewHolder(ItemPlanBinding b) {
            super(b.getRoot());
            binding = b;
        }

    }

}
