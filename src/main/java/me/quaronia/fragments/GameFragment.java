/*
 * Runs a lucky-wheel game screen whose data arrives asynchronously. onCreateView shows the loading
 * state and asks MainActivity.API_Runner for "game-page"; onResult then handles the outcome for
 * each method on the UI thread. A game-page result builds the wheel segments in gameBuilder and
 * either keeps the wheel spinning slowly with a countdown or arms the start button. A start-game
 * result carries the prize, which startWheel spins to, announces, and follows with a "min-data"
 * request. formRunner switches the four screen states, and the profile loaded on game-page feeds
 * countDownConfig, which re-runs itself each time the seconds counter ends.
 */
package me.quaronia.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bluehomestudio.luckywheel.WheelItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.quaronia.R;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.PointsActivity;
import me.quaronia.adapter.GenericTypeAdapter;
import me.quaronia.builder.CountDownView;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentGameBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Chance;
import me.quaronia.model.Profile;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameFragment extends Fragment {

    /**
     * Duration passed to rotateWheelTo for the slow idle spin back to item 0 while a game is
     * running or after a win.
     */
    private static final int DEFAULT_WHEEL_TIME = 900000;

    private FragmentGameBinding binding;
    PrefSharedManager sharedManager;

    private Context context;

    Profile profile;

    private NumberTextWatcher watcher;

    private Toast toast;

    private Bundle bundle;

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    private MainFunctions functions;

    public GameFragment() {
    }

    /**
     * This is an overload, not Fragment's setArguments(Bundle); it stores the context and bundle
     * directly, and onAttach later overwrites context with the attached one.
     */
    public void setArguments(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {
        binding = FragmentGameBinding.inflate(inflater, container, false);
        sharedManager = new PrefSharedManager(context);
        functions = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
        toast = new Toast(context);

        // The wheel ignores touches; every spin comes from the rotateWheelTo calls in this class.
        binding.wheel.setEnabled(false);
        binding.wheel.setClickable(false);

        binding.wheel.setItemTextColor(context.getResources().getColor(R.color.colorBlack));

        binding.wheel.setItemTextSize(45);

        // Loading is shown before the request so the screen has a state until onResult replaces
        // it; the retry button in formRunner repeats this same pair of calls.
        formRunner(ClientDisplay.PAGE_LOADING);
        ((MainActivity) context).API_Runner("game-page");

        binding.consGift.setOnClickListener(view -> {
            context.startActivity(new Intent(context, GiftsActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        binding.consChallenge.setOnClickListener(view -> {
            context.startActivity(new Intent(context, ChallengesActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        binding.consPoint.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PointsActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        binding.tvPlan.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PlansActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });

        return binding.getRoot();
    }

    public void onView() {
        ((Activity) context).runOnUiThread(() -> {

        });
    }

    /**
     * After each case exactly one of progress, data, error view and not-found view is visible.
     * PAGE_ERROR also binds retry, which repeats the initial load.
     */
    public void formRunner(ClientDisplay display) {
        switch (display) {
            case PAGE_LOADING:
                binding.progress.setVisibility(View.VISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            case PAGE_OK:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
            case PAGE_ERROR:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                binding.errorView.btnRetry.setOnClickListener(view -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    ((MainActivity) context).API_Runner("game-page");
                });
                break;
            case PAGE_NOT_FOUND:
                binding.progress.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onResult(int result_code, ApiJS apiJS) {

        ((Activity) context).runOnUiThread(() -> {

            // A code of -100000 counts as a failed call: only start-game reacts, by hiding the
            // countdown and progress and showing the start button again. Other codes besides 100
            // change nothing.
            if (result_code != -100000) {

                if (result_code == 100) {
                    switch (apiJS.getMethod()) {
                        case "start-game": {
                            try {

                                JSONObject jsonObject = (JSONObject) apiJS.getResult();
                                // The "item" object is the prize the server chose. A parse failure
                                // shows a toast and brings the start button back, so the wheel
                                // does not spin.
                                Chance response = (Chance) functions.jsonToModel(jsonObject.getJSONObject("item").toString(),
                                        new TypeToken<Chance>() {
                                        }.getType());

                                startWheel(response);

                            } catch (Exception e) {
                                e.printStackTrace();
                                toast.toastErrorLong(context.getString(R.string.toast_json_parse));
                                binding.consCount.setVisibility(View.INVISIBLE);
                                binding.btnCasino.setVisibility(View.VISIBLE);
                                binding.progressLucky.setVisibility(View.INVISIBLE);
                            }
                            break;
                        }
                        case "game-page": {

                            // Loaded before gameBuilder because countDownConfig reads
                            // planExpireTime from it; if it is null there, the countdown's catch
                            // hides the panel.
                            profile = sharedManager.getProfile();

                            try {

                                JSONObject jsonObject = (JSONObject) apiJS.getResult();
                                JSONArray jsonArray = jsonObject.getJSONArray("wheels");

                                // optBoolean gives false for a missing key, so a response without
                                // game_running is treated as no game running.
                                boolean gameIsRunning = jsonObject.optBoolean("game_running");
                                boolean canStart = jsonObject.optBoolean("can_start");
                                String startConditionType = jsonObject.optString("start_game_condition");

                                List<Chance> response = (List<Chance>) GenericTypeAdapter.jsonToModel(jsonArray.toString(),
                                        Chance.class,
                                        new TypeToken<List<Chance>>() {
                                        }.getType());

                                binding.tvWheelHelp.setVisibility(View.VISIBLE);
                                gameBuilder(gameIsRunning, response);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure reading or converting the wheels array is mapped
                                // through apiCodeToClient(-100) to a screen state.
                                formRunner(functions.apiCodeToClient(-100));
                            }
                            break;
                        }
                    }
                }
            } else {
                switch (apiJS.getMethod()) {
                    case "start-game": {
                        binding.consCount.setVisibility(View.INVISIBLE);
                        binding.btnCasino.setVisibility(View.VISIBLE);
                        binding.progressLucky.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
            }
        });
    }

    public void gameBuilder(boolean gameIsRunning, List<Chance> chances) {

        // An empty wheel list shows the state mapped from -10000 instead of building an empty
        // wheel.
        if (chances.isEmpty()) {
            formRunner(functions.apiCodeToClient(-10000));
        } else {

            List<WheelItem> wheelItems = new ArrayList<>();

            for (int i = 0; i < chances.size(); i++) {

                // The kind picks the segment image; unknown kinds keep ic_empty, and "coin" and
                // "point" share one image.
                int drawable = R.drawable.ic_empty;

                switch (chances.get(i).getKind()) {
                    case "207":
                        drawable = R.drawable.img_207;
                        break;
                    case "gold":
                        drawable = R.drawable.img_wheel_gold;
                        break;
                    case "coin":
                        drawable = R.drawable.img_wheel_coin;
                        break;
                    case "point":
                        drawable = R.drawable.img_wheel_coin;
                        break;
                    case "silver":
                        drawable = R.drawable.img_wheel_silver;
                        break;
                    case "price":
                        drawable = R.drawable.img_wheel_toman;
                        break;
                    case "internet":
                        drawable = R.drawable.img_wheel_net;
                        break;
                }

                // Segments alternate colours by index: even indexes get #FDD835 and odd ones
                // #FFF9C4, so five items give the pattern even, odd, even, odd, even.
                int color = Color.parseColor("#FFF9C4");
                if (i % 2 == 0) color = Color.parseColor("#FDD835");

                wheelItems.add(new WheelItem(color,
                        BitmapFactory.decodeResource(getResources(), drawable),
                        chances.get(i).getName()));
            }
            binding.wheel.addWheelItems(wheelItems);

            formRunner(functions.apiCodeToClient(100));

            // While a game is running, the countdown shows and the wheel spins slowly to item 0;
            // both the cancel and reach-target callbacks start that same spin again, so it keeps
            // going.
            if (gameIsRunning) {

                binding.consCount.setVisibility(View.VISIBLE);
                binding.btnCasino.setVisibility(View.INVISIBLE);
                binding.progressLucky.setVisibility(View.INVISIBLE);

                countDownConfig();

                binding.wheel.rotateWheelTo(0, DEFAULT_WHEEL_TIME);
                binding.wheel.setLuckyWheelCancel(() -> {
                    binding.wheel.rotateWheelTo(0, DEFAULT_WHEEL_TIME);
                });
                binding.wheel.setLuckyWheelReachTheTarget(() -> {
                    binding.wheel.rotateWheelTo(0, DEFAULT_WHEEL_TIME);
                });
            } else {

                binding.consCount.setVisibility(View.INVISIBLE);
                binding.btnCasino.setVisibility(View.VISIBLE);
                binding.progressLucky.setVisibility(View.INVISIBLE);

                // The button hides itself and shows progress before requesting start-game, so it
                // cannot be tapped twice; onResult brings it back on a failed or unparsable reply.
                binding.btnCasino.setOnClickListener(view -> {
                    binding.btnCasino.setVisibility(View.INVISIBLE);
                    binding.progressLucky.setVisibility(View.VISIBLE);
                    ((MainActivity) context).API_Runner("start-game");
                });

            }
        }
    }

    /**
     * The server position is offset by one before rotating, so position 2 targets wheel item 3.
     */
    public void startWheel(Chance chances) {

        binding.wheel.rotateWheelTo(chances.getPosition() + 1);

        // This listener replaces any idle-loop listener set in gameBuilder, so the win handling
        // runs when the wheel stops on the prize.
        binding.wheel.setLuckyWheelReachTheTarget(() -> {

            // Each win creates a new player, which releases itself when playback completes.
            MediaPlayer player = MediaPlayer.create(context, R.raw.win);
            player.setOnCompletionListener(mp -> mp.release());
            player.start();

            // The unit defaults to R.string.unit; gold, price, point and silver use their own
            // strings. For example, kind "price" with value 5000 shows 5000 followed by the toman
            // string.
            String unitText = context.getString(R.string.unit);

            switch (chances.getKind()) {
                case "gold":
                    unitText = context.getString(R.string.millig);
                    break;
                case "price":
                    unitText = context.getString(R.string.toman);
                    break;
                case "point":
                    unitText = context.getString(R.string.point);
                    break;
                case "silver":
                    unitText = context.getString(R.string.millis);
                    break;
            }

            toast.toastSuccess("تبریک ، شما " +
                    chances.getValue() + " " + unitText + " برنده شدید");

            binding.progressLucky.setVisibility(View.INVISIBLE);
            binding.consCount.setVisibility(View.VISIBLE);
            binding.tvWheelHelp.setVisibility(View.VISIBLE);

            // The countdown is rebuilt from the stored profile, and min-data is then requested
            // from MainActivity.
            countDownConfig();

            ((MainActivity) context).API_Runner("min-data");

            // After five seconds the wheel goes back to the idle spin; setting new listeners
            // replaces the win listener, so the prize is announced only once.
            new Handler().postDelayed(() -> {
                binding.wheel.rotateWheelTo(0, DEFAULT_WHEEL_TIME);
                binding.wheel.setLuckyWheelCancel(() -> {
                    binding.wheel.rotateWheelTo(0, DEFAULT_WHEEL_TIME);
                });
                binding.wheel.setLuckyWheelReachTheTarget(() -> {
                    binding.wheel.rotateWheelTo(0, DEFAULT_WHEEL_TIME);
                });
            }, 5000);
        });
    }

    /**
     * planExpireTime is multiplied by 1000 as seconds, and the remaining time is split into parts.
     * Example: 90061000 ms left gives 1 day, 1 hour, 1 minute and 1 second.
     */
    private void countDownConfig() {

        binding.consCount.setVisibility(View.VISIBLE);

        binding.countDownDay.setAnimationStyle("from_top");
        binding.countDownHour.setAnimationStyle("from_top");
        binding.countDownMinute.setAnimationStyle("from_top");
        binding.countDownSecond.setAnimationStyle("from_top");
        try {
            long timeDiff = (profile.planExpireTime * 1000L)
                    - System.currentTimeMillis();

            long days = TimeUnit.MILLISECONDS.toDays(timeDiff);
            timeDiff -= TimeUnit.DAYS.toMillis(days);

            long hours = TimeUnit.MILLISECONDS.toHours(timeDiff);
            timeDiff -= TimeUnit.HOURS.toMillis(hours);

            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
            timeDiff -= TimeUnit.MINUTES.toMillis(minutes);

            long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff);

            System.out.println("Day " + days + " Hour " +
                    hours + " Minute " + minutes + " Seconds " + seconds);

            // The panel shows only while some part is positive; an expiry in the past gives parts
            // of zero or below and hides it. Day and hour views hide when zero, while the minute
            // view always shows.
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0) {

                if (days > 0) {
                    binding.countDownDay.setNumber((int) days);
                    binding.countDownDay.setVisibility(View.VISIBLE);
                } else {
                    binding.countDownDay.setVisibility(View.GONE);
                }

                if (hours > 0) {
                    binding.countDownHour.setNumber((int) hours);
                    binding.countDownHour.setVisibility(View.VISIBLE);
                } else {
                    binding.countDownHour.setVisibility(View.GONE);
                }

                binding.countDownSecond.setTime((int) seconds, 0);
                binding.countDownMinute.setNumber((int) minutes);

                // Only the seconds view counts down; when it ends, onTimeEnd runs this method
                // again, which recomputes every part from the clock, so minutes and hours refresh
                // once per seconds cycle.
                binding.countDownSecond.startCountDown();

                binding.countDownSecond.setOnTimeListener(new CountDownView.OnTimeListener() {
                    @Override
                    public void onTimeStart() {

                    }

                    @Override
                    public void onTimeEnd() {
                        binding.countDownSecond.setTime(0, 0);
                        countDownConfig();
                    }
                });
            } else {
                binding.consCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception here, such as a null profile, hides the countdown panel instead of
            // showing stale numbers.
            e.printStackTrace();
            binding.consCount.setVisibility(View.GONE);
        }
    }
}
