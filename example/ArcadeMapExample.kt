/*
 * Drives one map view through a fixed script of host and page actions and prints a transcript of
 * what each causes. Each action runs through step, which idles the main looper and then prints
 * only the page calls and events added since the previous step, using seenCalls and seenEvents as
 * the shared position.
 */
package expo.modules.arcademap

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * Runs the view as the app would: plays the Expo host and the map page, and prints each event and
 * each page call. Input: the JSON file that -Darcademap.input names, by default example/shops.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PageCalls::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArcadeMapExample {
  private lateinit var host: MapHost
  private var seenEvents = 0
  private var seenCalls = 0
  private val icons = mutableMapOf<String, Int>()

  /** JSON as the host hands it to props: maps, lists, numbers and strings. */
  private fun plain(value: Any?): Any? = when (value) {
    is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
    is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
    // JSON null becomes Kotlin null rather than the JSONObject.NULL marker.
    JSONObject.NULL -> null
    else -> value
  }

  private fun step(title: String, action: () -> Unit) {
    println("== $title")
    action()
    // Idling runs what the action posted to the main thread, so its calls and events print under
    // this step.
    host.idle()
    // The WebView exists from the view's first size until it is destroyed.
    val calls = if (host.view.childCount > 0) host.pageCalls else emptyList()
    calls.drop(seenCalls).forEach { call ->
      println("  page: " + call.replace(Regex("\"data:image[^\"]*\"")) { "<icon ${icons.getOrPut(it.value) { icons.size + 1 }}>" })
    }
    host.events.drop(seenEvents).forEach { println("  event: $it") }
    seenCalls = calls.size
    seenEvents = host.events.size
  }

  private fun outcome(result: Result<Any?>) = result.exceptionOrNull()?.let { "rejected: ${it.message}" } ?: "resolved"

  @Test
  fun run() {
    val path = System.getProperty("arcademap.input") ?: "example/shops.json"
    @Suppress("UNCHECKED_CAST")
    val input = plain(JSONObject(File(path).readText())) as Map<String, Any?>
    // first() throws on an empty list, so the input needs at least one shop.
    val shops = input["shops"] as List<*>
    val firstShop = shops.first() as Map<*, *>
    host = MapHost()
    println("input: $path, ${shops.size} shops; module ${host.module.name}, its view sends ${host.definition.events}")

    step("props") {
      host.set("initialCamera", input["initialCamera"])
      host.set("shops", shops)
      host.set("selectedShopId", input["selectedShopId"])
    }
    step("setCamera before the map is ready") {
      println("  setCamera: " + outcome(host.call("setCamera", firstShop["position"], 15)))
    }
    step("size, then the page opens") {
      host.show()
      host.openPage()
    }
    step("the page reports a press on the first shop's marker") {
      // Wraps the text between the parentheses of the first addMarker(...) script as a JSON array;
      // since AMapJsCall writes each argument as a JSON literal, element 0 is the marker id.
      val markerId = JSONArray("[" + host.pageCalls.first { it.startsWith("addMarker(") }.substringAfter("(").dropLast(1) + "]")
      host.bridge.onMarkerClick(markerId.getString(0))
    }
    step("the page moves the camera to the last shop at zoom 13") {
      val position = (shops.last() as Map<*, *>)["position"] as Map<*, *>
      val latitude = (position["latitude"] as Number).toDouble()
      val longitude = (position["longitude"] as Number).toDouble()
      // Both reports share one position: the last shop at zoom 13, no tilt or bearing.
      host.bridge.onMapChange(latitude, longitude, 13f, 0f, 0f)
      host.bridge.onMapChangeFinish(latitude, longitude, 13f, 0f, 0f)
    }
    step("setCamera to the first shop at zoom 15, then zoomBy -1") {
      println("  setCamera: " + outcome(host.call("setCamera", firstShop["position"], 15)))
      println("  zoomBy: " + outcome(host.call("zoomBy", -1)))
    }
    step("select the first shop") { host.set("selectedShopId", firstShop["id"]) }
    step("pause and resume") {
      host.reactContext.onHostPause()
      host.reactContext.onHostResume()
      println("  WebView paused: ${shadowOf(host.webView).wasOnPauseCalled()}, resumed: ${shadowOf(host.webView).wasOnResumeCalled()}")
    }
    step("destroy, then a late camera move from the page") {
      // Taken before destroying, since host.bridge finds the WebView as the view's first child,
      // which is gone once the view is destroyed.
      val bridge = host.bridge
      host.reactContext.onHostDestroy()
      bridge.onMapChangeFinish(31.0, 121.0, 12f, 0f, 0f)
      println("  destroyed: ${host.view.destroyed}; zoomBy: ${outcome(host.call("zoomBy", 1))}")
    }
  }
}
