/*
 * Places a 100×50 red cut-out on a 400×400 StickerView through StickerUpdateRunnable, then checks
 * where the sticker's matrix puts it at three stages: after it is fitted, after a one-finger drag
 * sent as touch events, and after two zoom-handle moves passed to StackPageTransformer. Before the
 * zoom moves the test fills in the view's gesture fields by hand (active sticker, midpoint, start
 * distance, start angle, saved matrix), because onStickerTouchMove reads them.
 */
package sticker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarelor.presentation.removebackground.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A cut-out placed on the sticker layer (as the remove-background result posts it): it is fitted
 * and centred and shows; a finger drags it; the zoom handle's move scales it from the gesture's
 * start around the middle, however many moves came before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPlacementTest {

    /**
     * Down time and event time are the same, and the meta state is 0.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Maps the sticker's own bounds through its matrix, then rounds each edge so the RectF
     * equality checks compare whole pixels and not float noise.
     */
    private static RectF placed(Sticker sticker) {
        RectF rect = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.matrix.mapRect(rect);
        return new RectF(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    @Test
    public void cutOutIsFittedShownDraggedAndScaledByTheHandle() {
        StickerView layer = new StickerView(RuntimeEnvironment.getApplication());
        layer.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layer.layout(0, 0, 400, 400);
        Bitmap cutOut = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.RED);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(layer.getResources(), cutOut), 255, 0);

        new StickerUpdateRunnable(layer, sticker).run();
        assertSame(sticker, layer.getCurrentSticker());
        // The width scale is 400 / 100 = 4, so the cut-out becomes 400×200, and it is centred
        // vertically: top = (400 − 200) / 2 = 100.
        assertEquals(new RectF(0, 100, 400, 300), placed(sticker));
        Bitmap shown = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(200, 200));
        // Row 50 lies above the sticker's top edge at 100, so nothing is drawn there.
        assertEquals(Color.TRANSPARENT, shown.getPixel(200, 50));

        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 230, 210));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 220));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 250, 220));
        // The finger ends 50 right and 20 down of where it went down, so the rectangle shifts from
        // (0,100,400,300) by exactly that.
        assertEquals(new RectF(50, 120, 450, 320), placed(sticker));

        // The zoom handle: held 100 from the middle, moved to 150 then 200 away.
        StackPageTransformer handle = new StackPageTransformer();
        layer.activeSticker = sticker;
        layer.midPoint.set(250, 220);
        layer.initialScale = 100;
        layer.initialAngle = 0;
        layer.savedMatrix.set(sticker.matrix);
        handle.onStickerTouchMove(layer, touch(MotionEvent.ACTION_MOVE, 400, 220));
        handle.onStickerTouchMove(layer, touch(MotionEvent.ACTION_MOVE, 450, 220));
        // At the last move the handle is 200 from the midpoint against a start distance of 100, so
        // the scale is 2 applied to the saved matrix around (250,220): left 250 − 400 = −150, top
        // 220 − 200 = 20. Compounding the 1.5 of the first move would give 3.
        assertEquals(new RectF(-150, 20, 650, 420), placed(sticker));
    }
}
