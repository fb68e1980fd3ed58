package com.brarelor.magic_eraser.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import app.ads.launch.ActivityProvider;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;

/**
 * The brush screens' set-up (the magic eraser and the remover): the AI server stand-in
 * (AiServerFixture) with an issued token, a green picture with a dark square to brush over, strokes on a drawing view.
 */
public abstract class BrushScreenFixture {
    protected static final int GREEN = Color.rgb(40, 160, 60);
    protected AiServerFixture servers;
    protected AiHandler ai;

    @Before
    public void startServer() throws Exception {
        servers = AiServerFixture.started();
        ai = servers.ai;
    }

    @After
    public void stopServer() {
        servers.stop();
    }

    /** A 40 x 40 green picture with a dark square at 15..24, in the cache folder; the app holds a token. */
    protected File photo(Application app) throws Exception {
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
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
        // Robolectric's native graphics must not be set up by two threads at once: decode once here
        // before the screen decodes on its worker.
        android.graphics.BitmapFactory.decodeFile(photo.getPath());
        return photo;
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!done.getAsBoolean() && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Strokes across the square, shown at scale screen pixels a picture pixel. */
    protected static void brushOverTheSquare(View view, int scale) {
        for (int row = 13; row <= 27; row += 2) {
            long t = SystemClock.uptimeMillis();
            float y = row * scale;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90, y, 0));
            for (int x = 100; x <= 230; x += 10) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 230, y + 1, 0));
        }
    }

    protected static boolean isGreen(int pixel) {
        return Math.abs(Color.red(pixel) - 40) < 8 && Math.abs(Color.green(pixel) - 160) < 8 && Math.abs(Color.blue(pixel) - 60) < 8;
    }
}
