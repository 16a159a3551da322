/*
 * Renders GiftCard entries by passing each row's binding and card fields to
 * MainFunctions.giftCardMaker, and opens a share bottom sheet for the tapped card. Card values are
 * shown in thousands; onBindViewHolder does the scaling and formatting.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import me.quaronia.bottom.GiftCardShareBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemGiftCardBinding;
import me.quaronia.model.GiftCard;

public class GiftCardsAdapter extends RecyclerView.Adapter<GiftCardsAdapter.ViewHolder> {

    private final List<GiftCard> giftCards;
    private final Context context;
    private MainFunctions functions;
    DecimalFormat decimalFormat;

    public GiftCardsAdapter(Context context, List<GiftCard> giftCards) {
        this.context = context;
        this.giftCards = giftCards;
        functions = new MainFunctions(context);
        // The "#.###" pattern keeps at most three decimals and drops trailing zeros, so an exact
        // result prints as a whole number.
        decimalFormat = new DecimalFormat("#.###");
    }

    @Override
    public GiftCardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftCardsAdapter.ViewHolder(ItemGiftCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(GiftCardsAdapter.ViewHolder holder, int position) {
        GiftCard giftCard = giftCards.get(position);
        // value is a numeric string divided by 1000 before formatting: "2500000" becomes 2500.0
        // and prints "2500", and "1234" becomes 1.234 and prints "1.234". Double.parseDouble
        // throws if value is not a number.
        functions.giftCardMaker(holder.binding,
                giftCard.design, giftCard.pattern, giftCard.color,
                decimalFormat.format(Double.parseDouble(giftCard.value) / 1000),
                giftCard.message, giftCard.code);
        // The cast requires the adapter's context to be an AppCompatActivity, whose support
        // fragment manager hosts the sheet. The sheet is shown with an empty tag.
        holder.binding.consItem.setOnClickListener(view -> {
            GiftCardShareBSFragment.getInstance(giftCard).show(
                    ((AppCompatActivity) context).getSupportFragmentManager(), "");
        });
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    /**
     * Holds the generated binding, so bind code reaches the row's views through it without
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemGiftCardBinding binding;
        public ViewHolder(ItemGiftCardBinding itemGiftCardBinding) {
            super(itemGiftCardBinding.getRoot());
            binding = itemGiftCardBinding;
        }
    }
}
