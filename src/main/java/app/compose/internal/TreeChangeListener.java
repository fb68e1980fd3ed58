/*
 * Callback interface with a release hook and an insert hook taking a two-argument function.
 */
package app.compose.internal;

import kotlin.jvm.functions.Function2;

public interface TreeChangeListener {
    void onRelease();
    void onInsert(Function2 lambda);
}
