package com.brarelor.presentation.share.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.ActivityProvider;
import app.ai.result.ShareResultAction;
import app.constants.LaunchConstants;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;

/**
 * The share screen as the AI result screen opens it once the saved result is scanned: "other apps"
 * hands the saved image to the share sheet through the app's file provider, and a like of the
 * result reaches the AI server under the tool's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareItActivityTest {
    private AiServerFixture servers;
    private AiHandler ai;

    @Before
    public void setUp() throws Exception {
        servers = AiServerFixture.started();
        ai = servers.ai;
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void theSavedResultIsSharedAndALikeReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        // the result as the result screen saves it, in the app's pictures folder
        File folder = new File(LaunchConstants.DEFAULT_FOLDER);
        folder.mkdirs();
        // the device's shared storage holds the pictures folder
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
        File saved = new File(folder, "result.png");
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(10, 200, 90));
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String tool = app.getString(R.string.CARTOONIZE_AI);
        Intent resultIntent = new Intent(app, AiToolsResultSaveActivity.class)
                .putExtra(app.getString(R.string.BEFORE_IMAGE_URL), saved.getPath())
                .putExtra(app.getString(R.string.AFTER_IMAGE_URL), saved.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), tool)
                .putExtra(app.getString(R.string.AI_SUB_TYPE), "anime");
        AiToolsResultSaveActivity resultScreen = Robolectric.buildActivity(AiToolsResultSaveActivity.class, resultIntent).setup().get();
        // the scanner's answer for the saved copy
        new ShareResultAction(resultScreen, saved).invoke();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no share screen opened", next);

        ShareItActivity screen = Robolectric.buildActivity(ShareItActivity.class, next).setup().get();
        android.view.View other = screen.findViewById(R.id.share_other);
        org.junit.Assert.assertTrue("the share target has no size", other.getWidth() > 0 && other.getHeight() > 0);
        screen.findViewById(R.id.share_other).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }

        ShadowToast.reset();
        screen.findViewById(R.id.img_good_quality).performClick();
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (ShadowToast.getLatestToast() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ai.likes(tool));
        assertEquals(app.getString(R.string.thank_you_for_like), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A refused like (the server does not know the token): nothing is counted, and the message of the
     * server's answer is shown.
     */
    @Test
    public void aRefusedLikeShowsTheMessageOfTheServersAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        String tool = app.getString(R.string.CARTOONIZE_AI);
        Intent intent = new Intent(app, ShareItActivity.class)
                .putExtra(app.getString(R.string.ai_features_final_image_path), new File(app.getCacheDir(), "result.png").getPath())
                .putExtra(app.getString(R.string.AI_TYPE), tool);
        ShareItActivity screen = Robolectric.buildActivity(ShareItActivity.class, intent).setup().get();

        ShadowToast.reset();
        screen.findViewById(R.id.img_good_quality).performClick();
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (ShadowToast.getLatestToast() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, ai.likes(tool));
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
    }
}
