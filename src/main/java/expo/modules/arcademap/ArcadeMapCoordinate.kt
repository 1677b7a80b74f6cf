/*
 * A latitude and longitude pair (defaults 35 and 105) that point turns into an AMap LatLng.
 */
package expo.modules.arcademap

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

import com.amap.api.maps.model.LatLng

class ArcadeMapCoordinate : Record {
  @Field var latitude: Double = 35.0
  @Field var longitude: Double = 105.0

  fun point(): LatLng = LatLng(latitude, longitude)
}
