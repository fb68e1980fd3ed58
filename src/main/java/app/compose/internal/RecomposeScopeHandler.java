/*
 * Receives invalidation requests from RecomposeScope, which treats a zero result as 1.
 */
package app.compose.internal;

public interface RecomposeScopeHandler {
    int handleInvalidation(RecomposeScope scope, Object obj);

    void onScopeRemoved(Object obj);

    void onScopesCleared();
}
