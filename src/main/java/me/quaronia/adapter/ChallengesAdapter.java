/*
 * Binds Challenge models to item_challenge rows. Each row shows the title, button text, an
 * optional reward line, the deadline, an image and a done or active status. The action button
 * stores the tapped challenge on the host activity, may ask it to run "new-record-challenge", and
 * then passes the item's click payload to MainFunctions.clickJson. The context must be a
 * ChallengesActivity, because the button handler casts it without a check.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemChallengeBinding;
import me.quaronia.model.Challenge;

public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.ViewHolder> {
    Context context;
    List<Challenge> challenges;
    MainFunctions functions;

    /**
     * The list is kept by reference, so callers that change it must notify the adapter.
     */
    public ChallengesAdapter(Context context, List<Challenge> challenges) {
        this.challenges = challenges;
        this.context = context;
        functions = new MainFunctions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ItemChallengeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Challenge item = challenges.get(position);
        holder.binding.tvTitle.setText(item.title);
        holder.binding.btnAction.setText(item.button);

        // rewardType "nothing" hides the reward labels but keeps their space; any other value
        // shows the amount followed by the text from rewardTypeToText.
        if(item.rewardType.equals("nothing")) {
            holder.binding.tvRewardTitle.setVisibility(View.INVISIBLE);
            holder.binding.tvGift.setVisibility(View.INVISIBLE);
        }else {
            holder.binding.tvRewardTitle.setVisibility(View.VISIBLE);
            holder.binding.tvGift.setVisibility(View.VISIBLE);
            holder.binding.tvGift.setText(item.reward + " " + functions.rewardTypeToText(item.rewardType));
        }

        // A deadlineKind other than "unlimited" or "timed" leaves tvDeadline as it was last bound.
        if(item.deadlineKind.equals("unlimited")) {
            holder.binding.tvDeadline.setText(R.string.no_restrinct);
        }else if(item.deadlineKind.equals("timed")) {
            PersianCalendar date = new PersianCalendar();
            // deadlineTime holds seconds. The long literal keeps the product from overflowing int:
            // 1,700,000,000 × 1000 is far beyond 2,147,483,647.
            date.setTimeInMillis(item.deadlineTime * 1000L);

            // Printed as year/month/day without zero padding.
            holder.binding.tvDeadline.setText(date.getPersianYear()+"/"+date.getPersianMonth()+"/"+date.getPersianDay());
        }

        // Any URL containing ".gif", wherever it appears, goes through the GIF loader.
        if(item.img.contains(".gif")) {
            ImageService.loadGif(context, item.img, holder.binding.img);
        }else {
            ImageService.loadImg(item.img, holder.binding.img);
        }

        if(functions.bool(Integer.valueOf(item.done))) {
            holder.binding.tvStatus.setText(context.getString(R.string.done));
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorSuccess));
        }else {
            holder.binding.tvStatus.setText(context.getString(R.string.active));
            holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // Rebound on every bind, so the listener always captures the item now shown in this row.
        holder.binding.btnAction.setOnClickListener(v -> {
            ((ChallengesActivity) context).challenge = item;

            // The record request is skipped when the click opens a dialog or when the reward waits
            // for confirmation. clickJson runs in every case.
            if(!item.click.getEvent().equals("dialog") && !item.rewardType.equals("after-confirm")) {
                ((ChallengesActivity) context).API_Runner("new-record-challenge");
            }

            functions.clickJson(item.click);
        });
    }
    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemChallengeBinding binding;

        public ViewHolder(ItemChallengeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
