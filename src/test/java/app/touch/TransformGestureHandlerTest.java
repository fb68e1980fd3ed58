package app.touch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.stroke.BrushToolStatus;
import app.touch2.RectBounds;
import kotlin.Unit;

/**
 * The brush canvas's two-finger transform: a pinch scales the picture around the fingers' centre
 * and its size with it, never below the smallest size; the fingers' pan moves it; a deferred
 * status tells its end callbacks once, when the gesture ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformGestureHandlerTest {

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static RectBounds size(float width, float height, float minWidth, float minHeight) {
        RectBounds bounds = new RectBounds();
        bounds.right = width;
        bounds.regionX = height;
        bounds.artBounds = minWidth;
        bounds.displayBounds = minHeight;
        return bounds;
    }

    /** Runs a two-finger gesture the way the drawing view hands it on (down, moves, up). */
    private static void pinch(TransformGestureHandler handler, float[]... steps) {
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        float[] first = steps[0];
        handler.onGestureUpdate(twoFingers(pointerDown, first[0], first[1], first[2], first[3]));
        for (float[] s : steps) {
            handler.onGestureStart(twoFingers(MotionEvent.ACTION_MOVE, s[0], s[1], s[2], s[3]));
        }
        float[] last = steps[steps.length - 1];
        handler.onGestureEnd(twoFingers(pointerUp, last[0], last[1], last[2], last[3]));
    }

    @Test
    public void pinchScalesAroundTheFingersAndPanMovesThePicture() {
        Matrix matrix = new Matrix();
        RectBounds bounds = size(400, 300, 100, 75);
        BrushToolStatus status = new BrushToolStatus();
        List<Float> heard = new ArrayList<>();
        status.scaleListeners.add((w, h) -> {
            heard.add((Float) w);
            heard.add((Float) h);
            return Unit.INSTANCE;
        });
        TransformGestureHandler handler = new TransformGestureHandler(matrix, true, bounds, status);

        // The fingers 100 apart around (150, 100) spread around the same centre: the move that
        // starts the pinch (to 200 apart) counts as 1, the next one (to 400 apart) as 2.
        pinch(handler, new float[] {100, 100, 200, 100}, new float[] {100, 100, 200, 100},
                new float[] {50, 100, 250, 100}, new float[] {-50, 100, 350, 100});

        float[] values = new float[9];
        matrix.getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.001f);
        // The centre stays where the fingers are: 150 * 2 - 150.
        assertEquals(-150f, values[Matrix.MTRANS_X], 0.001f);
        assertEquals(-100f, values[Matrix.MTRANS_Y], 0.001f);
        assertEquals(800f, bounds.right, 0.001f);
        assertEquals(600f, bounds.regionX, 0.001f);
        assertArrayEquals(new Object[] {400f, 300f, 800f, 600f}, heard.toArray());

        // Both fingers move 30 right and 20 down: the picture follows.
        matrix.reset();
        pinch(handler, new float[] {100, 100, 200, 100}, new float[] {100, 100, 200, 100},
                new float[] {130, 120, 230, 120});
        matrix.getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.001f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.001f);
        assertEquals(1f, values[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void pinchStopsAtTheSmallestSizeAndDeferredStatusEndsOnce() {
        Matrix matrix = new Matrix();
        RectBounds bounds = size(400, 300, 300, 225);
        BrushToolStatus status = new BrushToolStatus();
        int[] ends = {0};
        status.endCallbacks.add(() -> {
            ends[0]++;
            return Unit.INSTANCE;
        });
        TransformGestureHandler handler = new TransformGestureHandler(matrix, true, bounds, status);

        // Half the span would make it 200 x 150, below 300 x 225: nothing changes, and a status
        // that is not deferred tells no end.
        pinch(handler, new float[] {0, 100, 400, 100}, new float[] {0, 100, 400, 100},
                new float[] {50, 100, 350, 100}, new float[] {125, 100, 275, 100});
        assertTrue(matrix.isIdentity());
        assertEquals(400f, bounds.right, 0.001f);
        assertEquals(0, ends[0]);

        // Three quarters (300 x 225) is allowed: the step is kept and a deferred status's end is
        // told once.
        status.deferred = true;
        pinch(handler, new float[] {0, 100, 400, 100}, new float[] {0, 100, 400, 100},
                new float[] {50, 100, 350, 100}, new float[] {87.5f, 100, 312.5f, 100});
        assertEquals(300f, bounds.right, 0.001f);
        assertEquals(225f, bounds.regionX, 0.001f);
        assertEquals(1, ends[0]);
        assertEquals(false, status.dirty);
    }
}
