/*
 * Lists cities and narrows them by a substring of the name. origCities holds the full source and
 * itemCities holds what is shown. The Filter builds a match list from origCities, and
 * publishResults copies that list into itemCities and redraws. A tap passes the city to
 * AddressActivity.onSelectCity or to AuthenticateActivity's addressFragment.
 */
package me.quaronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemCityBinding;
import me.quaronia.model.City;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.RecyclerViewHolder> implements Filterable {

    private Context context;
    private List<City> origCities;
    private List<City> itemCities;
    private MainFunctions fn;

    /**
     * Both fields start as the same list; filtering later gives itemCities its own copy and leaves
     * origCities untouched.
     */
    public CitiesAdapter(Context context, List<City> data) {
        this.context = context;
        origCities = data;
        itemCities = data;
        fn = new MainFunctions(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(
                ItemCityBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        City city = itemCities.get(position);

        holder.binding.tvCity.setText(fn.text(city.getName()));

        holder.binding.consCity.setOnClickListener(v -> {
            // These are two separate checks, not else-if; a context of any other type makes the
            // tap do nothing.
            if(context instanceof AddressActivity){
                ((AddressActivity) context).onSelectCity(city);
            } if(context instanceof AuthenticateActivity){
                ((AuthenticateActivity) context).addressFragment.onSelectCity(city);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCities.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<City> filterList = new ArrayList<>();
                if (origCities == null) {
                    origCities = new ArrayList<>(itemCities);
                }
                // Matching is case-sensitive String.contains: "ab" matches "Kabul" but "Ab" does
                // not. A null or empty query returns the whole of origCities.
                if (charSequence != null && charSequence.length() > 0) {
                    if (origCities != null && origCities.size() > 0) {
                        for (City f : origCities) {
                            if (f.getName().contains(charSequence.toString())) filterList.add(f);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    results.values = origCities;
                    results.count = origCities.size();
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The copy keeps later changes to itemCities away from origCities. With an empty
                // query the values are origCities, so the constructor's list must be an ArrayList
                // for this cast.
                itemCities = new ArrayList<City>((ArrayList<City>) filterResults.values);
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
