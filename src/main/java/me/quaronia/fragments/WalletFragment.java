/*
 * Shows the wallet screen: a payment history list inside a draggable bottom sheet, an earnings
 * figure, and buttons for deposit, withdraw and bank management. onCreateView shows the loading
 * state and asks MainActivity to run the "payments" request. The result returns through onResult,
 * which fills the list and picks a screen state through formRunner. getEarnings is called
 * separately to set the earnings text. Dragging the sheet scales the app bar height with the slide
 * offset.
 */
package me.quaronia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ManageBankingActivity;
import me.quaronia.adapter.PaymentAdapter;
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentWalletBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Payment;

import org.json.JSONArray;
import org.json.JSONObject;

public class WalletFragment extends Fragment {

    private FragmentWalletBinding binding;
    private Context context;
    private DigitConverter converter;
    private MainFunctions functions;
    private PrefSharedManager sharedManager;
    private Toast toast;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private NumberTextWatcher watcher;
    /**
     * Set on the first layout pass from the measured app bar height.
     */
    int appBarHeight;
    private Bundle bundle;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    /**
     * This is an overload, not the framework's setArguments(Bundle). It builds helpers from the
     * given context and keeps the bundle, but onCreateView rebuilds converter, functions and toast
     * from the attached context.
     */
    public void setArguments(Context context, Bundle arguments) {
        this.context = context;
        functions = new MainFunctions(context);
        converter = new DigitConverter();
        watcher = new NumberTextWatcher(context);
        bundle = arguments;
        toast = new Toast(context);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletBinding.inflate(inflater, container, false);
        // sharedManager is created only here, so the withdraw check depends on onCreateView having
        // run.
        converter = new DigitConverter();
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        toast = new Toast(context);

        // Loading is shown before the request starts, so the shimmer covers the wait until
        // onResult picks the next state.
        formRunner(ClientDisplay.PAGE_LOADING);

        ((MainActivity) context).API_Runner("payments");

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setFitToContents(false);

        // Runs once after the first layout, when heights are known. The peek height is the space
        // below the app bar: 1600 px minus 500 px gives 1100 px.
        binding.coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        appBarHeight = binding.appBarLayout.getHeight();
                        int coordinatorHeight = binding.coordinatorLayout.getHeight();
                        bottomSheetBehavior.setPeekHeight(coordinatorHeight - appBarHeight);
                        binding.coordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The app bar shrinks linearly as the sheet opens: a 400 px dimension at
                // slideOffset 0.25 gives 300 px, and it reaches 0 px when fully expanded at offset
                // 1.
                int originalAppBarHeight = (int) (getResources().getDimensionPixelSize(R.dimen.wallet_appbar_height) * (1 - slideOffset));

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
                params.height = originalAppBarHeight;
                binding.appBarLayout.setLayoutParams(params);
            }
        });

        binding.frmDeposit.setOnClickListener(v -> {
            // The boolean selects the mode: deposit passes true and withdraw passes false, and
            // both use the same fragment tag.
            CreditBottomFragment bottomSheet = new CreditBottomFragment(context, true);
            bottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "Add_Inventory_Bottom_Sheet_Fragmnet");
        });
        binding.frmWithdraw.setOnClickListener(v -> {
            // Withdraw needs a stored profile price of at least 10000. A price of 9999 shows the
            // error with {price} replaced by 10000, while 10000 opens the sheet.
            if (sharedManager.getProfile().getPrice() < 10000L)
                toast.toastError(getString(R.string.error_inven_get).replace("{price}", String.valueOf(10000)));
            else {
                CreditBottomFragment bottomSheet = new CreditBottomFragment(context, false);
                bottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "Add_Inventory_Bottom_Sheet_Fragmnet");
            }
        });

        binding.frmManage.setOnClickListener(v -> {
            context.startActivity(new Intent(context, ManageBankingActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        return binding.getRoot();
    }

    /**
     * Posts to the main thread. A commission of 1 shows the price formatted by NumberTextWatcher
     * along with its unit, and any other value shows a dash and hides the unit. Needs binding, so
     * it only works after onCreateView.
     */
    @SuppressLint("SetTextI18n")
    public void getEarnings(long price, int commission) {
        ((Activity) context).runOnUiThread(() -> {
            if (commission == 1) {
                binding.tvPrice.setText(new NumberTextWatcher(context).format(String.valueOf(price)));
                binding.tvUnit.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrice.setText("-");
                binding.tvUnit.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Shows exactly one of the shimmer, content, error and not-found views and hides the rest with
     * INVISIBLE; unlisted values change nothing. Button listeners are set each time their state is
     * shown, replacing earlier ones.
     */
    public void formRunner(ClientDisplay clientDisplay) {
        switch (clientDisplay) {
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);

                // Retry shows loading again and repeats the "payments" request.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    ((MainActivity) context).API_Runner("payments");
                });
                break;

            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);

                // The negative button retries like the error view. The positive button selects the
                // services tab and tells MainActivity to switch to it.
                binding.notFoundView.btnNegativeNet.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    ((MainActivity) context).API_Runner("payments");
                });
                binding.notFoundView.btnPositiveNet.setOnClickListener(v -> {
                    ((MainActivity) context).bottomNavigation.setSelectedItemId(MainActivity.ID_SERVICES);
                    ((MainActivity) context).onCardClick(MainActivity.ID_SERVICES);
                });
                break;

            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;

            case PAGE_OK:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * Handled on the main thread. Only code 100 is parsed; other codes and -100000 go straight to
     * apiCodeToClient.
     */
    public void onResult(int apiCode, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {

            if (apiCode != -100000) {
                switch (apiCode) {
                    case 100:
                        try {

                            JSONObject resultObject = (JSONObject) apiJS.getResult();
                            JSONArray payments = resultObject.getJSONArray("payments");
                            List<Payment> paymentList = (List<Payment>) functions.jsonToModel(payments.toString(),
                                    new TypeToken<List<Payment>>() {
                                    }.getType());

                            // An empty payments array is mapped through apiCodeToClient(-10000)
                            // instead of showing an empty list.
                            if (paymentList.size() == 0)
                                formRunner(functions.apiCodeToClient(-10000));
                            else {
                                binding.recItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                binding.recItems.setAdapter(new PaymentAdapter(context, paymentList));
                                formRunner(functions.apiCodeToClient(100));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing payments key, a result that is not a JSONObject, or a
                            // parse failure all end in apiCodeToClient(-100).
                            formRunner(functions.apiCodeToClient(-100));
                        }
                        break;
                    default:
                        formRunner(functions.apiCodeToClient(apiCode));
                }
            } else
                formRunner(functions.apiCodeToClient(-100000));
        });
    }
}
