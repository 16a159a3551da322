/*
 * Mixed helpers: text and number parsing, hashing, JSON, clipboard and sharing, device checks, QR
 * and bitmap conversion, and copies of content into the cache folder. Methods that only read their
 * arguments (text, t, price, bool, isNumeric, checkIsFarsi, the hashes, Gson and the Base64 and
 * bitmap conversions) work on any instance. Those that touch the system, files or other apps go
 * through the stored context, and the files they make live in the app's cache folder, named so
 * that separate calls do not collide.
 */
package me.quaronia.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.quaronia.R;
import me.quaronia.api.Config;
import me.quaronia.api.security.MD5;

/**
 * Context-free helpers work on an instance built with no context; the rest need one.
 */
public class Functions {
    /**
     * Stays null with the no-argument constructor.
     */
    private Context context;

    public Functions() {
    }

    public Functions(Context context) {
        this.context = context;
    }

    /**
     * Null gives "", anything else its toString().
     */
    public String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * An empty value shows as "-".
     */
    public String t(String value) {
        // Returns the original value, so "0" stays "0"; null and "" give "-".
        return text(value).isEmpty() ? "-" : value;
    }

    public String twoStringReturnFilled(String first, String second) {
        // The first value wins unless it is null or empty; the second is returned as is, even if
        // it is null.
        return text(first).isEmpty() ? second : first;
    }

    public boolean bool(int value) {
        return value == 1;
    }

    public boolean bool(String value) {
        // Only the exact strings "1" and "true"; "TRUE" is false.
        return "1".equals(value) || "true".equals(value);
    }

    public boolean isNumeric(String value) {
        // ASCII digits only; empty text, a sign, a point or Persian digits give false.
        return text(value).matches("[0-9]+");
    }

    /**
     * Reads the digits only: "12,500" gives 12500, no digits give 0.
     */
    public int price(String value) {
        // The sign and point are dropped too, so "-12.5" gives 125. More digits than an int holds
        // throw NumberFormatException.
        String digits = text(value).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Persian letters, digits, spaces and punctuation only.
     */
    public boolean checkIsFarsi(String value) {
        // Persian digits fall inside U+0600–U+06FF, and U+200C is the zero-width non-joiner; empty
        // text fails because at least one character is required.
        return text(value).matches("[\\u0600-\\u06FF\\u200C\\s\\d\\p{P}]+");
    }

    public boolean isURL(String url) {
        // Null is checked as "".
        return Patterns.WEB_URL.matcher(text(url)).matches();
    }

    public String md5(String value) {
        return new MD5().getMD5(value);
    }

    public String sha256(String value) {
        return me.quaronia.api.security.sha256.sha256(value);
    }

    public Gson getGsonParser() {
        return new Gson();
    }

    public String convertToJson(Object object) {
        return getGsonParser().toJson(object);
    }

    public boolean isActivityRunning(Activity activity) {
        // False for null and for an activity that is finishing or destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True while the active network runs through a VPN.
     */
    public boolean vpn() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the capabilities come back null, and the method returns false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public void copy(String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public void CopytoClipboard(String text, String label) {
        copy(text, label);
        // The toast is shown only after the clip is set.
        new Toast(context).toastSuccess(context.getString(R.string.toast_success_copy));
    }

    public void shareIntent(String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * A QR code of text, or null when it cannot be encoded.
     */
    public Bitmap encodeAsBitmap(String text, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            int w = matrix.getWidth(), h = matrix.getHeight();
            // Sized from the matrix itself, not from the requested width and height.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether in encoding or building the bitmap, gives null.
            return null;
        }
    }

    /**
     * PNG bytes in Base64.
     */
    public String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public Bitmap decodeBase64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Scales and crops to a size x size square around the centre.
     */
    public Bitmap resizeAndCropCenter(Bitmap bitmap, int size) {
        return ThumbnailUtils.extractThumbnail(bitmap, size, size);
    }

    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Null when the stream is not a decodable image; the stream is closed either way.
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The extension of the content's type, else of the path; "" when neither has one.
     */
    public String getFileExtension(Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // The URL fallback reads a name such as ".../photo.png" as "png".
        return extension != null ? extension : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    /**
     * Copies the content into a new cache file.
     */
    public File getFileFromUri(Uri uri) throws IOException {
        // With an empty extension the file name ends in ".".
        File file = cacheFile(getFileExtension(uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read returns -1; both streams are closed by the try.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
        return file;
    }

    /**
     * Writes the bitmap to a new cache file: PNG for "png", JPEG otherwise; null when it cannot be written.
     */
    public File saveBitmapToFile(Bitmap bitmap, String extension) {
        File file = cacheFile(extension);
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality of 90 applies only to JPEG; a false result from compress is turned into
            // the IOException handled below.
            if (!bitmap.compress("png".equalsIgnoreCase(extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out))
                throw new IOException("Bitmap could not be written");
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partly written file before returning null.
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * A JPEG copy whose longer side is at most 1280 px.
     */
    public Uri resizeImage(Uri uri) throws IOException {
        Bitmap bitmap = getBitmapFromUri(uri);
        // For example, 4000×3000 gives scale 0.32 and 1280×960. Smaller images keep scale 1 and
        // are never enlarged, but they are still re-encoded as JPEG.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        File file = saveBitmapToFile(bitmap, "jpg");
        if (file == null)
            throw new IOException("Resized image could not be saved");
        return Uri.fromFile(file);
    }

    /**
     * A new file in the app's external Pictures folder for the camera to write to, shared through
     * the FileProvider.
     */
    public Uri createImageFileUri() {
        // Only the path is made here; the file itself is written by whatever the URI is handed to.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the provider declared for the package name plus
        // ".fileprovider".
        return FileProvider.getUriForFile(context, Config.PACKAGE_NAME + ".fileprovider", file);
    }

    private File cacheFile(String extension) {
        // nanoTime keeps names distinct between calls within one run.
        return new File(context.getCacheDir(), "upload_" + System.nanoTime() + "." + extension);
    }
}
