/*
 * Cache key wrapping a single object: equality and hashing delegate to that object, while the
 * digest is built from its toString text.
 */
package app.cache.key;

import java.security.MessageDigest;

import app.cache.CacheKey;
import app.media.tasks.BitmapUtilsKt;

public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    BitmapUtilsKt.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    // The text is encoded with CacheKey.CHARSET, so the digest follows the object's string form
    // rather than its identity.
    messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) obj;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
