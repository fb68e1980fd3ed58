package app.persistent;

/**
 * Map value stored for each set element; next holds the following element's key, not a node.
 */
public final class ChainNode {
  public final Object key;
  // Element that follows this one in the set's iteration order
  public final Object next;

  public ChainNode(Object key, Object next) {
    this.key = key;
    this.next = next;
  }
}
