package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Static factories only.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        // A zero step makes the zoom absolute.
        return new CameraUpdate(target, zoom, 0f);
    }

    /**
     * Moves the target and keeps the zoom.
     */
    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, null, 0f);
    }

    /**
     * Zooms by a step from the current zoom and keeps the target.
     */
    public static CameraUpdate zoomBy(float delta) {
        return new CameraUpdate(null, null, delta);
    }
}
