package com.amap.api.maps.model;

import W2.AMapDelegate;

/**
 * A marker drawn by the page. Every change is sent to the page as updateMarker, removal as
 * removeMarker.
 */
public final class Marker extends BaseOverlay {

    private final AMapDelegate map;
    private final String id;
    private volatile LatLng position;
    private volatile String title;
    private volatile BitmapDescriptor icon;
    private volatile float zIndex;
    /**
     * Anchors are fixed when the marker is made; no setter changes them.
     */
    private final float anchorU;
    private final float anchorV;

    /**
     * Sends addMarker for the new marker.
     */
    public Marker(AMapDelegate map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        // Sent last, once every field is set, since send reads them all.
        send("addMarker");
    }

    private void send(String call) {
        // Every send carries the full marker state; the position must be non-null.
        map.jsCall.call(call, id, position.latitude, position.longitude, title,
                icon == null ? null : icon.toDataUrl(), anchorU, anchorV, zIndex);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        send("updateMarker");
        // Position and title are what the info window draws from, so these two setters also redraw
        // it.
        map.redraw();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        send("updateMarker");
        map.redraw();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        send("updateMarker");
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        send("updateMarker");
    }

    /**
     * The icon's height above the anchor point, in pixels; the info window stands above it.
     */
    public float getHeightAboveAnchor() {
        // A 64 px icon anchored at its bottom (anchorV 1) gives 64; anchored at its middle, 32.
        return icon == null ? 0f : icon.getHeight() * anchorV;
    }

    public void remove() {
        map.removeMarker(this);
    }

    /**
     * Shows this marker's title on the overlay view, replacing any other shown info window.
     */
    public void showInfoWindow() {
        // Shown even if another marker's window was up; only one window shows at a time.
        map.overlayView.show(this);
    }
}
