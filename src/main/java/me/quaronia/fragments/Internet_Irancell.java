/*
 * Shows a vertical list of internet packages from the InternetModel passed to its constructor,
 * handing the model to Internet_Adapter with the value 1 where the sibling fragment passes 2. It
 * uses the same layout, hides that layout's error panel, and sets up the list through the host's
 * runOnUiThread, which runs at once because onCreateView is already on the UI thread.
 */
package me.quaronia.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.quaronia.R;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.adapter.Internet_Adapter;
import me.quaronia.model.InternetModel;

/**
 * Suppresses the lint check for fragments whose constructor takes arguments. This class needs
 * the context and model passed in; re-created by the fragment manager without them, it shows no list.
 */
@SuppressLint("ValidFragment")
public class Internet_Irancell extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Error panel from the shared layout. This fragment only ever hides it.
     */
    private RelativeLayout errform;
    private Context contxt;
    private BuyInternetActivity activity;
    private InternetModel model;

    public Internet_Irancell() {
    }

    public Internet_Irancell(Context context, InternetModel models) {
        this.contxt = context;
        model = models;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internet, container, false);
        recyclerView = view.findViewById(R.id.recyclerview_all_internet);
        errform = view.findViewById(R.id.frmerror);
        // The host must be a BuyInternetActivity, or this cast throws.
        activity = (BuyInternetActivity) getActivity();
        // After the no-argument constructor, contxt is null and falls back to the attached
        // context. The model stays null, so no adapter is set.
        if (contxt == null) {
            contxt = getContext();
        }
        activity.runOnUiThread(() -> {
            errform.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(contxt, LinearLayoutManager.VERTICAL, false));
            if (model != null) {
                Internet_Adapter internet_adapter = new Internet_Adapter(contxt, model, 1);
                recyclerView.setAdapter(internet_adapter);
            }
        });


        return view;
    }
}
