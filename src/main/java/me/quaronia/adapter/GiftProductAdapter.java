/*
 * Lists Product entries with name, price, availability and image, and lets the user buy an
 * available product through one confirm dialog shared by all rows. Tapping a row's action button
 * stores that product's id in the hosting GiftsActivity's object field and then shows the dialog.
 * Confirming dismisses the dialog and calls the activity's API_Runner with "buy-product". The
 * adapter therefore needs its context to be a GiftsActivity. The button handler writes the id
 * before the dialog appears, so the id is in place before the user can confirm.
 */
package me.quaronia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ItemGiftProductBinding;
import me.quaronia.model.Product;

public class GiftProductAdapter extends RecyclerView.Adapter<GiftProductAdapter.ViewHolder> {

    List<Product> products;
    Context context;
    MainFunctions functions;
    Toast toast;
    NumberTextWatcher watcher;
    Dialogs dialogs;
    /**
     * Built once in the constructor and reused for every row. The chosen row is carried by the
     * activity's object field, not by the dialog.
     */
    Dialog dialogConfirm;

    public GiftProductAdapter(Context context, List<Product> products) {
        this.products = products;
        this.context = context;
        functions = new MainFunctions(context);
        toast = new Toast(context);
        watcher = new NumberTextWatcher(context);
        dialogs = new Dialogs(context);

        // The confirm listener reads the dialogConfirm field when it is clicked, not when it is
        // created, so it sees the dialog this assignment stores. null is passed for the second
        // listener.
        dialogConfirm = dialogs.dialogTwo_IOS_Init(
                context.getString(R.string.dl_confirm_buy_product_title),
                context.getString(R.string.dl_confirm_buy_product_desc),
                context.getString(R.string.dl_confirm_buy_product_ok),
                context.getString(R.string.dl_confirm_buy_product_nok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogConfirm.dismiss();
                        ((GiftsActivity) context).API_Runner("buy-product");
                    }
                }
                , null
        );
    }

    @Override
    public GiftProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftProductAdapter.ViewHolder(
                ItemGiftProductBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(GiftProductAdapter.ViewHolder holder, int position) {
        Product product = products.get(position);
        ItemGiftProductBinding binding = holder.binding;
        binding.tvTitle.setText(product.name);
        // Joins the formatted price and the label that rewardTypeToText gives for priceType,
        // separated by a space.
        binding.tvGift.setText(watcher.format(product.price) + " " + functions.rewardTypeToText(product.priceType));
        // Only available == 1 counts as available. Any other value shows the not-available text in
        // the error color and hides the buy button.
        if (product.available == 1) {
            binding.tvStatus.setText(context.getString(R.string.available));
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorSuccessText));
            binding.btnAction.setVisibility(View.VISIBLE);
        } else {
            binding.tvStatus.setText(context.getString(R.string.not_available));
            binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorError));
            // INVISIBLE, unlike GONE, keeps the button's space, so a row has the same layout
            // whether or not the product is available.
            binding.btnAction.setVisibility(View.INVISIBLE);
        }

        // Looks for ".gif" anywhere in the image string. Matching URLs load through loadGif with
        // the context, and all others through loadImg.
        if (product.img.contains(".gif"))
            ImageService.loadGif(context, product.img, binding.img);
        else
            ImageService.loadImg(product.img, binding.img);

        // The id is set before show(), so the confirm handler, which takes nothing from the row,
        // acts on this product.
        binding.btnAction.setOnClickListener(view -> {
            ((GiftsActivity) context).object = product.id;
            dialogConfirm.show();
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemGiftProductBinding binding;
        public ViewHolder(ItemGiftProductBinding itemGiftProductBinding) {
            super(itemGiftProductBinding.getRoot());
            binding = itemGiftProductBinding;
        }
    }
}
