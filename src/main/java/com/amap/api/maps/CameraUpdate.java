package com.amap.api.maps;

import W2.T3_2;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A camera change, applied against the current camera: a new target or the current one, a new
 * zoom or the current one, plus a zoom step.
 */
public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final float zoomDelta;

    CameraUpdate(LatLng target, Float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }

    /**
     * The camera this update leads to from the current one, its zoom clamped to the map's limits.
     */
    public CameraPosition applyTo(T3_2 current, float minZoom, float maxZoom) {
        float newZoom = (zoom != null ? zoom : current.b) + zoomDelta;
        return CameraPosition.builder()
                .target(target != null ? target : current.a)
                .zoom(Math.max(minZoom, Math.min(maxZoom, newZoom)))
                .tilt(current.c)
                .bearing(current.d)
                .build();
    }
}
