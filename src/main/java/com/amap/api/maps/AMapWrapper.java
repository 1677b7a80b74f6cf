/*
 * Builds a map on top of a web view and passes the host's lifecycle, touch and ready calls through
 * to it. The constructor gets the fragment delegate and creates the map delegate for the given
 * view. It then wraps that delegate in an AMap and stretches the delegate's overlay view across
 * the whole web view. onCreate starts map creation through the JavaScript bridge, and getMapAsyn
 * registers the ready callback with the delegate's listener manager. onDestroy tears the delegate
 * down and drops the AMap.
 */
package com.amap.api.maps;

import S6.MapFragmentDelegate;

import W2.AMapDelegate;
import W2.AMapJsCall;
import W2.IAMapDelegate;
import W2.IMapFragmentDelegate;
import W2.OverlayView;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

public class AMapWrapper {

    private IMapFragmentDelegate mapFragmentDelegate;
    private IAMapDelegate localAMapDelegate;

    /**
     * Assigns localAMapDelegate and aMap, which every other instance method reads. A null context
     * leaves MapFragmentDelegate's shared static context untouched; otherwise that static is
     * replaced by the application context, for every wrapper.
     */
    public AMapWrapper(Context context, IAMapWebView glMapView) {

        MapFragmentDelegate fragmentDelegate = (MapFragmentDelegate) getMapFragmentDelegate();
        if (context != null) {
            MapFragmentDelegate.context = context.getApplicationContext();
        }

        this.localAMapDelegate = fragmentDelegate.createDelegate(glMapView);
        this.aMap = new AMap(localAMapDelegate);
        OverlayView view = ((AMapDelegate) localAMapDelegate).overlayView;
        glMapView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private AMap aMap;

    /**
     * Returns null once onDestroy has run on that wrapper.
     */
    public static AMap getAMap(AMapWrapper amapWrapper) {
        return amapWrapper.aMap;
    }

    /**
     * 异步获取AMap地图的对象。
     */
    public void getMapAsyn(final AMap.OnMapReadyListener onMapReadyListener) {
        try {
            // The wrapper ignores the map it is given, because AMapJSCallBack.onMapLoadComplete
            // passes null, and hands the caller this wrapper's AMap instead.
            AMap.OnMapReadyListener readyListener = new AMap.OnMapReadyListener() {
                @Override
                public void onMapReady(AMap amap) {
                    if (onMapReadyListener != null) {
                        onMapReadyListener.onMapReady(AMapWrapper.getAMap(AMapWrapper.this));
                    }
                }
            };
            AmapDelegateListenerManager listenerManager = ((AMapDelegate) localAMapDelegate).listenerManager;
            if (listenerManager != null) {
                // setListener keeps one slot per key, so a later getMapAsyn call replaces the
                // earlier ready listener instead of adding a second one.
                listenerManager.setListener(AMap.OnMapReadyListener.class.hashCode(), readyListener);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Creates the fragment delegate on the first call and returns the same instance afterwards.
     * onPause, onResume and onLowMemory do nothing beyond this call and a log line.
     */
    public IMapFragmentDelegate getMapFragmentDelegate() {
        if (this.mapFragmentDelegate == null) {
            this.mapFragmentDelegate = new MapFragmentDelegate(4);
        }
        return this.mapFragmentDelegate;
    }

    /**
     * Does nothing until the fragment delegate holds a map delegate with a bridge. On the main
     * thread, createMap is sent at once if initWorker has already marked the bridge ready.
     * Otherwise createPending tells initWorker to send it, so createMap goes out once, whichever
     * side arrives first.
     */
    public final void onCreate() {
        IMapFragmentDelegate delegate = this.getMapFragmentDelegate();

        IAMapDelegate mapDelegate = ((MapFragmentDelegate) delegate).delegate;
        if (mapDelegate != null) {
            AMapDelegate map = (AMapDelegate) mapDelegate;
            AMapJsCall jsCall = map.jsCall;
            if (jsCall != null) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    // Create the map now if the JS side is ready, otherwise defer until initWorker
                    if (jsCall.ready) {
                        jsCall.call("createMap");
                        jsCall.createPending = false;
                    } else {
                        jsCall.createPending = true;
                    }
                    return;
                }
                // Off the main thread the same step is posted to the main thread.
                map.handler.post(this::onCreate);
            }
        }
    }

    public final void onDestroy() {
        try {
            ((MapFragmentDelegate) this.getMapFragmentDelegate()).onDestroy();
            // Cleared after the delegate is destroyed, so later getAMap calls, and ready callbacks
            // wrapped by getMapAsyn, yield null.
            aMap = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onLowMemory() {
        try {
            this.getMapFragmentDelegate();
            Log.d("onLowMemory", "onLowMemory run");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onPause() {
        try {
            this.getMapFragmentDelegate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onResume() {
        try {
            this.getMapFragmentDelegate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        try {
            IMapFragmentDelegate delegate = this.getMapFragmentDelegate();

            ((MapFragmentDelegate) delegate).onSaveInstanceState(outState);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        IAMapDelegate map = localAMapDelegate;
        if (map != null) {
            ((AMapDelegate) map).onTouchEvent(event);
        }
        // The event is forwarded to the delegate but is always reported as not consumed.
        return false;
    }
}
