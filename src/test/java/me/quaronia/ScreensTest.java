/*
 * Signs in once, then starts each activity the app package declares in its manifest, with the
 * extras it needs. For each one it checks that the content frame exists and re-creates the screen.
 * Failures are gathered as text rather than thrown, so one run names every screen that broke.
 * Host.close runs after each test method.
 */
package me.quaronia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest opens, signed in, inflates its screen and is re-created as a rotation does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void close() {
        Host.close();
    }

    /** The extras the app passes to the screens that need some. */
    private static final Map<String, Bundle> EXTRAS = Map.of(
            "HtmlViewerActivity", extras("name", "Terms", "config", "term_html"),
            "ItemActivity", extras("title", "Page", "link", "about:blank"),
            "LoginVerifyActivity", extras("mobile", "09126660001"),
            "MetalActivity", extras("type", "buy", "metal", "gold"),
            "ReceivePhysicalActivity", extras("metal", "gold"),
            "TrafficItemsActivity", extras("id", 1));

    /**
     * Reads the arguments as key/value pairs: an even index holds a key, the next index its value.
     * Integer values go in through putInt and anything else is cast to String. An odd count or a
     * value of another type therefore throws. For example, extras("id", 1) gives a bundle with int
     * 1 under "id".
     */
    private static Bundle extras(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2)
            if (pairs[i + 1] instanceof Integer) bundle.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            else bundle.putString((String) pairs[i], (String) pairs[i + 1]);
        return bundle;
    }

    @Test
    public void everyScreenOpens() throws Exception {
        // Signing in comes before any screen is started, so each activity opens with a session, as
        // the class comment requires.
        Host.toMain("09126660001");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> failed = new ArrayList<>();
        // GET_ACTIVITIES is what fills the activities array of the returned package info; without
        // it the array would be null.
        for (ActivityInfo info : pm.getPackageInfo("me.quaronia", PackageManager.GET_ACTIVITIES).activities) {
            // Activities that libraries merge into the manifest have class names outside the app
            // package and are skipped.
            if (!info.name.startsWith("me.quaronia")) continue;
            try {
                // The map key is the simple class name: for me.quaronia.activity.ItemActivity the
                // text after the last dot is ItemActivity, which selects its title and link. A
                // class without an entry gets an empty bundle.
                Intent intent = new Intent().setClassName("me.quaronia", info.name)
                        .putExtras(EXTRAS.getOrDefault(info.name.substring(info.name.lastIndexOf('.') + 1), new Bundle()));
                Activity screen = Host.start(intent);
                // The content frame of the decor view is looked up to show the window was built
                // for the started screen.
                assertTrue(screen.getWindow().getDecorView().findViewById(android.R.id.content) != null);
                // Re-creation as a rotation does also runs each screen through saving and
                // restoring its state.
                Host.recreate(screen);
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        // The message joins all failures one per line and is shown only when the list is not
        // empty.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
