package W2;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.IAMapWebView;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * Calls into the map page: c, the page has reported ready (initWorker); d, createMap waits for
 * it.
 */
public final class M3_2 {

    public volatile boolean c;
    public volatile boolean d;

    private final IAMapWebView web;
    private final Handler handler;

    public M3_2(IAMapWebView web, Handler handler) {
        this.web = web;
        this.handler = handler;
    }

    /**
     * Runs name(args) in the page, each argument written as a JSON literal; off the main thread
     * the call is posted to it.
     */
    public void f(String name, Object... args) {
        String list = new JSONArray(Arrays.asList(args)).toString();
        final String script = name + "(" + list.substring(1, list.length() - 1) + ")";
        if (Looper.myLooper() == handler.getLooper()) {
            web.evaluateJavascript(script);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    web.evaluateJavascript(script);
                }
            });
        }
    }
}
