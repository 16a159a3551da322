/*
 * Lets the user choose how many traffic fine inquiries to buy credit for, then start the payment.
 * onCreateView reads the price of one inquiry from the stored configuration and the payment limits
 * from the stored settings. It picks the smallest count whose total meets the minimum and animates
 * that total onto the confirm button. The add and remove buttons change the count by one within
 * the limits, sharing COUNT and INCREASE_PRICE. Confirm writes the total to Config.EDITMONEY and
 * opens card selection, whose callback asks TrafficFinesPlateActivity to refresh the user's
 * balance.
 */
package me.quaronia.bottom.car;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.api.Config;
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.bottom.SelectCreditCardBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.BottomSheetTrafficCreditBinding;
import me.quaronia.model.Configuration;
import me.quaronia.model.Settings;

public class TrafficCreditFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    BottomSheetTrafficCreditBinding binding;
    private Context context;
    private MainFunctions functions;
    private Toast toast;
    private Settings setting;

    NumberTextWatcher watcher;
    /**
     * Price of one inquiry, read from the "traffic_fines_plate_price" config entry.
     */
    int trafficPrice;

    /**
     * Current number of inquiries; it starts at 1 and is replaced by the count that reaches the
     * minimum in onCreateView.
     */
    int COUNT = 1;
    /**
     * Total last animated onto the confirm button; it is the start value of the next animation and
     * the amount handed over on confirm.
     */
    private int INCREASE_PRICE = 0;

    public TrafficCreditFragment() {
    }

    public static TrafficCreditFragment newInstance() {
        return new TrafficCreditFragment();
    }

    /**
     * Only sets the context; onAttach overwrites it with the host when the fragment attaches.
     */
    public void setArguments(Context context) {
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetTrafficCreditBinding.inflate(inflater, container, false);
        functions = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
        toast = new Toast(context);
        PrefSharedManager sharedManager = new PrefSharedManager(context);
        setting = sharedManager.getSetting();
        Configuration configuration = new Configuration(sharedManager.getConfigList());

        binding.btnRemove.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnOther.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // A price of 0 would make the division in the loop below throw an ArithmeticException.
        trafficPrice = configuration.config("traffic_fines_plate_price").getInt();

        binding.tvHelp.setText(context.getString(R.string.help_text_traffic_credit).replace("{x}", String.valueOf(trafficPrice)));
        binding.tvWallet.setText(watcher.format(sharedManager.getProfile().getPrice()) + " " + context.getString(R.string.vahed_mali));

        // Smallest count whose total reaches the minimum payment
        for (int i = 1; i <= setting.maxPaymentPrice / trafficPrice; i++) {
            if (trafficPrice * i >= setting.minPaymentPrice) {
                COUNT = i;
                break;
            }
        }
        // COUNT stays 1 if no i up to maxPaymentPrice / trafficPrice qualifies. Example: price
        // 5000, min 12000, max 100000 gives COUNT 3 and a total of 15000.
        binding.tvCount.setText(String.valueOf(COUNT));

        // The assignment inside the call stores the starting total, so later add and remove
        // animations begin from it.
        startCountAnimation(0, INCREASE_PRICE = (COUNT * trafficPrice));

        return binding.getRoot();

    }

    @SuppressLint("SetTextI18n")
    private void startCountAnimation(int beforePrice, int afterPrice) {
        // Counts from the old total to the new one over one second, rewriting the button label on
        // each frame with the formatted value and the currency unit.
        ValueAnimator animator = ValueAnimator.ofInt(beforePrice, afterPrice);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            String soort_buy = context.getString(R.string.pay);
            binding.btnConfirm.setText(soort_buy + " " + watcher.format(animation.getAnimatedValue().toString()) + " " + context.getString(R.string.vahed_mali));
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        int count;
        int lastPrice;
        int id = v.getId();
        if (id == R.id.btnRemove) {
            // Example: price 5000, minimum 12000, count 3. Remove gives 10000, which is below the
            // minimum, so only a warning shows and COUNT stays 3.
            count = COUNT - 1;
            lastPrice = (count * trafficPrice);
            if (lastPrice < setting.minPaymentPrice) {
                toast.toastWarning(getString(R.string.toast_error_min_payment).replace("{price}", String.valueOf(setting.minPaymentPrice)) + " " + context.getString(R.string.vahed_mali));
            } else {
                binding.tvCount.setText(String.valueOf(COUNT = count));
                startCountAnimation(INCREASE_PRICE, lastPrice);
                INCREASE_PRICE = lastPrice;
            }

        } else if (id == R.id.btnAdd) {
            // The next total is checked against maxPaymentPrice before anything changes; with
            // price 5000 and maximum 100000, the count stops at 20.
            count = (COUNT + 1);
            lastPrice = (count * trafficPrice);
            if (lastPrice > setting.maxPaymentPrice) {
                toast.toastWarning(getString(R.string.toast_error_max_payment).replace("{price}", String.valueOf(setting.maxPaymentPrice)) + " " + context.getString(R.string.vahed_mali));
            } else {
                binding.tvCount.setText(String.valueOf(COUNT = count));
                startCountAnimation(INCREASE_PRICE, lastPrice);
                INCREASE_PRICE = lastPrice;
            }

        } else if (id == R.id.btnOther) {
            this.dismiss();
            // Replaces this sheet with the general credit sheet, shown on the host's fragment
            // manager; the cast requires the context to be a FragmentActivity.
            CreditBottomFragment creditBottomFragment = new CreditBottomFragment(context, true);
            creditBottomFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");

        } else if (id == R.id.btnConfirm) {
            // The chosen total is handed over through the static Config.EDITMONEY before the card
            // selection sheet is shown.
            Config.EDITMONEY = INCREASE_PRICE;
            this.dismiss();
            // The callback refreshes the balance only when the host is TrafficFinesPlateActivity.
            SelectCreditCardBSFragment.newInstance(false, () -> {
                if (context instanceof TrafficFinesPlateActivity) {
                    ((TrafficFinesPlateActivity) context).API_Runner("updateUserPrice");
                }
            }).show(((AppCompatActivity) context).getSupportFragmentManager(), "");
        }
    }
}
