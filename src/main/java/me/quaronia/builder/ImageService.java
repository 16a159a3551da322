/*
 * Turns an image reference from the API into a loadable URL and hands it to Picasso, or to Glide
 * for GIFs, with a placeholder drawable when there is nothing to load. Every method first replaces
 * each "localhost" substring with Config.BASE_API_URL, then prefixes Config.BASE_API_URL_IMAGE to
 * any reference still lacking "http". The variants differ in loader options and in target: an
 * ImageView, a Picasso Target, or a GIF view.
 */
package me.quaronia.builder;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.quaronia.R;
import me.quaronia.api.Config;

public class ImageService {
    /**
     * str must not be null. The literal text "null" is handled like an empty value and shows
     * ic_image_placeholder without a request. fit() scales to the view's laid-out size, so Picasso
     * waits for measurement before decoding.
     */
    public static void loadImg(String str, ImageView imageView) {
        if (str.contains("localhost"))
            str = str.replace("localhost", Config.BASE_API_URL);
        // Any other non-empty path without "http" is taken as a relative path and gets the image
        // base prefixed. The test also matches "https".
        if (!str.contains("http") && !str.isEmpty() && !str.equals("null"))
            str = Config.BASE_API_URL_IMAGE + str;
        Log.i("ImageService", "loadImg: " + str);
        if (str.isEmpty() || str.equals("null"))
            imageView.setImageResource(R.drawable.ic_image_placeholder);
        else
            Picasso.get()
                    .load(str)
                    .fit()
                    .into(imageView);
    }

    /**
     * Same URL handling as loadImg, but the placeholder also shows while loading and replaces the
     * image if the request fails. No log line is written.
     */
    public static void loadImgPrev(String str, ImageView imageView) {
        if (str.contains("localhost"))
            str = str.replace("localhost", Config.BASE_API_URL);
        if (!str.contains("http") && !str.isEmpty() && !str.equals("null"))
            str = Config.BASE_API_URL_IMAGE + str;
        if (str.isEmpty() || str.equals("null"))
            imageView.setImageResource(R.drawable.ic_image_placeholder);
        else
            Picasso.get()
                    .load(str)
                    .fit()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .into(imageView);
    }

    /**
     * resId serves as the empty-input image, the in-flight placeholder and the error image.
     * NavigationDrawer passes R.drawable.user here for the profile picture.
     */
    public static void loadImgPrev(String str, ImageView imageView, int resId) {
        if (str.contains("localhost"))
            str = str.replace("localhost", Config.BASE_API_URL);
        if (!str.contains("http") && !str.isEmpty() && !str.equals("null"))
            str = Config.BASE_API_URL_IMAGE + str;
        if (str.isEmpty() || str.equals("null"))
            imageView.setImageResource(resId);
        else
            Picasso.get()
                    .load(str)
                    .fit()
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView);
    }

    /**
     * Without fit(), the bitmap is loaded at its own size rather than the view's.
     */
    public static void loadImgSize(String str, ImageView imageView) {
        if (str.contains("localhost"))
            str = str.replace("localhost", Config.BASE_API_URL);
        if (!str.contains("http") && !str.isEmpty() && !str.equals("null"))
            str = Config.BASE_API_URL_IMAGE + str;
        if (str.isEmpty() || str.equals("null"))
            imageView.setImageResource(R.drawable.ic_image_placeholder);
        else
            Picasso.get()
                    .load(str)
                    .into(imageView);
    }

    public static void loadImg(String img, Target target) {
        if (img.contains("localhost"))
            img = img.replace("localhost", Config.BASE_API_URL);
        // This path has no empty or "null" check, so such input also gets the image base prepended
        // and goes to Picasso. The Target receives the success or failure callback.
        if (!img.contains("http"))
            img = Config.BASE_API_URL_IMAGE + img;
        Picasso.get()
                .load(img)
                .into(target);
    }

    /**
     * Glide ties the request to context's lifecycle, and asGif() decodes an animated GIF rather
     * than a still bitmap.
     */
    public static void loadGif(Context context, String gif, ImageView imgGif) {
        if (gif.contains("localhost"))
            gif = gif.replace("localhost", Config.BASE_API_URL);
        if (!gif.contains("http") && !gif.isEmpty() && !gif.equals("null"))
            gif = Config.BASE_API_URL_IMAGE + gif;

        if (gif.isEmpty() || gif.equals("null"))
            imgGif.setImageResource(R.drawable.ic_image_placeholder);
        else
            Glide.with(context)
                    .asGif()
                    .load(gif)
                    .into(imgGif);
    }
}
