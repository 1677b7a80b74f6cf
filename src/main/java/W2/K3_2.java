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
 * The map delegate over one web view: r the main-thread handler, i the listeners, c the page
 * caller, n the overlay view. It registers the bridge on the web view and loads the renderer page.
 */
public final class K3_2 implements o_2 {

    /** The SDK's renderer page. */
    public static final String PAGE_URL = "file:///android_asset/amap/map.html";
    /** The name the page finds the bridge under. */
    public static final String BRIDGE_NAME = "AMapJSBridge";

    public final Handler r = new Handler(Looper.getMainLooper());
    public final AmapDelegateListenerManager i = new AmapDelegateListenerManager();
    public final M3_2 c;
    public final O_2 n;
    public final R3_2 state;
    public volatile float minZoom = 3f;
    public volatile float maxZoom = 20f;
    private final AtomicInteger markerCount = new AtomicInteger();

    public K3_2(Context context, IAMapWebView web) {
        c = new M3_2(web, r);
        T3_2 camera = new T3_2();
        n = new O_2(context, camera);
        state = new R3_2(new S3_2(this, n), camera);
        web.addAMapJavascriptInterface(new AMapJSCallBack(context, i, state.a, state, c), BRIDGE_NAME);
        long now = System.currentTimeMillis();
        B_2.b.put("amap_3dmap_launchtime", now);
        B_2.b.put("amap_3dmap_rendertime", now);
        web.loadUrl(PAGE_URL);
    }

    /**
     * A touch down on the map hides a shown info window.
     */
    public void d(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && n.c()) {
            n.hide();
        }
    }

    /**
     * Animates the camera.
     */
    public void f(CameraUpdate update) {
        sendCamera("animateCamera", update);
    }

    public void moveCamera(CameraUpdate update) {
        sendCamera("moveCamera", update);
    }

    private void sendCamera(String call, CameraUpdate update) {
        CameraPosition position = update.applyTo(state.b, minZoom, maxZoom);
        c.f(call, position.target.latitude, position.target.longitude, position.zoom);
    }

    /**
     * Runs the task on the main thread.
     */
    public void g(Runnable task) {
        r.post(task);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + markerCount.incrementAndGet(), options);
        state.a.f.put(marker.getId(), marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        state.a.f.remove(marker.getId());
        c.f("removeMarker", marker.getId());
        if (n.shown() == marker) {
            n.hide();
        }
    }

    /**
     * Redraws a shown info window, after its marker or the camera changed.
     */
    public void redraw() {
        if (n.c()) {
            g(state.a.h);
        }
    }

    /**
     * Drops the listeners, the pending posts and the overlays.
     */
    public void destroy() {
        i.clear();
        r.removeCallbacksAndMessages(null);
        state.a.f.clear();
        n.hide();
    }
}
