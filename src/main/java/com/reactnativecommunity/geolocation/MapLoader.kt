package com.reactnativecommunity.geolocation

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.amap.api.maps.IAMapJsCallback
import com.amap.api.maps.IAMapWebView

import yb.LoadState

/**
 * The WebView as the map SDK uses it. Scripts wait in the load state until the page has finished
 * loading; debug turns WebView content debugging on or off.
 */
class MapLoader(
  private val webView: WebView,
  private val load: LoadState,
  debug: Boolean,
) : IAMapWebView {
  init {
    // This flag is static, so it applies to every WebView in the app, not only this one.
    WebView.setWebContentsDebuggingEnabled(debug)
  }

  override fun addView(view: View, params: ViewGroup.LayoutParams) = webView.addView(view, params)

  override fun loadUrl(url: String) = webView.loadUrl(url)

  override fun evaluateJavascript(script: String) {
    // Until the page has loaded, scripts wait in pending in call order; this method never runs
    // them later.
    if (load.loaded) webView.evaluateJavascript(script, null) else load.pending.add(script)
  }

  override fun addAMapJavascriptInterface(bridge: IAMapJsCallback, name: String) =
    webView.addJavascriptInterface(bridge, name)
}
