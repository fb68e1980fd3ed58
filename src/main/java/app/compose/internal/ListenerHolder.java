/*
 * Holds one mutable ScopeListener reference that callers read and replace directly.
 */
package app.compose.internal;

public final class ListenerHolder {
    public ScopeListener listener;
}
