package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;

/**
 * The web view that the map page runs in, as the map delegate uses it.
 */
public interface IAMapWebView {

    void addView(View view, ViewGroup.LayoutParams params);

    void loadUrl(String url);

    /**
     * Returns no result; AMapJsCall calls it only on the main thread.
     */
    void evaluateJavascript(String script);

    /**
     * The name is the global under which the page finds the bridge.
     */
    void addAMapJavascriptInterface(IAMapJsCallback bridge, String name);
}
