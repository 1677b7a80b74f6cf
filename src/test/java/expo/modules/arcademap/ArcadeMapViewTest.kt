/*
 * Robolectric tests of ArcadeMapView through a MapHost, which sets props, shows the view, opens
 * the page, calls functions, and records events and page scripts. Props and arguments are given in
 * JavaScript's shapes (maps, lists and numbers). The tests cover the order of calls at opening,
 * shops turned into markers, press and camera reports, rejection before the map is ready, page
 * load errors, and teardown.
 */
package expo.modules.arcademap

import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PageCalls::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArcadeMapViewTest {
  /**
   * The message setCamera and zoomBy reject with before the map is ready and again after destroy.
   */
  private val notReady = "地图尚未就绪"

  /**
   * A shop in the shape the shops prop receives: id, name and a nested position map.
   */
  private fun shop(id: Int, name: String, latitude: Double, longitude: Double) =
    mapOf("id" to id, "name" to name, "position" to mapOf("latitude" to latitude, "longitude" to longitude))

  private fun point(latitude: Double, longitude: Double) = mapOf("latitude" to latitude, "longitude" to longitude)

  /**
   * Clears the recorded calls after opening, so a test sees only what follows the setup.
   */
  private fun open(host: MapHost = MapHost()) = host.apply {
    show()
    openPage()
    pageCalls.clear()
  }

  /** The page calls with each icon written as "icon". */
  private fun calls(host: MapHost) = host.pageCalls.map { it.replace(Regex("\"data:image[^\"]*\""), "icon") }

  /**
   * Turns a call text such as f(a,b) into a JSON array of its arguments by bracketing what lies
   * between the parentheses.
   */
  private fun args(call: String) = JSONArray("[" + call.substringAfter("(").dropLast(1) + "]")

  @Test
  fun opensAfterItHasASizeAndReportsReadyWithTheInitialCamera() {
    val host = MapHost()
    host.set("initialCamera", mapOf("target" to point(31.5, 121.25), "zoom" to 14))
    // Before show the view has no children; the camera prop is only stored.
    assertEquals(0, host.view.childCount)
    host.show()
    host.openPage()
    // onReady follows the page opening, and the initial camera comes last, after the fixed
    // gesture, location and zoom-range calls.
    assertEquals(listOf("onReady"), host.events)
    assertEquals(
      listOf(
        "createMap()", "setRotateGesturesEnabled(false)", "setTiltGesturesEnabled(false)", "setMyLocationEnabled(false)",
        "setMinZoomLevel(3)", "setMaxZoomLevel(20)", "moveCamera(31.5,121.25,14)",
      ),
      host.pageCalls,
    )
  }

  @Test
  fun shopsBecomeMarkersThatFollowTheProp() {
    val host = MapHost()
    host.set("shops", listOf(shop(1, "A", 31.0, 121.0), shop(2, "B", 31.1, 121.1)))
    host.set("selectedShopId", 2)
    host.show()
    host.openPage()
    val added = host.pageCalls.filter { it.startsWith("addMarker(") }.map(::args)
    // Argument 3 is the title and argument 7 the z-index: the selected shop 2 gets 2 and the
    // others get 1, while argument 4, the icon, differs between them.
    assertEquals(listOf("A" to 1, "B" to 2), added.map { it.getString(3) to it.getInt(7) })
    val (normal, selected) = added.map { it.getString(4) }
    assertNotEquals(normal, selected)

    host.pageCalls.clear()
    // Shops are matched by id: shop 1 moved, shop 2 was renamed and shop 3 is new. The next set
    // only drops shop 1, and unchanged markers are not sent again.
    host.set("shops", listOf(shop(1, "A", 31.5, 121.0), shop(2, "B2", 31.1, 121.1), shop(3, "C", 31.2, 121.2)))
    host.set("shops", listOf(shop(2, "B2", 31.1, 121.1), shop(3, "C", 31.2, 121.2)))
    assertEquals(
      listOf(
        "updateMarker(\"Marker1\",31.5,121,\"A\",icon,0.5,1,1)",
        "updateMarker(\"Marker2\",31.1,121.1,\"B2\",icon,0.5,1,2)",
        "addMarker(\"Marker3\",31.2,121.2,\"C\",icon,0.5,1,1)",
        "removeMarker(\"Marker1\")",
      ),
      calls(host),
    )

    host.pageCalls.clear()
    host.set("selectedShopId", 3)
    // Moving the selection from 2 to 3 touches only those two markers, each updated twice, ending
    // with Marker2 at z-index 1 and Marker3 at 2.
    assertEquals(listOf("Marker2" to 2, "Marker2" to 1, "Marker3" to 1, "Marker3" to 2), host.pageCalls.map(::args).map { it.getString(0) to it.getInt(7) })
    // Only the two icons seen at first appear, normal before selected.
    assertEquals(listOf(normal, selected), host.pageCalls.map(::args).map { it.getString(4) }.distinct())
  }

  @Test
  fun markerPressesAndFinishedCameraMovesAreReported() {
    val host = MapHost()
    host.set("shops", listOf(shop(7, "A", 31.0, 121.0)))
    open(host)
    host.bridge.onMarkerClick("Marker1")
    // Marker9 has no shop and reports nothing, and onMapChange alone sends no centre event.
    host.bridge.onMarkerClick("Marker9")
    host.bridge.onMapChange(31.0, 121.0, 12f, 0f, 0f)
    host.idle()
    // The press is consumed: no info window, no recentring.
    assertEquals(listOf("onReady", "onMarkerPress {id=7}"), host.events)
    assertEquals(emptyList<String>(), host.pageCalls)
    host.bridge.onMapChangeFinish(31.0, 121.0, 12f, 0f, 0f)
    host.idle()
    // Only a finished camera move reports the centre.
    assertEquals("onCenterChange", host.events.last())
  }

  @Test
  fun setCameraAndZoomByMoveTheCameraOnceTheMapIsReady() {
    val host = MapHost()
    host.show()
    // The view is shown but the page is not open, so both functions reject.
    assertEquals(notReady, host.call("setCamera", point(31.5, 121.5), 16).exceptionOrNull()?.message)
    assertEquals(notReady, host.call("zoomBy", 1).exceptionOrNull()?.message)
    host.openPage()
    host.pageCalls.clear()
    // This reported camera, at zoom 12 and centred on (31, 121), is what a null zoom keeps and
    // what zoomBy builds on.
    host.bridge.onMapChange(31.0, 121.0, 12f, 0f, 0f)
    assertTrue(host.call("setCamera", point(31.5, 121.5), 16).isSuccess)
    host.call("setCamera", point(31.5, 121.5), null)
    host.call("zoomBy", 2)
    // zoomBy uses the reported centre and zoom rather than the setCamera target: 12 + 2 = 14, and
    // 12 + 30 = 42 is clamped to the maximum of 20.
    host.call("zoomBy", 30)
    assertEquals(
      listOf("animateCamera(31.5,121.5,16)", "animateCamera(31.5,121.5,12)", "animateCamera(31,121,14)", "animateCamera(31,121,20)"),
      host.pageCalls,
    )
  }

  @Test
  fun aPageLoadErrorIsReportedOnceAndStopsTheMap() {
    val host = MapHost()
    host.show()
    // The WebViewClient the view installed, driven directly.
    val client = shadowOf(host.webView).webViewClient
    // The request answers only isForMainFrame, and any other method returns null.
    fun request(mainFrame: Boolean) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
      if (method.name == "isForMainFrame") mainFrame else null
    } as WebResourceRequest
    val error = object : WebResourceError() {
      override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
      override fun getDescription() = "offline"
    }
    // An error outside the main frame is ignored.
    client.onReceivedError(host.webView, request(false), error)
    assertEquals(emptyList<String>(), host.events)
    // Two main-frame errors still produce a single onError.
    client.onReceivedError(host.webView, request(true), error)
    client.onReceivedError(host.webView, request(true), error)
    // After the error, opening sends createMap but no setup or onReady, and a shops change sends
    // no markers.
    host.openPage()
    host.set("shops", listOf(shop(1, "A", 31.0, 121.0)))
    assertEquals(listOf("onError"), host.events)
    assertEquals(listOf("createMap()"), host.pageCalls)
  }

  @Test
  fun destroyRemovesTheLifecycleListenerAndStopsLateCallbacks() {
    val listeners = mutableSetOf<LifecycleEventListener>()
    // The context records the registered lifecycle listeners, so the test can see the view add
    // itself and remove itself.
    val host = MapHost { activity ->
      object : ReactContext(activity) {
        override fun addLifecycleEventListener(listener: LifecycleEventListener) {
          listeners += listener
          super.addLifecycleEventListener(listener)
        }

        override fun removeLifecycleEventListener(listener: LifecycleEventListener) {
          listeners -= listener
          super.removeLifecycleEventListener(listener)
        }
      }
    }
    host.set("shops", listOf(shop(1, "A", 31.0, 121.0)))
    open(host)
    assertEquals(setOf(host.view), listeners)
    val webView = host.webView
    val bridge = host.bridge
    // The SDK delivers the press; the view's own post of the event is still pending at destroy.
    bridge.onMarkerClick("Marker1")
    // Only one looper task runs here, so the view's event post is still queued when destroy comes.
    shadowOf(Looper.getMainLooper()).runOneTask()
    // Destroy goes through the definition's OnViewDestroys hook.
    host.definition.destroyView(host.view)
    // A camera report after destroy has to reach no one.
    bridge.onMapChangeFinish(31.0, 121.0, 12f, 0f, 0f)
    host.idle()
    assertEquals(emptySet<LifecycleEventListener>(), listeners)
    // Destroying the view also destroys its WebView.
    assertTrue(shadowOf(webView).wasDestroyCalled())
    assertEquals(listOf("onReady"), host.events)
    // After destroy, calls reject as not ready again.
    assertEquals(notReady, host.call("zoomBy", 1).exceptionOrNull()?.message)
  }
}
