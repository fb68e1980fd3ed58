package app.compose.internal;

/**
 * Shared marker object, compared by identity.
 */
public abstract class Sentinels {
    /**
     * A fresh Object, so no other value can be identical to it.
     */
    public static final Object EMPTY_MARKER = new Object();
}
