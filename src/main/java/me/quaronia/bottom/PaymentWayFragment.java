/*
 * Bottom sheet that lets the user pick how to pay a given price: through the gateway, from the
 * wallet balance, from the wallet topped up by the gateway, or by exchanging gold. onCreateView
 * reads the price, gold amount and gold value from the arguments and the profile from stored
 * preferences. It then decides which options are open and paints the cards through selector, which
 * also records the choice in selected. pay closes this sheet and opens SelectCreditCardBSFragment,
 * whose callback hands selected to the host activity's doPay. A handler re-checks for a VPN every
 * three seconds while the view exists.
 */
package me.quaronia.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.api.Config;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomFragmentPaymentWayBinding;
import me.quaronia.model.Profile;
import me.quaronia.model.Settings;

public class PaymentWayFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys for the price, gold amount and gold value that newInstance stores and
     * onCreateView reads back.
     */
    public static final String BIND_PRICE = "pr";
    public static final String BIND_GOLD = "gl";
    public static final String BIND_GOLD_PRICE = "glp";
    /**
     * Method codes stored in selected and passed to the host's doPay; 0 means nothing is chosen
     * yet and falls to selector's default branch.
     */
    public static final int PAY_WITH_GATEWAY = 1;
    public static final int PAY_WITH_WALLET = 2;
    public static final int PAY_WITH_GOLD = 3;
    public static final int PAY_WITH_GATEWAY_AND_WALLET = 4;

    /**
     * The availability flags start false and are only set in onCreateView; the wallet branches
     * there never leave walletAvailable and walletAndGateAvailable both true.
     */
    boolean walletAvailable = false;
    boolean walletAndGateAvailable = false;
    boolean goldAvailable = false;
    int selected = 0;
    private long price;
    private long gold;
    private long goldPrice;
    private Context context;
    private Toast toast;
    MainFunctions functions;
    BottomFragmentPaymentWayBinding binding;
    private NumberTextWatcher forThousand;
    private Profile profile;
    private DigitConverter converter = new DigitConverter();
    private Settings setting;

    public PaymentWayFragment() {
    }

    public static PaymentWayFragment newInstance(long price, double gold, long goldPrice) {
        // The double gold amount is cast to long, which drops the fraction, so 2.7 becomes 2
        // before the other overload stores it.
        return newInstance(price, (long) gold, goldPrice);
    }

    public static PaymentWayFragment newInstance(long price, long gold, long goldPrice) {
        PaymentWayFragment fragment = new PaymentWayFragment();
        Bundle args = new Bundle();
        args.putLong(BIND_PRICE, price);
        args.putLong(BIND_GOLD, gold);
        args.putLong(BIND_GOLD_PRICE, goldPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is kept as context; the gold check and pay test it with instanceof to
        // decide which options to hide and which activity's doPay to call.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = BottomFragmentPaymentWayBinding.inflate(inflater, container, false);

        // init variables
        PrefSharedManager prefSharedManager = new PrefSharedManager(context);
        setting = prefSharedManager.getSetting();
        profile = prefSharedManager.getProfile();
        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        price = getArguments().getLong(BIND_PRICE);
        gold = getArguments().getLong(BIND_GOLD);
        goldPrice = getArguments().getLong(BIND_GOLD_PRICE);
        toast = new Toast(context);
        forThousand = new NumberTextWatcher(context);
        functions = new MainFunctions(context);

        // vpn detector
        handler.post(vpnCheckRunnable);

        // gold check
        if (profile.getGold() > 0 && gold > 0 && profile.getGold() >= gold && goldPrice >= price) {
            if (!(context instanceof ReceivePhysicalActivity))
                goldAvailable = true;
            binding.tvGoldChange.setText(
                    context.getString(R.string.change_gold)
                            .replace("{gold}", functions.goldText(gold))
                            .replace("{price}", forThousand.format(String.valueOf(goldPrice)) + " " + context.getString(R.string.vahed_mali))
            );
        }
        // Metal purchases never pay with gold, whatever the check above found, and the gold card
        // is hidden entirely.
        if (context instanceof MetalActivity) {
            goldAvailable = false;
            binding.fieldGold.setVisibility(View.GONE);
        }

        // wallet check
        if (profile.getPrice() >= price) {
            walletAvailable = true;
            walletAndGateAvailable = false;
            binding.tvWallet.setText(
                    context.getString(R.string.wallet)
            );
            binding.tvWalletChange.setText(
                    context.getString(R.string.pay_with_wallet_desc)
                            .replace("{x}", forThousand.format(String.valueOf(profile.getPrice() - price)))
            );
        } else if (profile.getPrice() > 0 && price > profile.getPrice()) {
            walletAvailable = false;
            walletAndGateAvailable = true;
            binding.tvWallet.setText(
                    context.getString(R.string.wallet_and_gate)
            );
            binding.tvWalletChange.setText(
                    context.getString(R.string.pay_with_wallet_and_gate_desc)
                            .replace("{x}", forThousand.format(String.valueOf(price - profile.getPrice())))
            );
        }

        // Paints the initial, unselected state, since selected is still 0 here.
        selector(selected);
        binding.tvPrice.setText(forThousand.format(String.valueOf(price)) + " " + context.getString(R.string.vahed_mali));

        binding.consGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gateway card is always selectable, with no availability check.
                selector(1);
            }
        });

        binding.consWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the wallet code that matches the balance check; when neither flag is set,
                // the tap does nothing and shows no error.
                if (walletAvailable)
                    selector(2);
                else if (walletAndGateAvailable)
                    selector(4);
            }
        });

        binding.consGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selector shows an error toast instead of selecting when gold is not available.
                selector(3);
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvWalletDesc.setText(context.getString(R.string.wallet_balance) + " " + forThousand.format(String.valueOf(profile.getPrice())) + " " + context.getString(R.string.vahed_mali));
        binding.tvGoldDesc.setText(context.getString(R.string.wallet_balance) + " " + functions.goldText(profile.getGold()));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(vpnCheckRunnable);
    }

    /**
     * Highlights the chosen card with the primary outline and marks each other card as secondary
     * when usable, or with the error outline when not. Each case shows only its own description
     * block and sets the pay button label. Wallet and gold choices are only recorded when their
     * flags allow; otherwise selected keeps its previous value and a toast explains why.
     */
    private void selector(int way) {
        switch (way) {
            case PAY_WITH_GATEWAY:
                selected = way;
                binding.btnPay.setText(context.getString(R.string.pay));
                binding.consGoldDesc.setVisibility(View.GONE);
                binding.consWalletDesc.setVisibility(View.GONE);

                binding.consGateway.setBackgroundResource(R.drawable.shape_card_outline_primary);
                if (walletAvailable || walletAndGateAvailable)
                    binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                else
                    binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_gap_error);

                if (goldAvailable)
                    binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                else
                    binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_gap_error);
                break;
            case PAY_WITH_WALLET:
            // Both wallet codes share one layout, and the code passed in is what ends up in
            // selected, so the consWallet listener must pass the one that matches the flags.
            case PAY_WITH_GATEWAY_AND_WALLET:
                if (walletAvailable || walletAndGateAvailable) {
                    selected = way;
                    binding.btnPay.setText(context.getString(R.string.pay));

                    binding.consGoldDesc.setVisibility(View.GONE);

                    binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_primary);
                    binding.consGateway.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                    if (goldAvailable)
                        binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                    else
                        binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_gap_error);

                    binding.consWalletDesc.setVisibility(View.VISIBLE);

                } else {
                    toast.toastError(context.getString(R.string.toast_cant_wallet_pay));
                }
                break;
            case PAY_WITH_GOLD:
                if (goldAvailable) {
                    selected = way;
                    // Gold gets its own button label; the other methods all reset it to the plain
                    // pay label.
                    binding.btnPay.setText(context.getString(R.string.change_pay));
                    binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_primary);
                    binding.consGateway.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                    if (walletAvailable || walletAndGateAvailable)
                        binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                    else
                        binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_gap_error);

                    binding.consGoldDesc.setVisibility(View.VISIBLE);
                    binding.consWalletDesc.setVisibility(View.GONE);
                } else {
                    toast.toastError(context.getString(R.string.toast_cant_gold_pay));
                }
                break;
            default:
                // nothing chosen yet: every option shown unselected
                selected = way;
                binding.btnPay.setText(context.getString(R.string.pay));
                binding.consGateway.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                binding.consGoldDesc.setVisibility(View.GONE);
                binding.consWalletDesc.setVisibility(View.GONE);
                if (walletAvailable || walletAndGateAvailable)
                    binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                else
                    binding.consWallet.setBackgroundResource(R.drawable.shape_card_outline_gap_error);

                if (goldAvailable)
                    binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_gap_secondary);
                else
                    binding.consGold.setBackgroundResource(R.drawable.shape_card_outline_gap_error);
                break;
        }
    }

    /**
     * Created in a field initializer on the thread that builds the fragment, so the posted
     * runnable runs on that thread's looper and may touch views.
     */
    private final Handler handler = new Handler();
    private final Runnable vpnCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (functions.vpn())
                binding.tvError.setVisibility(View.VISIBLE);
            else
                binding.tvError.setVisibility(View.GONE);
            // Reschedules itself so a check runs every 3000 ms until removeCallbacks in
            // onDestroyView. binding is read on each run, so the loop must stop before the view
            // goes away.
            handler.postDelayed(this, 3000);
        }
    };

    private void pay() {
        // The VPN is checked again at tap time rather than relying on the last polled state, and
        // payment is refused until a method has been chosen.
        if (functions.vpn())
            toast.toastError(context.getString(R.string.toast_first_disable_vpn));
        else if (selected == 0)
            toast.toastError(context.getString(R.string.toast_first_select_pay_way));
        else {
            // This sheet is dismissed before the card picker opens; the lambda keeps using the
            // selected, price, gold and profile values of this instance.
            dismiss();
            // The picker is shown on the host's fragment manager, so the host must be an
            // AppCompatActivity. Passing false makes the picker list cards in select mode rather
            // than withdraw mode.
            SelectCreditCardBSFragment.newInstance(false, () -> {
                // For the combined method, only the shortfall goes into the shared
                // Config.EDITMONEY: a price of 30,000 minus a balance of 10,000 gives 20,000. The
                // (int) cast keeps only the low 32 bits of the long difference.
                if (selected == PAY_WITH_GATEWAY_AND_WALLET)
                    Config.EDITMONEY = (int) (price - profile.getPrice());

                // Dispatches by host activity type. Metal purchases receive the price as the
                // second argument, and the other hosts receive the gold amount; a host of none of
                // these types gets no call.
                if (context instanceof BuyChargeActivity)
                    ((BuyChargeActivity) context).doPay(selected, gold);
                else if (context instanceof BillActivity)
                    ((BillActivity) context).doPay(selected, gold);
                else if (context instanceof PlansActivity)
                    ((PlansActivity) context).doPay(selected, gold);
                else if (context instanceof BuyInternetActivity)
                    ((BuyInternetActivity) context).doPay(selected, gold);
                else if (context instanceof ReceivePhysicalActivity)
                    ((ReceivePhysicalActivity) context).doPay(selected, gold);
                else if (context instanceof MetalActivity)
                    ((MetalActivity) context).doPay(selected, price);
            }).show(((AppCompatActivity) context).getSupportFragmentManager(), "");
        }
    }

}
