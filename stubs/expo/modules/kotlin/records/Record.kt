/*
 * Stand-in for Expo's Record; the Expo host does not run here. A prop or argument type that the
 * host fills from a JavaScript object, field by field.
 */
package expo.modules.kotlin.records

interface Record
