/*
 * Shows one traffic fine. On creation it reads the integer "id" extra and asks the API object for
 * that fine. onResult takes a result code and payload on the UI thread. On code 100 it turns the
 * TrafficFine into JSON, passes it to a TrafficResultFragment as "traffic_data_param", puts the
 * fragment in frmMain and shows the page. Any other code, or any exception while handling the
 * payload, is mapped to a page state through MainFunctions.apiCodeToClient. formRunner shows
 * exactly one of progress, fragment container, error view or not-found view.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ActivityTrafficItemsBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.fragments.car.TrafficResultFragment;
import me.quaronia.model.ApiJS;
import me.quaronia.model.TrafficFine;

public class TrafficItemsActivity extends AppCompatActivity implements View.OnClickListener  {

    ActivityTrafficItemsBinding binding;
    /**
     * Fine id from the launching intent; used for the first request and for every retry from the
     * error view.
     */
    int fineId;
    /**
     * The only tag that fragment_commit and fragment_instance act on; any other tag is ignored by
     * both.
     */
    public static final String FRAG_NAME_RESULT = "fnre";

    /**
     * Created lazily and shared by fragment_instance and fragment_commit, so the arguments set by
     * the one belong to the instance the other commits.
     */
    public TrafficResultFragment resultFragment;

    Context context = this;
    FragmentTransaction frTransaction;
    MainFunctions functions;
    public String currentFrag = "";
    API api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTrafficItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        functions = new MainFunctions(context);
        api = new API(context);

        binding.tvDesc.setText(context.getString(R.string.with_plate));
        binding.btnBack.setOnClickListener(this);
        // getExtras() must not be null or this throws; an intent with extras but no "id" yields 0,
        // the Bundle.getInt default.
        fineId = getIntent().getExtras().getInt("id");
        API_Runner("get-traffic-fines");

     // Enabled from the start (true), so system back goes through onBack and its slide animation,
     // the same as btnBack.
     getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }});
    }

    public void onBack(){
        finish();
        // Called after finish() so the exit uses these slide animations instead of the default
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * currentFrag is recorded before the switch, so it is updated even for a tag that commits
     * nothing.
     */
    public void fragment_commit(String fragName){
        currentFrag = fragName;

        switch (fragName){
            case FRAG_NAME_RESULT:
                if(resultFragment == null) {
                    resultFragment = new TrafficResultFragment();
                }
                frTransaction = getSupportFragmentManager().beginTransaction();
                frTransaction.replace(R.id.frmMain, resultFragment);
                frTransaction.commit();
                break;
        }
    }

    /**
     * Must run before fragment_commit so the fragment already holds its arguments when it is
     * attached.
     */
    public void fragment_instance(String fragName , Bundle bundle){
        switch (fragName){
            case FRAG_NAME_RESULT:
                if(resultFragment == null) {
                    resultFragment = new TrafficResultFragment();
                }
                resultFragment.setArguments(bundle);
                break;
        }
    }

    /**
     * Dispatches requests by name and ignores unknown names; the image request is keyed by
     * Config.IMAGE_UNIQUE, not by fineId.
     */
    public void API_Runner(String method){
        switch (method){
            case "get-traffic-fines":
                api.getTrafficFines(fineId);
                break;
            case "traffic-fines-image":
                api.trafficFinesGetImage(Config.IMAGE_UNIQUE);
                break;
        }
    }

    public void formRunner(ClientDisplay clientDisplay) {
        switch (clientDisplay) {
            case PAGE_LOADING:
                binding.progress.setVisibility(View.VISIBLE);
                binding.frmMain.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;

            case PAGE_OK:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.frmMain.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;

            case PAGE_NOT_FOUND:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.frmMain.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;

            case PAGE_ERROR:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.frmMain.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                // The listener is set again each time the error state is shown, replacing the old
                // one. Retry shows loading first, then requests the same fineId.
                binding.errorView.btnRetry.setOnClickListener(view -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("get-traffic-fines");
                });
                break;
        }
    }

    public void onResult(int resultCode, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(()-> {
        if(resultCode == 100) {
            try{
                // A payload that is not a TrafficFine throws ClassCastException here; the catch
                // below then shows the state for code -100.
                TrafficFine data = (TrafficFine)apiJS.getResult();
                Bundle bundle = new Bundle();
                bundle.putString("traffic_data_param", functions.convertToJson(data));
                // Arguments are set before the commit, and the OK state is shown only after the
                // fragment is placed.
                fragment_instance(FRAG_NAME_RESULT, bundle);
                fragment_commit(FRAG_NAME_RESULT);
                formRunner(functions.apiCodeToClient(100));
            }catch (Exception e){
                e.printStackTrace();
                formRunner(functions.apiCodeToClient(-100));
            }
        }else {
            formRunner(functions.apiCodeToClient(resultCode));
        }
    });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnBack){
            onBack();
        }
    }
}
