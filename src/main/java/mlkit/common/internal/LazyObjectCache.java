package mlkit.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

/** A simple cache for objects defined by a key. */
public abstract class LazyObjectCache {

  private final Map cache = new HashMap();

  /**
   * Get an object from the cache, creating it if necessary via {@link #create(Object)}.
   *
   * <p>This class is thread safe.
   *
   * @param key A key object which defines the item. The raw key is used as keys in a HashMap. The
   *     key should override {@link Object#equals(Object)} and {@link Object#hashCode()} correctly.
   */
  @KeepForSdk
  public @NonNull Object get(@NonNull Object key) {
    // Holding the map's lock across create() means each key is created only once, but a slow
    // create() blocks every other lookup.
    synchronized (cache) {
      // containsKey is checked rather than a null result, so even a null from create() is cached
      // and not recreated.
      if (!cache.containsKey(key)) {
        Object value = create(key);
        cache.put(key, value);
        return value;
      }

      return cache.get(key);
    }
  }

  /** Called when an item is requested that does not exist in the cache. */
  public abstract Object create(Object key);
}
