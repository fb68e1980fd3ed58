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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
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

import app.ads.launch.ActivityProvider;
import app.dialog.WatchShortVideoDialog;
import app.stub.server.AiHandler;
import app.stub.server.AppServer;

/**
 * A cloud AI tool (a cartoon style), as the crop screen opens it with the picked photo: the photo goes
 * to the AI server with the app's token and style, and, for a user without premium, the offer to
 * watch a short video (the paywall needs the Play Store) leads on to the result screen with the
 * image the server sent back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiToolsProcessActivityTest {
    private AppServer server;
    private AiHandler ai;

    @Before
    public void setUp() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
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

    @Test
    public void aCartoonStyleComesBackFromTheServerToTheResultScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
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
        long end = System.currentTimeMillis() + 10_000;
        while (!(ShadowDialog.getLatestDialog() instanceof WatchShortVideoDialog) && System.currentTimeMillis() < end) {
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
    }
}
