package graphics.path;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * SVG arcs on the path builder: each arc starts where the path last ended, the sweep flag picks the
 * side, and radii too small to reach the end point grow until they do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathBuilderTest {

    @Test
    public void twoHalfArcsMakeTheCircleThroughTheirEndPoints() {
        PathBuilder builder = new PathBuilder(null, null);
        builder.moveTo(0f, 0f);
        // Radius 10 cannot span 100: it grows to 50, the upper half of the circle around (50, 0).
        builder.arcTo(10f, 10f, 0f, false, true, 100f, 0f);
        assertEquals(100f, builder.lastX, 0f);
        RectF upper = new RectF();
        ((Path) builder.path).computeBounds(upper, true);
        assertEquals(new RectF(0f, -50f, 100f, 0f).toShortString(), round(upper).toShortString());

        // Back from (100, 0) to (0, 0) on the same side of the turn: the lower half.
        builder.arcTo(50f, 50f, 0f, false, true, 0f, 0f);
        RectF circle = new RectF();
        ((Path) builder.path).computeBounds(circle, true);
        assertEquals(new RectF(0f, -50f, 100f, 50f).toShortString(), round(circle).toShortString());
    }

    private static RectF round(RectF r) {
        return new RectF(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }
}
