/*
 * Shows on the waiting page a fixed label followed by auth.sendTime formatted by getPersianDate.
 * auth comes from the arguments written by newInstance and context from onAttach, so both must be
 * in place before onCreateView runs.
 */
package me.quaronia.fragments.authenticate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.quaronia.R;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.FragmentAuthenticateWaitingBinding;
import me.quaronia.model.Auth;

/**
 * Last page: the data was sent and waits for review. The host header shows the status; this page
 * shows when it was sent.
 */
public class AuthWaitingFragment extends Fragment {
    public static AuthWaitingFragment newInstance(Auth b) {
        AuthWaitingFragment fragment = new AuthWaitingFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    Context context;

    Auth auth;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments auth stays null, and reading sendTime in onCreateView fails.
        if (getArguments() != null) {
            auth = (Auth) getArguments().getSerializable(BIND_AUTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAuthenticateWaitingBinding binding = FragmentAuthenticateWaitingBinding.inflate(inflater, container, false);

        // The label and the date are joined with one space; the binding is not kept because
        // nothing on the page changes after creation.
        binding.tvSendDate.setText(context.getString(R.string.send_date_waiting) + " " + new MainFunctions(context).getPersianDate(auth.sendTime));

        return binding.getRoot();
    }
}
