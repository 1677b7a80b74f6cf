package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * A marker icon. It owns its bitmap, so the caller may recycle the bitmap it was made from.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;
    /**
     * Encoded once, on first use.
     */
    private String dataUrl;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * The icon as a PNG data URL, the form the page takes; encoded once.
     */
    public synchronized String toDataUrl() {
        if (dataUrl == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // NO_WRAP leaves no line breaks, which would break the string inside a script literal.
            dataUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        }
        return dataUrl;
    }

    /**
     * After recycle, a first toDataUrl can no longer encode the bitmap.
     */
    public void recycle() {
        bitmap.recycle();
    }
}
