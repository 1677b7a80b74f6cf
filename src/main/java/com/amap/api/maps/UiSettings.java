/*
 * Holds the two gesture switches on the Java side, both starting true, and sends each change to
 * the page; the getters return the last value set here, not one read from the page.
 */
package com.amap.api.maps;

import W2.AMapJsCall;

/**
 * The map's gesture settings; each change is sent to the page.
 */
public final class UiSettings {

    private final AMapJsCall page;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    UiSettings(AMapJsCall page) {
        this.page = page;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        page.call("setRotateGesturesEnabled", enabled);
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        page.call("setTiltGesturesEnabled", enabled);
    }
}
