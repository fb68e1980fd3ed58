/*
 * Common drawing contract: each layer paints itself onto the canvas it is given.
 */
package app.layer;

import android.graphics.Canvas;

public interface Layer {
    void draw(Canvas canvas);
}
