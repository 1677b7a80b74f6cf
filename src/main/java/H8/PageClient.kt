package H8

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import expo.modules.arcademap.ArcadeMapView

import yb.LoadState

/**
 * Runs the scripts queued while the map page loaded once it has finished, and fails the view when
 * the page itself cannot load.
 */
class PageClient(private val load: LoadState, private val view: ArcadeMapView) : WebViewClient() {
  override fun onPageFinished(webView: WebView, url: String?) {
    // loaded is set before the queue runs; pending is cleared afterwards, so each queued script
    // runs once, in queue order.
    load.loaded = true
    load.pending.forEach { webView.evaluateJavascript(it, null) }
    load.pending.clear()
  }

  override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
    // Only the page's own load fails the view; errors on its subresources are ignored.
    if (request.isForMainFrame) view.fail()
  }
}
