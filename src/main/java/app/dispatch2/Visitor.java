/*
 * Callback interface taking one draw context per visit call.
 */
package app.dispatch2;

import app.draw.DrawContext;

public interface Visitor {
    void visit(DrawContext drawContext);
}
