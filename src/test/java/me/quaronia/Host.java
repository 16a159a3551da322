package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.State;
import backend.StubServer;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.LoginActivity;
import me.quaronia.activity.LoginInfoActivity;
import me.quaronia.activity.LoginVerifyActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PasswordActivity;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.bottom.SelectCreditCardBSFragment;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.model.Click;

/**
 * The host's part under Robolectric: the stand-in backend, the launcher intent, the looper and the
 * activities the app starts.
 */
public final class Host {
    public static final StubServer SERVER = StubServer.start();
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private static Application started;

    private Host() {}

    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            if (app != started) {
                started = app;
                // A device has an id; Robolectric's settings start without one.
                Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
                // The system creates the manifest's providers when the app starts; Robolectric only on first use.
                for (ProviderInfo provider : app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                    Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
                }
            }
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            STARTED.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Re-creates the screen as a rotation does; returns the new one once no fragment of these classes is left. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T screen, Class<? extends Fragment>... closed) {
        for (ActivityController<?> controller : STARTED)
            if (controller.get() == screen) {
                T turned = (T) controller.recreate().get();
                for (Class<? extends Fragment> cls : closed)
                    idleUntil(() -> ((FragmentActivity) turned).getSupportFragmentManager().getFragments().stream().noneMatch(cls::isInstance));
                return turned;
            }
        throw new IllegalArgumentException("not started here");
    }

    /** Ends the screens a test started, and with them their timers, so none runs into the next test. */
    public static void close() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        STARTED.clear();
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the closed screens started goes with them
        }
    }

    /** Runs the main looper, letting time pass, until the condition holds (answers come from other threads). */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 20000);
    }

    public static void idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The system destroys the screens that finish, which ends their timers.
            for (ActivityController<?> controller : STARTED) {
                Activity screen = controller.get();
                if (screen.isFinishing() && !screen.isDestroyed()) controller.pause().stop().destroy();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Types into the view with that id, as the user would. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * From the launcher to the main screen as this mobile's user: login code, PIN 1234 (set on the
     * first login) and, for a new user, the basic identity form.
     */
    public static MainActivity toMain(String mobile) {
        LoginActivity login = next(launch());
        type(login, R.id.etMobile, mobile.substring(2));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        click(login, R.id.btnLogin);
        LoginVerifyActivity verify = next(login);
        type(verify, R.id.pinView, SERVER.lastCode(mobile));
        PasswordActivity pin = next(verify);
        type(pin, R.id.pin, "1234");
        Activity screen = next(pin);
        if (screen instanceof LoginInfoActivity) {
            type(screen, R.id.etFName, "Sara");
            type(screen, R.id.etLName, "Karimi");
            type(screen, R.id.etCode, "0499370899");
            type(screen, R.id.tvGender, screen.getString(R.string.gender_woman));
            type(screen, R.id.tvDate, "1370/1/1");
            click(screen, R.id.btnConfirm);
            screen = next(screen);
        }
        return (MainActivity) screen;
    }

    /** Waits for the screen to start another activity and starts it as the system would. */
    public static <T extends Activity> T next(Activity from) {
        return start(started(from));
    }

    /** The next intent the screen starts, of that action if one is given (links open on the main thread's next turn). */
    public static Intent started(Activity from, String... action) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                && (action.length == 0 || action[0].equals(next[0].getAction())));
        return next[0];
    }

    /** The gateway page the screen opened, as the browser gets it. */
    public static String gateway(Activity screen) throws IOException {
        Intent view = started(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith(SERVER.url() + "gateway/"));
        return new String(new URL(view.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A tap on a services-grid item with this click and these option pairs; returns the screen tapped. */
    public static <T extends Activity> T tap(T screen, String event, String option, String... kv) {
        Click click = new Click();
        click.setEvent(event);
        click.setEventOption(option);
        HashMap<String, Object> options = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) options.put(kv[i], kv[i + 1]);
        click.setOptions(options);
        new MainFunctions(screen).clickJson(click);
        return screen;
    }

    /** The resumed fragment of that class (a sheet, a dialog or a page) the screen shows, once it shows. */
    public static <T extends Fragment> T sheet(Activity screen, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        idleUntil(() -> {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** Adds a bank card on the app's add-card screen: every payment asks to pick one. */
    public static void addCard(String number) {
        CreditCardActivity add = start(CreditCardActivity.class);
        type(add, R.id.etCardNumber, number);
        click(add, R.id.btnPay);
        idleUntil(add::isFinishing);
    }

    /** Sets the user's gold (mg) and wallet at the stand-in and waits until the main screen has fetched them. */
    public static void fund(MainActivity main, String mobile, long gold, long price) {
        State.User u = SERVER.user(mobile);
        u.gold = gold;
        u.price = price;
        main.API_Runner("min-data"); // as the main screen's 30 s timer does
        idleUntil(() -> new PrefSharedManager(main).getProfile().getGold() == gold
                && number(text(main, R.id.tvPrice)).equals(String.valueOf(price)));
    }

    /** Picks this way (R.id.consWallet, consGateway, consGold) on the payment sheet, pays and picks the first card. */
    public static void pay(Activity screen, int way) {
        View ways = sheet(screen, PaymentWayFragment.class).getView();
        ways.findViewById(way).performClick();
        ways.findViewById(R.id.btnPay).performClick();
        card(screen);
    }

    /** Picks the first bank card of the card picker. */
    public static void card(Activity screen) {
        RecyclerView cards = sheet(screen, SelectCreditCardBSFragment.class).requireDialog().findViewById(R.id.recItems);
        idleUntil(() -> cards.getChildCount() > 1);
        cards.getChildAt(0).findViewById(R.id.consCart).performClick();
    }

    /** The showing dialog that holds this view, newest first: the loading dialog can show over the answer's. */
    public static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--)
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the first row of a list dialog (provinces, cities) once it shows. */
    public static void pick(Supplier<Dialog> dialog) {
        idleUntil(() -> dialog.get() != null && dialog.get().isShowing());
        RecyclerView list = dialog.get().findViewById(R.id.recItems);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.consCity).performClick();
    }

    /** Text of a view, its digits read as ASCII. */
    public static String text(View root, int id) {
        return new DigitConverter().EnglishDigit(((TextView) root.findViewById(id)).getText().toString());
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The digits of a shown number, as ASCII. */
    public static String number(CharSequence shown) {
        return new DigitConverter().EnglishDigit(shown.toString()).replaceAll("[^0-9]", "");
    }
}
