package me.quaronia.builder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens url in the browser as soon as it is built.
 */
public class WebViewURL {

    public WebViewURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
