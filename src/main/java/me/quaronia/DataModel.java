/*
 * Wraps the private SharedPreferences file data_model. Getters read strings with an empty-string
 * default and the login flag with false. Setters stage values on the single editor made in the
 * constructor, and nothing is saved until apply(). removeAllData clears the file through a
 * separate editor and saves at once. Setters and apply() need an instance built with edit true,
 * since editor stays null otherwise.
 */
package me.quaronia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older preference store. Built with edit true, setters collect changes that apply() saves;
 * built with edit false it is read-only.
 */
public class DataModel {
    private final SharedPreferences preferences;
    /**
     * Null unless constructed with edit true; one editor collects every setter call until apply().
     */
    private SharedPreferences.Editor editor;

    public DataModel(Context context, boolean edit) {
        preferences = context.getSharedPreferences("data_model", Context.MODE_PRIVATE);
        if (edit)
            editor = preferences.edit();
    }

    private String get(String key) {
        // A missing key reads as an empty string, never null.
        return preferences.getString(key, "");
    }

    public String getFULLNAME() {
        return get("full_name");
    }

    public String getPASSWORD() {
        return get("password");
    }

    public String getMOBILE() {
        return get("mobile");
    }

    public String getID() {
        return get("id");
    }

    public String getTOKEN() {
        return get("token");
    }

    public void setTOKEN(String token) {
        editor.putString("token", token);
    }

    public void setMOBILE(String mobile) {
        editor.putString("mobile", mobile);
    }

    public String getREFCODE() {
        return get("ref_code");
    }

    public String getREFLINK() {
        return get("ref_link");
    }

    public String getREFTEXT() {
        return get("ref_text");
    }

    public String getIMAGE() {
        return get("image");
    }

    public String getDownloadLink() {
        return get("download_link");
    }

    public String getBillToken() {
        return get("bill_token");
    }

    public void setBillToken(String billToken) {
        editor.putString("bill_token", billToken);
    }

    public String getBillPay() {
        return get("bill_pay");
    }

    public void setBillPay(String billPay) {
        editor.putString("bill_pay", billPay);
    }

    public String getBill_Save_Mobile() {
        return get("bill_save_mobile");
    }

    public String getSharj_Save_Mobile() {
        return get("sharj_save_mobile");
    }

    public void setSharj_Save_Mobile(String mobile) {
        editor.putString("sharj_save_mobile", mobile);
    }

    public boolean getISLOGINED() {
        return preferences.getBoolean("is_logined", false);
    }

    public void setISLOGINED(boolean logined) {
        editor.putBoolean("is_logined", logined);
    }

    public void apply() {
        // Saves all staged setter values in one asynchronous write; the same editor can keep
        // staging changes afterwards.
        editor.apply();
    }

    public void removeAllData() {
        // Uses a fresh editor, so values staged through setters but not yet applied stay on the
        // other editor and a later apply() writes them back.
        preferences.edit().clear().apply();
    }
}
