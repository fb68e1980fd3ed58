/*
 * Singleton cache key that adds no bytes to a digest; toString returns a fixed label.
 */
package app.cache.key;

import java.security.MessageDigest;

import app.cache.CacheKey;

public final class EmptySignature implements CacheKey {

  public static final EmptySignature instance = new EmptySignature();

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
