package S6;

import W2.AMapDelegate;
import W2.CameraState;
import W2.IAMapDelegate;
import W2.IMapFragmentDelegate;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.IAMapWebView;

/**
 * Builds and keeps the map delegate for one web view; context is the application context.
 */
public class MapFragmentDelegate implements IMapFragmentDelegate {

    /**
     * Shared by all instances; it must be set before createDelegate runs.
     */
    public static Context context;

    /** The map mode the wrapper asked for. */
    public final int mode;
    public IAMapDelegate delegate;

    public MapFragmentDelegate(int mode) {
        this.mode = mode;
    }

    public IAMapDelegate createDelegate(IAMapWebView web) {
        // Each call replaces the delegate kept here.
        delegate = new AMapDelegate(context, web);
        return delegate;
    }

    /**
     * Saves the camera: its latitude, longitude and zoom.
     */
    public void onSaveInstanceState(Bundle outState) {
        // Requires createDelegate to have run; the delegate must be an AMapDelegate.
        CameraState camera = ((AMapDelegate) delegate).state.camera;
        outState.putDouble("camera_latitude", camera.target.latitude);
        outState.putDouble("camera_longitude", camera.target.longitude);
        outState.putFloat("camera_zoom", camera.zoom);
    }

    public void onDestroy() {
        // Before createDelegate there is nothing to destroy.
        if (delegate != null) {
            ((AMapDelegate) delegate).destroy();
        }
    }
}
