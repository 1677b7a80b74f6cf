package expo.modules.arcademap

import android.webkit.ValueCallback
import android.webkit.WebView

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Records every script a WebView runs: the calls into the map page.
 */
@Implements(WebView::class)
class PageCalls : ShadowWebView() {
  /**
   * Scripts in the order they ran.
   */
  val calls = mutableListOf<String>()

  @Implementation
  override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
    calls += script
    // Still passed on, so the shadow's own handling of the script and callback is kept.
    super.evaluateJavascript(script, callback)
  }
}
