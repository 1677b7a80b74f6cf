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
   * Whether the view wants Android's own layout passes rather than the host's; the host here is
   * Android's layout, which always runs them.
   */
  open val shouldUseAndroidLayout = false
}
