/*
 * Renders one wallet card per entry of Config.PRODUCTS, giving "silver" and "gold" their own
 * background, text colour, balance label and margins. Balances, prices and gifts are not passed as
 * a list. setData stores them in per-product fields and then notifies only the index where that
 * product's name sits in Config.PRODUCTS, so the next bind reads the new values. Until setData
 * marks a product active, its card shows "-" for balance and price and hides the gift line.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import me.quaronia.R;
import me.quaronia.api.Config;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.ItemWalletBinding;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    Context context;
    /**
     * Per-product state written by setData and read by onBindViewHolder. The fields start at zero
     * and false, so both cards start inactive.
     */
    long gold, silver, goldGift, silverGift, goldPrice, silverPrice;
    boolean silverActive, goldActive;
    private final MainFunctions functions;
    private final NumberTextWatcher watcher;


    public WalletAdapter(Context context) {
        this.context = context;
        this.watcher = new NumberTextWatcher(context);
        this.functions = new MainFunctions(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWalletBinding binding = ItemWalletBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The existing layout params are cast to MarginLayoutParams, so the parent must supply
        // that type. The margins chosen below are written back at the end.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        String a = Config.PRODUCTS[position];
        // The card drawn depends only on the product name at this position. A name other than
        // silver or gold leaves views and margins as the recycled holder had them.
        if (a.equals("silver")) {
            holder.binding.tvBalance.setText(context.getString(R.string.balance_silver));
            holder.binding.tvGold.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.binding.imgBackground.setImageResource(R.drawable.img_background_silver);

            if (silverActive) {
                holder.binding.tvGold.setText(functions.goldText(silver));
                holder.binding.tvPrice.setText(watcher.format(String.valueOf(silverPrice)));

                // The gift line appears only for a positive amount: silverGift 0 hides it, while 5
                // shows goldText(5) followed by the silver_gold label.
                if (silverGift > 0) {
                    holder.binding.tvGiftGold.setVisibility(View.VISIBLE);
                    String y = functions.goldText(silverGift) + " " + context.getString(R.string.silver_gold);
                    holder.binding.tvGiftGold.setText(y);
                } else
                    holder.binding.tvGiftGold.setVisibility(View.INVISIBLE);

            } else {
                holder.binding.tvGold.setText("-");
                holder.binding.tvPrice.setText("-");
                holder.binding.tvGiftGold.setVisibility(View.INVISIBLE);

            }

            // Silver gets a left margin of -40 and 20 on the right, while gold below uses 20 on
            // both sides.
            layoutParams.setMargins(-40, 0, 20, 0);
        } else if (a.equals("gold")) {
            holder.binding.tvBalance.setText(context.getString(R.string.balance));
            holder.binding.tvGold.setTextColor(context.getResources().getColor(R.color.colorGold));
            holder.binding.imgBackground.setImageResource(R.drawable.img_background_golden);

            if (goldActive) {
                holder.binding.tvGold.setText(functions.goldText(gold));
                holder.binding.tvPrice.setText(watcher.format(String.valueOf(goldPrice)));

                if (goldGift > 0) {
                    holder.binding.tvGiftGold.setVisibility(View.VISIBLE);
                    String y = functions.goldText(goldGift) + " " + context.getString(R.string.gift_gold);
                    holder.binding.tvGiftGold.setText(y);
                } else
                    holder.binding.tvGiftGold.setVisibility(View.INVISIBLE);

            } else {
                holder.binding.tvGold.setText("-");
                holder.binding.tvPrice.setText("-");
                holder.binding.tvGiftGold.setVisibility(View.INVISIBLE);

            }

            layoutParams.setMargins(20, 0, 20, 0);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        // The count comes from the same array onBindViewHolder indexes, so every position maps to
        // a product name.
        return Config.PRODUCTS.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemWalletBinding binding;

        public ViewHolder(@NonNull ItemWalletBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * The gold argument is the balance for either product. The notified index is looked up in
     * Config.PRODUCTS, so the right card is refreshed whatever the array order; any other name
     * changes nothing.
     */
    public void setData(String name, boolean active, long gold, long price, long gift) {
        if (name.equals("silver")) {
            silverActive = active;
            silver = gold;
            silverPrice = price;
            silverGift = gift;
            notifyItemChanged(Arrays.asList(Config.PRODUCTS).indexOf("silver"));
        } else if (name.equals("gold")) {
            this.goldActive = active;
            this.gold = gold;
            this.goldPrice = price;
            this.goldGift = gift;
            notifyItemChanged(Arrays.asList(Config.PRODUCTS).indexOf("gold"));
        }
    }
}
