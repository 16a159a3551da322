/*
 * Mutable holder for one file to be uploaded, able to carry its content as a Bitmap, a File, a
 * Uri, raw bytes or an InputStream, along with its extension and three naming strings. Callers
 * fill it through setters and then hand it on; uri, bytes and inputStream can be set, but this
 * class offers no getter for them.
 */
package me.quaronia.model;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * A picked file on its way to an upload: type and field name the server slot, format is "image"
 * or "video".
 */
public class ConfigFile {

    /**
     * The video upload in AuthVideoFragment sets only file, uri, extension, type, format and
     * field, leaving bitmap, bytes and inputStream null.
     */
    private Bitmap bitmap;
    private File file;
    private Uri uri;
    private String extension;
    private String type;
    private String format;
    private String field;
    private byte[] bytes;
    private InputStream inputStream;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
