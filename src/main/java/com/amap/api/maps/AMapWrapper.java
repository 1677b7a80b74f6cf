package com.amap.api.maps;

import S6.m_2;

import W2.K3_2;
import W2.M3_2;
import W2.O_2;
import W2.o_2;
import W2.p_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

/**
 * Wraps a web-view based map: builds the map delegate for the given view, attaches its view full
 * size, and forwards lifecycle and touch calls.
 */
public class AMapWrapper {

    private p_2 mapFragmentDelegate;
    private o_2 localAMapDelegate;

    public AMapWrapper(Context context, IAMapWebView glMapView) {

        // The delegate is created lazily by getMapFragmentDelegate, so this call also creates it
        // before the context is stored.
        m_2 certification = (m_2) getMapFragmentDelegate();
        if (context != null) {
            // The application context is stored statically, so a null context leaves any earlier
            // value in place.
            m_2.e = context.getApplicationContext();
        }

        this.localAMapDelegate = certification.a(glMapView);
        this.aMap = new AMap(localAMapDelegate);
        O_2 view = ((K3_2) localAMapDelegate).n;
        // MATCH_PARENT on both axes makes the map view fill the host view.
        glMapView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private AMap aMap;

    public static AMap getAMap(AMapWrapper amapWrapper) {
        return amapWrapper.aMap;
    }

    /**
     * 异步获取AMap地图的对象。
     */
    public void getMapAsyn(final AMap.OnMapReadyListener onMapReadyListener) {
        try {
            AMap.OnMapReadyListener readyListener = new AMap.OnMapReadyListener() {
                @Override
                public void onMapReady(AMap amap) {
                    if (onMapReadyListener != null) {
                        onMapReadyListener.onMapReady(AMapWrapper.getAMap(AMapWrapper.this));
                    }
                }
            };
            // If no listener manager exists yet, nothing is registered and the callback never
            // fires. Any failure is ignored.
            AmapDelegateListenerManager listenerManager = ((K3_2) localAMapDelegate).i;
            if (listenerManager != null) {
                listenerManager.setListener(AMap.OnMapReadyListener.class.hashCode(), readyListener);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Lazily creates the delegate once and reuses it for every later call; this is not
     * synchronized.
     */
    public p_2 getMapFragmentDelegate() {
        if (this.mapFragmentDelegate == null) {
            this.mapFragmentDelegate = new m_2(4);
        }
        return this.mapFragmentDelegate;
    }

    public final void onCreate() {
        p_2 delegate = this.getMapFragmentDelegate();

        o_2 mapDelegate = (o_2) ((m_2) delegate).b;
        if (mapDelegate != null) {
            K3_2 map = (K3_2) mapDelegate;
            M3_2 jsCall = map.c;
            if (jsCall != null) {
                // The create step only runs on the main thread. It runs now if the JS side has
                // reported ready, or else sets the pending flag that initWorker checks.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    // Create the map now if the JS side is ready, otherwise defer until initWorker
                    if (jsCall.c) {
                        jsCall.f("createMap");
                        jsCall.d = false;
                    } else {
                        jsCall.d = true;
                    }
                    return;
                }
                // Off the main thread the same step is posted to the main thread.
                map.r.post(this::onCreate);
            }
        }
    }

    public final void onDestroy() {
        try {
            ((m_2) this.getMapFragmentDelegate()).e();
            // Clearing aMap makes getAMap return null afterwards, including in later ready
            // callbacks.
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
            p_2 delegate = this.getMapFragmentDelegate();

            ((m_2) delegate).c(outState);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        o_2 map = localAMapDelegate;
        if (map != null) {
            ((K3_2) map).d(event);
        }
        // Always returns false, so the event is never reported as consumed, even after forwarding.
        return false;
    }
}
