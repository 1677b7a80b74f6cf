package W2;

import com.amap.api.maps.model.LatLng;

/**
 * The camera as the page last reported it; the target is never null.
 */
public final class CameraState {

    /**
     * Until the page reports, the camera sits at 0,0 with zoom 0.
     */
    public volatile LatLng target = new LatLng(0, 0);
    public volatile float zoom;
    public volatile float tilt;
    public volatile float bearing;
}
