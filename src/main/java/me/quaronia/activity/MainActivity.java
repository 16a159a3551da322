/*
 * Runs the app's main screen: a bottom navigation bar switches between five content frames, a
 * toolbar shows balance, points and metal prices, and a side drawer hangs off the menu button.
 * onCreate copies stored user data into static fields, places four fragments and starts two timers
 * that call API_Runner, which maps string keys to API calls. Results come back through the public
 * callbacks getEarnings and getMetalPrice, which wrap their UI work in runOnUiThread so they can
 * be called from any thread. The game fragment is placed in onResume, and onDestroy stops the
 * timers and the handler loop started in onCreate.
 */
package me.quaronia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.api.API;
import me.quaronia.api.Config;
import me.quaronia.bottom.GiftCardUseBSFragment;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NavigationDrawer;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PermissionManager;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityMainBinding;
import me.quaronia.fragments.GameFragment;
import me.quaronia.fragments.GoldWalletFragment;
import me.quaronia.fragments.ProfileFragment;
import me.quaronia.fragments.ServicesFragment;
import me.quaronia.fragments.WalletFragment;
import me.quaronia.model.ConfigFile;
import me.quaronia.model.Profile;

public class MainActivity extends AppCompatActivity {
    /**
     * Captured at field initialization and handed to every helper built in onCreate, so all of
     * them work against this activity.
     */
    public Context context = MainActivity.this;
    /**
     * Set in onCreate so other classes can reach the running activity; each new onCreate
     * overwrites it.
     */
    public static MainActivity instance;
    public API api;
    public static PermissionManager permissionManager;
    MainFunctions functions;
    NumberTextWatcher watcher, formatPrice;
    DigitConverter converter = new DigitConverter();
    public Dialogs dialog;
    PrefSharedManager sharedManager;
    Toast toast;
    public static NavigationDrawer drawer;
    Timer autoUpdate;
    Timer priceTimer;
    /**
     * Copied from DataModel in onCreate and kept static so other classes can read the session
     * values without a reference to this activity.
     */
    public static String PASSWORD, MOBILE, USER_ID, TOKEN;
    String FULLNAME, REF_CODE, REFLINK, REF_TXT, IMAGE;
    /**
     * Written only by getEarnings when isOk is true, so both stay 0 until the first successful
     * profile response.
     */
    public static int USER_PRICE = 0, USER_POINT = 0;
    ActivityMainBinding binding;
    public Object object;

    TextView tvPrice, tvPoint, tvGold, tvGoldUnit, tvMetalPrice, tvMetalUnit, tvMetalDesc, txtToolbarTitle;
    public static TextView tvVIP;
    ImageButton imgMenu, imgShare, imgStar;
    DrawerLayout drawerLayout;
    ListView listView;
    FragmentTransaction frTransaction;
    public WalletFragment walletFragment;
    public GoldWalletFragment goldWalletFragment;
    public GiftCardUseBSFragment giftCardUseBottomFragment;
    public GameFragment gameFragment;
    public ProfileFragment profileFragment;
    public ServicesFragment servicesFragment;
    public BottomNavigationView bottomNavigation;
    View vItemToolbar;

    ConstraintLayout consPoint, consWallet;


    /**
     * The constant names differ from the menu item ids they hold; onCardClick and fragSetter
     * compare against these constants, so changing one moves which frame a tab shows.
     */
    public static final int ID_GOLD = R.id.bottom_wallet;
    public static final int ID_SERVICES = R.id.bottom_request;
    public static final int ID_WALLET = R.id.bottom_ad;
    public static final int ID_PROFILE = R.id.bottom_profile;
    public static final int ID_GAME = R.id.bottom_home;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set as content view before init, because init looks its views up
        // with findViewById.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        // Must run before the listeners below, since it assigns imgMenu, consPoint,
        // bottomNavigation and the static drawer that the menu button opens.
        init();
        permissionManager = new PermissionManager(context);
        functions = new MainFunctions(context);
        watcher = new NumberTextWatcher(context);
        dialog = new Dialogs(context);
        toast = new Toast(context);
        sharedManager = new PrefSharedManager(context);
        formatPrice = new NumberTextWatcher(context);
        DataModel data;
        // Its getters fill the session fields further down, after the fragment transaction.
        data = new DataModel(context, false);
        // Config.USER_STATUS must be non-null here, because equals is called on it.
        if (Config.USER_STATUS.equals("vip")) tvVIP.setVisibility(View.VISIBLE);

        api = new API(context);
        servicesFragment = new ServicesFragment();
        goldWalletFragment = new GoldWalletFragment();
        walletFragment = new WalletFragment();
        profileFragment = new ProfileFragment();
        // One transaction places four fragments; the game fragment for frmMain is placed
        // separately in onResume.
        frTransaction = getSupportFragmentManager().beginTransaction();
        frTransaction.replace(R.id.frmGoldWallet, goldWalletFragment);
        frTransaction.replace(R.id.frmServices, servicesFragment);
        frTransaction.replace(R.id.frmWallet, walletFragment);
        frTransaction.replace(R.id.frmProfile, profileFragment);
        frTransaction.commit();
        FULLNAME = data.getFULLNAME();
        PASSWORD = data.getPASSWORD();
        MOBILE = data.getMOBILE();
        USER_ID = data.getID();
        TOKEN = data.getTOKEN();
        REF_CODE = data.getREFCODE();
        REFLINK = data.getREFLINK();
        REF_TXT = data.getREFTEXT();
        IMAGE = data.getIMAGE();
        imgMenu.setOnClickListener(view -> drawer.OpenDrawer());
        imgStar.setOnClickListener(v -> functions.rateMarketIntent());
        imgShare.setOnClickListener(v -> functions.shareIntent(functions.shareAppString(),getString(R.string.share)));
        consPoint.setOnClickListener(view -> {
            // Opens the points screen with a slide animation over this one.
            context.startActivity(new Intent(context, ManagePointActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        });
        consWallet.setOnClickListener(view -> {
            // Changing the selection fires the navigation listener, which calls
            // onCardClick(ID_WALLET).
            bottomNavigation.setSelectedItemId(ID_WALLET);
        });
        // The game tab is selected before the listener is attached, so onCardClick is called
        // directly to set the first visible frame.
        bottomNavigation.setSelectedItemId(ID_GAME);
        onCardClick(ID_GAME);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            onCardClick(item.getItemId());
            return true;
        });
        // First run after 1 second, then every 30 seconds; the three requests start from the
        // Timer's background thread, not the main thread.
        priceTimer = new Timer();
        priceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                API_Runner("my-profile");
                API_Runner("min-data");
                API_Runner("payments");
            }
        }, 1000, 30000);

        // One immediate price request for each metal listed in Config.PRODUCTS, so the toolbar
        // does not wait the 10 seconds of the timer below.
        if(functions.arrayHas(Config.PRODUCTS,"silver")){
            API_Runner("calculate-metal-price", "silver");
        }
        if(functions.arrayHas(Config.PRODUCTS,"gold")){
            API_Runner("calculate-metal-price", "gold");
        }
        // A path containing ".gif" is loaded as an animation and any other as a sized image; empty
        // text hides the toolbar image.
        String imgToolbar = sharedManager.getSetting().imgToolbar;
        if (!functions.text(imgToolbar).isEmpty()) {
            binding.include.imgToolbar.setVisibility(View.VISIBLE);
            if (imgToolbar.contains(".gif")) ImageService.loadGif(context, imgToolbar, binding.include.imgToolbar);
            else ImageService.loadImgSize(imgToolbar, binding.include.imgToolbar);
        } else binding.include.imgToolbar.setVisibility(View.GONE);
        // Every 10 seconds, starting after 10, it requests the price for the current metal and
        // then switches metal. With gold and silver both listed: gold at 10 s, silver at 20 s,
        // gold at 30 s. With one product the field keeps its initial "gold".
        autoUpdate = new Timer();
        autoUpdate.schedule(new TimerTask() {
            @Override
            public void run() {
                API_Runner("calculate-metal-price", metal);
                if(Config.PRODUCTS.length > 1) {
                    if (metal.equals("gold") && functions.arrayHas(Config.PRODUCTS, "silver")) metal = "silver";
                    else if (metal.equals("silver") && functions.arrayHas(Config.PRODUCTS, "gold")) metal = "gold";
                }
            }
        }, 10000, 10000);
        // With more than one product the two price cards and their linear groups swap every 7
        // seconds; with one product they get fixed visibility instead.
        if(Config.PRODUCTS.length>1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // اگر view1 نمایش داده شده باشد، view2 را نمایش بده
                    if (isView1Visible) {
                        functions.fadeOut5(binding.include.cardMetalPrice);
                        functions.fadeIn5(binding.include.cardMetal2Price);
                        functions.fadeIn5(binding.include.linearTwo);
                        functions.fadeOut5(binding.include.linearOne);
                    } else {
                        functions.fadeOut5(binding.include.cardMetal2Price);
                        functions.fadeIn5(binding.include.cardMetalPrice);
                        functions.fadeIn5(binding.include.linearOne);
                        functions.fadeOut5(binding.include.linearTwo);
                    }

                    isView1Visible = !isView1Visible;
                    // Reposting itself keeps the swap going until onDestroy removes all handler
                    // callbacks.
                    handler.postDelayed(this, 7000);
                }
            }, 7000);
        }else {
            // Only one of these branches can match, since PRODUCTS has at most one entry here;
            // with an empty array neither runs and the layout defaults stay.
            if(functions.arrayHas(Config.PRODUCTS,"silver")) {
                binding.include.linearOne.setVisibility(View.INVISIBLE);
                binding.include.linearTwo.setVisibility(View.VISIBLE);
                binding.include.cardMetalPrice.setVisibility(View.INVISIBLE);
                binding.include.cardMetal2Price.setVisibility(View.VISIBLE);
            }
            if(functions.arrayHas(Config.PRODUCTS,"gold")) {
                binding.include.linearOne.setVisibility(View.VISIBLE);
                binding.include.linearTwo.setVisibility(View.INVISIBLE);
                binding.include.cardMetalPrice.setVisibility(View.VISIBLE);
                binding.include.cardMetal2Price.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both timers and the pending handler callback so they no longer call into this
        // activity after it is destroyed.
        autoUpdate.cancel();
        priceTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        // vItemToolbar is the included toolbar; some views are looked up inside it and the rest
        // from the activity root.
        vItemToolbar = findViewById(R.id.include);
        txtToolbarTitle = findViewById(R.id.toolbarTitle);
        imgMenu = findViewById(R.id.btn_menu);
        imgShare = findViewById(R.id.btn_share);
        imgStar = findViewById(R.id.btn_star);
        tvPrice = vItemToolbar.findViewById(R.id.tvPrice);
        tvPoint = vItemToolbar.findViewById(R.id.tvPoint);
        consWallet = findViewById(R.id.consWallet);
        consPoint = findViewById(R.id.consPoint);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        tvMetalPrice = findViewById(R.id.tvMetalPrice);
        tvGold = findViewById(R.id.tvWalletGoldPrice);
        tvGoldUnit = findViewById(R.id.tvGoldUnit);
        tvMetalUnit = vItemToolbar.findViewById(R.id.tvMetalPriceUnit);
        tvMetalDesc = vItemToolbar.findViewById(R.id.tvMetalPriceDesc);
        listView = findViewById(R.id.listView);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Inflated with listView as parent for its layout params but not attached, so
        // NavigationDrawer can place it itself.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.nav_header_menu, listView, false);
        drawer = new NavigationDrawer(context, listView, (ViewGroup) header, drawerLayout);
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation instead of the default back navigation.
        exitDialog();
    }

    /**
     * Maps a string key to one API call; an unknown key does nothing. "new-request" and
     * "updateUserPrice" read Config.EDITMONEY and Config.SELECTED_CARD, which callers must set
     * first. The timers call this from a background thread.
     */
    public void API_Runner(String urgent) {
        switch (urgent) {
            case "get-auth":
                api.getAuth();
                break;
            case "upload":
                api.upload();
                break;
            case "new-request":
                api.newPayReq(Config.EDITMONEY, Config.SELECTED_CARD);
                break;
            case "my-profile":
                api.profile();
                break;
            case "updateUserPrice":
                api.increasePrice(String.valueOf(Config.EDITMONEY));
                break;
            case "game-page":
                api.getGamePage();
                break;
            case "main-page":
                api.getMainPage();
                break;
            case "start-game":
                api.startGame();
                break;
            case "payments":
                api.getPayments();
                break;
            case "min-data":
                api.getMinData();
                break;
        }
    }

    /**
     * The object must be a String for "use-gift-card" and "calculate-metal-price" and a Profile
     * for "update-profile", or the cast throws ClassCastException.
     */
    public void API_Runner(String urgent, Object object) {
        switch (urgent) {
            case "use-gift-card":
                api.useGiftCard((String) object);
                break;
            case "update-profile":
                api.updateProfile((Profile) object);
                break;
            case "calculate-metal-price":
                api.getMetalPrice((String) object);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 carries the picked image; only the first Uri of the "intent_path" list
        // is used.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                ArrayList<Uri> path = data.getParcelableArrayListExtra("intent_path");
                Uri uri = path.get(0);
                try {
                    // Decodes the full image and reduces it to a 200-pixel center crop before it
                    // is stored.
                    Bitmap bitmap = functions.resizeAndCropCenter(MediaStore.Images.Media.getBitmap(getContentResolver(), uri), 200);
                    ConfigFile configFile = new ConfigFile();
                    configFile.setBitmap(bitmap);
                    configFile.setUri(uri);
                    configFile.setExtension(functions.getFileExtension(uri));
                    configFile.setInputStream(getContentResolver().openInputStream(uri));
                    // The bytes are those of the string form of the bitmap from bitmapToString,
                    // not the raw image file.
                    configFile.setBytes(functions.bitmapToString(bitmap).getBytes());
                    configFile.setType("profile");
                    // api.upload takes no arguments; the prepared file is left in
                    // Config.SELECTED_BITMAP just before it is called.
                    Config.SELECTED_BITMAP = configFile;
                    API_Runner("upload");
                } catch (IOException e) {
                    // An IOException from decoding or opening the stream skips the upload and
                    // shows a warning toast.
                    e.printStackTrace();
                    toast.toastWarning(context.getString(R.string.toast_warning_bitmap));
                }
            }
        }

    }
    /**
     * Read and toggled by the autoUpdate timer to alternate price requests between metals.
     */
    String metal = "gold";
    /**
     * The profile and gold wallet fragments are refreshed whatever isOk is, while wallet, toolbar
     * values and the static balance fields change only on success. Each key read must be present,
     * since a missing value is unboxed from null.
     */
    public void getEarnings(Map<String, Long> values, boolean isOk) {
        runOnUiThread(() -> {
            profileFragment.onView();
            if(functions.arrayHas(Config.PRODUCTS,"gold"))
                goldWalletFragment.getEarnings("gold",isOk,values.get("gold"),values.get("gold_price"),values.get("gold_gift"),values.get("gold_equivalent_price"));
            if(functions.arrayHas(Config.PRODUCTS,"silver"))
                goldWalletFragment.getEarnings("silver",isOk,values.get("silver"),values.get("silver_price"),values.get("silver_gift"),values.get("silver_equivalent_price"));
            if (isOk) {
                walletFragment.getEarnings(values.get("price"), 1);
                // Math.toIntExact throws ArithmeticException when the long is outside int range,
                // so a balance above 2147483647 ends this update.
                USER_PRICE = Math.toIntExact(values.get("price"));
                USER_POINT = Math.toIntExact(values.get("point"));
                // The number is grouped by the watcher first and its digits are then converted for
                // display.
                tvPoint.setText(converter.convert(watcher.format(values.get("point").longValue())));
                tvPrice.setText(converter.convert(watcher.format(values.get("price").longValue())));
                if(functions.arrayHas(Config.PRODUCTS,"gold")){
                    // goldValueText returns at least three strings: the amount text, and two unit
                    // lines joined here with a newline.
                    String[] a = functions.goldValueText(values.get("gold"),context.getString(R.string.gold));
                    tvGold.setText(a[0]);
                    binding.include.tvGoldUnit.setText(a[1]+"\n"+a[2]);
                }
                if(functions.arrayHas(Config.PRODUCTS,"silver")){
                    String[] b = functions.goldValueText(values.get("silver"),context.getString(R.string.silver));
                    binding.include.tvSilver.setText(b[0]);
                    binding.include.tvSilverUnit.setText(b[1]+"\n"+b[2]);
                }
            }
        });
    }
    /**
     * True while the first price card is shown; the 7-second handler loop flips it after each
     * swap.
     */
    private boolean isView1Visible = true;
    /**
     * Created during construction on the main thread, so the posted swap runnable runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * "gold" writes the first price card and "silver" the second; a failed request shows "-" and
     * any other type is ignored.
     */
    public void getMetalPrice(boolean isOk,String type, String price) {
        runOnUiThread(() -> {
            if (isOk) {
                if(type.equals("gold")) {
                    binding.include.tvMetalPrice.setText(formatPrice.format(price));
                }else if(type.equals("silver")){
                    binding.include.tvMetal2Price.setText(formatPrice.format(price));
                }
            } else {
                if(type.equals("gold")) {
                    binding.include.tvMetalPrice.setText("-");
                }else if(type.equals("silver")){
                    binding.include.tvMetal2Price.setText("-");
                }
            }
        });
    }


    /**
     * Shows exactly one of the five frames and hides the rest; the toolbar include is visible only
     * for the gold and game tabs. An unknown id changes nothing. Frames become INVISIBLE while the
     * toolbar becomes GONE.
     */
    public void onCardClick(int itemId) {

        if (itemId == ID_PROFILE) {
            binding.include.getRoot().setVisibility(View.GONE);
            binding.frmServices.setVisibility(View.INVISIBLE);
            binding.frmGoldWallet.setVisibility(View.INVISIBLE);
            binding.frmWallet.setVisibility(View.INVISIBLE);
            binding.frmMain.setVisibility(View.INVISIBLE);
            binding.frmProfile.setVisibility(View.VISIBLE);
        } else if (itemId == ID_WALLET) {
            binding.include.getRoot().setVisibility(View.GONE);
            binding.frmServices.setVisibility(View.INVISIBLE);
            binding.frmGoldWallet.setVisibility(View.INVISIBLE);
            binding.frmProfile.setVisibility(View.INVISIBLE);
            binding.frmMain.setVisibility(View.INVISIBLE);
            binding.frmWallet.setVisibility(View.VISIBLE);
        } else if (itemId == ID_SERVICES) {
            binding.include.getRoot().setVisibility(View.GONE);
            binding.frmWallet.setVisibility(View.INVISIBLE);
            binding.frmGoldWallet.setVisibility(View.INVISIBLE);
            binding.frmProfile.setVisibility(View.INVISIBLE);
            binding.frmMain.setVisibility(View.INVISIBLE);
            binding.frmServices.setVisibility(View.VISIBLE);
        } else if (itemId == ID_GOLD) {
            binding.include.getRoot().setVisibility(View.VISIBLE);
            binding.frmWallet.setVisibility(View.INVISIBLE);
            binding.frmServices.setVisibility(View.INVISIBLE);
            binding.frmProfile.setVisibility(View.INVISIBLE);
            binding.frmMain.setVisibility(View.INVISIBLE);
            binding.frmGoldWallet.setVisibility(View.VISIBLE);
        } else if (itemId == ID_GAME) {
            binding.include.getRoot().setVisibility(View.VISIBLE);
            binding.frmWallet.setVisibility(View.INVISIBLE);
            binding.frmServices.setVisibility(View.INVISIBLE);
            binding.frmProfile.setVisibility(View.INVISIBLE);
            binding.frmGoldWallet.setVisibility(View.INVISIBLE);
            binding.frmMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call starts a fresh transaction and commits it even when no id matches. For ID_GOLD a
     * new ServicesFragment replaces the one held in the field.
     */
    public void fragSetter(int fragId) {
        frTransaction = getSupportFragmentManager().beginTransaction();
        if (fragId == ID_PROFILE) {
            frTransaction.replace(R.id.frmProfile, profileFragment);
        } else if (fragId == ID_WALLET) {
            frTransaction.replace(R.id.frmWallet, goldWalletFragment);
        } else if (fragId == ID_GOLD) {
            servicesFragment = new ServicesFragment();
            frTransaction.replace(R.id.frmGoldWallet, servicesFragment);
        }
        frTransaction.commit();

    }


    /**
     * Touching outside does not close the dialog. btnResend confirms the exit and btn1 only
     * dismisses the dialog.
     */
    public void exitDialog() {
        // This local dialog shadows the dialog field; it is built anew on every back press.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btn1 = dialog.findViewById(R.id.btnResend);
        AppCompatButton btn2 = dialog.findViewById(R.id.btn1);
        btn1.setOnClickListener(view -> {
            dialog.dismiss();
            CloseApp();
        });
        btn2.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public void CloseApp() {
        // finish alone closes only this activity; killProcess then ends the whole process right
        // away.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new GameFragment replaces frmMain on every resume, so the game page is rebuilt when
        // returning from screens such as the points screen.
        gameFragment = new GameFragment();
        frTransaction = getSupportFragmentManager().beginTransaction();

        frTransaction.replace(R.id.frmMain, gameFragment);
        frTransaction.commit();
    }
}
