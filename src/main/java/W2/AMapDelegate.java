package W2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.AMapJSCallBack;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The map delegate over one web view. It registers the bridge on the web view and loads the
 * renderer page.
 */
public final class AMapDelegate implements IAMapDelegate {

    /** The SDK's renderer page. */
    public static final String PAGE_URL = "file:///android_asset/amap/map.html";
    /** The name the page finds the bridge under. */
    public static final String BRIDGE_NAME = "AMapJSBridge";

    /**
     * Posts and page calls made off the main thread run on the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AmapDelegateListenerManager listenerManager = new AmapDelegateListenerManager();
    public final AMapJsCall jsCall;
    public final OverlayView overlayView;
    public final MapState state;
    /**
     * Defaults 3 to 20; sendCamera clamps every update to these, and AMap's setters change them.
     */
    public volatile float minZoom = 3f;
    public volatile float maxZoom = 20f;
    /**
     * Ids count up from Marker1 and are never reused, even after a removal.
     */
    private final AtomicInteger markerCount = new AtomicInteger();

    public AMapDelegate(Context context, IAMapWebView web) {
        jsCall = new AMapJsCall(web, handler);
        // One CameraState is shared by the overlay view and the map state, so the info window
        // follows the camera the page reports.
        CameraState camera = new CameraState();
        overlayView = new OverlayView(context, camera);
        state = new MapState(new OverlayLayer(this, overlayView), camera);
        // Registered before loadUrl, since a WebView exposes an interface only to pages loaded
        // after it is added.
        web.addAMapJavascriptInterface(new AMapJSCallBack(context, listenerManager, state.overlayLayer, state, jsCall), BRIDGE_NAME);
        long now = System.currentTimeMillis();
        // Both start times are stamped just before the page load begins.
        MapLog.startTimes.put("amap_3dmap_launchtime", now);
        MapLog.startTimes.put("amap_3dmap_rendertime", now);
        web.loadUrl(PAGE_URL);
    }

    /**
     * A touch down on the map hides a shown info window.
     */
    public void onTouchEvent(MotionEvent event) {
        // Only a touch down hides the window; the event itself is not consumed here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && overlayView.hasInfoWindow()) {
            overlayView.hide();
        }
    }

    /**
     * Animates the camera.
     */
    public void animateCamera(CameraUpdate update) {
        sendCamera("animateCamera", update);
    }

    public void moveCamera(CameraUpdate update) {
        sendCamera("moveCamera", update);
    }

    private void sendCamera(String call, CameraUpdate update) {
        // Applied to the camera the page last reported: with zoom 13, two quick zoomBy(1) calls
        // both send 14.
        CameraPosition position = update.applyTo(state.camera, minZoom, maxZoom);
        jsCall.call(call, position.target.latitude, position.target.longitude, position.zoom);
    }

    /**
     * Runs the task on the main thread.
     */
    public void post(Runnable task) {
        handler.post(task);
    }

    public Marker addMarker(MarkerOptions options) {
        // The Marker constructor sends addMarker before the marker is in overlays.
        Marker marker = new Marker(this, "Marker" + markerCount.incrementAndGet(), options);
        state.overlayLayer.overlays.put(marker.getId(), marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        // Removed from overlays before the page hears of it; a shown info window of this marker is
        // hidden.
        state.overlayLayer.overlays.remove(marker.getId());
        jsCall.call("removeMarker", marker.getId());
        if (overlayView.shown() == marker) {
            overlayView.hide();
        }
    }

    /**
     * Redraws a shown info window, after its marker or the camera changed.
     */
    public void redraw() {
        if (overlayView.hasInfoWindow()) {
            // Posted, so invalidate runs on the main thread whatever thread changed the marker.
            post(state.overlayLayer.redraw);
        }
    }

    /**
     * Drops the listeners, the pending posts and the overlays.
     */
    public void destroy() {
        listenerManager.clear();
        // Drops every pending post on this handler, including page calls posted from other
        // threads.
        handler.removeCallbacksAndMessages(null);
        state.overlayLayer.overlays.clear();
        overlayView.hide();
    }
}
