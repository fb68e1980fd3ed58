package com.brarelor.presentation.aiprocess.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.launch.ActivityProvider;
import app.constants.LaunchConstants;
import app.dialog.ConfirmDialog;
import app.dialog.WatchShortVideoDialog;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;

/**
 * A cloud AI tool (a cartoon style), as the crop screen opens it with the picked photo: the photo goes
 * to the AI server with the app's token and style, and, for a user without premium, the offer to
 * watch a short video (the paywall needs the Play Store) leads on to the result screen with the
 * image the server sent back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiToolsProcessActivityTest {
    private AiServerFixture servers;
    private AiHandler ai;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        servers = AiServerFixture.started();
        ai = servers.ai;
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void aCartoonStyleComesBackFromTheServerToTheResultScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 150, 200));
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AiToolsProcessActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.CARTOONIZE_AI))
                .putExtra(app.getString(R.string.AI_SUB_TYPE), "anime");
        Robolectric.buildActivity(AiToolsProcessActivity.class, intent).setup().get();

        // The answer arrives; the screen keeps its progress on for five seconds, then offers the video.
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!(ShadowDialog.getLatestDialog() instanceof WatchShortVideoDialog) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no watch-video offer: " + dialog, dialog instanceof WatchShortVideoDialog);
        assertEquals("anime " + app.getString(R.string.CARTOONIZE_AI).toLowerCase(), ai.requests.get(0));
        dialog.findViewById(R.id.shortVideoBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no result screen opened", next);
        assertEquals(AiToolsResultSaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image.getPath(), next.getStringExtra(app.getString(R.string.BEFORE_IMAGE_URL)));
        Bitmap result = BitmapFactory.decodeFile(next.getStringExtra(app.getString(R.string.AFTER_IMAGE_URL)));
        assertNotNull(result);
        assertNotEquals(bitmap.getPixel(1, 1), result.getPixel(1, 1));

        // The result screen saves the image into the app's pictures folder, watermarked (no premium).
        AiToolsResultSaveActivity resultScreen = Robolectric.buildActivity(AiToolsResultSaveActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        resultScreen.findViewById(R.id.resultSaveBtn).performClick();
        File folder = new File(LaunchConstants.DEFAULT_FOLDER);
        File[] saved = null;
        rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        // a file shows before its last byte is written: wait until its size holds and it reads as an image
        long size = -1;
        while ((saved == null || saved.length == 0 || saved[0].length() != size || BitmapFactory.decodeFile(saved[0].getPath()) == null) && rounds++ < 500) {
            size = saved == null || saved.length == 0 ? -1 : saved[0].length();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            saved = folder.listFiles((dir, name) -> name.endsWith(".png"));
        }
        assertNotNull("nothing saved in " + folder, saved);
        assertEquals(1, saved.length);
        Bitmap savedImage = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(result.getPixel(1, 1), savedImage.getPixel(1, 1));
        assertEquals(Color.rgb(0xE9, 0x1E, 0x63), savedImage.getPixel(savedImage.getWidth() - 5, savedImage.getHeight() - 4));
    }

    /**
     * The caption generator: the photo goes to the AI server's caption call, and the captions it
     * sends back for that photo are kept for the caption screen, which opens with the photo.
     */
    @Test
    public void captionsForThePhotoComeBackToTheCaptionScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(20, 40, 200));
        File image = new File(app.getCacheDir(), "blue.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AiToolsProcessActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.GENERATE_CAPTION_AI));
        Robolectric.buildActivity(AiToolsProcessActivity.class, intent).setup().get();

        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!(ShadowDialog.getLatestDialog() instanceof WatchShortVideoDialog) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no watch-video offer: " + dialog, dialog instanceof WatchShortVideoDialog);
        dialog.findViewById(R.id.shortVideoBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no caption screen opened", next);
        assertEquals("com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity", next.getComponent().getClassName());
        assertEquals(image.getPath(), next.getStringExtra(app.getString(R.string.FILE_PATH)));
        String captions = ActivityProvider.getPreferenceStore(app).getCaptions().getValue();
        assertTrue(captions, captions.startsWith("[") && captions.toLowerCase().contains("blue"));
    }

    /**
     * A refused request (the server does not know the token): after the screen's delay the failure
     * dialog offers retry or cancel, counted as the first failure; nothing opens, and cancel closes
     * the screen.
     */
    @Test
    public void aRefusedRequestEndsInTheFailureDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        Intent intent = sketchOfAPhoto(app);
        AiToolsProcessActivity activity = Robolectric.buildActivity(AiToolsProcessActivity.class, intent).setup().get();

        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!(ShadowDialog.getLatestDialog() instanceof ConfirmDialog) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no failure dialog: " + dialog, dialog instanceof ConfirmDialog);
        assertEquals(1, activity.paywallSource);
        assertTrue(ai.requests.isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        dialog.findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * The user leaves while the app still asks the server for its token; the refusal that comes
     * after the screen is destroyed leaves nothing to run on the closed screen.
     */
    @Test
    public void aRefusalAfterTheScreenClosedLeavesNothingToRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(""); // no token yet: the app asks for one
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        servers.server.route(AiHandler.TOKEN_PATH, exchange -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] refusal = "{\"status\":false,\"message\":\"busy\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, refusal.length);
            exchange.getResponseBody().write(refusal);
            exchange.close();
        });
        Intent intent = sketchOfAPhoto(app);
        org.robolectric.android.controller.ActivityController<AiToolsProcessActivity> screen =
                Robolectric.buildActivity(AiToolsProcessActivity.class, intent).setup();
        AiToolsProcessActivity activity = screen.get();
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time
        while (asked.getCount() > 0 && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("no token request", 0, asked.getCount());
        screen.pause().stop().destroy();

        answer.countDown();
        rounds = 0;
        while (!activity.isResultReady && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the refusal never came", activity.isResultReady);
        Thread.sleep(500); // the refusal is handled on the background thread it came on
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.handler);
    }

    /** The AI screen opened on a small photo for the cartoon tool's sketch style. */
    private static Intent sketchOfAPhoto(Application app) throws Exception {
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(app, AiToolsProcessActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.CARTOONIZE_AI))
                .putExtra(app.getString(R.string.AI_SUB_TYPE), "sketch");
    }
}
