package com.brarelor.magic_eraser.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.google.android.material.slider.Slider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ads.launch.ActivityProvider;
import app.ads.launch.LaunchPaths;
import app.binding2.EditorToolbarBinding;
import app.stub.server.AiHandler;
import app.stub.server.AppServer;

/**
 * The magic eraser as the AI tools picker opens it (by class name, with FILE_PATH, AI_TYPE,
 * IS_PREMIUM): a finger brushes over a dark square on a green picture, Erase sends the picture and
 * the brushed mask to the AI server, and the square comes back filled in from its surroundings; Next
 * saves that picture into the gallery folder and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicEraserActivityTest {
    private static final int GREEN = Color.rgb(40, 160, 60);
    private AppServer server;
    private AiHandler ai;

    @Before
    public void setUp() throws Exception {
        ai = new AiHandler();
        server = new AppServer();
        ai.register(server);
        server.start();
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=" + server.baseUrl() + "\n");
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @After
    public void tearDown() {
        server.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90, y, 0));
        for (int x = 100; x <= 230; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 230, y + 1, 0));
    }

    private static boolean isGreen(int pixel) {
        return Math.abs(Color.red(pixel) - 40) < 8 && Math.abs(Color.green(pixel) - 160) < 8 && Math.abs(Color.blue(pixel) - 60) < 8;
    }

    @Test
    public void aBrushedSquareIsErasedByTheServerAndTheResultSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        // A 40 x 40 green picture with a dark square at 15..24.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GREEN);
        for (int y = 15; y < 25; y++) {
            for (int x = 15; x < 25; x++) {
                picture.setPixel(x, y, Color.BLACK);
            }
        }
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().setClassName(app, AiToolActivity.MAGIC_ERASER_SCREEN)
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.MAGIC_ERASER_AI))
                .putExtra(app.getString(R.string.FILE_PATH), photo.toString())
                .putExtra(app.getString(R.string.IS_PREMIUM), false);
        MagicEraserActivity activity = Robolectric.buildActivity(MagicEraserActivity.class, intent).setup().get();
        DrawingView drawing = (DrawingView) activity.binding.otherThumbs;
        waitFor(() -> activity.loadBitmapSize != null && drawing.getDrawingContext().bitmap.getWidth() == activity.loadBitmapSize.getFirst()
                && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        // The picture fills the drawing view's width: 8 screen pixels a picture pixel.
        int scale = activity.loadBitmapSize.getFirst() / 40;
        assertTrue(scale >= 4);
        assertEquals(Color.BLACK, drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale));

        // The largest brush, strokes over the square.
        ((Slider) activity.binding.thumbnail).setValue(100f);
        for (int row = 13; row <= 27; row += 2) {
            stroke(drawing, row * scale);
        }
        assertTrue(drawing.getDrawingContext().getBitmaps().mainBitmap.getPixel(20 * scale, 20 * scale) != Color.TRANSPARENT);

        activity.binding.extraView.performClick();
        waitFor(() -> activity.currentStep == 1 && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        assertEquals("eraser", ai.requests.get(0));
        // The square is filled in from its green surroundings, on screen and in the new step's file.
        assertTrue(isGreen(drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale)));
        Bitmap step = BitmapFactory.decodeFile(activity.stepFile(1).getPath());
        assertEquals(40, step.getWidth());
        assertTrue(isGreen(step.getPixel(20, 20)));
        // The strokes are gone from the brush layer.
        assertEquals(Color.TRANSPARENT, drawing.getDrawingContext().getBitmaps().mainBitmap.getPixel(20 * scale, 20 * scale));

        // Next: the erased picture goes into the gallery folder and the screen closes.
        ((EditorToolbarBinding) activity.binding.showImageId).saveButton.performClick();
        waitFor(activity::isFinishing);
        File[] saved = new File(LaunchPaths.outputDirectory).listFiles((dir, name) -> name.startsWith("Image_"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(isGreen(result.getPixel(20, 20)));
        assertTrue(isGreen(result.getPixel(2, 2)));
    }
}
