// Stand-in for the FishBun image picker library (not served by any registry here): startAlbum()
// opens AlbumActivity for request code 1002; the result is RESULT_OK with the extra
// "intent_path", an ArrayList<Uri> holding the picked image.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

public class FishBunCreator {

    private final Activity activity;

    FishBunCreator(Activity activity) {
        this.activity = activity;
    }

    public void startAlbum() {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class), 1002);
    }

    // The system picker returns one image and draws its own screen, so the count, grid, colour,
    // title, camera and message settings below have nothing to act on.
    public FishBunCreator setMaxCount(int count) {
        return this;
    }

    public FishBunCreator setPickerSpanCount(int count) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portrait, int landscape) {
        return this;
    }

    public FishBunCreator setActionBarColor(int color, int statusBarColor, boolean lightStatusBar) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int color) {
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String title) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean show) {
        return this;
    }

    public FishBunCreator setCamera(boolean camera) {
        return this;
    }

    public FishBunCreator exceptGif(boolean except) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public FishBunCreator textOnNothingSelected(String text) {
        return this;
    }
}
