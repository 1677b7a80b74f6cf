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
    assertEquals(listOf(added, second), listeners())

    manager.removeListener(key, added)
    assertEquals(listOf(second), listeners())

    // removeListeners empties the list but keeps the set listener, so setting it again is no change.
    manager.removeListeners<Any>(key)
    manager.setListener(key, second)
    assertEquals(emptyList<Any>(), listeners())

    manager.clear<Any>()
    assertNull(listeners())
  }
}
