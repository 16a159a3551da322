/*
 * Form screen for entering a delivery address. Province and city are picked from dialogs built
 * from API results, and the rest is typed into text fields. Requests go out through API_Runner;
 * their answers return asynchronously to onResult, keyed by the method names "provinces", "cities"
 * and "address", and are handled on the UI thread. onSelectProvince and onSelectCity are public
 * entry points that close the open picker dialog and record the choice; picking a province
 * immediately requests that province's cities. Submit validates every field, builds an Address,
 * and posts it. When the new id comes back, the address goes to a live ReceivePhysicalActivity, if
 * there is one, and the screen closes.
 */
package me.quaronia.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivitySelectAddressBinding;
import me.quaronia.model.Address;
import me.quaronia.model.ApiJS;
import me.quaronia.model.City;
import me.quaronia.model.Province;

public class AddressActivity extends AppCompatActivity {
    Context context = this;
    /**
     * Static handle to the live screen, cleared in onDestroy; other code can reach the activity
     * through it.
     */
    public static AddressActivity instance;
    Toast toast;
    API api;
    MainFunctions functions;
    Dialogs dialogs;
    Address address;
    public Dialog dialogProvince, dialogCities;
    ActivitySelectAddressBinding binding;
    /**
     * -1 means nothing selected yet; submit rejects either id while it is still -1.
     */
    int cityId = -1, provinceId = -1;
    /**
     * Public and 0.0 by default; nothing in this class changes them, so unless another class sets
     * them the address is saved with 0.0, 0.0.
     */
    public double lat = 0.0, lng = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        toast = new Toast(context);
        api = new API(context);
        functions = new MainFunctions(context);
        dialogs = new Dialogs(context);

        binding.btnBack.setOnClickListener(v -> onBack());

        functions.material_edittext_error_clear_config(binding.postalAddressField, binding.etPostalAddress);
        functions.material_edittext_error_clear_config(binding.postalCodeField, binding.etPostalCode);
        functions.material_edittext_error_clear_config(binding.plaqueField, binding.etPlaque);
        functions.material_edittext_error_clear_config(binding.unitField, binding.etUnit);
        functions.material_edittext_error_clear_config(binding.floorField, binding.etFloor);
        functions.material_edittext_error_clear_config(binding.recipientNameField, binding.etRecipientName);
        functions.material_edittext_error_clear_config(binding.recipientPhoneField, binding.etRecipientPhone);

        // The map card and location label are hidden, so no location is picked on this screen.
        binding.cardMap.setVisibility(View.GONE);
        binding.tvLocationSelection.setVisibility(View.GONE);

        View.OnClickListener ShowProvinceDialog = view -> API_Runner("provinces");

        View.OnClickListener ShowCityDialog = view -> {
            // The city picker checks the province text rather than provinceId, so a province must
            // be picked before any city request is sent.
            if (binding.tvProvince.getText().toString().isEmpty()) {
                toast.toastWarning(context.getString(R.string.toast_select_province_first));
            } else {
                API_Runner("cities");
            }
        };

        binding.tvCity.setOnClickListener(ShowCityDialog);
        binding.cityField.setEndIconOnClickListener(ShowCityDialog);
        binding.tvProvince.setOnClickListener(ShowProvinceDialog);
        binding.provinceField.setEndIconOnClickListener(ShowProvinceDialog);

        binding.btnSubmit.setOnClickListener(v -> {
            String postalAddress = binding.etPostalAddress.getText().toString();
            String postalCode = binding.etPostalCode.getText().toString();
            String plaque = binding.etPlaque.getText().toString();
            String unit = binding.etUnit.getText().toString();
            String floor = binding.etFloor.getText().toString();
            String recipientName = binding.etRecipientName.getText().toString();
            String recipientPhone = binding.etRecipientPhone.getText().toString();
            boolean validationPassed = true;
            // Checks do not stop at the first failure, so every invalid field shows its error at
            // once; unit and floor are optional.
            if (provinceId == -1) {
                binding.provinceField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            }
            if (cityId == -1) {
                binding.cityField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            }
            if (postalAddress.isEmpty()) {
                binding.postalAddressField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            } else if (!functions.checkIsFarsi(postalAddress)) {
                binding.postalAddressField.setError(context.getString(R.string.et_name_lan));
                validationPassed = false;
            }
            if (postalCode.isEmpty()) {
                binding.postalCodeField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            }
            if (plaque.isEmpty()) {
                binding.plaqueField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            }
            if (recipientName.isEmpty()) {
                binding.recipientNameField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            }
            if (recipientPhone.isEmpty()) {
                binding.recipientPhoneField.setError(context.getString(R.string.et_error_null));
                validationPassed = false;
            }
            if (validationPassed) {
                // Kept in a field so that the "address" branch of onResult can write the server id
                // into this same object.
                address = new Address();
                address.postalAddress = postalAddress;
                address.postalCode = postalCode;
                address.plaque = plaque;
                address.unit = unit;
                address.floor = floor;
                address.receiverName = recipientName;
                address.receiverMobile = recipientPhone;
                address.lat = lat;
                address.lng = lng;
                address.provinceId = provinceId;
                address.cityId = cityId;

                API_Runner("address");
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
    }

    /**
     * Method names not listed here are ignored; "cities" uses the current provinceId.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "provinces":
                api.getProvinces();
                break;
            case "cities":
                api.getCities(provinceId);
                break;
            case "address":
                api.newAddress(address);
                break;
        }
    }

    public void onResult(ApiJS apiJS) {
        runOnUiThread(() -> {
            switch (apiJS.getMethod()) {
                case "provinces":
                    // The unchecked casts rely on the API returning a List of Province or City for
                    // these method names; any other type throws ClassCastException on the UI
                    // thread.
                    dialogProvince = dialogs.dialog_provinces_init((List<Province>) apiJS.getResult());
                    dialogProvince.show();
                    break;
                case "cities":
                    dialogCities = dialogs.dialog_cities_init((List<City>) apiJS.getResult());
                    dialogCities.show();
                    break;
                case "address":
                    // The result must be a boxed Integer for this cast; the id is set before the
                    // address is handed on.
                    address.id = (int) apiJS.getResult();
                    // Passes the saved address, now carrying its id, back to a delivery request
                    // that opened this screen (the services grid opens it alone) before it closes.
                    if (ReceivePhysicalActivity.instance != null && !ReceivePhysicalActivity.instance.isDestroyed())
                        ReceivePhysicalActivity.instance.setAddress(address);
                    onBack();
                    break;
            }
        });
    }
    /**
     * Precondition: dialogProvince has already been built by onResult, since it is dismissed
     * without a null check.
     */
    public void onSelectProvince(Province province) {
        binding.provinceField.setError(null);
        dialogProvince.dismiss();
        binding.tvProvince.setText(province.getName());
        binding.cityField.setVisibility(View.VISIBLE);
        // Choosing a province always clears the city text and reveals the city field.
        binding.tvCity.setText("");
        // Only a different province id resets cityId to -1, for example switching from id 3 to id
        // 7, which makes submit require a new city.
        if (provinceId != province.getId()) {
            cityId = -1;
        }
        provinceId = province.getId();
        // Requests the new province's cities right away, so the city dialog opens without a second
        // tap.
        API_Runner("cities");
    }
    /**
     * Precondition: dialogCities has been built by onResult before a city is chosen.
     */
    public void onSelectCity(City city) {
        binding.cityField.setError(null);
        dialogCities.dismiss();
        cityId = city.getId();
        binding.tvCity.setText(city.getName());
    }

    /**
     * Closes the screen with a slide animation; used by the back button, system back and a
     * successful save.
     */
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Only clears the handle if it still points here, so an older instance destroyed late
        // cannot wipe a newer one.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
