/*
 * Stand-in for Expo's EventDispatcher; the Expo host does not run here. A view's property
 * delegate: calling it hands the event, named after the property, with its payload to the host.
 */
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView

import kotlin.reflect.KProperty

class EventDispatcher<T> {
  private lateinit var view: ExpoView
  private lateinit var name: String

  operator fun getValue(thisRef: ExpoView, property: KProperty<*>): EventDispatcher<T> {
    view = thisRef
    name = property.name
    return this
  }

  operator fun invoke(payload: T) = view.appContext.onViewEvent(view, name, payload)
}
