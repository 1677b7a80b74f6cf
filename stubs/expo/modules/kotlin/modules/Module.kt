/*
 * Stand-in for Expo's Module; the Expo host does not run here. The host reads a module's
 * definition and builds its view from it.
 */
package expo.modules.kotlin.modules

abstract class Module {
  abstract fun definition(): ModuleDefinitionData
}
