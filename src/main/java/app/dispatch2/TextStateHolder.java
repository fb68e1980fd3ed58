/*
 * Holds an insertion-ordered LinkedHashMap cache and a mutable TextLayoutPainter reference, both
 * public so other code reads and replaces them directly.
 */
package app.dispatch2;

import app.coroutine.TextLayoutPainter;
import app.layout.PackedVector;

import java.util.LinkedHashMap;

public final class TextStateHolder {

    public final LinkedHashMap cache = new LinkedHashMap<>();
    public TextLayoutPainter painter;

    public TextStateHolder() {
        int start = PackedVector.defaultValue;
    }
}
