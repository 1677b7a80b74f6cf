package yb

/**
 * The map page's load state, shared by PageClient and MapLoader: whether the page has finished
 * loading, and the scripts that arrived before it had, in order.
 */
class LoadState {
  /**
   * Once true, MapLoader evaluates scripts at once instead of queueing them.
   */
  var loaded = false
  val pending = mutableListOf<String>()
}
