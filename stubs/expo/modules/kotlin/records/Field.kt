/*
 * Stand-in for Expo's Field; the Expo host does not run here. Marks a Record's field that the host
 * fills from the JavaScript object's key of the same name.
 */
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field
