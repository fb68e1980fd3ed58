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

import com.android.billingclient.api.StandInStore;

import app.ads.launch.ActivityProvider;
import app.constants.LaunchConstants;
import app.gallery.task.GalleryUtils;
import app.dialog.ConfirmDialog;
import app.dialog.WatchShortVideoDialog;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;

/**
 * The premium side of the cloud AI tools (its own JVM: the purchase and the ad-free state stay in the
 * process): an ad-free user gets neither the video offer nor the paywall, and saves the result as
 * the server sent it, without the watermark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiToolsAdFreeResultTest {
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
        StandInStore.reset();
        servers.stop();
    }

    /**
     * An ad-free user: no video offer and no paywall, the result screen opens as soon as the answer
     * is in, and the image is saved as the server sent it, without the watermark.
     */
    @Test
    public void anAdFreeUserGetsTheResultStraightAwayAndSavesItWithoutWatermark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        // The store holds the user's subscription: the screens' purchase check makes the user ad-free.
        StandInStore.addPurchase("gallery_premium", "subs");
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 150, 200));
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AiToolsProcessActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.CARTOONIZE_AI))
                .putExtra(app.getString(R.string.AI_SUB_TYPE), "3d");
        Robolectric.buildActivity(AiToolsProcessActivity.class, intent).setup().get();

        Intent next = null;
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (next == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no result screen opened", next);
        assertTrue(GalleryUtils.isAdFree2(app));
        assertEquals(AiToolsResultSaveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof WatchShortVideoDialog));
        Bitmap result = BitmapFactory.decodeFile(next.getStringExtra(app.getString(R.string.AFTER_IMAGE_URL)));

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
        assertEquals(result.getPixel(115, 116), savedImage.getPixel(115, 116));
        assertNotEquals(Color.rgb(0xE9, 0x1E, 0x63), savedImage.getPixel(115, 116));
    }
}
