/*
 * Cache key pairing an inner key with an int position; digesting, equality and hashing all use
 * both parts, so two keys match only when both are equal.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.cache.CacheKey;
import app.util.Hashing;

public final class IntKey implements CacheKey {
    public final int position;
    public final CacheKey key;

    public IntKey(int position, CacheKey key) {
        this.position = position;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The inner key's bytes go in first, then the position as four big-endian bytes; for
        // example, position 1 adds 00 00 00 01.
        messageDigest.update(buffer.putInt(position).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntKey) {
            IntKey other = (IntKey) obj;

            return position == other.position && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Hashing.combine(position, key);
    }
}
