/*
 * Shows the list of plans, lets the user pick one and pay for it, and shows how long the current
 * plan has left. onCreate reads the stored profile and requests the plan list through API_Runner.
 * Answers come back through onResult, which switches on the reported method name, then fills the
 * list or opens the payment sheet, and calls formRunner to choose between the loading, data, empty
 * and error views. The selected plan, pay method and metal amount are kept in fields so a later
 * API_Runner call can build its request from them. Confirming asks for a price calculation, and
 * its answer opens the payment sheet; doPay then starts either the purchase or a metal sale that
 * leads to the purchase.
 */
package me.quaronia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.quaronia.R;
import me.quaronia.adapter.GenericTypeAdapter;
import me.quaronia.adapter.PlanAdapter;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.builder.CountDownView;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityPlansBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Plan;
import me.quaronia.model.Profile;

import org.json.JSONArray;

public class PlansActivity extends AppCompatActivity {

    /**
     * Used for strings, toasts and adapters, and cast back to Activity and FragmentActivity in
     * onResult.
     */
    Context context = this;
    ActivityPlansBinding binding;
    List<Plan> plans = new ArrayList<>();
    public API api;
    PlanAdapter planAdapter;
    Profile profile;
    Toast toast;
    MainFunctions functions;
    /**
     * Id of the plan the stored profile already has; onSelect compares against it to choose
     * between the renew and activate labels.
     */
    int planId;
    /**
     * The selected plan, null until onSelect runs; the confirm button and the price and purchase
     * requests in API_Runner read it.
     */
    Plan plan;
    /**
     * Amount of metal to sell, set by doPay method 3 and read only by the sell-metal request.
     */
    long gold;
    /**
     * Pay method sent with buy-plan; doPay sets it to 1 or 0, and a successful metal sale resets
     * it to 0 before buying.
     */
    int payMethod = 0;

    /**
     * Points at the most recently created instance. It is assigned in onCreate and cleared in
     * onDestroy while it still points at that instance.
     */
    public static PlansActivity instance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlansBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        api = new API(context);
        functions = new MainFunctions(context);
        profile = new PrefSharedManager(context).getProfile();
        planId = profile.planId;
        toast = new Toast(context);
        binding.recPlan.setHasFixedSize(true);
        binding.recPlan.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.btnBack.setOnClickListener(v -> onBack());
        // The plan list is requested at once; its answer arrives in onResult under the method name
        // "plans".
        API_Runner("plans");
        // Preselects the profile's own plan so confirm works without a tap; onSelect labels it
        // renew when its id equals planId.
        if (profile.havePlan) {
            Plan plan = profile.plan;
            if (plan != null) {
                onSelect(plan);
            }
        }
        binding.btnConfirm.setOnClickListener(v -> {
            // Confirm does nothing until a plan has been selected.
            if (plan != null) {
                API_Runner("calculate-metal-deal");
            }
        });
        // Routes the system back action through onBack so it finishes with the same slide
        // animation as the back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
    }

    /**
     * overridePendingTransition is called after finish so the slide animation applies to this
     * exit.
     */
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Maps a method name to one API call; the same names come back from item.getMethod() in
     * onResult. Unknown names do nothing. The calculate and buy cases dereference plan, so
     * onSelect must have run first.
     */
    public void API_Runner(String method) {
        switch (method) {
            case "calculate-metal-deal":
                api.goldPriceCalculator("", "price", 0L, plan.getPrice());
                break;
            case "buy-plan":
                api.buyPlan(plan.id, payMethod);
                break;
            case "sell-metal":
                api.sellMetal(gold);
                break;
            case "plans":
                api.getPlans();
                break;
            default:
                break;
        }
    }

    /**
     * Each state makes exactly one of the four views visible and hides the rest with INVISIBLE,
     * which keeps their layout space. The error state also wires retry to show loading and request
     * the plan list again, whichever request failed.
     */
    public void formRunner(ClientDisplay state) {
        switch (state) {
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    API_Runner("plans");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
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
            default:
                break;
        }
    }

    /**
     * Method 1 buys with payMethod 1, and method 2 buys with payMethod 0. Method 3 first sells
     * LongResult of metal, and the purchase follows once the sale succeeds in onResult. Method 4
     * raises the balance by Config.EDITMONEY. Any other code is ignored, and LongResult is used
     * only by method 3.
     */
    public void doPay(int method, long LongResult) {
        switch (method) {
            case 1:
                payMethod = 1;
                API_Runner("buy-plan");
                break;
            case 2:
                payMethod = 0;
                API_Runner("buy-plan");
                break;
            case 3: {
                this.gold = LongResult;
                payMethod = 0;
                API_Runner("sell-metal");
                break;
            }
            case 4:
                api.increasePrice(String.valueOf(Config.EDITMONEY));
                break;
        }
    }

    /**
     * Stores the plan for later requests; the label reads renew when the id matches the profile's
     * planId, otherwise activate, and the button background is set on every selection.
     */
    public void onSelect(Plan plan) {
        this.plan = plan;
        if (planId == plan.id) {
            binding.btnConfirm.setText(context.getString(R.string.renew));
        } else {
            binding.btnConfirm.setText(context.getString(R.string.active_plan));
        }
        binding.btnConfirm.setBackgroundResource(R.drawable.shape_button_primary);
    }

    /**
     * Runs its work on the UI thread, so the caller may be on any thread. Only code 100 is handled
     * per method; any other code is turned into a display state by apiCodeToClient. An exception
     * while handling shows the state for -100, and method names without a case, such as buy-plan,
     * do nothing here.
     */
    public void onResult(int message, ApiJS item) {
        ((Activity) context).runOnUiThread(() -> {
            if (message == 100) {
                try {
                    switch (item.getMethod()) {
                        case "sell-metal":
                            if (message == 100) {
                                toast.toastSuccess(context.getString(R.string.toast_change_gold));
                                // A successful sale is followed by the purchase with payMethod 0.
                                payMethod = 0;
                                API_Runner("buy-plan");
                            }
                            break;
                        case "calculate-metal-deal":
                            if (message == 100) {
                                // The result must be a map holding final_value as a Double and
                                // final_price as a Long; other types make the casts throw, and the
                                // outer catch shows the error state.
                                HashMap<String, Object> map = (HashMap<String, Object>) item.getResult();
                                PaymentWayFragment bottomSheetFragment = PaymentWayFragment.newInstance(plan.getPrice(), (double) map.get("final_value"), (long) map.get("final_price"));
                                bottomSheetFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                            }
                            break;
                        case "plans":
                            try {
                                JSONArray array = (JSONArray) item.getResult();
                                // Gson converts the JSON array into a list of Plan through the
                                // TypeToken's generic type.
                                plans = (List<Plan>) GenericTypeAdapter.jsonToModel(array.toString(), Plan.class, new TypeToken<List<Plan>>() {
                                }.getType());
                                if (plans != null && plans.size() != 0) {
                                    // The profile's planId is passed so the adapter can tell which
                                    // row is the current plan.
                                    planAdapter = new PlanAdapter(context, plans, profile.planId);
                                    binding.recPlan.setAdapter(planAdapter);
                                    // Status "2" shows a text in place of the countdown; a null
                                    // status throws here and ends in the error state.
                                    if (profile.status.equals("2")) {
                                        binding.consManage.setVisibility(View.VISIBLE);
                                        binding.tvPlan.setVisibility(View.VISIBLE);
                                        binding.formCountDowns.setVisibility(View.INVISIBLE);
                                        binding.tvPlan.setText(context.getString(R.string.plan_upgraded_account));
                                    } else {
                                        // The countdown is shown only when the profile has a plan;
                                        // otherwise the management area is removed with GONE.
                                        if (profile.havePlan) {
                                            binding.tvPlan.setVisibility(View.INVISIBLE);
                                            binding.formCountDowns.setVisibility(View.VISIBLE);
                                            binding.consManage.setVisibility(View.VISIBLE);
                                            countDownConfig();
                                        } else {
                                            binding.consManage.setVisibility(View.GONE);
                                        }
                                    }
                                    // A non-empty list maps code 100 to the data view, and an
                                    // empty or null list sends -10000 instead.
                                    formRunner(functions.apiCodeToClient(100));
                                } else {
                                    formRunner(functions.apiCodeToClient(-10000));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                formRunner(functions.apiCodeToClient(-100));
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    formRunner(functions.apiCodeToClient(-100));
                }
            } else
                formRunner(functions.apiCodeToClient(message));
        });
    }

    /**
     * planExpireTime is in seconds, hence the multiply by 1000. The remaining time is split into
     * days, hours, minutes and seconds by taking each whole unit and subtracting it. For example,
     * 90061 seconds left gives 1 day, 1 hour, 1 minute and 1 second.
     */
    private void countDownConfig() {
        binding.countDownDay.setAnimationStyle("from_top");
        binding.countDownHour.setAnimationStyle("from_top");
        binding.countDownMinute.setAnimationStyle("from_top");
        binding.countDownSecond.setAnimationStyle("from_top");
        try {
            long millis = (profile.planExpireTime * 1000L) - System.currentTimeMillis();
            long daysInMilli = TimeUnit.MILLISECONDS.toDays(millis);
            millis -= TimeUnit.DAYS.toMillis(daysInMilli);
            long hoursInMilli = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hoursInMilli);
            long minutesInMilli = TimeUnit.MILLISECONDS.toMinutes(millis);
            millis -= TimeUnit.MINUTES.toMillis(minutesInMilli);
            long secondsInMilli = TimeUnit.MILLISECONDS.toSeconds(millis);
            System.out.println("Day " + daysInMilli + " Hour " + hoursInMilli + " Minute " + minutesInMilli + " Seconds " + secondsInMilli);
            // An expired or exactly reached time leaves every part at zero or below, so the
            // management area is hidden.
            if (daysInMilli > 0 || hoursInMilli > 0 || minutesInMilli > 0 || secondsInMilli > 0) {
                if (daysInMilli > 0) {
                    binding.countDownDay.setNumber((int) daysInMilli);
                    binding.countDownDay.setVisibility(View.VISIBLE);
                } else {
                    binding.countDownDay.setVisibility(View.GONE);
                }
                if (hoursInMilli > 0) {
                    binding.countDownHour.setNumber((int) hoursInMilli);
                    binding.countDownHour.setVisibility(View.VISIBLE);
                } else {
                    binding.countDownHour.setVisibility(View.GONE);
                }
                // Only the seconds view ticks. The day, hour and minute views are set once, and
                // day and hour are hidden when zero while minutes always show.
                binding.countDownSecond.setTime((int) secondsInMilli, 0);
                binding.countDownMinute.setNumber((int) minutesInMilli);
                binding.countDownSecond.startCountDown();
                binding.countDownSecond.setOnTimeListener(new CountDownView.OnTimeListener() {
                    @Override
                    public void onTimeStart() {

                    }

                    @Override
                    public void onTimeEnd() {
                        // Recomputes every part from the clock when the seconds run out; once the
                        // time has passed, the branch above hides the area and no new countdown is
                        // started.
                        countDownConfig();
                    }
                });
            } else binding.consManage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            binding.consManage.setVisibility(View.GONE);
        }
    }
}
