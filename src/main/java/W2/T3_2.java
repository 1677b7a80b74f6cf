package W2;

import com.amap.api.maps.model.LatLng;

/**
 * The camera as the page last reported it: a target (never null), b zoom, c tilt, d bearing.
 */
public final class T3_2 {

    public volatile LatLng a = new LatLng(0, 0);
    public volatile float b;
    public volatile float c;
    public volatile float d;
}
