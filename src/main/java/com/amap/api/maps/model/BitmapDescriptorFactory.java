package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Static factories only.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Copies the bitmap, so the descriptor outlives the caller recycling it; null gives null.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The copy is immutable and has the source's config.
        return new BitmapDescriptor(bitmap.copy(bitmap.getConfig(), false));
    }
}
