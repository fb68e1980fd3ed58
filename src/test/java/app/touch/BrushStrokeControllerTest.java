package app.touch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.brush.BrushView;
import app.cache3.ResourceCache;
import app.draw.ops.BitmapOp;
import app.draw.ops.ClearOp;
import app.draw.ops.DrawOp;
import app.function.Callback;
import app.stroke.BrushToolStatus;
import app.touch2.RectBounds;

/**
 * The brush canvas's stroke: one finger draws a smoothed line of the brush colour and size into the
 * brush layer, in the picture's coordinates under the zoom; the brush's history applies each draw op
 * and keeps the snapshot that puts back what it overwrote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushStrokeControllerTest {

    private static MotionEvent finger(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static BrushView brush() {
        BrushView view = new BrushView();
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.brushColor = Color.RED;
        // 1 + 79 * value = 11 px wide.
        view.brushConfig.value = 10 / 79f;
        return view;
    }

    @Test
    public void oneFingerDrawsTheStrokeIntoTheBrushLayerUnderTheZoom() {
        BrushView view = brush();
        Matrix zoom = new Matrix();
        zoom.setScale(2f, 2f);
        // As the drawing view builds it for a gesture: the transform first, then the stroke in
        // picture coordinates.
        CompositeTouchListener gesture = new CompositeTouchListener(
                new TransformGestureHandler(zoom, true, new RectBounds(), new BrushToolStatus()),
                new MatrixEventTransformer(zoom, new BrushStrokeController(view)));

        gesture.onGestureUpdate(finger(MotionEvent.ACTION_DOWN, 40, 100));
        gesture.onGestureStart(finger(MotionEvent.ACTION_MOVE, 100, 100));
        gesture.onGestureStart(finger(MotionEvent.ACTION_MOVE, 160, 100));
        gesture.onGestureEnd(finger(MotionEvent.ACTION_UP, 160, 100));

        Bitmap layer = view.bitmaps().mainBitmap;
        // The stroke runs from (20, 50) to (80, 50) in the picture, 11 px wide.
        assertEquals(Color.RED, layer.getPixel(20, 50));
        assertEquals(Color.RED, layer.getPixel(50, 50));
        assertEquals(Color.RED, layer.getPixel(50, 54));
        assertEquals(Color.RED, layer.getPixel(80, 50));
        assertEquals(Color.TRANSPARENT, layer.getPixel(50, 60));
        assertEquals(Color.TRANSPARENT, layer.getPixel(100, 50));
        assertEquals(Color.TRANSPARENT, layer.getPixel(160, 50));
        assertEquals(false, view.overlay.active);

        // The stroke went through the history: its undo takes it off again.
        assertEquals(1, view.cache.buckets.primary.size());
        ((DrawOp) view.cache.buckets.primary.get(0)).apply(view);
        assertEquals(Color.TRANSPARENT, layer.getPixel(50, 50));
    }

    @Test
    public void theHistoryAppliesEachOpAndKeepsWhatUndoesIt() {
        BrushView view = brush();
        Bitmap layer = view.bitmaps().mainBitmap;
        layer.eraseColor(Color.BLUE);
        ResourceCache history = view.cache;
        int[] told = {0};
        history.listeners.add((Callback) changed -> {
            told[0]++;
            return null;
        });
        Bitmap green = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);

        history.put(new BitmapOp(green, new Rect(0, 0, 10, 10), new Rect(30, 30, 40, 40)));
        assertEquals(Color.GREEN, layer.getPixel(35, 35));
        assertEquals(Color.BLUE, layer.getPixel(45, 35));
        history.put(new ClearOp());
        assertEquals(Color.TRANSPARENT, layer.getPixel(35, 35));
        assertEquals(2, told[0]);

        // The kept snapshots, newest last, put back what each op overwrote.
        ((DrawOp) history.buckets.primary.get(1)).apply(view);
        assertEquals(Color.GREEN, layer.getPixel(35, 35));
        assertEquals(Color.BLUE, layer.getPixel(199, 99));
        ((DrawOp) history.buckets.primary.get(0)).apply(view);
        assertEquals(Color.BLUE, layer.getPixel(35, 35));
    }
}
