/*
 * Builds a Visitor from a memory scope and a composer.
 */
package app.dispatch2;

import app.compose.internal.Composer;
import app.memories.coroutine.MemoryScope;

public interface VisitorFactory {
    Visitor create(MemoryScope memoryScope, Composer composer);
}
