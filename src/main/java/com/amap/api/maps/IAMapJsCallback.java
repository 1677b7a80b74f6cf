package com.amap.api.maps;

/**
 * The bridge the map page calls: a function name and its arguments.
 */
public interface IAMapJsCallback {

    /**
     * Runs on the WebView's bridge thread, not the main thread.
     */
    void nativeCall(String functionName, Object[] params);
}
