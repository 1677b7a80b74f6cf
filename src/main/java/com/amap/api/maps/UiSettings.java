package com.amap.api.maps;

import W2.M3_2;

/**
 * The map's gesture settings; each change is sent to the page.
 */
public final class UiSettings {

    private final M3_2 page;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    UiSettings(M3_2 page) {
        this.page = page;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        page.f("setRotateGesturesEnabled", enabled);
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        page.f("setTiltGesturesEnabled", enabled);
    }
}
