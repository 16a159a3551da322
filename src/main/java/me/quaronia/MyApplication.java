/*
 * Runs process-wide setup once when the app process starts. It forces the light theme and
 * initialises Firebase with this context. On Android 8.0 (API 26) and later it also registers two
 * notification channels: "news" at minimum importance and "updates" at default importance. Both
 * channels share one set of options: lights, vibration, the default notification sound, a launcher
 * badge, and no bypass of Do Not Disturb.
 */
package me.quaronia;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {

    private static String TAG = "Application";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        FirebaseApp.initializeApp(this);

        // NotificationChannel only exists from API 26, so older devices skip channel setup
        // entirely and never call the @RequiresApi method below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("news", "News", NotificationManager.IMPORTANCE_MIN);
            createNotificationChannel("updates", "Updates", NotificationManager.IMPORTANCE_DEFAULT);
        }

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.enableLights(true);
        channel.enableVibration(true);
        // Passing null audio attributes leaves the platform's default attributes for the channel
        // sound.
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
        channel.setShowBadge(true);
        channel.setBypassDnd(false);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not reset the options the user changed
        // for it, so these values only take full effect the first time each id is registered.
        manager.createNotificationChannel(channel);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
