/*
 * Stand-in for the map SDK's statistics upload, which sends records to the SDK maker's server.
 * No such server runs here: the record is encoded as it would be sent, and logged instead.
 */
package W2;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public final class Statistics {

    private Statistics() {
    }

    /**
     * The record as JSON.
     */
    public static String toJson(Map<String, ?> values) {
        return new JSONObject(values).toString();
    }

    /**
     * Logs the record under its code instead of uploading it.
     */
    public static void report(Context context, String code, String json) {
        Log.i("AMapStatistics", code + " " + json);
    }
}
