package W2;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.IAMapWebView;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * Calls into the map page, and tracks whether the page has reported ready (initWorker) and whether
 * createMap waits for it.
 */
public final class AMapJsCall {

    public volatile boolean ready;
    public volatile boolean createPending;

    private final IAMapWebView web;
    private final Handler handler;

    public AMapJsCall(IAMapWebView web, Handler handler) {
        this.web = web;
        this.handler = handler;
    }

    /**
     * Runs name(args) in the page, each argument written as a JSON literal; off the main thread
     * the call is posted to it.
     */
    public void call(String name, Object... args) {
        // JSONArray writes each argument as a JSON literal, strings quoted and escaped: ("a", 1.5,
        // true) gives ["a",1.5,true].
        String list = new JSONArray(Arrays.asList(args)).toString();
        // The brackets are cut off to give setCamera("a",1.5,true).
        final String script = name + "(" + list.substring(1, list.length() - 1) + ")";
        // On the main thread the script runs at once, in order with the caller; otherwise the post
        // keeps order among posted calls.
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
