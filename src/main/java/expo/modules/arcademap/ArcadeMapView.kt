/*
 * Shows an AMap map drawn inside a WebView and keeps one marker per shop in step with the shops
 * list and selectedShopId. The map is built lazily: updateMap creates it the first time the view
 * has a nonzero size, and later calls only resync markers. The map object arrives asynchronously,
 * and the callback finishes setup on the UI thread, moves to initialCamera and fires onReady. The
 * shared flags destroyed and failed gate every step, including queued callbacks. setCamera and
 * zoomBy throw until the map has arrived, and destroy tears everything down once.
 */
package expo.modules.arcademap

import Ab.WebViewHelper

import H8.CameraListener
import H8.PageClient

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapWrapper
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.reactnativecommunity.geolocation.MapLoader

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView

import yb.LoadState

class ArcadeMapView(
  context: Context,
  appContext: AppContext,
) : ExpoView(context, appContext), LifecycleEventListener {
  /**
   * Lets Android measure and lay out the view, so onSizeChanged reports the real size that map
   * creation waits for.
   */
  override val shouldUseAndroidLayout = true

  var initialCamera: ArcadeCamera = ArcadeCamera()
  var shops: List<ArcadeMarker> = emptyList()
  /**
   * Null means no shop is selected; otherwise it is matched against ArcadeMarker.id.
   */
  var selectedShopId: Int? = null
  /**
   * Set by fail; while true, updateMap and pending map callbacks do nothing.
   */
  var failed = false

  private val onReady by EventDispatcher<Unit>()
  private val onError by EventDispatcher<Unit>()
  val onCenterChange by EventDispatcher<Unit>()
  private val onMarkerPress by EventDispatcher<Map<String, Int>>()
  private val lifecycleContext: ReactContext? = appContext.reactContext
  /**
   * Shop id to drawn marker, so markers are reused across updates and a clicked marker can be
   * traced back to its shop id.
   */
  private val markers = linkedMapOf<Int, Marker>()
  var destroyed = false
  private var webView: WebView? = null
  private var wrapper: AMapWrapper? = null
  private var map: AMap? = null
  private var normalIcon: BitmapDescriptor? = null
  private var selectedIcon: BitmapDescriptor? = null

  /**
   * The first size above zero is what triggers map creation.
   */
  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)
    updateMap()
  }

  override fun onHostResume() {
    if (!destroyed) {
      webView?.onResume()
      wrapper?.onResume()
    }
  }

  override fun onHostPause() {
    if (!destroyed) {
      webView?.onPause()
      wrapper?.onPause()
    }
  }

  override fun onHostDestroy() = destroy()

  fun updateMap() {
    if (destroyed || failed) return
    try {
      // Creation happens only once, while webView is null; for example, a 0x0 first layout skips
      // it and a later 1080x800 size creates it.
      if (webView == null && width > 0 && height > 0) createMap()
      // Returns at once until the async map is set; the map callback calls it again then.
      updateMarkers()
    } catch (_: Exception) {
      fail()
    }
  }

  private fun createMap() {
    WebViewHelper.prepare(context)
    val view = WebView(context).apply {
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      // Local files may load, but pages from file URLs cannot reach other files or other origins.
      settings.allowFileAccess = true
      settings.allowFileAccessFromFileURLs = false
      settings.allowUniversalAccessFromFileURLs = false
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      settings.defaultTextEncodingName = "UTF-8"
    }
    webView = view
    addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
    val load = LoadState()
    view.webViewClient = PageClient(load, this)
    val loader = MapLoader(view, load, false)
    val mapWrapper = AMapWrapper(context, loader).also { wrapper = it }
    // Touches on the WebView go to the wrapper, and its result decides whether the event is
    // consumed.
    view.setOnTouchListener { _, event -> mapWrapper.onTouchEvent(event) }
    // Host resume, pause and destroy now reach this view; destroy unregisters it.
    lifecycleContext?.addLifecycleEventListener(this)
    mapWrapper.onCreate()
    mapWrapper.getMapAsyn { created ->
      post {
        if (destroyed || failed) return@post
        try {
          map = created
          created.uiSettings.apply {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
          }
          created.setMyLocationEnabled(false)
          created.setMinZoomLevel(3f)
          created.setMaxZoomLevel(20f)
          created.setOnCameraChangeListener(CameraListener(this))
          created.setOnMarkerClickListener { marker ->
            val markerId = markers.entries.firstOrNull { it.value.id == marker.id }?.key
            // Sent on a later frame under the same gate; returning true consumes the click.
            post {
              if (!destroyed && !failed && markerId != null) onMarkerPress(mapOf("id" to markerId))
            }
            true
          }
          normalIcon = pin(Color.rgb(37, 99, 235))
          selectedIcon = pin(Color.rgb(249, 115, 22))
          // Jumps without animation; with the defaults this is 35, 105 at zoom 4.
          created.moveCamera(CameraUpdateFactory.newLatLngZoom(
            initialCamera.target.point(),
            initialCamera.zoom.toFloat(),
          ))
          // Draws shops that were set before the map existed.
          updateMarkers()
          onReady(Unit)
        } catch (_: Exception) {
          fail()
        }
      }
    }
  }

  /**
   * onError is sent at most once and never after destroy.
   */
  fun fail() {
    if (destroyed || failed) return
    failed = true
    onError(Unit)
  }

  /**
   * A null zoom only pans and keeps the current zoom.
   */
  fun setCamera(target: ArcadeMapCoordinate, zoom: Double?) {
    val aMap = map ?: throw IllegalStateException("地图尚未就绪")
    aMap.animateCamera(
      if (zoom == null) CameraUpdateFactory.changeLatLng(target.point())
      else CameraUpdateFactory.newLatLngZoom(target.point(), zoom.toFloat())
    )
  }

  /**
   * Relative change, e.g. delta -1 at zoom 5 animates to 4, still clamped to the 3 to 20 range set
   * at creation.
   */
  fun zoomBy(delta: Int) {
    val aMap = map ?: throw IllegalStateException("地图尚未就绪")
    aMap.animateCamera(CameraUpdateFactory.zoomBy(delta.toFloat()))
  }

  /**
   * Drops markers whose ids left shops, creates missing ones, then updates only what changed; if
   * two shops share an id, the later entry's values win on the one marker.
   */
  private fun updateMarkers() {
    val aMap = map ?: return
    val ids = shops.map { it.id }.toSet()
    // filter copies the keys first, so removing from markers during the loop is allowed.
    markers.keys.filter { it !in ids }.forEach { markers.remove(it)?.remove() }
    shops.forEach { shop ->
      val selected = selectedShopId == shop.id
      val icon = if (selected) selectedIcon else normalIcon
      val point = shop.position.point()
      // The selected pin sits on top, and the z value doubles as the selection-change signal
      // below.
      val z = if (selected) 2f else 1f
      val marker = markers[shop.id] ?: aMap.addMarker(
        MarkerOptions()
          .position(point)
          .title(shop.name)
          .icon(icon)
          .zIndex(z)
          .anchor(0.5f, 1f),
      ).also { markers[shop.id] = it }
      if (marker.position != point) marker.position = point
      if (marker.title != shop.name) marker.title = shop.name
      // A changed z-index means the selection state of this marker changed
      if (marker.zIndex != z) {
        marker.setIcon(icon)
        marker.zIndex = z
      }
    }
  }

  /**
   * Draws a 28x40 dp teardrop (e.g. 56x80 px at density 2) with its tip at (14, 38) and a white
   * dot at the circle's centre (14, 14); anchor (0.5, 1) puts the bottom centre on the coordinate.
   */
  private fun pin(color: Int): BitmapDescriptor {
    val scale = resources.displayMetrics.density
    val bitmap = Bitmap.createBitmap((28 * scale).toInt(), (40 * scale).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap).apply { scale(scale, scale) }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = color
    canvas.drawPath(Path().apply {
      moveTo(14f, 38f)
      cubicTo(11f, 32f, 2f, 22f, 2f, 14f)
      arcTo(RectF(2f, 2f, 26f, 26f), 180f, 180f)
      cubicTo(26f, 22f, 17f, 32f, 14f, 38f)
      close()
    }, paint)
    paint.color = Color.WHITE
    canvas.drawCircle(14f, 14f, 5f, paint)
    val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
    bitmap.recycle()
    return descriptor
  }

  /**
   * Runs once: it unregisters from the lifecycle, drops marker references, destroys the wrapper,
   * recycles the icons, then detaches, stops and destroys the WebView.
   */
  fun destroy() {
    if (destroyed) return
    destroyed = true
    lifecycleContext?.removeLifecycleEventListener(this)
    map = null
    markers.clear()
    wrapper?.onDestroy()
    wrapper = null
    normalIcon?.recycle()
    selectedIcon?.recycle()
    normalIcon = null
    selectedIcon = null
    webView?.let { view ->
      removeView(view)
      endViewTransition(view)
      view.stopLoading()
      view.removeAllViews()
      view.destroy()
    }
    webView = null
    removeAllViews()
  }
}
