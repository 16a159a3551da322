// Stand-in for the FishBun image picker library (not served by any registry here): the entry
// point; the picking itself is the system picker (see AlbumActivity).
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {

    private final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(GlideAdapter adapter) {
        return new FishBunCreator(activity);
    }
}
