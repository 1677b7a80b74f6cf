/*
 * Declares the ArcadeMap module and its one view: four events, three props, two async functions
 * and a destroy hook. Each handler passes its converted arguments on to the ArcadeMapView.
 */
package expo.modules.arcademap

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * The Expo module that the host starts: the ArcadeMap view, its events, props and functions.
 */
class ArcadeMapModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("ArcadeMap")

    View(ArcadeMapView::class) {
      Events("onReady", "onError", "onCenterChange", "onMarkerPress")

      // initialCamera is only stored, with no map update; the view tests see it applied as the
      // last moveCamera when the page opens.
      Prop("initialCamera") { view: ArcadeMapView, camera: ArcadeCamera ->
        view.initialCamera = camera
      }

      // Storing shops or the selected id is followed by updateMap, so either prop alone sends
      // marker calls to the page.
      Prop("shops") { view: ArcadeMapView, shops: List<ArcadeMarker> ->
        view.shops = shops
        view.updateMap()
      }

      Prop("selectedShopId") { view: ArcadeMapView, id: Int? ->
        view.selectedShopId = id
        view.updateMap()
      }

      AsyncFunction("setCamera") { view: ArcadeMapView, target: ArcadeMapCoordinate, zoom: Double? ->
        view.setCamera(target, zoom)
      }

      AsyncFunction("zoomBy") { view: ArcadeMapView, delta: Int ->
        view.zoomBy(delta)
      }

      OnViewDestroys { view: ArcadeMapView ->
        view.destroy()
      }
    }
  }
}
