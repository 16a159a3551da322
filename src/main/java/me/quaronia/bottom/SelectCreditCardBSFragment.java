/*
 * Bottom sheet that lists the user's bank cards and reports the tapped one back through an
 * ActionInterface callback. Each onStart registers with EventBus, shows the loading shimmer and
 * asks the API for "bank-accounts". Replies and taps arrive later as UpdateEvent objects, which
 * onUpdateEvent routes to onResult, onSelectCard or dismiss. The chosen card and the amount travel
 * through the static Config fields SELECTED_CARD and EDITMONEY, which API_Runner's "new-request"
 * branch reads. onStop unregisters, so events are handled only while the sheet is started.
 */
package me.quaronia.bottom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.CreditCardsAdapter;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.builder.ActionInterface;
import me.quaronia.builder.MainFunctions;
import me.quaronia.bus.UpdateEvent;
import me.quaronia.databinding.BottomSheetSelectCreditCardBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.CreditCard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCreditCardBSFragment extends BottomSheetDialogFragment {

    public static final String BIND_ACTION = "bac";
    /**
     * Argument key for isGet, which picks the adapter mode in onResult.
     */
    public static final String BIND_IS_GET = "ba";

    BottomSheetSelectCreditCardBinding binding;
    Context context;
    MainFunctions functions;
    API api;
    private BottomSheetBehavior mBehavior;
    ActionInterface action;
    /**
     * True lists cards in the adapter's withdraw mode; false lists them in select mode.
     */
    boolean isGet;

    public SelectCreditCardBSFragment() {
    }

    public static SelectCreditCardBSFragment newInstance(boolean isGet, ActionInterface action) {
        SelectCreditCardBSFragment fragment = new SelectCreditCardBSFragment();
        Bundle args = new Bundle();
        args.putBoolean(BIND_IS_GET, isGet);
        // The callback is kept in a field, not in the arguments Bundle, so only isGet is restored
        // when the fragment is recreated; onCreate then closes the sheet.
        fragment.setActionInterface(action);
        fragment.setArguments(args);
        return fragment;
    }

    public void setActionInterface(ActionInterface action) {
        this.action = action;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            isGet = getArguments().getBoolean(BIND_IS_GET);
        }
        if (action == null)
            dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // binding and functions were set in onCreateDialog, which runs before onStart.
        View view = binding.getRoot();
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Stretches the sheet content to the full screen height, then starts the sheet
            // collapsed so that only its peek part shows at first.
            params.height = functions.getScreenHeight();
            view.setLayoutParams(params);
        }
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Paired with unregister in onStop, because EventBus throws when the same subscriber
        // registers twice. Each return to the started state also reloads the list.
        EventBus.getDefault().register(this);
        formRunner(ClientDisplay.PAGE_LOADING);
        API_Runner("bank-accounts");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflating here rather than in onCreateView means the binding exists before onStart uses
        // it.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // init variables and something else
        binding = BottomSheetSelectCreditCardBinding.inflate(dialog.getLayoutInflater());
        functions = new MainFunctions(context);
        api = new API(context);

        // setup rec
        binding.recItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recItems.setHasFixedSize(false);

        // set listeners
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setContentView(binding.getRoot());
        // The behavior comes from the container the dialog wraps the content in, which exists only
        // after the setContentView call above.
        mBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent updateEvent) {
        // Type 1 carries an API reply, type 3 a tapped CreditCard in object, and type 2 a request
        // to close; other types are ignored. ThreadMode.MAIN delivers the event on the main
        // thread.
        switch (updateEvent.type) {
            case 1:
                onResult(updateEvent.result, updateEvent.js);
                break;
            case 3:
                onSelectCard((CreditCard) updateEvent.object);
                break;
            case 2:
                dismiss();
                break;
        }
    }

    /**
     * Only these two method names do anything, and any other string is ignored. "new-request"
     * reads whatever Config.EDITMONEY and Config.SELECTED_CARD hold at that moment.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "bank-accounts":
                api.getCreditCards();
                break;
            case "new-request":
                api.newPayReq(Config.EDITMONEY, Config.SELECTED_CARD);
                break;
        }
    }

    public void formRunner(ClientDisplay display) {
        switch (display) {
            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.recItems.setVisibility(View.GONE);
                binding.errorView.getRoot().setVisibility(View.GONE);
                binding.notFoundView.getRoot().setVisibility(View.GONE);
                break;
            case PAGE_OK:
            // A not-found reply shows the list just like a success, and the not-found view stays
            // hidden.
            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.recItems.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.GONE);
                binding.notFoundView.getRoot().setVisibility(View.GONE);
                break;
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.recItems.setVisibility(View.GONE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.GONE);
                // The retry listener is set again each time the error view appears, and it repeats
                // the same load as onStart.
                binding.errorView.btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        formRunner(ClientDisplay.PAGE_LOADING);
                        API_Runner("bank-accounts");
                    }
                });
                break;
        }
    }

    public void onSelectCard(CreditCard creditCard) {
        // The card is stored in the shared Config before the callback runs, so the callback and
        // any later "new-request" see it.
        Config.SELECTED_CARD = creditCard;
        action.actionFunction();
    }

    public void onResult(int result, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {
            // 100 is the success code here; any other code is mapped to a display state by
            // apiCodeToClient.
            if (result != 100) {
                formRunner(functions.apiCodeToClient(result));
            } else {
                try {
                    switch (apiJS.getMethod()) {
                        case "bank-accounts":
                            // A result that is not a List throws ClassCastException here, and the
                            // catch then shows the state for code -100.
                            List<CreditCard> cards = (List<CreditCard>) apiJS.getResult();
                            if (isGet)
                                binding.recItems.setAdapter(new CreditCardsAdapter(context, cards, CreditCardsAdapter.TYPE_WITHDRAW));
                            else
                                binding.recItems.setAdapter(new CreditCardsAdapter(context, cards, CreditCardsAdapter.TYPE_SELECT));
                            formRunner(functions.apiCodeToClient(100));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            }
        });
    }
}
