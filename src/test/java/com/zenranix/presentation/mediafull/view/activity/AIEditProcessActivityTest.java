package com.zenranix.presentation.mediafull.view.activity;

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

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.view.View;

import app.dialog.ConfirmDialog;

import app.ads.launch.ActivityProvider;
import app.stub.server.AiServerFixture;

/**
 * AI edit (enhance), as the viewer's AI sheet opens it (image_path and AI_TYPE face_enhancer): the
 * image goes to the AI server with the app's token, and the enhance result screen opens with the
 * image the server sent back as its after image.
 */
@RunWith(RobolectricTestRunner.class)
public class AIEditProcessActivityTest {
    private AiServerFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = AiServerFixture.started();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        Intent next = null;
        while (next == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void theEnhancedImageFromTheServerOpensTheEnhanceResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(fixture.ai.issueToken());
        // A dull picture: grey levels 100 (left half) and 150 (right half).
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 100, 100));
        for (int y = 0; y < 8; y++) {
            for (int x = 4; x < 8; x++) {
                bitmap.setPixel(x, y, Color.rgb(150, 150, 150));
            }
        }
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AIEditProcessActivity.class)
                .putExtra("image_path", image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), "face_enhancer");
        AIEditProcessActivity activity = Robolectric.buildActivity(AIEditProcessActivity.class, intent).setup().get();

        Intent next = waitForNextActivity(app);
        assertNotNull("no result screen opened", next);
        assertEquals(EnhanceEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image.getPath(), next.getStringExtra(app.getString(R.string.BEFORE_IMAGE_URL)));
        assertEquals("face_enhancer", fixture.ai.requests.get(0));
        // The server stretched the contrast: the darker half is black now, the lighter one white.
        Bitmap result = BitmapFactory.decodeFile(next.getStringExtra(app.getString(R.string.AFTER_IMAGE_URL)));
        assertEquals(Color.BLACK, result.getPixel(1, 1));
        assertEquals(Color.WHITE, result.getPixel(6, 6));
        assertTrue(activity.processSucceeded);
        assertTrue(activity.isFinishing());
    }

    /**
     * A refused token (401): the request is retried at once up to maxRetryCount, then the failure
     * dialog offers retry or cancel; no result screen opens, and cancel closes the screen.
     */
    @Test
    public void aRefusedRequestIsRetriedThenTheFailureDialogCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        File image = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AIEditProcessActivity.class)
                .putExtra("image_path", image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), "lowlight_enhancer");
        AIEditProcessActivity activity = Robolectric.buildActivity(AIEditProcessActivity.class, intent).setup().get();

        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!(ShadowDialog.getLatestDialog() instanceof ConfirmDialog) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no failure dialog: " + dialog, dialog instanceof ConfirmDialog);
        assertEquals(activity.maxRetryCount, activity.retryCount);
        assertTrue(fixture.ai.requests.isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The dialog's left-hand button carries the app's "cancel" text: the screen closes.
        View cancel = dialog.findViewById(R.id.btnNo);
        assertEquals(app.getString(R.string.cancel), ((android.widget.TextView) cancel).getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
