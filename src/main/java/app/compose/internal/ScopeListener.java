/*
 * Callbacks for an object that can be remembered, forgotten or abandoned.
 */
package app.compose.internal;

public interface ScopeListener {
    void onAbandon();

    void onForget();

    void onRemember();
}
