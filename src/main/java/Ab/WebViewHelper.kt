package Ab

import android.app.Application
import android.content.Context
import android.webkit.WebView

/**
 * Readies WebView for this process before its first WebView is built.
 */
object WebViewHelper {
  private var prepared = false

  /**
   * Once per process: a process other than the app's main one gets its own WebView data
   * directory, since WebView refuses to share one between processes.
   */
  @JvmStatic
  @Synchronized
  fun prepare(context: Context) {
    if (prepared) return
    // Set before the call, so no second call reaches setDataDirectorySuffix, which throws once a
    // WebView exists in the process.
    prepared = true
    val process = Application.getProcessName()
    // Without a process name, or in the main process, the default data directory is kept.
    if (process != null && process != context.packageName) WebView.setDataDirectorySuffix(process)
  }
}
