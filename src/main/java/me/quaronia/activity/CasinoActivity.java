/*
 * Runs a prize wheel screen. onCreate fills the wheel with ten placeholder slices, hides it and
 * requests the list of chances. onSuccess(List) turns that list into coloured, labelled slices and
 * shows the data panel, while formRunner switches between loading, data, not-found, error and
 * spinning states. The spin button requests a prize: onSuccess(Chance) rotates the wheel to it,
 * adds the value to MainActivity's static point or price totals and shows a message once the wheel
 * stops, and onError brings the button back. Every callback posts its view work through
 * runOnUiThread, so callers may be on any thread.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bluehomestudio.luckywheel.LuckyWheel;
import com.bluehomestudio.luckywheel.WheelItem;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.builder.Functions;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcherForThousand;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.builder.Toast;
import me.quaronia.model.Chance;

public class CasinoActivity extends AppCompatActivity {

    /**
     * Kept as a field so the helpers built in onCreate, and the lambdas, can use the activity as
     * their Context.
     */
    Context context = this;
    LuckyWheel luckyWheel;

    ImageButton imgBack;
    Button btnCasino;

    TextView tvNotFind, tvError, tvGift, tvLucky;

    ConstraintLayout consData;
    ProgressBar progressBar, progressLucky;
    private MainFunctions functions;

    Toast toast;
    API api;

    List<Chance> chances = new ArrayList<>();

    /**
     * Records the position from the last spin result; the wheel itself is turned to this value
     * plus one.
     */
    int luckyPosition = 1;
    /**
     * Stays null until the first spin result. The wheel-stop listener reads this field, so it must
     * be set before rotation starts, as onSuccess(Chance) does.
     */
    Chance luckyChance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casino);

        api = new API(context, this);
        toast = new Toast(context);
        functions = new MainFunctions(context);

        init_2();

        imgBack.setOnClickListener(v -> {
            onBackPressed();
        });

        List<WheelItem> wheel = new ArrayList<>();

        // Ten placeholder slices with colours color(0) to color(9) and a "." label give the wheel
        // something to lay out before real data arrives.
        for (int i = 0; i < 10; i++) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_empty);
            WheelItem item = new WheelItem(color(i), icon, ".");
            wheel.add(item);
        }

        luckyWheel.addWheelItems(wheel);
        // Kept invisible until onSuccess(List) has added the real slices and makes it visible.
        luckyWheel.setVisibility(View.INVISIBLE);

        // Code 1 asks for the chance list; code 2, used by the spin button, asks for a spin.
        API_Runner(1);

        btnCasino.setOnClickListener(v -> API_Runner(2));

    }

    /**
     * Any code other than 1 or 2 matches no case and sends nothing.
     */
    public void API_Runner(int method) {
        switch (method) {
            case 1:
                api.lackyWheel();
                break;

            case 2:
                api.startLackyWheel();
                break;
        }
    }

    private void init_2() {
        luckyWheel = findViewById(R.id.lwv);
        imgBack = findViewById(R.id.imgBack);
        btnCasino = findViewById(R.id.btnCasino);
        progressBar = findViewById(R.id.progressBar);
        tvError = findViewById(R.id.tvError);
        tvNotFind = findViewById(R.id.tvNotFound);
        consData = findViewById(R.id.consData);
        tvGift = findViewById(R.id.tvGift);
        tvLucky = findViewById(R.id.tvLucky);
        progressLucky = findViewById(R.id.progressLucky);
    }

    /**
     * Codes 1, 0, -1 and -2 leave exactly one of the data panel, loading bar, not-found text and
     * error text visible. Code -3 only swaps the spin button for the small progress bar, so the
     * wheel stays on screen while spinning. Unknown codes change nothing.
     */
    public void formRunner(int method) {
        runOnUiThread(() -> {
            switch (method) {
                case 1: {
                    consData.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    tvError.setVisibility(View.INVISIBLE);
                    tvNotFind.setVisibility(View.INVISIBLE);
                    break;
                }

                case 0: {
                    consData.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.INVISIBLE);
                    tvNotFind.setVisibility(View.INVISIBLE);
                    break;
                }

                case -1: {
                    consData.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    tvError.setVisibility(View.INVISIBLE);
                    tvNotFind.setVisibility(View.VISIBLE);
                    break;
                }

                case -2: {
                    consData.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    tvError.setVisibility(View.VISIBLE);
                    tvNotFind.setVisibility(View.INVISIBLE);
                    break;
                }

                case -3: {
                    btnCasino.setVisibility(View.INVISIBLE);
                    progressLucky.setVisibility(View.VISIBLE);
                    break;
                }
            }
        });

    }

    /**
     * A fixed palette for indices 0 to 13. Any other index, including negatives, falls to the
     * default colour, so every slice from index 14 onward gets the same shade.
     */
    private int color(int pos) {
        switch (pos) {
            case 0:
                return Color.parseColor("#7CB342");

            case 1:
                return Color.parseColor("#F57C00");

            case 2:
                return Color.parseColor("#D81B60");

            case 3:
                return Color.parseColor("#00ACC1");

            case 4:
                return Color.parseColor("#512DA8");

            case 5:
                return Color.parseColor("#e53935");

            case 6:
                return Color.parseColor("#43A047");

            case 7:
                return Color.parseColor("#F9A825");

            case 8:
                return Color.parseColor("#AD1457");

            case 9:
                return Color.parseColor("#0D47A1");

            case 10:
                return Color.parseColor("#d50000");

            case 11:
                return Color.parseColor("#304FFE");

            case 12:
                return Color.parseColor("#00BFA5");

            case 13:
                return Color.parseColor("#6200EA");


            default:
                return Color.parseColor("#b71c1c");
        }
    }

    /**
     * Replaces the stored list, then builds one slice per chance in list order with colour
     * color(i) and the chance name. For example, kinds point, price and gold at indices 0 to 2 get
     * the point icon, the toman icon and the empty icon.
     */
    public void onSuccess(List<Chance> chance) {
        runOnUiThread(() -> {
            chances = chance;

            List<WheelItem> wheel = new ArrayList<>();

            for (int i = 0; i < chance.size(); i++) {

                int r = R.drawable.ic_empty;

                // Kinds other than "point" and "price" keep the empty icon. The kind must be
                // non-null, because switching on a null String throws NullPointerException.
                switch (chance.get(i).getKind()) {
                    case "point":
                        r = R.drawable.ic_point;
                        break;

                    case "price":
                        r = R.drawable.ic_toman;
                        break;
                }

                Bitmap icon = BitmapFactory.decodeResource(getResources(), r);
                WheelItem item = new WheelItem(color(i), icon, chance.get(i).getName());

                wheel.add(item);
            }

            luckyWheel.addWheelItems(wheel);

            luckyWheel.setVisibility(View.VISIBLE);

            formRunner(1);
        });
    }

    /**
     * Handles a spin result. It stores the chance, starts rotation, swaps the gift text for the
     * lucky hint and registers the stop listener. The local point or price total is updated at
     * once, before the wheel stops.
     */
    @SuppressLint("SetTextI18n")
    public void onSuccess(Chance chance) {
        runOnUiThread(() -> {
            luckyChance = chance;

            int pos = chance.getPosition();
            luckyPosition = pos;

            // The target is the server position plus one, so position 0 spins to target 1.
            luckyWheel.rotateWheelTo(pos + 1);

            tvGift.setVisibility(View.INVISIBLE);
            tvLucky.setVisibility(View.VISIBLE);

            // Re-registered on every spin. When the wheel stops it plays the win sound, picks a
            // unit word from the chance kind, writes the message and restores the spin button.
            luckyWheel.setLuckyWheelReachTheTarget(() -> {
                MediaPlayer winPlayer = MediaPlayer.create(getApplicationContext(), R.raw.win);
                // Each spin creates its own player, and it is released once the sound finishes.
                winPlayer.setOnCompletionListener(MediaPlayer::release);
                winPlayer.start();

                // The "-" start value is always replaced, because the default branch covers every
                // unmatched kind.
                String unit = "-";
                switch (luckyChance.getKind()) {
                    case "point":
                        unit = context.getString(R.string.point);
                        break;

                    case "price":
                        unit = context.getString(R.string.toman);
                        break;

                    case "gold":
                        unit = context.getString(R.string.millig);
                        break;

                    default:
                        unit = context.getString(R.string.unit);
                        break;
                }

                // The message is a fixed Persian sentence around the value, converted to Persian
                // digits, and the unit word.
                tvGift.setText("تبریک ، شما " +

                        new PersianDigitConverter().PersianDigit(String.valueOf(luckyChance.getValue()), true) + " " + unit + " برنده شدید"
                );

                progressLucky.setVisibility(View.INVISIBLE);
                btnCasino.setVisibility(View.VISIBLE);

                tvGift.setVisibility(View.VISIBLE);
                tvLucky.setVisibility(View.INVISIBLE);
            });

            // Only point and price wins change a local total; gold and other kinds leave both
            // totals unchanged.
            switch (luckyChance.getKind()){
                case "point":
                    MainActivity.USER_POINT += luckyChance.getValue();
                    break;

                case "price":
                    MainActivity.USER_PRICE += luckyChance.getValue();
                    break;
            }

            // Needs MainActivity.instance to be non-null, and asks it to refresh its "min-data"
            // after the totals change.
            MainActivity.instance.API_Runner("min-data");
            if(new Functions(context).isActivityRunning(ManagePointActivity.instance)){
                // The points label on the manage-points screen is rewritten only while that screen
                // is running. It shows the new total with thousands grouping from
                // getDecimalFormattedString, then Persian digits, then the point word.
                ManagePointActivity.instance.tvInven.setText(
                        new PersianDigitConverter().PersianDigit(
                                new NumberTextWatcherForThousand(null).getDecimalFormattedString(String.valueOf(MainActivity.USER_POINT)),
                                true
                        ) + " " + context.getString(R.string.point)
                );
            }
        });
    }


    /**
     * Undoes the spinning state: hides the small progress bar, shows the button and the lucky
     * hint, and hides any old gift text.
     */
    public void onError() {
        runOnUiThread(() -> {
            progressLucky.setVisibility(View.INVISIBLE);
            btnCasino.setVisibility(View.VISIBLE);
            tvLucky.setVisibility(View.VISIBLE);
            tvGift.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Finishes first, then applies the left slide transition for leaving the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

}
