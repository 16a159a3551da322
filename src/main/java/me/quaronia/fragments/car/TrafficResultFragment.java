/*
 * Shows the result of one traffic-fine lookup: a plate card, the list of violations, totals and,
 * when the fine carries payment data, a pay card with an animated amount. newInstance stores the
 * fine as a JSON string in the arguments, and onCreate parses it back into trafficFine.
 * onCreateView depends on trafficFine being set, so the fragment must be created through
 * newInstance. selectItemConfig recomputes the selected amount from a violation list and animates
 * the pay amount from the previous sum, which is kept in firstPrice between calls.
 */
package me.quaronia.fragments.car;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.adapter.TrafficFinesAdapter;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.Functions;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentTrafficResultBinding;
import me.quaronia.model.Plate;
import me.quaronia.model.TrafficFine;
import me.quaronia.model.Violation;

public class TrafficResultFragment extends Fragment {

    /**
     * Argument key whose value is the whole fine serialized to JSON.
     */
    public static final String TRAFFIC_DATA_PARAM = "traffic_data_param";

    public TrafficFine trafficFine;
    List<Violation> violations;
    /**
     * The sum shown by the last selection animation. It starts at 0, and selectItemConfig animates
     * from it and then overwrites it.
     */
    int firstPrice = 0;
    Context context;
    MainFunctions functions;
    NumberTextWatcher watcher;
    Toast toast;
    Dialogs dialogs;
    FragmentTrafficResultBinding binding;
    TrafficFinesAdapter finesAdapter;
    /**
     * dialogPayAll is set only when both the payment id and the bill id are non-empty, and null
     * otherwise. selectItemConfig reads that null to keep the pay card hidden.
     */
    Dialog dialogPayAll, dialogConfirmPay;

    public static TrafficResultFragment newInstance(TrafficFine trafficFine) {
        TrafficResultFragment fragment = new TrafficResultFragment();
        Bundle args = new Bundle();
        // Passing the fine as a JSON string means the arguments bundle needs no Parcelable model;
        // onCreate reverses this with the Gson parser.
        args.putString(TRAFFIC_DATA_PARAM, new Functions().convertToJson(trafficFine));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String data = getArguments().getString(TRAFFIC_DATA_PARAM);
            // Without arguments, trafficFine stays null and onCreateView cannot build anything.
            trafficFine = new Functions().getGsonParser().fromJson(data, TrafficFine.class);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the helper objects that onCreateView constructs, since they all take this
        // context.
        this.context = context;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTrafficResultBinding.inflate(inflater, container, false);
        toast = new Toast(context);
        functions = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
        dialogs = new Dialogs(context);

        binding.recTraffic.setHasFixedSize(true);
        binding.recTraffic.setNestedScrollingEnabled(false);
        binding.recTraffic.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));


        violations = trafficFine.getViolations();


        // A structured plate is drawn by the fine's machine type. A raw plate string alone uses
        // the "empty" layout, and with neither, the plate card is hidden.
        if (trafficFine.getPlateObj() != null) {
            machineType(trafficFine.getMachineType());
        } else {
            if (trafficFine.getPlate() != null) {
                machineType("empty");
            } else {
                binding.cardPlate.setVisibility(View.GONE);
            }
        }

        // -1 marks a total that was not supplied, so it is summed from the violation amounts, e.g.
        // 200000 + 350000 gives 550000. It is stored back before the adapter is built, and
        // selectItemConfig later compares selections against it.
        if (trafficFine.getTotalPrice() == -1) {
            int totalPrice = 0;
            for (int i = 0; i < trafficFine.getViolations().size(); i++) {
                totalPrice = totalPrice + trafficFine.getViolations().get(i).getAmount();
            }
            trafficFine.setTotalPrice(totalPrice);
        }

        finesAdapter = new TrafficFinesAdapter(context, trafficFine);
        binding.recTraffic.setAdapter(finesAdapter);

        binding.tvPrice.setText(watcher.format(trafficFine.getTotalPrice()) + " " + functions.text(trafficFine.getUnit()));
        binding.tvNumber.setText(trafficFine.getTotalNum() + " " + getString(R.string.number));

        // Both ids are required for payment; if either is blank, the pay card and its dialog are
        // dropped.
        if (functions.text(trafficFine.getPaymentId()).equals("") || functions.text(trafficFine.getBillId()).equals("")) {
            binding.cardExtra.setVisibility(View.GONE);
            dialogPayAll = null;
        } else {
            binding.cardExtra.setVisibility(View.VISIBLE);

            binding.tvUnit.setText(functions.text(trafficFine.getUnit()));

            // Counts the displayed amount up from 0 to the total over one second, reformatting the
            // number on every frame.
            ValueAnimator animator = ValueAnimator.ofInt(0, trafficFine.getTotalPrice());
            animator.setDuration(1000);
            animator.addUpdateListener(animation -> binding.tvPriceAll.setText(watcher.format(animation.getAnimatedValue().toString())));
            animator.start();

            dialogPayAll = dialogs.dialog_traffic_pay(functions.text(trafficFine.getPaymentId()), functions.text(trafficFine.getBillId()));
            // The dialog is built once above and shown again on each click.
            binding.btnCart.setOnClickListener(v -> dialogPayAll.show());
        }

        // Posted so the scroll runs after layout, returning the view to the top once the list has
        // been filled.
        binding.scrollView.post(() -> binding.scrollView.smoothScrollTo(0, 0));

        return binding.getRoot();
    }

    /**
     * "car" fills the four plate parts and styles the card from the plate letter. "motor" fills
     * the two motorcycle parts on a plate-colored card. "empty" shows the raw plate text in
     * tvPlate. Any other value only makes the card visible. The plate object p is read only in the
     * car and motor cases.
     */
    public void machineType(String machineType) {
        Plate p = trafficFine.getPlateObj();
        binding.cardPlate.setVisibility(View.VISIBLE);

        switch (machineType) {
            case "car":
                binding.consCarTag.setVisibility(View.VISIBLE);
                binding.consMotorTag.setVisibility(View.INVISIBLE);
                binding.tvPlate.setVisibility(View.INVISIBLE);
                binding.tvAlphabet.setVisibility(View.VISIBLE);
                binding.tvLeft.setVisibility(View.VISIBLE);
                binding.tvMiddle.setVisibility(View.VISIBLE);
                binding.tvRight.setVisibility(View.VISIBLE);

                functions.plateDesignSave(p.getAlphabetCar(), binding.cardPlate, binding.tvAlphabet,
                        binding.imgIR, binding.tvLeft, binding.tvMiddle, binding.tvRight);

                binding.tvAlphabet.setText(p.getAlphabetCar());
                binding.tvLeft.setText(functions.insertCharacterForEveryNDistance(1, p.getLeftCar(), ' '));
                binding.tvMiddle.setText(functions.insertCharacterForEveryNDistance(1, p.getMiddleCar(), ' '));
                binding.tvRight.setText(functions.insertCharacterForEveryNDistance(1, p.getRightCar(), ' '));

                break;
            case "motor":
                // Only the motorcycle layout sets the card color here; for cars the styling comes
                // from plateDesignSave.
                binding.cardPlate.setCardBackgroundColor(context.getResources().getColor(R.color.colorPlate));

                binding.consCarTag.setVisibility(View.INVISIBLE);
                binding.consMotorTag.setVisibility(View.VISIBLE);
                binding.tvPlate.setVisibility(View.INVISIBLE);

                binding.tvLeftMotor.setText(functions.insertCharacterForEveryNDistance(1, p.getLeftMotor(), ' '));
                binding.tvRightMotor.setText(functions.insertCharacterForEveryNDistance(1, p.getRightMotor(), ' '));

                break;
            case "empty":
                binding.consMotorTag.setVisibility(View.INVISIBLE);
                binding.consCarTag.setVisibility(View.VISIBLE);

                binding.tvLeft.setVisibility(View.INVISIBLE);
                binding.tvMiddle.setVisibility(View.INVISIBLE);
                binding.tvAlphabet.setVisibility(View.INVISIBLE);

                binding.tvPlate.setVisibility(View.VISIBLE);

                // When the raw plate contains the two-character separator, only the piece after
                // its first occurrence is shown. For example, X + separator + Y shows Y. The limit
                // of -1 keeps a trailing empty piece, so index 1 exists even when the separator
                // ends the string.
                if (trafficFine.getPlate().contains("\u0640\u0640")) {
                    String[] plate_split = trafficFine.getPlate().split("\u0640\u0640", -1);
                    binding.tvPlate.setText(plate_split[1]);
                } else {
                    binding.tvPlate.setText(trafficFine.getPlate());
                }

                // The right slot shows the fine's separate plate IR value.
                binding.tvRight.setText(trafficFine.getPlateIR());

                break;
        }
    }

    /**
     * Sums the amounts of the selected violations. Check-all is ticked only when that sum equals
     * the total. When the pay dialog exists, the pay card shows for any positive sum and hides at 0. For example, with a total
     * of 550000, selecting 200000 leaves check-all off, shows the card and animates from the last
     * sum to 200000.
     */
    public void selectItemConfig(List<Violation> v) {
        // Keeps the latest list as the fragment's current violations.
        violations = v;

        int checkCode = 0;
        for (int i = 0; i < v.size(); i++) {
            if (v.get(i).isSelected()) {
                checkCode = checkCode + v.get(i).getAmount();
            }
        }


        // An equal sum includes the case where both the selected sum and the total are 0, which
        // ticks check-all with nothing selected.
        if (checkCode == trafficFine.getTotalPrice()) {
            binding.checkAll.setChecked(true);
            binding.cardExtra.setVisibility(dialogPayAll != null ? View.VISIBLE : View.GONE);
        } else {
            if (checkCode > 0) {
                binding.checkAll.setChecked(false);
                binding.cardExtra.setVisibility(dialogPayAll != null ? View.VISIBLE : View.GONE);
            } else {
                binding.checkAll.setChecked(false);
                binding.cardExtra.setVisibility(View.GONE);
            }
        }

        ValueAnimator animator = ValueAnimator.ofInt(firstPrice, checkCode);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> binding.tvPriceAll.setText(watcher.format(animation.getAnimatedValue().toString())));
        animator.start();

        // Stored so the next selection animates from this amount instead of from 0.
        firstPrice = checkCode;
    }
}
