package expo.modules.arcademap

import W2.AMapDelegate

import android.app.Activity
import android.os.Looper
import android.webkit.WebView

import com.autonavi.amap.mapcore.AMapJSCallBack
import com.facebook.react.bridge.ReactContext

import expo.modules.kotlin.AppContext

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/**
 * Plays the Expo host around one ArcadeMapView built through ArcadeMapModule in a Robolectric
 * activity, and the map page that the view's WebView would load. Needs the PageCalls shadow.
 */
class MapHost(reactContextOf: (Activity) -> ReactContext = ::ReactContext) {
  /**
   * setup() takes the activity to resumed, so setContentView can give the view its size.
   */
  val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  val reactContext = reactContextOf(activity)
  val module = ArcadeMapModule().definition()
  val definition = module.view!!
  /** The view's events, as "name" or "name payload". */
  val events = mutableListOf<String>()
  val view: ArcadeMapView

  init {
    val appContext = AppContext(reactContext)
    // A Unit payload means an event without one, printed as its name alone.
    appContext.onViewEvent = { _, name, payload -> events += if (payload == Unit) name else "$name $payload" }
    view = definition.createView(activity, appContext) as ArcadeMapView
  }

  /**
   * Valid only after show(): before its first size the view has no WebView child.
   */
  val webView get() = view.getChildAt(0) as WebView
  val pageCalls get() = Shadow.extract<PageCalls>(webView).calls
  val bridge get() = shadowOf(webView).getJavascriptInterface(AMapDelegate.BRIDGE_NAME) as AMapJSCallBack

  fun set(prop: String, value: Any?) = definition.setProp(view, prop, value)

  fun call(function: String, vararg args: Any?) = definition.call(view, function, *args)

  /** Gives the view its size: the activity's whole content. */
  fun show() {
    activity.setContentView(view)
    idle()
  }

  /** Plays the page opening: loaded, its worker ready, the map loaded. */
  fun openPage() {
    // Called directly, in the page's own order: load finished, then initWorker, then
    // onMapLoadComplete.
    shadowOf(webView).webViewClient.onPageFinished(webView, AMapDelegate.PAGE_URL)
    bridge.initWorker()
    bridge.onMapLoadComplete()
    idle()
  }

  /**
   * Runs every task posted to the main looper, including page calls posted from other threads.
   */
  fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
