/*
 * Collects a new marker's settings through setters that each store their argument and return the
 * same instance, so calls can be chained. The fields are package-visible. Position, title and icon
 * start null and zIndex starts at zero. The anchor starts at u 0.5, v 1 until anchor() replaces
 * both values.
 */
package com.amap.api.maps.model;

/**
 * What a new marker starts with; each setter returns the options for chaining.
 */
public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;
    float zIndex;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
