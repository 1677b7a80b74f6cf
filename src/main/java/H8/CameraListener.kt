package H8

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition

import expo.modules.arcademap.ArcadeMapView

/**
 * Reports each finished camera move as the view's onCenterChange, unless the view was destroyed
 * or failed before the post runs.
 */
class CameraListener(private val view: ArcadeMapView) : AMap.OnCameraChangeListener {
  // Moves in progress are not reported.
  override fun onCameraChange(position: CameraPosition) = Unit

  override fun onCameraChangeFinish(position: CameraPosition) {
    // Posted to the main thread; the destroyed and failed check runs when the post does, since
    // either may change in between.
    view.post {
      if (!view.destroyed && !view.failed) view.onCenterChange(Unit)
    }
  }
}
