package W2;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's log, and the start times that the load and render reports measure from.
 */
public final class B_2 {

    private static final String TAG = "AMapWeb";

    /**
     * Start times in epoch milliseconds, by report key ("amap_3dmap_launchtime", ...).
     */
    public static final Map<String, Long> b = new ConcurrentHashMap<>();

    private B_2() {
    }

    public static void e(String message) {
        Log.i(TAG, message);
    }

    public static void f(Throwable error) {
        Log.e(TAG, "listener failed", error);
    }
}
