/*
 * Collects the province, city, postal code and postal address for the Auth read from the fragment
 * arguments, and sends them through the hosting AuthenticateActivity. Province and city lists are
 * requested with API_Runner("provinces") and API_Runner("cities"), and each choice comes back
 * through onSelectProvince or onSelectCity, which replace the -1 "not chosen" ids. The pay button
 * validates every field, copies the values into the Auth, sets its level to "card_bank", and
 * places it in the activity's shared object field before calling API_Runner("do-auth"). The
 * context must be an AuthenticateActivity, because it is cast on every call, and the Auth must be
 * non-null before onCreateView runs.
 */
package me.quaronia.fragments.authenticate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.quaronia.R;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentAuthenticateAddressBinding;
import me.quaronia.model.Auth;
import me.quaronia.model.City;
import me.quaronia.model.Province;

public class AuthAddressFragment extends Fragment {
    /**
     * Stores the Auth under BIND_AUTH so that onCreate can read it back. putSerializable accepts
     * it because Auth is Serializable.
     */
    public static AuthAddressFragment newInstance(Auth b) {
        AuthAddressFragment fragment = new AuthAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable(BIND_AUTH, b);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String BIND_AUTH = "ba";

    MainFunctions functions;

    Toast toast;

    Context context;
    FragmentAuthenticateAddressBinding binding;

    Auth auth;
    /**
     * -1 marks "nothing chosen". The pay-button checks treat only this exact value as missing.
     */
    int cityId, provinceId;

    public AuthAddressFragment() {
        cityId = provinceId = -1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            auth = (Auth) getArguments().getSerializable(BIND_AUTH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAuthenticateAddressBinding.inflate(inflater, container, false);

        functions = new MainFunctions(context);
        toast = new Toast(context);

        // The activity loads and shows the province list. The selected Province comes back through
        // onSelectProvince.
        View.OnClickListener provinceClick = v -> {
            ((AuthenticateActivity) context).API_Runner("provinces");
        };

        View.OnClickListener cityClicks = v -> {
            // An empty province label means no province has been chosen yet. Otherwise provinceId
            // is put in the activity's object field first, because API_Runner receives only a
            // request name.
            if (binding.tvProvince.getText().toString().isEmpty()) {
                toast.toastWarning(context.getString(R.string.toast_select_province_first));
            } else {
                ((AuthenticateActivity) context).object = provinceId;
                ((AuthenticateActivity) context).API_Runner("cities");
            }
        };

        // The label and the field's end icon share the same listener, so either one opens the
        // list.
        binding.tvCity.setOnClickListener(cityClicks);
        binding.cityField.setEndIconOnClickListener(cityClicks);

        binding.tvProvince.setOnClickListener(provinceClick);
        binding.provinceField.setEndIconOnClickListener(provinceClick);

        functions.material_edittext_error_clear_config(binding.postalAddressField, binding.etPostalAddress);
        functions.material_edittext_error_clear_config(binding.postalCodeField, binding.etPostalCode);

        // Saved values are shown only when they are non-empty. The city field is made visible here
        // only when a saved city name exists.
        if (!functions.text(auth.provinceName).isEmpty()) {
            binding.tvProvince.setText(auth.provinceName);
        }

        if (!functions.text(auth.cityName).isEmpty()) {
            binding.cityField.setVisibility(View.VISIBLE);
            binding.tvCity.setText(auth.cityName);
        }

        // The Auth's stored ids overwrite the -1 sentinels, so a saved record passes the pay check
        // without a new selection.
        provinceId = auth.provinceId;
        cityId = auth.cityId;

        binding.etPostalCode.setText(auth.postalCode);
        binding.etPostalAddress.setText(auth.address);

        binding.btnPay.setOnClickListener(v -> {
            String address = binding.etPostalAddress.getText().toString();
            String postalCode = binding.etPostalCode.getText().toString();

            // No check returns early, so every invalid field shows its error at once.
            boolean validate = true;

            if (provinceId == -1) {
                binding.provinceField.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            if (cityId == -1) {
                binding.cityField.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            if (address.isEmpty()) {
                binding.postalAddressField.setError(context.getString(R.string.et_error_null));
                validate = false;
            } else if (!functions.checkIsFarsi(address)) {
                binding.postalAddressField.setError(context.getString(R.string.et_name_lan));
                validate = false;
            }

            if (postalCode.isEmpty()) {
                binding.postalCodeField.setError(context.getString(R.string.et_error_null));
                validate = false;
            }

            if (validate) {
                // The Auth is changed only after every check passes, so a failed attempt leaves it
                // untouched.
                auth.provinceId = provinceId;
                auth.cityId = cityId;
                auth.postalCode = postalCode;
                auth.address = address;
                auth.level = "card_bank";
                ((AuthenticateActivity) context).object = auth;
                ((AuthenticateActivity) context).API_Runner("do-auth");
            }
        });

        return binding.getRoot();
    }


    /**
     * Closes the province dialog, shows the city field, blanks the city label, and then
     * immediately requests cities for the new province. cityId is reset only when the id changes:
     * choosing 5 while provinceId is 5 keeps cityId, and choosing 7 sets it to -1.
     */
    public void onSelectProvince(Province p) {
        binding.provinceField.setError(null);
        ((AuthenticateActivity) context).dialogProvince.dismiss();
        binding.tvProvince.setText(p.getName());
        binding.cityField.setVisibility(View.VISIBLE);
        binding.tvCity.setText("");
        if (provinceId != p.getId()) {
            cityId = -1;
        }
        provinceId = p.getId();
        ((AuthenticateActivity) context).object = provinceId;
        ((AuthenticateActivity) context).API_Runner("cities");
    }

    /**
     * Clears the city error, closes the activity's city dialog, and records the chosen id that the
     * pay check reads.
     */
    public void onSelectCity(City c) {
        binding.cityField.setError(null);
        ((AuthenticateActivity) context).dialogCities.dismiss();
        cityId = c.getId();
        binding.tvCity.setText(c.getName());
    }

}
