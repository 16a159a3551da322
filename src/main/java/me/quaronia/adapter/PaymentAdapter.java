/*
 * Lists payment history rows, each with a title, a formatted amount, a status or reference code,
 * an icon chosen by type and a Persian-calendar timestamp. Tapping a row passes the Payment to
 * FactorActivity through that class's static PAYMENT field and opens it with a slide animation, so
 * the context must be an Activity.
 */
package me.quaronia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.FactorActivity;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.databinding.ItemPaymentBinding;
import me.quaronia.model.Payment;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    Context context;
    List<Payment> payments;
    MainFunctions functions;
    DigitConverter converter = new DigitConverter();

    public PaymentAdapter(Context context, List<Payment> payments) {
        this.context = context;
        this.payments = payments;
        functions = new MainFunctions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPaymentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Payment payment = payments.get(position);
        PersianCalendar persianCalendar;
        holder.binding.tvTitle.setText(converter.convert(payment.getTitle()));
        holder.binding.tvPrice.setText(new NumberTextWatcher(context).format(payment.getAmount()));
        persianCalendar = new PersianCalendar();
        // A status of 100 or more, or exactly 1, shows the payment code in the secondary colour;
        // any other status, such as 0 or 50, shows the not-success text in the error colour.
        if (payment.getStatus() >= 100 || payment.getStatus() == 1) {
            holder.binding.tvCode.setText(payment.getCode());
            holder.binding.tvCode.setTextColor(context.getResources().getColor(R.color.colorTextSecondary));
        } else {
            holder.binding.tvCode.setText(context.getString(R.string.not_success));
            holder.binding.tvCode.setTextColor(context.getResources().getColor(R.color.colorError));
        }
        // A pay time whose text is "0" falls back to the creation time. Both times are in seconds,
        // so a value of 60 becomes 60000 ms. Any other pay time text must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        if (functions.text(payment.getPayTime()).equals("0"))
            persianCalendar.setTimeInMillis(payment.getCreateTime() * 1000L);
        else
            persianCalendar.setTimeInMillis(Long.parseLong(functions.text(payment.getPayTime())) * 1000L);
        // The sell types share one icon and the buy types share another, and unknown types get the
        // default icon; a null type would throw NullPointerException in this string switch.
        switch (payment.getType()) {
            case "sell-gold":
            case "sell-silver":
                holder.binding.imgIcon.setImageResource(R.drawable.ic_sad_but_relieved_face);
                break;
            case "wallet-decrease":
                holder.binding.imgIcon.setImageResource(R.drawable.ic_slightly_frowning_face);
                break;
            case "wallet-increase":
                holder.binding.imgIcon.setImageResource(R.drawable.ic_smiling_face_with_smiling_eyes);
                break;
            case "buy-gold":
            case "buy-silver":
                holder.binding.imgIcon.setImageResource(R.drawable.ic_happy);
                break;
            case "services":
                holder.binding.imgIcon.setImageResource(R.drawable.ic_woozy_face);
                break;
            case "receive-gold-commission":
                holder.binding.imgIcon.setImageResource(R.drawable.ic_star_struck_face);
                break;
            default:
                holder.binding.imgIcon.setImageResource(R.drawable.ic_ok);
        }
        // Hour and minute are appended as plain ints, so 9 hours and 5 minutes read as 9:5; the
        // whole string then goes through converter.convert.
        holder.binding.tvTime.setText(converter.convert(persianCalendar.getPersianWeekDayName() + " " +
                persianCalendar.getPersianDay() + " " + persianCalendar.getPersianMonthName() + " " +
                persianCalendar.getPersianYear() + " , " + persianCalendar.getTime().getHours() + ":" +
                persianCalendar.getTime().getMinutes()));
        // Only the last row hides its divider. VISIBLE is set explicitly because holders are
        // recycled from other positions.
        if (position == payments.size() - 1)
            holder.binding.divider.setVisibility(View.INVISIBLE);
        else
            holder.binding.divider.setVisibility(View.VISIBLE);
        holder.binding.consItem.setOnClickListener(v -> {
            // This is set before startActivity so the value is in place when FactorActivity
            // starts; a later tap overwrites it.
            FactorActivity.PAYMENT = payment;
            context.startActivity(new Intent(context, FactorActivity.class));
            ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPaymentBinding binding;

        public ViewHolder(@NonNull ItemPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
