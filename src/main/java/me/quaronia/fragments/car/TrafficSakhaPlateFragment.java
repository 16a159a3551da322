/*
 * Collects a national code and a mobile number for a plate-based fine lookup and passes them to
 * the hosting TrafficFinesPlateActivity. The fields are prefilled in order: from arguments, then
 * from the first saved entry, then from the first stored plate, with later sources overwriting
 * earlier ones. On a valid submit, the values go into the activity's static fields, the first
 * stored plate is updated, and the activity is asked to switch to the "fnld" fragment. The host
 * must be a TrafficFinesPlateActivity, because onClick casts the context to it.
 */
package me.quaronia.fragments.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.quaronia.R;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.adapter.SakhaSavesAdapter;
import me.quaronia.bottom.car.HelpPhotoBottomFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentTrafficSakhaPlateBinding;
import me.quaronia.model.Plate;
import me.quaronia.model.Save;

public class TrafficSakhaPlateFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys: user and pass prefill the two fields, while euser and epass carry error
     * messages to show on them.
     */
    public static final String USER = "user";
    public static final String PASS = "pass";
    public static final String ERR_USER = "euser";
    public static final String ERR_PASS = "epass";
    FragmentTrafficSakhaPlateBinding binding;
    /**
     * True whenever the fragment was created with arguments, as newInstance does.
     */
    boolean onBundle;
    Context context;
    MainFunctions functions;
    Toast toast;
    PrefSharedManager sharedManager;
    List<Save> saves;
    SakhaSavesAdapter savesAdapter;
    private String mUser, mPass, eUser, ePass;
    HelpPhotoBottomFragment photoBottomFragment;

    public static TrafficSakhaPlateFragment newInstance(String user, String pass, String eUser, String ePass) {
        TrafficSakhaPlateFragment fragment = new TrafficSakhaPlateFragment();
        Bundle args = new Bundle();
        args.putString(USER, user);
        args.putString(PASS, pass);
        args.putString(ERR_USER, eUser);
        args.putString(ERR_PASS, ePass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            onBundle = true;
            mUser = getArguments().getString(USER);
            mPass = getArguments().getString(PASS);
            eUser = getArguments().getString(ERR_USER);
            ePass = getArguments().getString(ERR_PASS);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTrafficSakhaPlateBinding.inflate(inflater, container, false);
        toast = new Toast(context);
        functions = new MainFunctions(context);
        sharedManager = new PrefSharedManager(context);

        binding.btnTraffic.setOnClickListener(this);
        binding.consSakha.setOnClickListener(this);

        // Focus is requested for the code field and then for the mobile field, so the later call
        // leaves focus on the mobile field.
        if (onBundle) {
            binding.etMelliCode.setText(mUser);
            binding.etMobile.setText(mPass);
            if (!functions.text(eUser).equals(""))
                binding.etMelliCode.setError(eUser);
            binding.etMelliCode.requestFocus();
            if (!functions.text(ePass).equals(""))
                binding.etMobile.setError(ePass);
            binding.etMobile.requestFocus();
        }

        // Replaces the {x} placeholder in the description with a one-line plate text built from
        // the plate values held statically by the activity.
        binding.tvDescSakha.setText(binding.tvDescSakha.getText().toString().replace("{x}"
                , functions.plateStringOneLine(TrafficFinesPlateActivity.MACHINE_TYPE, TrafficFinesPlateActivity.PLATE_LEFT, TrafficFinesPlateActivity.PLATE_MID,
                        TrafficFinesPlateActivity.PLATE_RIGHT, TrafficFinesPlateActivity.PLATE_ALPHABET)));

        // The saved entry and the stored plate both write to the fields after the argument values,
        // so they take precedence over values passed in arguments.
        try {
            saves = sharedManager.getSakhaPlateList();
            if (saves.size() > 0) {
                selectSave(saves.get(0));
                savesAdapter = new SakhaSavesAdapter(context, saves);
                binding.cardCars.setVisibility(View.VISIBLE);
                binding.recSaves.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                binding.recSaves.setHasFixedSize(true);
                binding.recSaves.setAdapter(savesAdapter);

            } else {
                // INVISIBLE rather than GONE keeps the card's space in the layout.
                binding.cardCars.setVisibility(View.INVISIBLE);
            }

            List<Plate> plates = sharedManager.getPlateList();
            if (plates.size() > 0) {
                Plate plate = plates.get(0);
                if (!functions.text(plate.getMelliCode()).isEmpty()) binding.etMelliCode.setText(plate.getMelliCode());
                if (!functions.text(plate.getMobile()).isEmpty()) binding.etMobile.setText(plate.getMobile());
            }
        } catch (Exception e) {
            e.printStackTrace();
            sharedManager.removeKey("list_sakha_plate");
            sharedManager.removeKey("list_plate");
        }

        return binding.getRoot();
    }

    /**
     * Removes the entry at position, refreshes the list, hides the card once it is empty and
     * writes the shortened list back to preferences. position must be a valid index into saves.
     */
    public void removeSave(int position) {
        saves.remove(position);
        savesAdapter.notifyDataSetChanged_fix();
        if (saves.size() == 0) {
            binding.cardCars.setVisibility(View.INVISIBLE);
        }

        sharedManager.setSakhaPlateList(saves);
    }

    /**
     * A null save is ignored and leaves the fields unchanged.
     */
    public void selectSave(Save save) {
        if (save != null) {
            binding.etMelliCode.setText(save.getSekhaUser());
            binding.etMobile.setText(save.getSekhaPass());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnTraffic) {
            String melliCode = binding.etMelliCode.getText().toString();
            String mobile = binding.etMobile.getText().toString();

            // Checks run in order, and only the first failure is reported: empty code, empty
            // mobile, invalid national code, then a mobile number that is not 11 characters or
            // does not start with "0". For example, "0912345678" has 10 characters and is
            // rejected.
            if (melliCode.isEmpty()) {
                binding.etMelliCode.setError(context.getString(R.string.et_error_null));
            } else if (mobile.isEmpty()) {
                binding.etMobile.setError(context.getString(R.string.et_error_null));
            } else if (!functions.validationNationalCode(melliCode)) {
                binding.etMelliCode.setError(context.getString(R.string.et_error_validate_mellicode));
            } else if (mobile.length() != 11 || !mobile.startsWith("0")) {
                binding.etMobile.setError(getString(R.string.et_error_phone));
            } else {
                // Handed to the activity through static fields rather than a bundle, so later
                // fragments read them from there.
                TrafficFinesPlateActivity.SAKHA_MELLI_CODE = melliCode;
                TrafficFinesPlateActivity.SAKHA_MOBILE = mobile;

                // Only the first stored plate gets the new code and mobile, and it is saved back
                // under "list_plate".
                List<Plate> plates = sharedManager.getPlateList();
                if (plates.size() > 0) {
                    Plate plate = plates.get(0);
                    plate.setMelliCode(melliCode);
                    plate.setMobile(mobile);

                    functions.doSave(plate, "list_plate");
                }

                // The next fragment is told it was opened for a plate lookup through the "type"
                // argument.
                Bundle bundle = new Bundle();
                bundle.putString("type", "traffic_plate");
                ((TrafficFinesPlateActivity) context).fragment_instance("fnld", bundle);
                ((TrafficFinesPlateActivity) context).fragment_commit("fnld");
            }
        } else if (id == R.id.consSakha) {
            // Image, title and text for the help sheet about this lookup.
            Bundle b = new Bundle();
            b.putInt("image", R.drawable.img_banner_sakha);
            b.putString("title", context.getString(R.string.help_sekha_title));
            b.putString("desc", context.getString(R.string.help_sekha_desc_2));

            // One bottom sheet is reused, and its arguments are replaced each time it is shown.
            if (photoBottomFragment == null) photoBottomFragment = new HelpPhotoBottomFragment();
            // While the sheet is already added, taps do nothing. showNow adds it synchronously, so
            // isAdded is already true for the next tap.
            if (!photoBottomFragment.isAdded()) {
                photoBottomFragment.setArguments(b);
                photoBottomFragment.showNow(((AppCompatActivity) context).getSupportFragmentManager(), "");
            }
        }
    }
}
