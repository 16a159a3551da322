package me.quaronia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.StubServer;

/**
 * The host's part under Robolectric: the stand-in backend, the launcher intent, the looper and the
 * activities the app starts.
 */
public final class Host {
    public static final StubServer SERVER = StubServer.start();

    private Host() {}

    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper, letting time pass, until the condition holds (answers come from other threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the screen to start another activity and starts it as the system would. */
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }
}
