package W2;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's log, and the start times that the load and render reports measure from.
 */
public final class MapLog {

    private static final String TAG = "AMapWeb";

    /**
     * Start times in epoch milliseconds, by report key ("amap_3dmap_launchtime", ...).
     */
    public static final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    private MapLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(Throwable error) {
        Log.e(TAG, "listener failed", error);
    }
}
