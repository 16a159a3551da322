/*
 * Shows a searchable list of provinces and sends the tapped one to whichever screen hosts it.
 * origProvinces holds the full list and itemProvinces holds the rows on screen. Both start as the
 * same list, and the Filter rebuilds itemProvinces from origProvinces on each query and then
 * redraws.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemCityBinding;
import me.quaronia.model.Province;

public class ProvincesAdapter extends RecyclerView.Adapter<ProvincesAdapter.RecyclerViewHolder> implements Filterable {

    private Context context;
    private MainFunctions functions;
    private List<Province> origProvinces;
    private List<Province> itemProvinces;

    public ProvincesAdapter(Context context, List<Province> provinces) {
        this.context = context;
        this.origProvinces = provinces;
        this.itemProvinces = origProvinces;
        functions = new MainFunctions(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(ItemCityBinding.inflate(LayoutInflater.from(context),
                parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        final Province province = this.itemProvinces.get(position);

        holder.binding.tvCity.setText(functions.text(province.getName()));

        // The two checks are independent: an AddressActivity gets the province directly, an
        // AuthenticateActivity gets it through its addressFragment, and any other context ignores
        // the tap.
        holder.binding.consCity.setOnClickListener(v -> {
            if (context instanceof AddressActivity)
                ((AddressActivity) context).onSelectProvince(province);
            if (context instanceof AuthenticateActivity)
                ((AuthenticateActivity) context).addressFragment.onSelectProvince(province);
        });

    }

    @Override
    public int getItemCount() {
        return itemProvinces.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this on a worker thread and passes the result to publishResults on the
            // UI thread, so this step only reads the source list and builds a new one.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                ArrayList<Province> listFilter = new ArrayList<>();

                if (origProvinces == null)
                    origProvinces = new ArrayList<>(itemProvinces);

                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() <= 0) {
                    filterResults.values = origProvinces;
                    filterResults.count = origProvinces.size();
                } else {
                    if (origProvinces != null && origProvinces.size() > 0) {

                        for (final Province province : origProvinces) {
                            // Matching is a case-sensitive substring test with String.contains, so
                            // the query "an" keeps any name that contains "an" anywhere but not
                            // one that only contains "AN".
                            if (province.getName().contains(constraint.toString()))
                                listFilter.add(province);
                        }

                    }
                    filterResults.values = listFilter;
                    filterResults.count = listFilter.size();
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The results are copied into a new list, so itemProvinces no longer shares the
                // source list after any filter, even an empty query. notifyDataSetChanged then
                // rebinds every row.
                itemProvinces = new ArrayList<Province>((ArrayList) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemCityBinding binding;

        public RecyclerViewHolder(ItemCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
