/*
 * Shows a list of Gift items as cards with a title, description and image, and opens a gift's URL
 * when its card is tapped. The adapter keeps the list it is given, so the row count and contents
 * follow that list. Changes to the list appear only after the RecyclerView is notified.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.model.Gift;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftHolder> {

    private final List<Gift> gifts;
    private final Context context;
    /**
     * One converter serves the whole adapter and is applied to the title and description on every
     * bind.
     */
    PersianDigitConverter converter;
    MainFunctions functions;

    public GiftAdapter(Context context, List<Gift> gifts) {
        this.context = context;
        this.gifts = gifts;
        converter = new PersianDigitConverter();
        functions = new MainFunctions(context);
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        Gift gift = gifts.get(position);
        holder.tvTitle.setText(converter.PersianDigit(gift.getTitle(), true));
        holder.tvDesc.setText(converter.PersianDigit(gift.getDesc(), true));
        ImageService.loadImgSize(gift.getImg(), holder.imgGift);
        // The listener is replaced on every bind, so a recycled holder always opens the URL of the
        // gift it shows now.
        holder.consItem.setOnClickListener(view -> {
            // A link opens only when the URL is non-empty and is not the literal text "null". In
            // either of those cases a tap does nothing.
            if (!gift.getUrl().isEmpty() && !gift.getUrl().equals("null"))
                functions.openLink(gift.getUrl());
        });
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public static class GiftHolder extends RecyclerView.ViewHolder {
        ConstraintLayout consItem;
        TextView tvTitle, tvDesc;
        ImageView imgGift;
        public GiftHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder in the item_gift layout, so binding does no
            // further lookups.
            consItem = itemView.findViewById(R.id.cons);
            tvTitle = itemView.findViewById(R.id.tvTitle3);
            tvDesc = itemView.findViewById(R.id.tvDesc3);
            imgGift = itemView.findViewById(R.id.img3);
        }
    }
}
