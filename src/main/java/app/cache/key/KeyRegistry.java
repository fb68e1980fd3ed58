/*
 * Holds one static, untyped concurrent map shared across the whole process.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyRegistry {

  public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
