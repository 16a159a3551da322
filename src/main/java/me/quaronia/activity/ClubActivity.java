/*
 * Shows the club screen: gift gold and points, progress toward each conversion minimum, subset
 * counts and a text about referral gold rewards. setData reads the stored profile and settings
 * through PrefSharedManager and writes them into the views on the UI thread. It runs on every
 * onResume and every 10 seconds from a Timer that onDestroy cancels. Buttons open the help HTML,
 * the subset-code bottom sheet, or a conversion sheet in "ctg" (gold) or "ctp" (points) mode.
 * API_Runner sends the matching conversion requests.
 */
package me.quaronia.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.ConvertClubBSFragment;
import me.quaronia.bottom.MySubsetCodeBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityClubBinding;
import me.quaronia.model.Profile;
import me.quaronia.model.Settings;

public class ClubActivity extends AppCompatActivity {
    /**
     * Set in onCreate so other screens can reach the latest instance; onDestroy clears it.
     */
    public static ClubActivity instance;
    /**
     * Kept as a field so lambdas and the timer task can use the activity as their Context.
     */
    Context context = this;

    ActivityClubBinding binding;

    API api;
    private MainFunctions functions;
    Profile profile;

    /**
     * Created on first tap and reused. The isAdded check keeps repeated taps from showing it
     * twice.
     */
    MySubsetCodeBSFragment subsetBottomFragment;
    /**
     * Replaced with a new instance on every conversion tap.
     */
    public ConvertClubBSFragment convertClubFragment;

    NumberTextWatcher watcher;

    PrefSharedManager sharedManager;

    /**
     * TimerTask.run executes on the Timer's own thread, not the UI thread, which is why setData
     * posts its work with runOnUiThread.
     */
    Timer timer;

    Toast toast;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set after the layout is inflated, so whoever reads instance sees an activity with its
        // views in place.
        instance = this;

        toast = new Toast(context);

        api = new API(context);

        timer = new Timer();

        // Turns the wheel image a full 360 degrees every 5 seconds, repeating for as long as the
        // screen is alive.
        ObjectAnimator roundAnim = ObjectAnimator.ofFloat(binding.imgWheel, "rotation", 0f, 360f);
        roundAnim.setDuration(5000);
        roundAnim.setRepeatCount(ObjectAnimator.INFINITE);
        roundAnim.start();

        // Tapping the wheel area closes the screen, like the back button.
        binding.consWheel.setOnClickListener(v -> onBack());
        binding.btnHelp.setOnClickListener(v -> {

            Intent intent = new Intent(context, HtmlViewerActivity.class);
            intent.putExtra("name", context.getString(R.string.help_subset_title));
            intent.putExtra("config", "subsets_help_html");
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        binding.consPresent.setOnClickListener(v -> {
            if (subsetBottomFragment == null) {
                subsetBottomFragment = new MySubsetCodeBSFragment();
            }

            if (!subsetBottomFragment.isAdded()) {
                // showNow commits the fragment at once, so isAdded is already true for a quick
                // second tap.
                subsetBottomFragment.showNow(getSupportFragmentManager(), "");
            }
        });

        // Opens the same subset help page as the help button.
        binding.tvDescConvGold.setOnClickListener(v -> {

            Intent intent = new Intent(context, HtmlViewerActivity.class);
            intent.putExtra("name", context.getString(R.string.help_subset_title));
            intent.putExtra("config", "subsets_help_html");
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        binding.btnSubset.setOnClickListener(v -> {
            if (subsetBottomFragment == null) {
                subsetBottomFragment = new MySubsetCodeBSFragment();
            }

            if (!subsetBottomFragment.isAdded()) {
                subsetBottomFragment.showNow(getSupportFragmentManager(), "");
            }
        });

        binding.btnConvGold.setOnClickListener(v -> {
            // show the conversion bottom sheet for gift gold
            convertClubFragment = ConvertClubBSFragment.newInstance("ctg");

            // show commits asynchronously, and each tap creates a fresh sheet.
            convertClubFragment.show(getSupportFragmentManager(), "");
        });

        binding.btnConvCoin.setOnClickListener(v -> {
            // show the conversion bottom sheet for points
            convertClubFragment = ConvertClubBSFragment.newInstance("ctp");

            convertClubFragment.show(getSupportFragmentManager(), "");
        });


        binding.btnBack.setOnClickListener(v -> onBack());


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                onBack();
            }
        });

        // First run after 10 s, then every 10 s; the first display comes from onResume.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                setData();

                Log.i("Debug <CodeCom.../>", "run: club timer");
            }
        }, 10000, 10000);
    }

    /**
     * Builds its helpers again on each call. Both the stored profile and the settings must be
     * non-null, or the first field access throws NullPointerException.
     */
    @SuppressLint("SetTextI18n")
    public void setData() {
        runOnUiThread(() -> {
            functions = new MainFunctions(context);
            sharedManager = new PrefSharedManager(context);
            watcher = new NumberTextWatcher(context);

            Settings setting = sharedManager.getSetting();
            profile = sharedManager.getProfile();

            binding.tvGold.setText(functions.goldText(profile.getGiftGold()));
            // Points are cut to a whole number before display, so 12.7 shows as 12.
            binding.tvCoin.setText((int) profile.getPoint() + " " + context.getString(R.string.point));

            String dg = "";

            // Picks the reward text. If both gold values are above zero, {x} and {y} are filled
            // in; if only one is, its own text gets {x}; if neither is, a fixed text is used. For
            // example, presenter 5 and presented 0 gives the presenter text with {x}=5.
            if (profile.subsetPresenterGold > 0 && profile.subsetPresentedGold > 0)
                dg = context.getString(R.string.get_free_gold_desc).replace("{x}", String.valueOf(profile.subsetPresenterGold)).replace("{y}", String.valueOf(profile.subsetPresentedGold));
            else if (profile.subsetPresenterGold > 0) {
                dg = context.getString(R.string.get_free_gold_desc_presenter).replace("{x}", String.valueOf(profile.subsetPresenterGold));
            } else if (profile.subsetPresentedGold > 0)
                dg = context.getString(R.string.get_free_gold_desc_presented).replace("{x}", String.valueOf(profile.subsetPresentedGold));
            else {
                dg = context.getString(R.string.get_free_gold_desc_not);
            }

            // The sign-up gift clause is appended only when the setting is above zero.
            if (setting.clubSignUpGiftGold > 0) {
                dg += " ، " + context.getString(R.string.get_free_gold_desc_signup).replace("{x}", String.valueOf(setting.clubSignUpGiftGold));
            }

            binding.tvDescGold.setText(dg);

            binding.tvSubset.setText(String.valueOf(profile.subsets));
            binding.tvSubsetConfirm.setText(String.valueOf(profile.subsetsConfirmedCount));


            // States the conversion rate: MIN_COIN_CONVERSION points equal that amount times
            // COIN_PRICE_CONVERSION in money, cut to an int.
            binding.tvDescConvCoin.setText(watcher.format(Config.MIN_COIN_CONVERSION) + " " + context.getString(R.string.point) + " = " +
                    watcher.format((int) (Config.MIN_COIN_CONVERSION * Config.COIN_PRICE_CONVERSION)) + " " + context.getString(R.string.vahed_mali));

            // Percent is giftGold divided by clubConvertGoldMin, times 100, truncated; 30 of 120
            // gives 25. The division is in doubles, so a minimum of 0 gives Infinity, which the
            // int cast turns into Integer.MAX_VALUE.
            binding.percentGold.setProgress((int) ((double) profile.getGiftGold() / (double) setting.clubConvertGoldMin * 100.0));
            // The same percentage for points against Config.MIN_COIN_CONVERSION.
            binding.percentCoin.setProgress((int) (profile.getPoint() / Config.MIN_COIN_CONVERSION * 100.0));
        });
    }

    /**
     * Method names other than the two listed send nothing.
     */
    public void API_Runner(String method) {
        switch (method) {
            // convert gift gold
            case "convert-gift-gold":
                api.convertGiftGold();
                break;

            case "exchange-point":
                api.exchangePoint();
                break;
        }
    }

    public void onBack() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void onDestroy() {
        // Clears instance only if it still points here, so a newer ClubActivity created before
        // this one is destroyed keeps its reference.
        if (instance == this) instance = null;
        super.onDestroy();

        // Stops further timer runs. A run that is already executing can still post one last
        // setData.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the views each time the screen returns to the front, on top of the timer.
        setData();
    }
}
