/*
 * Starting camera for the map, applied once when the map first becomes ready.
 */
package expo.modules.arcademap

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class ArcadeCamera : Record {
  @Field var target: ArcadeMapCoordinate = ArcadeMapCoordinate()
  @Field var zoom: Double = 4.0
}
