/*
 * Shows the saved bank cards followed by one extra "add card" row that opens CreditCardActivity.
 * The mode given as type picks each row's hint and what a tap does. Withdraw stores the card on
 * the activity and in Config.SELECTED_CARD, then shows the withdraw confirmation. Default stores
 * the card and shows a remove dialog whose OK runs "remove-bank-account". Select posts
 * UpdateEvent(3) carrying the card on the default EventBus. Both dialogs are built once in the
 * constructor and reused for every row.
 */
package me.quaronia.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.api.Config;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.databinding.ItemCreditCardAddBinding;
import me.quaronia.databinding.ItemCreditCardBinding;
import me.quaronia.model.CreditCard;

import org.greenrobot.eventbus.EventBus;

public class CreditCardsAdapter extends RecyclerView.Adapter{

   /**
    * Values for type; any other value leaves the hint unset and makes a card tap do nothing.
    */
   public static int TYPE_WITHDRAW = 1;
   public static int TYPE_DEFAULT = 2;
    public static int TYPE_SELECT = 3;


    Context context;
    List<CreditCard> creditCards;
    int type;
    private MainFunctions functions;
    Dialogs dialogs;
    Dialog dlWithdraw;
    Dialog dialogRemove;

    public CreditCardsAdapter(Context context, List<CreditCard> creditCards, int type) {
        this.context = context;
        this.creditCards = creditCards;
        this.type = type;

        this.functions = new MainFunctions(context);
        this.dialogs = new Dialogs(context);
        dlWithdraw = dialogs.dialog_confirm_withdraw();

        // The OK handler reads the dialogRemove field at click time, after it has been assigned.
        // The handler casts the context to CreditCardsActivity without a check, so it needs that
        // activity. No cancel action is given.
        dialogRemove =  dialogs.dialogTwo_IOS_Init(context.getString(R.string.dl_remove_card_title),
                context.getString(R.string.dl_desc_remove_card),
                context.getString(R.string.dl_ok_remove_card),
                context.getString(R.string.dl_no_remove_card),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogRemove.dismiss();
                        ((CreditCardsActivity) context).API_Runner("remove-bank-account");
                    }
                },
                null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType for the trailing add row; every other position
        // gets a card holder.
        if(viewType == 1) {
            return new AddViewHolder(ItemCreditCardAddBinding.inflate(LayoutInflater.from(context), parent, false));
        }else {
            return new ViewHolder(ItemCreditCardBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof AddViewHolder) {
            AddViewHolder holder = (AddViewHolder) viewHolder;
            holder.binding.linearAdd.setOnClickListener(v -> {
                Intent intent = new Intent(context, CreditCardActivity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });
        } else if(viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Safe to index, because only positions below creditCards.size() reach a ViewHolder.
            CreditCard creditCard = creditCards.get(position);

            holder.binding.tvName.setText(creditCard.name);
            holder.binding.tvBankName.setText(creditCard.bankName);
            ImageService.loadImgPrev(creditCard.bankImage, holder.binding.imgBank, R.drawable.ic_image);
            holder.binding.tvCardNum.setText(functions.creditCardModernNumber(creditCard.cardNumber));

            if(type == TYPE_WITHDRAW) {
                holder.binding.tvHelp.setText(context.getString(R.string.help_modern_card_click_get));
            } else if(type == TYPE_DEFAULT){
                holder.binding.tvHelp.setText(context.getString(R.string.help_modern_card_click));
            } else if(type == TYPE_SELECT){
                holder.binding.tvHelp.setText(context.getString(R.string.help_select_modern_card_click));
            }

            holder.binding.consCart.setOnClickListener(v -> {
                if(type == TYPE_WITHDRAW) {
                    if(context instanceof CreditCardsActivity) {
                        ((CreditCardsActivity) context).creditCard = creditCard;
                    }
                    // Also kept in the static Config slot, so the chosen card is stored even when
                    // the host is not CreditCardsActivity.
                    Config.SELECTED_CARD = creditCard;
                    dlWithdraw.show();
                }else if(type == TYPE_DEFAULT){
                    if (context instanceof CreditCardsActivity) {
                        ((CreditCardsActivity) context).creditCard = creditCard;
                    }
                    dialogRemove.show();
                }else if(type == TYPE_SELECT){
                    // Select mode stores nothing on the activity; the card reaches other code only
                    // through this event's payload.
                    UpdateEvent event = new UpdateEvent(3);
                    event.postObj(creditCard);
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    /**
     * Example: two cards give getItemCount 3, where positions 0 and 1 are cards (type 0) and
     * position 2 is the add row (type 1). An empty list shows only the add row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == creditCards.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return creditCards.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCreditCardBinding binding;

        public ViewHolder(ItemCreditCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        ItemCreditCardAddBinding binding;
        public AddViewHolder(ItemCreditCardAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
