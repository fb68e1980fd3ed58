/*
 * An equality policy that counts two values as equal only when they are the same object, ignoring
 * equals. One shared instance is exposed.
 */
package app.compose.internal;

public final class ReferentialEqualityPolicy implements EqualityPolicy {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    @Override // app.compose.internal.EqualityPolicy
    public final boolean isEqual(Object obj, Object previous) {
        // Two distinct String objects with the same text count as different here.
        return obj == previous;
    }

    @Override
    public final String toString() {
        return "ReferentialEqualityPolicy";
    }
}
