/*
 * A BaseCacheKey whose equality also requires the other object to be a CacheKey, while hashing is
 * left to the base class so that equal keys still hash alike.
 */
package app.loader;

public final class CacheKey extends BaseCacheKey {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
