/*
 * Loads an image from a URL or a drawable resource into an ImageView through Picasso's shared
 * instance, optionally with placeholder and error drawables. The stored context plays no part in
 * any load.
 */
package me.quaronia.builder;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoImageLoadingService {

    public Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }


    public void loadImage(String url, ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }

    public void loadImage(int mResoruceId, ImageView imageView) {
        Picasso.get().load(mResoruceId).into(imageView);
    }

    public void loadImage(String url, int LoadingResorceId, int ErrorResorceId, ImageView imageView) {
        Picasso.get().load(url).placeholder(LoadingResorceId).error(ErrorResorceId).into(imageView);
    }
}
