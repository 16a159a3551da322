/*
 * Shows FAQ entries as expandable rows built from parallel title and answer lists. Digits go
 * through PersianDigitConverter according to the layout direction. Which rows are open is kept in
 * expandedPositions by adapter position, so recycled views are rebound in the right state. Tapping
 * either the row or its arrow icon toggles the same state.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import me.quaronia.R;
import me.quaronia.builder.PersianDigitConverter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.RecyclerViewHolder> {

    Context context;
    private ArrayList<String> arrTitle;
    private ArrayList<String> arrDesc;
    private ArrayList<Integer> arrId;
    /**
     * Starts true and becomes false on the first bind in an LTR layout; nothing sets it back to
     * true.
     */
    private boolean isRTL = true;
    /**
     * Adapter positions of the open rows; these are what survive view recycling, not the views
     * themselves.
     */
    private final HashSet<Integer> expandedPositions = new HashSet<>();

    public FaqAdapter(Context context, ArrayList<String> titles, ArrayList<String> descs, ArrayList<Integer> ids) {
        this.context = context;
        arrId = ids;
        arrDesc = descs;
        arrTitle = titles;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new RecyclerViewHolder(rootView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) isRTL = false;

        holder.tvTitle.setText(new PersianDigitConverter().PersianDigit(arrTitle.get(position), isRTL));
        holder.tvFaq.setText(new PersianDigitConverter().PersianDigit(arrDesc.get(position), isRTL));

        holder.tvTitle.setSelected(true);
        boolean open = expandedPositions.contains(position);
        // Applied without animation so a recycled row snaps at once to the stored state of its new
        // position.
        holder.expandableLayout.setExpanded(open, false);
        holder.imgIcon.setImageResource(open ? R.mipmap.ic_up : R.mipmap.ic_down);
        // The toggle reads the view's own expanded state and records holder.getAdapterPosition()
        // at click time, rather than the bind-time position, which may be stale by then.
        holder.consTechnecian.setOnClickListener(v -> {
            if(holder.expandableLayout.isExpanded()){
                holder.expandableLayout.collapse();
                holder.imgIcon.setImageResource(R.mipmap.ic_down);
                expandedPositions.remove(holder.getAdapterPosition());
            }else {
                holder.expandableLayout.expand();
                holder.imgIcon.setImageResource(R.mipmap.ic_up);
                expandedPositions.add(holder.getAdapterPosition());
            }
        });

        // Same toggle as the row, so tapping the arrow alone also opens or closes the entry.
        holder.imgIcon.setOnClickListener(v -> {
            if(holder.expandableLayout.isExpanded()){
                holder.expandableLayout.collapse();
                holder.imgIcon.setImageResource(R.mipmap.ic_down);
                expandedPositions.remove(holder.getAdapterPosition());
            }else {
                holder.expandableLayout.expand();
                holder.imgIcon.setImageResource(R.mipmap.ic_up);
                expandedPositions.add(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the id list; the title and answer lists need at least as many
        // entries, or get(position) throws.
        return arrId.size();
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvFaq;
        ImageView imgIcon;
        ExpandableLayout expandableLayout;
        ConstraintLayout consTechnecian;
        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView)itemView.findViewById(R.id.tvTitle);
            expandableLayout = (ExpandableLayout)itemView.findViewById(R.id.expandable_layout);
            tvFaq = (TextView)itemView.findViewById(R.id.tvFaq);
            imgIcon = (ImageView)itemView.findViewById(R.id.imgIcon);
            consTechnecian = (ConstraintLayout)itemView.findViewById(R.id.consItem);
        }
    }
}
