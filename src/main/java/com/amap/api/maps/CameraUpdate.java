package com.amap.api.maps;

import W2.CameraState;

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

    /**
     * Package-private: updates are made only through CameraUpdateFactory.
     */
    CameraUpdate(LatLng target, Float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }

    /**
     * The camera this update leads to from the current one, its zoom clamped to the map's limits.
     */
    public CameraPosition applyTo(CameraState current, float minZoom, float maxZoom) {
        // The step applies after the absolute or current zoom: current 13, zoomBy(-1) gives 12,
        // then clamped.
        float newZoom = (zoom != null ? zoom : current.zoom) + zoomDelta;
        // If minZoom exceeds maxZoom, minZoom wins; tilt and bearing always stay the current ones.
        return CameraPosition.builder()
                .target(target != null ? target : current.target)
                .zoom(Math.max(minZoom, Math.min(maxZoom, newZoom)))
                .tilt(current.tilt)
                .bearing(current.bearing)
                .build();
    }
}
