/*
 * Loads images into ImageViews with Picasso. The two-argument URL overload skips null, empty and
 * literal "null" URLs, while the placeholder overload also forces FIT_XY scaling. The
 * three-argument constructor starts a load as soon as the object is built.
 */
package me.quaronia.builder;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import me.quaronia.R;

public class PicassoService {

    public PicassoService() {
    }

    public PicassoService(Context context, ImageView imageView, String url) {
        this.loadImage(url, imageView);
    }


    /**
     * Uses the preview drawable as both the placeholder and the error image.
     */
    public void PicassoServiceFitXY(Context context, ImageView imageView, String url) {
        int mPlaceHolder = R.drawable.preview;
        int mError = R.drawable.preview;
        this.loadImage(url, mPlaceHolder, mError, imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        // A url of null, "" or "null" leaves the view's current image unchanged.
        if (url != null && !url.equals("null") && !url.equals("")) {
            Picasso.get().load(url).into(imageView);
        }
    }

    public void loadImage(int mResoruceId, ImageView imageView) {
        Picasso.get().load(mResoruceId).into(imageView);
    }

    public void loadImage(String url, int mPlaceHolder, int mError, ImageView imageView) {
        // The scale type is set on the view itself, so it stays in effect for later images loaded
        // into the same view.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Picasso.get().load(url).placeholder(mPlaceHolder).error(mError).into(imageView);
    }
}
