/*
 * Stand-in for Expo's AppContext; the Expo host does not run here. It holds the React context and
 * hands view events to the host.
 */
package expo.modules.kotlin

import android.view.View

import com.facebook.react.bridge.ReactContext

class AppContext(val reactContext: ReactContext?) {
  /**
   * The host's receiver of view events: the view, the event's name and its payload.
   */
  var onViewEvent: (View, String, Any?) -> Unit = { _, _, _ -> }
}
