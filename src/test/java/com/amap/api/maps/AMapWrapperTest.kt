/*
 * Robolectric tests of AMapWrapper over a real WebView, whose page scripts the PageCalls shadow
 * records. Each test plays the page's part by calling the JavaScript bridge, through its typed
 * methods or through nativeCall by name. The tests then check the recorded scripts, the listener
 * events and the delegate's state. Listener callbacks are posted to the main looper, so idle() has
 * to run before their effects can be checked. setUp builds the wrapper, delegate, map and bridge
 * anew each time it runs.
 */
package com.amap.api.maps

import S6.MapFragmentDelegate
import W2.AMapDelegate

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.webkit.WebView

import com.amap.api.maps.model.CameraPosition
import expo.modules.arcademap.PageCalls
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.autonavi.amap.mapcore.AMapJSCallBack
import com.reactnativecommunity.geolocation.MapLoader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

import yb.LoadState

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PageCalls::class])
class AMapWrapperTest {
  private lateinit var web: WebView
  private lateinit var wrapper: AMapWrapper
  private lateinit var delegate: AMapDelegate
  private lateinit var map: AMap
  private lateinit var bridge: AMapJSCallBack

  /**
   * The shadow is extracted from the current web on every read, so after a second setUp() it reads
   * the new WebView's calls.
   */
  private val calls get() = Shadow.extract<PageCalls>(web).calls

  @Before
  fun setUp() {
    val app = RuntimeEnvironment.getApplication()
    web = WebView(app)
    // With loaded already true, MapLoader evaluates each script at once instead of holding it in
    // pending, so calls fill as the map acts.
    wrapper = AMapWrapper(app, MapLoader(web, LoadState().apply { loaded = true }, false))
    // The casts reach through the fragment delegate to the AMapDelegate, whose listener manager,
    // state and overlay view the tests read directly.
    delegate = (wrapper.mapFragmentDelegate as MapFragmentDelegate).delegate as AMapDelegate
    map = AMapWrapper.getAMap(wrapper)
    // The bridge is the object the delegate registered on the WebView under BRIDGE_NAME.
    bridge = shadowOf(web).getJavascriptInterface(AMapDelegate.BRIDGE_NAME) as AMapJSCallBack
  }

  /**
   * Runs every task queued on the main looper, which is where listener callbacks are posted.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * Adds rather than sets, keyed by the hashCode of the listener interface class.
   */
  private fun <T> listen(type: Class<T>, listener: T) = delegate.listenerManager.addListener(type.hashCode(), listener)

  @Test
  fun createMapIsSentOnceWhicheverSideIsFirst() {
    // Building the wrapper already loads the page, while createMap waits for both onCreate and the
    // page's initWorker.
    assertEquals(AMapDelegate.PAGE_URL, shadowOf(web).lastLoadedUrl)
    wrapper.onCreate()
    assertEquals(emptyList<String>(), calls)
    // initWorker arrives twice, directly and by name, yet only one createMap() is sent.
    bridge.initWorker()
    bridge.nativeCall("initWorker", null)
    assertEquals(listOf("createMap()"), calls)

    // A fresh wrapper and WebView, this time with the page side before onCreate.
    setUp()
    bridge.initWorker()
    wrapper.onCreate()
    assertEquals(listOf("createMap()"), calls)
  }

  @Test
  fun mapReadyListenersGetTheWrappersMap() {
    val ready = mutableListOf<AMap>()
    wrapper.getMapAsyn { ready += it }
    // The ready callback is posted, so the list stays empty until the looper runs, and then it
    // holds the same AMap that getAMap returned.
    bridge.nativeCall("onMapLoadComplete", null)
    assertEquals(emptyList<AMap>(), ready)
    idle()
    assertEquals(listOf(map), ready)
  }

  @Test
  fun bridgeUpdatesStateAndTellsListeners() {
    val events = mutableListOf<String>()
    listen(AMap.OnMapClickListener::class.java, AMap.OnMapClickListener { events += "click $it" })
    listen(AMap.OnPolylineClickListener::class.java, AMap.OnPolylineClickListener { events += "polyline" })
    listen(AMap.OnMarkerDragListener::class.java, object : AMap.OnMarkerDragListener {
      override fun onMarkerDragStart(marker: Marker) { events += "start ${marker.position}" }
      override fun onMarkerDrag(marker: Marker) { events += "drag ${marker.position}" }
      override fun onMarkerDragEnd(marker: Marker) { events += "end ${marker.position}" }
    })
    map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
      override fun onCameraChange(position: CameraPosition) { events += "change ${position.target} ${position.zoom}" }
      override fun onCameraChangeFinish(position: CameraPosition) { events += "finish ${position.bearing} ${position.tilt}" }
    })
    // Planted directly in the overlay layer so the click by id Polyline1 finds it.
    delegate.state.overlayLayer.overlays["Polyline1"] = Polyline()
    val marker = map.addMarker(MarkerOptions().position(LatLng(1.0, 2.0)))

    // Each listener runs in a post; the page's next message comes after it.
    fun send(name: String, vararg args: Any) = bridge.nativeCall(name, arrayOf(*args)).also { idle() }
    send("onMapClick", 1.5, 2.5)
    send("onPolylineClick", "Polyline1")
    send("onMarkerDragstart", marker.id, 3.0, 4.0)
    send("onMarkerDragging", marker.id, 5.0, 6.0)
    send("onMarkerDragend", marker.id, 7.0, 8.0)
    // After latitude and longitude come zoom, bearing and tilt, in that order: from 12f, 30f, 10f
    // the asserts read bearing 30 and tilt 10.
    send("onMapChange", 31.0, 121.0, 12f, 30f, 10f)
    send("onMapChangeFinish", 31.0, 121.0, 12f, 30f, 10f)
    // Each drag message moved the marker, as the events show, and the last move left it at (7, 8).
    assertEquals(LatLng(7.0, 8.0), marker.position)
    val camera = delegate.state.camera
    assertEquals(listOf(LatLng(31.0, 121.0), 12f, 10f, 30f), listOf(camera.target, camera.zoom, camera.tilt, camera.bearing))
    assertEquals(
      listOf(
        "click ${LatLng(1.5, 2.5)}", "polyline", "start ${LatLng(3.0, 4.0)}", "drag ${LatLng(5.0, 6.0)}",
        "end ${LatLng(7.0, 8.0)}", "change ${LatLng(31.0, 121.0)} 12.0", "finish 30.0 10.0",
      ),
      events,
    )
  }

  @Test
  fun markerClickRunsTheDefaultTapUnlessAListenerConsumesIt() {
    // Zoom 10 is reported first, so the default tap's recentring keeps zoom 10 while moving to the
    // marker at (31, 121).
    bridge.onMapChange(30.0, 120.0, 10f, 0f, 0f)
    val marker = map.addMarker(MarkerOptions().position(LatLng(31.0, 121.0)).title("Shop"))
    // With no click listener, the default runs at once, without a post: the info window shows and
    // the camera recentres.
    bridge.nativeCall("onMarkerClick", arrayOf(marker.id))
    assertSame(marker, delegate.overlayView.shown())
    assertEquals("animateCamera(31,121,10)", calls.last())

    // A touch down on the wrapper hides the shown info window.
    wrapper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    assertFalse(delegate.overlayView.hasInfoWindow())
    val clicked = mutableListOf<Marker>()
    var consume = true
    // The listener's return value decides the outcome: true consumes the click and skips the
    // default, while false lets the info window open after it.
    map.setOnMarkerClickListener { clicked += it; consume }
    bridge.onMarkerClick(marker.id)
    idle()
    assertEquals(listOf(marker), clicked)
    assertFalse(delegate.overlayView.hasInfoWindow())

    consume = false
    bridge.onMarkerClick(marker.id)
    idle()
    assertTrue(delegate.overlayView.hasInfoWindow())
  }

  @Test
  fun savesTheCameraAndDestroyDropsListenersAndPosts() {
    // Saving stores the camera from the last onMapChange as latitude, longitude and a float zoom.
    bridge.onMapChange(31.5, 121.25, 12f, 0f, 0f)
    val state = Bundle()
    wrapper.onSaveInstanceState(state)
    assertEquals(listOf(31.5, 121.25, 12.0), listOf(state.getDouble("camera_latitude"), state.getDouble("camera_longitude"), state.getFloat("camera_zoom").toDouble()))

    var ready = 0
    wrapper.getMapAsyn { ready++ }
    bridge.onMapLoadComplete()
    // Destroy comes after the ready message but before the looper runs, so the posted callback is
    // dropped; a later ready reaches no one and getAMap returns null.
    wrapper.onDestroy()
    idle()
    bridge.onMapLoadComplete()
    idle()
    assertEquals(0, ready)
    assertNull(AMapWrapper.getAMap(wrapper))
  }

  @Test
  fun mapCallsReachThePage() {
    // The bitmap icon goes to the page as a base64 PNG data URL whose slash is JSON-escaped, hence
    // the backslash in png.
    val icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888))
    val marker = map.addMarker(MarkerOptions().position(LatLng(31.0, 121.0)).title("A").icon(icon).zIndex(1f).anchor(0.5f, 1f))
    val png = "\"data:image\\/png;base64,"
    // addMarker's arguments are the id, latitude, longitude, title, icon, anchor u, anchor v and
    // z-index; whole numbers lose the decimal, so 121.0 is written as 121.
    assertTrue(calls.last(), calls.last().startsWith("addMarker(\"Marker1\",31,121,\"A\",$png"))
    assertTrue(calls.last().endsWith("\",0.5,1,1)"))
    // Each setter sends a full updateMarker, so the last call carries all three changes.
    marker.title = "B"
    marker.position = LatLng(31.5, 121.0)
    marker.zIndex = 2f
    assertTrue(calls.last().startsWith("updateMarker(\"Marker1\",31.5,121,\"B\",$png"))
    assertTrue(calls.last().endsWith(",0.5,1,2)"))
    marker.remove()
    assertEquals("removeMarker(\"Marker1\")", calls.last())
    // The removed id finds no marker, so no info window opens.
    bridge.onMarkerClick("Marker1")
    assertFalse(delegate.overlayView.hasInfoWindow())

    calls.clear()
    map.setMinZoomLevel(3f)
    map.setMaxZoomLevel(18f)
    // Zoom 25 is clamped to the maximum of 18 set above, and zoom 1 on the next line to the
    // minimum of 3.
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.0, 121.0), 25f))
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.0, 121.0), 1f))
    bridge.onMapChange(30.0, 120.0, 10f, 0f, 0f)
    // zoomBy adds to the last reported zoom, 10 + 2 = 12; changeLatLng then keeps 10, since
    // animateCamera does not change the stored camera.
    map.animateCamera(CameraUpdateFactory.zoomBy(2f))
    map.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(31.5, 121.5)))
    // The gesture and location settings go to the page at once and are also kept on the Java side,
    // as the final assert shows.
    map.uiSettings.isRotateGesturesEnabled = false
    map.uiSettings.isTiltGesturesEnabled = false
    map.setMyLocationEnabled(true)
    assertEquals(
      listOf(
        "setMinZoomLevel(3)", "setMaxZoomLevel(18)", "moveCamera(31,121,18)", "animateCamera(31,121,3)",
        "animateCamera(30,120,12)", "animateCamera(31.5,121.5,10)", "setRotateGesturesEnabled(false)",
        "setTiltGesturesEnabled(false)", "setMyLocationEnabled(true)",
      ),
      calls,
    )
    assertFalse(map.uiSettings.isRotateGesturesEnabled || map.uiSettings.isTiltGesturesEnabled)
  }
}
