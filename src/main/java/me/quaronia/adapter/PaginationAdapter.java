/*
 * Renders a row of page controls for PointsActivity: numbered pages, an ellipsis, and next and
 * back arrows, with the current page highlighted. Each Paging entry decides whether the text or
 * the arrow image shows, and every tap reports the entry's number through the activity's
 * onSelectPage, so the context must be a PointsActivity.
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
import me.quaronia.activity.PointsActivity;
import me.quaronia.databinding.ItemPagingBinding;
import me.quaronia.model.Paging;

public class PaginationAdapter extends RecyclerView.Adapter<PaginationAdapter.ViewHolder> {

    Context context;
    List<Paging> paging;
    /**
     * The current page number, fixed for the adapter's lifetime because nothing here updates it.
     */
    private int page;

    public PaginationAdapter(Context context, List<Paging> paging, int page) {
        this.context = context;
        this.paging = paging;
        this.page = page;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPagingBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Paging paging = this.paging.get(position);
        switch (paging.getType()) {
            // Each case shows one of the two views and makes the other INVISIBLE rather than GONE,
            // so every cell keeps the same size.
            case NUMBER:
                holder.binding.tvPage.setText(String.valueOf(paging.getNumber()));
                holder.binding.tvPage.setVisibility(View.VISIBLE);
                holder.binding.imgPage.setVisibility(View.INVISIBLE);
                break;
            case ETC:
                holder.binding.tvPage.setText(context.getString(R.string.etc));
                holder.binding.tvPage.setVisibility(View.VISIBLE);
                holder.binding.imgPage.setVisibility(View.INVISIBLE);
                break;
            case NEXT:
                holder.binding.imgPage.setImageResource(R.drawable.ic_next);
                holder.binding.tvPage.setVisibility(View.INVISIBLE);
                holder.binding.imgPage.setVisibility(View.VISIBLE);
                break;
            case BACK:
                holder.binding.imgPage.setImageResource(R.drawable.ic_prev);
                holder.binding.tvPage.setVisibility(View.INVISIBLE);
                holder.binding.imgPage.setVisibility(View.VISIBLE);
                break;
        }

        // This check runs for every type, not only NUMBER, so an ETC entry whose number equals
        // page is styled as current too. Example: with page 3, the entry numbered 3 gets the
        // filled circle with inverse text, and every other entry gets the outlined circle in the
        // accent colour.
        if (page == paging.getNumber()) {
            holder.binding.tvPage.setBackgroundResource(R.drawable.shape_button_circle);
            holder.binding.tvPage.setTextColor(context.getResources().getColor(R.color.colorTextPrimaryInverse));
        } else {
            holder.binding.tvPage.setBackgroundResource(R.drawable.shape_button_circle_outlined);
            holder.binding.tvPage.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The row and the arrow image carry the same listener, so a tap on either one sends this
        // entry's number to onSelectPage.
        holder.binding.consItem.setOnClickListener(v -> {
            ((PointsActivity) context).onSelectPage(paging.getNumber());
        });
        holder.binding.imgPage.setOnClickListener(v -> {
            ((PointsActivity) context).onSelectPage(paging.getNumber());
        });
    }

    @Override
    public int getItemCount() {
        return paging.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPagingBinding binding;

        public ViewHolder(ItemPagingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
