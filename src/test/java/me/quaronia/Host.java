package me.quaronia;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.StubServer;
import me.quaronia.activity.LoginActivity;
import me.quaronia.activity.LoginInfoActivity;
import me.quaronia.activity.LoginVerifyActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PasswordActivity;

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
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }
}
