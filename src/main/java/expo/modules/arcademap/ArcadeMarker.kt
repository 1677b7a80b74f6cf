/*
 * One shop pin: id keys its marker, name sets its title, position places it.
 */
package expo.modules.arcademap

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class ArcadeMarker : Record {
  @Field var id: Int = 0
  @Field var name: String = ""
  @Field var position: ArcadeMapCoordinate = ArcadeMapCoordinate()
}
