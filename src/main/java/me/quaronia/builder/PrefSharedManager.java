/*
 * Persists app state in one private SharedPreferences file. Settings, profile and token are stored
 * as Gson JSON strings, lists go through MainFunctions' JSON helpers, and a Save record is split
 * across separate primitive keys. Object and list getters return a default rather than null when
 * their key is absent. getToken falls back to DataModel when no token JSON is stored. resetData
 * and resetLogin post their work with runOnUiThread and so need an Activity context. All writes
 * use apply, so later reads see them at once while the disk write happens asynchronously.
 */
package me.quaronia.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.activity.SplashActivity;
import me.quaronia.model.KeyConfig;
import me.quaronia.model.Plate;
import me.quaronia.model.Profile;
import me.quaronia.model.Save;
import me.quaronia.model.Settings;
import me.quaronia.model.Token;

public class PrefSharedManager {
    private static final String SHARED_PREF_NAME = "shpre";
    private static final String SETTING = "setting";
    private static final String PROFILE = "profile";
    private static final String TOKEN = "token";
    private static final String CONFIGS = "configs";
    private static final String APP_THEME = "app_theme";

    private static final String SAVE_LAST_MOBILE_LOGIN = "slml";
    private static final String SAVE_SHORTCUT = "shortcut";
    private static final String SAVE_UPDATE = "update_available";
    private static final String SAVE1 = "save1";
    private static final String SAVE2 = "save2";
    private static final String NOTIFICATION_TOKEN = "notif";


    /**
     * These list keys are public, so callers can pass them to removeKey.
     */
    public static final String LIST_PLATE = "list_plate";
    public static final String LIST_SAKHA_PLATE = "list_sakha_plate";



    private final SharedPreferences sharedPreferences;
    private final Context context;
    private Gson gson;

    /**
     * Converts lists to and from JSON for the list keys, built with the same context.
     */
    MainFunctions functions;

    public PrefSharedManager(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
        functions = new MainFunctions(context);

    }

    public void setSetting(Settings settings) {
        String json = gson.toJson(settings);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SETTING, json);
        editor.apply();
    }

    /**
     * When SETTING is absent, the default string is the JSON of a new Settings, so parsing it
     * yields a freshly built Settings rather than null.
     */
    public Settings getSetting() {
        Gson gson = new Gson();
        return gson.fromJson(sharedPreferences.getString(SETTING, gson.toJson(new Settings())), Settings.class);
    }


    public void setProfile(Profile profile) {
        String json = gson.toJson(profile);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROFILE, json);
        editor.apply();
    }

    public Profile getProfile() {
        Gson gson = new Gson();
        return gson.fromJson(sharedPreferences.getString(PROFILE, gson.toJson(new Profile())), Profile.class);
    }

    /**
     * Once any token is written, even the empty one from resetLogin, the key is non-empty and
     * getToken no longer consults DataModel.
     */
    public void setToken(Token token) {
        String json = gson.toJson(token);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN, json);
        editor.apply();
    }

    public void setConfigList(List<KeyConfig> keyConfigList) {
        if (keyConfigList != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(CONFIGS, functions.listModelToJson(keyConfigList).toString());
            editor.apply();
        }
    }

    @SuppressWarnings("unchecked")
    public List<KeyConfig> getConfigList() {
        // A missing key passes "" to jsonToListModel, and a null result is replaced with an empty
        // list, so callers never receive null.
        List<KeyConfig> configList = (List<KeyConfig>) functions.jsonToListModel(sharedPreferences.getString(CONFIGS, ""), new TypeToken<List<KeyConfig>>() {
        }.getType());
        return configList == null ? new ArrayList<>() : configList;
    }


    /**
     * False when getToken returns null or the token's login flag is unset.
     */
    public boolean isLogin() {
        Token token = getToken();
        return token != null && token.isLogin();
    }

    public Token getToken() {
        String token = sharedPreferences.getString(TOKEN, "");


        // Example: with no TOKEN key and DataModel reporting logged in, the result carries
        // DataModel's mobile as the user plus its token. When DataModel reports logged out, only
        // the false login flag is set. Nothing is written back, so this fallback runs on every
        // call until setToken is called.
        if (token.isEmpty()) {
            // No stored token: fall back to the login state kept by DataModel
            DataModel dataModel = new DataModel(context, false);
            Token account = new Token();
            account.setLogin(dataModel.getISLOGINED());
            if (dataModel.getISLOGINED()) {
                account.setUser(dataModel.getMOBILE());
                account.setToken(dataModel.getTOKEN());
            }
            return account;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(token, Token.class);
        }
    }



    public Save getSave() {
        // Defaults for absent keys are: shortcut false, update available true, and empty strings
        // for the rest.
        Save save = new Save();
        save.setShortCut(sharedPreferences.getBoolean(SAVE_SHORTCUT, false));
        save.setUpdateAvailable(sharedPreferences.getBoolean(SAVE_UPDATE, true));
        save.setLastMobileLogin(sharedPreferences.getString(SAVE_LAST_MOBILE_LOGIN, ""));
        save.setSave1(sharedPreferences.getString(SAVE1, ""));
        save.setSave2(sharedPreferences.getString(SAVE2, ""));
        save.setNotificationToken(sharedPreferences.getString(NOTIFICATION_TOKEN, ""));
        return save;
    }

    /**
     * A null save is ignored. Otherwise all six keys are written in one editor batch.
     */
    public void setSave(Save save) {
        if (save != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean(SAVE_SHORTCUT, save.isShortCut());
            editor.putBoolean(SAVE_UPDATE, save.isUpdateAvailable());
            editor.putString(SAVE_LAST_MOBILE_LOGIN, save.getLastMobileLogin());
            editor.putString(SAVE1, save.getSave1());
            editor.putString(SAVE2, save.getSave2());
            editor.putString(NOTIFICATION_TOKEN, save.getNotificationToken());

            editor.apply();
        }
    }

    public void setSakhaPlateList(List<Save> items) {
        if (items != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LIST_SAKHA_PLATE, functions.listModelToJson(items).toString());
            editor.apply();
        }
    }

    @SuppressWarnings("unchecked")
    public List<Save> getSakhaPlateList() {
        List<Save> items = (List<Save>) functions.jsonToListModel(sharedPreferences.getString(LIST_SAKHA_PLATE, ""), new TypeToken<List<Save>>() {
        }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    public void setPlateList(List<Plate> items) {
        if (items != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(LIST_PLATE, functions.listModelToJson(items).toString());
            editor.apply();
        }
    }

    @SuppressWarnings("unchecked")
    public List<Plate> getPlateList() {
        List<Plate> items = (List<Plate>) functions.jsonToListModel(sharedPreferences.getString(LIST_PLATE, ""), new TypeToken<List<Plate>>() {
        }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * The runnable runs on the UI thread, so resetLogin's nested runOnUiThread executes
     * immediately. The clear that follows then removes the empty token and profile it just wrote,
     * and later getToken calls fall back to DataModel.
     */
    public void resetData() {
        ((Activity) context).runOnUiThread(() -> {
            DataModel dataModel = new DataModel(context, false);
            dataModel.removeAllData();
            resetLogin();

            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
            // SplashActivity reloads itself in place. Any other activity starts SplashActivity
            // with a fade transition and then finishes itself.
            if (context instanceof SplashActivity) {
                ((SplashActivity) context).reload();
            } else {
                Intent intent = new Intent(context, SplashActivity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Writes an empty Token and Profile instead of removing the keys, so getToken parses the
     * stored empty token instead of falling back to DataModel.
     */
    public void resetLogin() {
        ((Activity) context).runOnUiThread(() -> {
            setToken(new Token());
            setProfile(new Profile());
        });
    }

    /**
     * Accepts any key name in this file, for example LIST_PLATE.
     */
    public void removeKey(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public String getAppTheme() {
        // Returns "light" when unset. setAppTheme ignores null, so only removeKey or a full clear
        // brings back this default.
        return sharedPreferences.getString(APP_THEME, "light");
    }

    public void setAppTheme(String theme) {
        if (theme != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(APP_THEME, theme);
            editor.apply();
        }
    }
}
