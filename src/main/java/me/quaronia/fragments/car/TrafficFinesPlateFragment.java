/*
 * Lets the user enter a car or motorcycle plate, either by typing it or by picking one that was
 * saved earlier, and then submits it. onCreateView builds the helpers, wires the click and text
 * listeners, and loads the saved plate list into the adapter. The first onStart after a view is
 * created fills the form from the first saved plate, or falls back to car mode with the letter at
 * index 1. machineType records the chosen mode in the static
 * TrafficFinesPlateActivity.MACHINE_TYPE, and onClick reads that field back to decide which fields
 * to check. A valid submit copies the plate parts into static activity fields, saves the plate
 * under "list_plate" and asks the activity to commit "fnsp".
 */
package me.quaronia.fragments.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.santalu.maskedittext.MaskEditText;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.adapter.TrafficPlateSavesAdapter;
import me.quaronia.bottom.car.PlateAlphabetBottomFragment;
import me.quaronia.bottom.car.TrafficCreditFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentTrafficFinesPlateBinding;
import me.quaronia.model.Configuration;
import me.quaronia.model.Plate;

public class TrafficFinesPlateFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onAttach. Every helper, resource lookup and cast to the activity goes through it, so
     * these methods only work while the fragment is attached.
     */
    Context context;
    FragmentTrafficFinesPlateBinding binding;
    MainFunctions functions;
    PrefSharedManager sharedManager;
    NumberTextWatcher watcher;
    Toast toast;

    /**
     * onCreateView hands this same list object to the adapter. The class changes the list in place
     * and then calls notifyDataSetChanged_fix so the adapter shows the change.
     */
    List<Plate> plates = new ArrayList<>();
    TrafficPlateSavesAdapter savesAdapter;

    /**
     * Letters loaded from R.array.array_plate. selectAlphabet indexes into this array, so
     * positions must fall within its length.
     */
    String[] items;
    /**
     * Ensures only the first onStart after a view is created prefills the form. Later starts, such
     * as returning from the background, keep whatever the user has typed.
     */
    boolean firstTime = true;

    public static TrafficFinesPlateFragment newInstance(String param1, String param2) {
        TrafficFinesPlateFragment fragment = new TrafficFinesPlateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrafficFinesPlateBinding.inflate(inflater, container, false);
        // Reset here so that a recreated view gets the initial fill in onStart again.
        firstTime = true;
        toast = new Toast(context);
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);
        watcher = new NumberTextWatcher(context);
        items = context.getResources().getStringArray(R.array.array_plate);
        sharedManager.getSetting();
        Configuration configuration = new Configuration(sharedManager.getConfigList());

        binding.imgMotor.setOnClickListener(this);
        binding.imgCar.setOnClickListener(this);
        binding.tvAlphabet.setOnClickListener(this);
        binding.btnTraffic.setOnClickListener(this);
        binding.btnIncrease.setOnClickListener(this);

        savesAdapter = new TrafficPlateSavesAdapter(context, plates);

        binding.recSaves.setHasFixedSize(true);
        binding.recSaves.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recSaves.setAdapter(savesAdapter);

        binding.tvDesc.setText(configuration.config("traffic_fines_plate_desc").get());

        // Each car field's watcher is given its own field first, then the other two in rotation:
        // left gets middle and right, middle gets right and left, right gets left and middle.
        binding.etLeft.addTextChangedListener(functions.plateCarTextWatcher(binding.etLeft, binding.etMiddle, binding.etRight));
        binding.etMiddle.addTextChangedListener(functions.plateCarTextWatcher(binding.etMiddle, binding.etRight, binding.etLeft));
        binding.etRight.addTextChangedListener(functions.plateCarTextWatcher(binding.etRight, binding.etLeft, binding.etMiddle));

        // The two motorcycle fields are paired the same way, each getting the other as its
        // partner.
        binding.etLeftMotor.addTextChangedListener(functions.plateMotorTextWatcher(binding.etLeftMotor, binding.etRightMotor));
        binding.etRightMotor.addTextChangedListener(functions.plateMotorTextWatcher(binding.etRightMotor, binding.etLeftMotor));

        // If reading the saved list throws, the stored "list_plate" key is removed so the next
        // load starts empty. The list is cleared before addAll, so it stays empty after a failure.
        try {
            plates.clear();
            plates.addAll(sharedManager.getPlateList());
            // INVISIBLE hides the saved-plates card but keeps its layout space.
            if (plates.size() > 0) {
                binding.cardCars.setVisibility(View.VISIBLE);
                savesAdapter.notifyDataSetChanged_fix();
            } else binding.cardCars.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            sharedManager.removeKey("list_plate");
        }

        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a balance that changed while another screen or sheet was in
        // front is shown again.
        binding.tvWallet.setText(watcher.format(sharedManager.getProfile().getPrice()) + " " + context.getString(R.string.vahed_mali));
    }

    /**
     * Keeps MACHINE_TYPE and the UI in step: only the chosen mode's tag container is visible and
     * its icon and card get the highlighted colours. Any string other than "car" or "motor"
     * changes nothing, including MACHINE_TYPE.
     */
    @SuppressLint("NonConstantResourceId")
    public void machineType(String type) {
        switch (type) {
            case "car":
                TrafficFinesPlateActivity.MACHINE_TYPE = "car";
                binding.consCarTag.setVisibility(View.VISIBLE);
                binding.consMotorTag.setVisibility(View.INVISIBLE);

                binding.imgCar.setImageResource(R.drawable.ic_car_light_outline);
                binding.imgCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextSecondaryInverse)));
                binding.cardCar.setCardBackgroundColor(context.getResources().getColor(R.color.colorTextSecondary));

                binding.imgMotor.setImageResource(R.drawable.ic_motor_outline);
                binding.imgMotor.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextSecondary)));;
                binding.cardMotor.setCardBackgroundColor(context.getResources().getColor(R.color.colorCardView));

                // The motorcycle branch paints cardPlate with colorPlate, so switching back to car
                // reapplies the design from the current letter.
                functions.plateDesign(binding.tvAlphabet.getText().toString(), binding.cardPlate, binding.tvAlphabet, binding.imgIR, binding.etLeft, binding.etMiddle, binding.etRight);
                break;
            case "motor":
                TrafficFinesPlateActivity.MACHINE_TYPE = "motor";
                binding.consCarTag.setVisibility(View.INVISIBLE);
                binding.consMotorTag.setVisibility(View.VISIBLE);

                binding.imgMotor.setImageResource(R.drawable.ic_motor_light_outline);
                binding.imgMotor.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextSecondaryInverse)));;
                binding.cardMotor.setCardBackgroundColor(context.getResources().getColor(R.color.colorTextSecondary));

                binding.imgCar.setImageResource(R.drawable.ic_car_outline);
                binding.imgCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextSecondary)));;
                binding.cardCar.setCardBackgroundColor(context.getResources().getColor(R.color.colorCardView));
                binding.cardPlate.setCardBackgroundColor(context.getResources().getColor(R.color.colorPlate));
                break;
        }
    }

    /**
     * Removes the entry by index and saves the whole list again. An index outside the list throws
     * before anything is saved, and the card is hidden once the list is empty.
     */
    public void removeSave(int position) {
        plates.remove(position);
        savesAdapter.notifyDataSetChanged_fix();
        if (plates.size() == 0) binding.cardCars.setVisibility(View.INVISIBLE);
        sharedManager.setPlateList(plates);
    }

    /**
     * Fills only the fields for the plate's own type, then machineType switches the mode to match.
     * A null plate is ignored. A type that is neither "car" nor "motor" fills nothing and, through
     * machineType, changes nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public void selectSave(Plate plate) {
        if (plate != null) {
            switch (plate.getMachineType()) {
                case "car":
                    binding.etLeft.setText(plate.getLeftCar());
                    binding.etMiddle.setText(plate.getMiddleCar());
                    binding.etRight.setText(plate.getRightCar());
                    binding.tvAlphabet.setText(plate.getAlphabetCar());
                    functions.plateDesign(plate.getAlphabetCar(), binding.cardPlate, binding.tvAlphabet, binding.imgIR, binding.etLeft, binding.etMiddle, binding.etRight);
                    break;
                case "motor":
                    binding.etLeftMotor.setText(plate.getLeftMotor());
                    binding.etRightMotor.setText(plate.getRightMotor());
                    break;
            }
            machineType(plate.getMachineType());
        }
    }

    /**
     * Shows the letter at this position in items and restyles the plate to match it.
     */
    public void selectAlphabet(int position) {
        String s = items[position];
        binding.tvAlphabet.setText(s);
        functions.plateDesign(binding.tvAlphabet.getText().toString(), binding.cardPlate, binding.tvAlphabet, binding.imgIR, binding.etLeft, binding.etMiddle, binding.etRight);
    }

    /**
     * Example: with no saved plates the form opens in car mode showing items[1]; with saved plates
     * it shows plates.get(0).
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstTime) {
            if (plates.size() > 0) {
                selectSave(plates.get(0));
            } else {
                machineType("car");
                selectAlphabet(1);
            }
        }
        firstTime = false;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Resource ids are compared in an if chain rather than a switch, which is why the
        // NonConstantResourceId warning is suppressed.
        int id = view.getId();
        if (id == R.id.imgMotor) {
            machineType("motor");
        } else if (id == R.id.imgCar) {
            machineType("car");
        } else if (id == R.id.tvAlphabet) {
                // The bottom sheet receives the letter currently shown so it can start from it.
                // This relies on context being a FragmentActivity.
                PlateAlphabetBottomFragment plateAlphabetBottomFragment = new PlateAlphabetBottomFragment(context, binding.tvAlphabet.getText().toString());
                plateAlphabetBottomFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
        } else if (id == R.id.btnTraffic) {
                if(TrafficFinesPlateActivity.MACHINE_TYPE.isEmpty()) {
                    toast.toastError(context.getString(R.string.toast_unknown_error));
                }
                else if (TrafficFinesPlateActivity.MACHINE_TYPE.equals("car")) {
                    // Each field's getMaxEms() value is used as the number of characters it must
                    // hold. Example: if etMiddle has maxEms 3 and holds "12", the plate is
                    // rejected.
                    if (binding.etLeft.getText().length() != binding.etLeft.getMaxEms() || binding.etMiddle.getText().length() != binding.etMiddle.getMaxEms() || binding.etRight.getText().length() != binding.etRight.getMaxEms()) {
                        toast.toastError(context.getString(R.string.toast_unknown_plate));
                    }
                    else {
                        Plate plate = new Plate();
                        plate.setMachineType(TrafficFinesPlateActivity.MACHINE_TYPE);
                        // getRawText gives the text without the mask's formatting. The values are
                        // stored in static activity fields as well as on the new Plate.
                        TrafficFinesPlateActivity.PLATE_LEFT = binding.etLeft.getRawText();
                        TrafficFinesPlateActivity.PLATE_MID = binding.etMiddle.getRawText();
                        TrafficFinesPlateActivity.PLATE_RIGHT = binding.etRight.getRawText();
                        TrafficFinesPlateActivity.PLATE_ALPHABET = binding.tvAlphabet.getText().toString();
                        plate.setLeftCar(TrafficFinesPlateActivity.PLATE_LEFT);
                        plate.setMiddleCar(TrafficFinesPlateActivity.PLATE_MID);
                        plate.setRightCar(TrafficFinesPlateActivity.PLATE_RIGHT);
                        plate.setAlphabetCar(TrafficFinesPlateActivity.PLATE_ALPHABET);

                        // The plate is saved before the activity commits the next fragment.
                        functions.doSave(plate, "list_plate");
                        ((TrafficFinesPlateActivity)context).fragment_commit("fnsp");
                    }
                }
                else if (TrafficFinesPlateActivity.MACHINE_TYPE.equals("motor")) {
                    if (binding.etLeftMotor.getText().length() != binding.etLeftMotor.getMaxEms() || binding.etRightMotor.getText().length() != binding.etRightMotor.getMaxEms()) {
                        toast.toastError(context.getString(R.string.toast_unknown_plate));
                    }
                    else {
                        Plate plate = new Plate();
                        plate.setMachineType(TrafficFinesPlateActivity.MACHINE_TYPE);
                        // Only PLATE_LEFT and PLATE_RIGHT are written for a motorcycle. PLATE_MID
                        // and PLATE_ALPHABET keep whatever values they held before.
                        TrafficFinesPlateActivity.PLATE_LEFT = binding.etLeftMotor.getRawText();
                        TrafficFinesPlateActivity.PLATE_RIGHT = binding.etRightMotor.getRawText();
                        plate.setLeftMotor(TrafficFinesPlateActivity.PLATE_LEFT);
                        plate.setRightMotor(TrafficFinesPlateActivity.PLATE_RIGHT);

                        functions.doSave(plate, "list_plate");
                        ((TrafficFinesPlateActivity)context).fragment_commit("fnsp");
                    }
                }
                else {
                    // Any other machine type is saved with only its type set
                    Plate plate = new Plate();
                    plate.setMachineType(TrafficFinesPlateActivity.MACHINE_TYPE);

                    functions.doSave(plate, "list_plate");
                    ((TrafficFinesPlateActivity)context).fragment_commit("fnsp");
                }
        } else if (id == R.id.btnIncrease) {
                // Opens the credit bottom sheet using the activity's support fragment manager.
                TrafficCreditFragment trafficCreditFragment = new TrafficCreditFragment();
                trafficCreditFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
        }
    }

}
