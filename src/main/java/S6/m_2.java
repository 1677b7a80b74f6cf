package S6;

import W2.K3_2;
import W2.T3_2;
import W2.o_2;
import W2.p_2;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.IAMapWebView;

/**
 * Builds and keeps the map delegate (b) for one web view; e is the application context.
 */
public class m_2 implements p_2 {

    public static Context e;

    /** The map mode the wrapper asked for. */
    public final int mode;
    public o_2 b;

    public m_2(int mode) {
        this.mode = mode;
    }

    public o_2 a(IAMapWebView web) {
        b = new K3_2(e, web);
        return b;
    }

    /**
     * Saves the camera: its latitude, longitude and zoom.
     */
    public void c(Bundle outState) {
        T3_2 camera = ((K3_2) b).state.b;
        outState.putDouble("camera_latitude", camera.a.latitude);
        outState.putDouble("camera_longitude", camera.a.longitude);
        outState.putFloat("camera_zoom", camera.b);
    }

    public void e() {
        if (b != null) {
            ((K3_2) b).destroy();
        }
    }
}
