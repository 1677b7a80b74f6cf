/*
 * Bridges calls from the map's JavaScript to Java. nativeCall routes a function name and a
 * positional argument array to one handler method. Most handlers look up listeners in the shared
 * listener manager, keyed by the listener interface's class hashCode, and post their delivery.
 * Work that must be visible at once (camera state, marker positions, the createMap handshake with
 * AMapWrapper.onCreate) happens synchronously on the calling thread before anything is posted.
 * Overlays are found by their string id in the overlay layer's map.
 */
package com.autonavi.amap.mapcore;

import W2.AMapJsCall;
import W2.CameraState;
import W2.DebugSettings;
import W2.MapLog;
import W2.MapState;
import W2.OverlayLayer;
import W2.Statistics;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapJsCallback;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.HashMap;
import java.util.List;

/**
 * Receives calls from the map's JavaScript and turns them into listener callbacks. Listener
 * delivery is posted through glOverlayLayer.map.post rather than run on the JavaScript bridge
 * thread.
 */
public class AMapJSCallBack implements IAMapJsCallback {

    private final AmapDelegateListenerManager listenerManager;
    private final OverlayLayer glOverlayLayer;
    private final MapState glMapState;
    private final Context mContext;
    /**
     * Shares the ready and createPending flags with AMapWrapper.onCreate.
     */
    private final AMapJsCall aMapJsCall;

    public AMapJSCallBack(Context context, AmapDelegateListenerManager amapDelegateListenerManager, OverlayLayer overlayLayer, MapState mapState, AMapJsCall jsCall) {
        this.listenerManager = amapDelegateListenerManager;
        this.glOverlayLayer = overlayLayer;
        this.glMapState = mapState;
        this.mContext = context;
        this.aMapJsCall = jsCall;
    }

    /**
     * Default marker tap: shows the info window, then animates the camera to the marker. Only a
     * camera failure is caught here.
     */
    private void onMarkerTap(Marker marker) {
        marker.showInfoWindow();

        try {
            this.glOverlayLayer.map.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the marker to the coordinates the JavaScript reports, so drag listeners see the new
     * position.
     */
    private void onMarkerDrag(Marker marker, double latitude, double longitude) {
        try {
            marker.setPosition(new LatLng(latitude, longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void initWorker() {
        AMapJsCall jsCall = this.aMapJsCall;
        // Set before the pending check so that an onCreate arriving later sends createMap itself.
        // Example: onCreate runs first and sets createPending; this call then sends createMap and
        // clears the flag.
        jsCall.ready = true;
        if (jsCall.createPending) {
            jsCall.call("createMap");
            jsCall.createPending = false;
        }

        if (DebugSettings.logging) {
            MapLog.info("JAVA-JS代码加载完成");
        }

    }

    @JavascriptInterface
    public void log(String param) {
        if (DebugSettings.logging) {
            // Keeps only the trimmed text before the first colon. For example, "draw : 12ms" is
            // logged as "draw".
            if (param.contains(":")) {
                String[] parts = param.split(":");
                param = parts[0];
                param = param.trim();
            }

            MapLog.info(param);
        }
    }

    @Override
    @JavascriptInterface
    public void nativeCall(String functionName, Object[] params) {
        // A null name is ignored. For handlers that take arguments, a null array makes the call a
        // no-op. The arguments must be boxed as exactly Double or Float in the order shown, or the
        // casts fail.
        if (functionName != null) {
            if ("log".equals(functionName)) {
                if (params != null) {
                    this.log(params[0].toString());
                }
            } else if ("onMapRenderComplete".equals(functionName)) {
                this.onMapRenderComplete();
            } else if ("initWorker".equals(functionName)) {
                this.initWorker();
            } else if ("onMapLoadComplete".equals(functionName)) {
                this.onMapLoadComplete();
            } else if ("onMapClick".equals(functionName)) {
                if (params != null) {
                    this.onMapClick((Double) params[0], (Double) params[1]);
                }
            } else if ("onPolylineClick".equals(functionName)) {
                if (params != null) {
                    this.onPolylineClick((String) params[0]);
                }
            } else if ("onMarkerClick".equals(functionName)) {
                if (params != null) {
                    this.onMarkerClick((String) params[0]);
                }
            } else if ("onMarkerDragstart".equals(functionName)) {
                if (params != null) {
                    this.onMarkerDragstart((String) params[0], (Double) params[1], (Double) params[2]);
                }
            } else if ("onMarkerDragging".equals(functionName)) {
                if (params != null) {
                    this.onMarkerDragging((String) params[0], (Double) params[1], (Double) params[2]);
                }
            } else if ("onMarkerDragend".equals(functionName)) {
                if (params != null) {
                    this.onMarkerDragend((String) params[0], (Double) params[1], (Double) params[2]);
                }
            } else if ("onMapChange".equals(functionName)) {
                if (params != null) {
                    this.onMapChange((Double) params[0], (Double) params[1], (Float) params[2], (Float) params[3], (Float) params[4]);
                }
            } else if ("onMapChangeFinish".equals(functionName)) {
                if (params != null) {
                    this.onMapChangeFinish((Double) params[0], (Double) params[1], (Float) params[2], (Float) params[3], (Float) params[4]);
                }
            } else if ("onMapBoundsChange".equals(functionName)) {
                if (params != null) {
                    this.onMapBoundsChange((Double) params[0], (Double) params[1], (Double) params[2], (Double) params[3]);
                }
            } else {
                this.log(functionName + " not found!!! ");
            }
        }
    }

    @JavascriptInterface
    public void onMapBoundsChange(double swX, double swY, double neX, double neY) {
    }

    @JavascriptInterface
    public void onMapChange(final double lat, final double lng, final float zoom, final float bearing, final float tilt) {
        // Camera state is updated on the calling thread before listeners are posted. The target is
        // replaced only when latitude or longitude changed; zoom, bearing and tilt are always
        // overwritten.
        if (this.glMapState != null) {
            CameraState state = this.glMapState.camera;
            if (state.target.latitude != lat || state.target.longitude != lng) {
                state.target = new LatLng(lat, lng);
            }

            state.zoom = zoom;
            state.bearing = bearing;
            state.tilt = tilt;
            OverlayLayer overlayLayer = this.glMapState.overlayLayer;
            // A visible info window is redrawn so it follows the camera.
            if (overlayLayer.view.hasInfoWindow()) {
                overlayLayer.map.post(overlayLayer.redraw);
            }
        }

        // The manager returns null when no listener of this type has ever been registered, and
        // then nothing is posted. An existing but empty list still posts a runnable that finds no
        // listeners.
        final List listeners = this.listenerManager.getListenerList(AMap.OnCameraChangeListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        this.glOverlayLayer.map.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // One CameraPosition is built per event and shared by all listeners.
                    CameraPosition position = CameraPosition.builder().target(new LatLng(lat, lng)).zoom(zoom).bearing(bearing).tilt(tilt).build();
                    // Iterating under the list's own lock keeps concurrent adds and removes from
                    // changing the list mid-loop. An exception from one listener ends delivery for
                    // that event and is logged.
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); ++i) {
                            ((AMap.OnCameraChangeListener) listeners.get(i)).onCameraChange(position);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    MapLog.error(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapChangeFinish(final double lat, final double lng, final float zoom, final float bearing, final float tilt) {
        // Uses the same key as onMapChange, so each camera listener receives both calls. Unlike
        // onMapChange, this handler does not update glMapState.
        final List listeners = this.listenerManager.getListenerList(AMap.OnCameraChangeListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        this.glOverlayLayer.map.post(new Runnable() {
            @Override
            public void run() {
                try {
                    CameraPosition position = CameraPosition.builder().target(new LatLng(lat, lng)).zoom(zoom).bearing(bearing).tilt(tilt).build();
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); ++i) {
                            ((AMap.OnCameraChangeListener) listeners.get(i)).onCameraChangeFinish(position);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    MapLog.error(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapClick(final double lat, final double lng) {
        final List listeners = this.listenerManager.getListenerList(AMap.OnMapClickListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        this.glOverlayLayer.map.post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); ++i) {
                            ((AMap.OnMapClickListener) listeners.get(i)).onMapClick(new LatLng(lat, lng));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    MapLog.error(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapLoadComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        Long launchTime = MapLog.startTimes.get("amap_3dmap_launchtime");
        // Milliseconds since the recorded launch start, or 0 when none was recorded. For example,
        // a start at 1000 and a current time of 1850 gives 850.
        long elapsed = launchTime != null ? currentTimeMillis - launchTime.longValue() : 0L;
        try {
            HashMap map = new HashMap();
            map.put("amap_3dmap_launchtime", elapsed);
            // Any failure in building or sending the report is ignored, so listener delivery still
            // follows.
            Statistics.report(this.mContext, "O028", Statistics.toJson(map));
        } catch (Throwable e) {
        }
        final List listeners = this.listenerManager.getListenerList(AMap.OnMapReadyListener.class.hashCode());
        if (listeners == null) {
            return;
        }
        this.glOverlayLayer.map.post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); ++i) {
                            ((AMap.OnMapReadyListener) listeners.get(i)).onMapReady(null);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    MapLog.error(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onMapRenderComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        Long renderTime = MapLog.startTimes.get("amap_3dmap_rendertime");
        long elapsed = renderTime != null ? currentTimeMillis - renderTime.longValue() : 0L;
        try {
            HashMap map = new HashMap();
            map.put("amap_3dmap_rendertime", elapsed);
            // The background entry is always reported as 0.
            map.put("amap_3dmap_render_background", 0L);
            Statistics.report(this.mContext, "O027", Statistics.toJson(map));
        } catch (Throwable e) {
        }
        if (DebugSettings.logging) {
            MapLog.info("JAVA-JS首屏渲染完成");
        }

    }

    @JavascriptInterface
    public void onMarkerClick(final String id) {
        OverlayLayer overlayLayer = this.glOverlayLayer;
        // Ids with no matching overlay are ignored. The id must belong to a Marker, or the cast
        // fails.
        final BaseOverlay baseOverlay = overlayLayer.overlays.get(id);
        if (baseOverlay != null) {
            final List listeners = this.listenerManager.getListenerList(AMap.OnMarkerClickListener.class.hashCode());
            if (listeners == null) {
                // With no click listeners registered, the default tap runs right away on the
                // calling thread instead of being posted.
                this.onMarkerTap((Marker) baseOverlay);
                return;
            }
            this.glOverlayLayer.map.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        boolean consumed = false;
                        synchronized (listeners) {
                            for (int i = 0; i < listeners.size(); ++i) {
                                // The |= operator does not short-circuit, so every listener is
                                // called even after one returns true.
                                consumed |= ((AMap.OnMarkerClickListener) listeners.get(i)).onMarkerClick((Marker) baseOverlay);
                            }
                        }

                        // The default tap runs only if no listener consumed the click. An empty
                        // list leaves consumed false, so the tap still runs.
                        if (!consumed) {
                            AMapJSCallBack.this.onMarkerTap((Marker) baseOverlay);
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        MapLog.error(e);
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void onMarkerDragend(String id, double lat, double lng) {
        OverlayLayer overlayLayer = this.glOverlayLayer;
        final BaseOverlay baseOverlay = overlayLayer.overlays.get(id);
        if (baseOverlay != null) {
            // The final drag position is applied before listeners are posted.
            this.onMarkerDrag((Marker) baseOverlay, lat, lng);
            final List listeners = this.listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
            if (listeners == null) {
                return;
            }
            this.glOverlayLayer.map.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (listeners) {
                            for (int i = 0; i < listeners.size(); ++i) {
                                ((AMap.OnMarkerDragListener) listeners.get(i)).onMarkerDragEnd((Marker) baseOverlay);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MapLog.error(e);
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void onMarkerDragging(String id, double lat, double lng) {
        OverlayLayer overlayLayer = this.glOverlayLayer;
        final BaseOverlay baseOverlay = overlayLayer.overlays.get(id);
        if (baseOverlay != null) {
            // Each intermediate position is applied on the calling thread as it arrives.
            this.onMarkerDrag((Marker) baseOverlay, lat, lng);
            final List listeners = this.listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
            if (listeners == null) {
                return;
            }
            this.glOverlayLayer.map.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (listeners) {
                            for (int i = 0; i < listeners.size(); ++i) {
                                ((AMap.OnMarkerDragListener) listeners.get(i)).onMarkerDrag((Marker) baseOverlay);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MapLog.error(e);
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void onMarkerDragstart(String id, double lat, double lng) {
        OverlayLayer overlayLayer = this.glOverlayLayer;
        final BaseOverlay baseOverlay = overlayLayer.overlays.get(id);
        if (baseOverlay != null) {
            // The start position is applied as well. Start, drag and end all share the
            // OnMarkerDragListener key.
            this.onMarkerDrag((Marker) baseOverlay, lat, lng);
            final List listeners = this.listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
            if (listeners == null) {
                return;
            }
            this.glOverlayLayer.map.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (listeners) {
                            for (int i = 0; i < listeners.size(); ++i) {
                                ((AMap.OnMarkerDragListener) listeners.get(i)).onMarkerDragStart((Marker) baseOverlay);
                            }

                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MapLog.error(e);
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void onPolylineClick(String id) {
        OverlayLayer overlayLayer = this.glOverlayLayer;
        // The id must belong to a Polyline. Unlike marker clicks, there is no default action when
        // no listener exists.
        final BaseOverlay baseOverlay = overlayLayer.overlays.get(id);
        if (baseOverlay != null) {
            final List listeners = this.listenerManager.getListenerList(AMap.OnPolylineClickListener.class.hashCode());
            if (listeners == null) {
                return;
            }
            this.glOverlayLayer.map.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (listeners) {
                            for (int i = 0; i < listeners.size(); ++i) {
                                ((AMap.OnPolylineClickListener) listeners.get(i)).onPolylineClick((Polyline) baseOverlay);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MapLog.error(e);
                    }
                }
            });
        }

    }
}
