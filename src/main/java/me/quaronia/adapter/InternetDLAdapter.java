/*
 * Lists internet packages held in four parallel string lists (name, price, id, operator) that
 * share one index per row. A tapped package is reported back to the Internet_Rightel fragment
 * through getInternetItemDl. The row count comes from arrID, so the name, price and operator lists
 * must hold at least as many entries; otherwise get() on them throws IndexOutOfBoundsException.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.quaronia.R;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.fragments.Internet_Rightel;

public class InternetDLAdapter extends RecyclerView.Adapter<InternetDLAdapter.PostsViewHolder> {

    private Context context;
    /**
     * Receives the tap callback; the adapter holds the fragment directly rather than through an
     * interface.
     */
    private Internet_Rightel internet_rightel;
    private ArrayList<String> arrName;
    private ArrayList<String> arrPrice;
    private ArrayList<String> arrID;
    private ArrayList<String> arrOperator;

    public InternetDLAdapter(Context context, ArrayList<String> arrName, ArrayList<String> arrPrice, ArrayList<String> arrOperator, ArrayList<String> arrID, Internet_Rightel internet_rightel) {
        this.context = context;
        this.arrName = arrName;
        this.arrPrice = arrPrice;
        this.arrID = arrID;
        this.arrOperator = arrOperator;
        this.internet_rightel = internet_rightel;
    }


    @Override
    public PostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.internet_dl_item, parent, false);
        return new PostsViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PostsViewHolder holder, final int position) {
        final InternetDLAdapter.PostsViewHolder mHolder = holder;

        // A new converter is made for each text on every bind, and the price gets a currency word
        // after the converted digits.
        mHolder.tvDesc.setText(new PersianDigitConverter().PersianDigit(arrName.get(position), true));
        mHolder.tvPrice.setText(new PersianDigitConverter().PersianDigit(arrPrice.get(position), true) + " تومان");

        // position is the index captured when the row was bound. The id, price and operator come
        // from the raw lists, but the description is read back from the displayed, converted text.
        mHolder.consHolder.setOnClickListener(view -> {
            internet_rightel.getInternetItemDl(arrID.get(position), arrPrice.get(position), mHolder.tvDesc.getText().toString(), arrOperator.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // Only arrID decides the count; the other lists are not checked.
        return arrID.size();
    }

    public class PostsViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice, tvDesc;
        ConstraintLayout consHolder;

        public PostsViewHolder(View itemView) {
            super(itemView);

            // In the internet_dl_item layout, title7 shows the price, title2 the name, and cons is
            // the tappable row.
            tvPrice = itemView.findViewById(R.id.title7);
            tvDesc = itemView.findViewById(R.id.title2);
            consHolder = itemView.findViewById(R.id.cons);

        }
    }
}
