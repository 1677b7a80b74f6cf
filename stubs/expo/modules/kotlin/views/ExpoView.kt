/*
 * Stand-in for Expo's ExpoView; the Expo host does not run here. A LinearLayout that knows its
 * AppContext.
 */
package expo.modules.kotlin.views

import android.content.Context
import android.widget.LinearLayout

import expo.modules.kotlin.AppContext

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context) {
  /**
   * Whether the view is laid out by Android's own layout passes rather than the host's; here the
   * host is Android's layout, so it is only read.
   */
  open val shouldUseAndroidLayout = false
}
