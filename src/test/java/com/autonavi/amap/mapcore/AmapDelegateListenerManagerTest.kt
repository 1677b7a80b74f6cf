/*
 * Checks the per-key listener lists of AmapDelegateListenerManager. addListener ignores a repeat
 * of the same listener. setListener replaces the earlier set listener, while added listeners stay.
 * removeListeners empties the key's list, and clear leaves the key with a null list.
 */
package com.autonavi.amap.mapcore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AmapDelegateListenerManagerTest {
  private val manager = AmapDelegateListenerManager()
  private val key = 7

  private fun listeners(): List<Any>? = manager.getListenerList(key)

  @Test
  fun keepsEachListenerOnceAndOneSetListener() {
    val added = Any()
    val first = Any()
    val second = Any()
    manager.addListener(key, added)
    manager.addListener(key, added)
    assertEquals(listOf(added), listeners())

    manager.setListener(key, first)
    manager.setListener(key, second)
    // first was replaced by second, not kept beside it.
    assertEquals(listOf(added, second), listeners())

    manager.removeListener(key, added)
    assertEquals(listOf(second), listeners())

    // removeListeners drops the set listener too, so setting it again adds it back.
    manager.removeListeners<Any>(key)
    assertEquals(emptyList<Any>(), listeners())
    manager.setListener(key, second)
    assertEquals(listOf(second), listeners())
    // Removing the set listener by hand and then setting it again still gives one entry.
    manager.removeListener(key, second)
    manager.setListener(key, second)
    assertEquals(listOf(second), listeners())

    manager.clear<Any>()
    assertNull(listeners())
  }
}
