/*
 * Forwards map calls to the one AMapDelegate it wraps: setters and camera moves become page calls
 * through the delegate's AMapJsCall, markers are made by the delegate, and listeners are stored in
 * its listener manager. The zoom limits are kept on the delegate as well, where camera updates are
 * clamped to them.
 */
package com.amap.api.maps;

import W2.AMapDelegate;
import W2.IAMapDelegate;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

/**
 * The map as its users see it. Calls reach the page through the delegate; listeners are kept
 * under their interface's class hashCode, the keys AMapJSCallBack reads.
 */
public class AMap {

    private final AMapDelegate map;
    private final UiSettings uiSettings;

    /**
     * The delegate must be an AMapDelegate; any other IAMapDelegate fails this cast.
     */
    public AMap(IAMapDelegate delegate) {
        this.map = (AMapDelegate) delegate;
        // UiSettings shares the delegate's page caller, so its changes reach the same page.
        this.uiSettings = new UiSettings(map.jsCall);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        map.jsCall.call("setMyLocationEnabled", enabled);
    }

    public void setMinZoomLevel(float zoom) {
        // Stored before the page is told, so a later move clamps with it; e.g. with minimum 5,
        // zoomBy(-3) from zoom 6 yields 5.
        map.minZoom = zoom;
        map.jsCall.call("setMinZoomLevel", zoom);
    }

    public void setMaxZoomLevel(float zoom) {
        map.maxZoom = zoom;
        map.jsCall.call("setMaxZoomLevel", zoom);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        map.listenerManager.setListener(OnCameraChangeListener.class.hashCode(), listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        map.listenerManager.setListener(OnMarkerClickListener.class.hashCode(), listener);
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
    }

    /**
     * The marker sends addMarker to the page while being built and is kept by id in the overlay
     * layer.
     */
    public Marker addMarker(MarkerOptions options) {
        return map.addMarker(options);
    }

    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng position);
    }

    public interface OnMarkerClickListener {
        /**
         * True consumes the click, so the default tap does not run.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }
}
