/*
 * Shows a list of MainItem entries, each row with a name and an image, and routes a tap either to
 * the item's click action or to a nested sub list. The theme is read once in the constructor, so
 * the image choice follows the theme in force when the adapter was built. Taps on items with
 * children hand control to the hosting MainActivity's services fragment, so the adapter must be
 * built with that activity as its context.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.activity.MainActivity;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.model.MainItem;

public class MainItemAdapter extends RecyclerView.Adapter<MainItemAdapter.RecyclerViewHolder> {

    private Context context;
    private final boolean themeLight;
    private List<MainItem> mainItems;
    private DataModel dataModel;
    private MainFunctions functions;

    public MainItemAdapter(Context context, List<MainItem> mainItems) {
        this.context = context;
        this.mainItems = mainItems;
        functions = new MainFunctions(context);
        // Read only once here, so after a theme switch the rows keep the old image choice until a
        // new adapter is made.
        themeLight = functions.currentTheme();
        dataModel = new DataModel(context, false);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        return new RecyclerViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        MainItem item = mainItems.get(position);

        holder.tvItem.setText(item.name);
        // Selecting the TextView is what lets a marquee-ellipsized name scroll; without it a long
        // name stays still.
        holder.tvItem.setSelected(true);

        // The argument order is swapped by theme: the light theme passes img first and img2
        // second, and the dark theme passes them the other way round.
        if(themeLight)
            ImageService.loadImgSize(functions.twoStringReturnFilled(item.img, item.img2), holder.imgItem);
        else
            ImageService.loadImgSize(functions.twoStringReturnFilled(item.img2, item.img), holder.imgItem);

        holder.consItem.setOnClickListener(v -> {

            // A null child list and an empty one both count as a leaf, so the item's click action
            // runs.
            if (item.items == null || item.items.isEmpty())
                functions.clickJson(item.click);
            else {
                // Items with children open their sub list instead of running their click action
                ((MainActivity) context).servicesFragment.setSubList(item, mainItems,
                        item.items);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mainItems.size();
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imgItem;
        ConstraintLayout consItem;
        CardView cardItem;
        TextView tvItem;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
            consItem = (ConstraintLayout) itemView.findViewById(R.id.consItem);
            cardItem = (CardView) itemView.findViewById(R.id.cardItem);
            tvItem = (TextView) itemView.findViewById(R.id.tvItem);
        }

    }

}
