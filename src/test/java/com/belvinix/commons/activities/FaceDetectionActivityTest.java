/*
 * Tests the face-check screen under Robolectric against an AI server fixture with the avatar
 * handler added. The preference store holds a token issued by that fixture. Each test writes a
 * generated face as a PNG and opens FaceDetectionActivity with its path and the "c-portrait"
 * category. It then lays the screen out at a fixed size and taps the toolbar's primary button. The
 * tests check the processing launch, the refusal toast of a featureless face, the daily-limit
 * dialog for free and ad-free users, and the offline retry dialog. tearDown stops the fixture's
 * servers.
 */
package com.belvinix.commons.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.stub.server.AvatarServerFixture.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.launch.ActivityProvider;
import app.binding2.EditorToolbarBinding;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;
import app.gallery.task.GalleryUtils;
import app.stub.server.AvatarHandler;

/**
 * AI avatar job, the face check: the photo picked on the upload screen opens here; next frames it,
 * the face detector finds one straight face, the avatar server allows today's avatar and the
 * processing screen opens with the framed photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectionActivityTest {
    private AiServerFixture servers;
    private AiHandler ai;
    private PreferenceStore prefs;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test, so limits configured by one test do not reach the next.
        servers = new AiServerFixture(true);
        ai = servers.ai;
        // The avatar handler is registered on the fixture's server before start, so the avatar
        // routes are there from the first request.
        new AvatarHandler().register(servers.server);
        servers.start();
        app = RuntimeEnvironment.getApplication();
        // Points external storage at a fresh "sdcard" directory for anything the screen writes
        // there.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        prefs = ActivityProvider.getPreferenceStore(app);
        // The screen's requests carry a token issued by this fixture's AI handler.
        prefs.getToken().setValue(ai.issueToken());
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** A portrait: a skin-coloured oval on a blue wall, with two dark eyes and a mouth when given. */
    static File writeFace(File file, boolean withFeatures) throws Exception {
        int size = 240;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // The oval has radii 70 and 90 around (120, 120), so it spans x 50 to 190 and y 30
                // to 210 within the 240-pixel square.
                double dx = (x - 120) / 70.0;
                double dy = (y - 120) / 90.0;
                int color = dx * dx + dy * dy <= 1 ? Color.rgb(224, 172, 140) : Color.rgb(40, 80, 200);
                // Eyes are discs of radius 8 at (95, 100) and (145, 100); the mouth covers x 100
                // to 140 and rows 160 to 170, all inside the oval.
                boolean eye = Math.hypot(x - 95, y - 100) <= 8 || Math.hypot(x - 145, y - 100) <= 8;
                boolean mouth = x >= 100 && x <= 140 && y >= 160 && y <= 170;
                // Without features the picture is a plain skin oval on blue, which the refusal
                // test uses.
                if (withFeatures && (eye || mouth)) {
                    color = Color.rgb(50, 30, 30);
                }
                bitmap.setPixel(x, y, color);
            }
        }
        // try-with-resources closes the stream before the path is returned, so the screen reads a
        // complete file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private FaceDetectionActivity open(File photo) {
        // The absolute path is sent because the screen opens the photo from this extra.
        Intent intent = new Intent(app, FaceDetectionActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), photo.getAbsolutePath())
                .putExtra(app.getString(R.string.key_category_id), "c-portrait");
        return Robolectric.buildActivity(FaceDetectionActivity.class, intent).setup().get();
    }

    private static void next(FaceDetectionActivity activity) {
        View root = (View) activity.binding.source;
        // Fixes the root at 480 by 800 pixels before the tap, so the framing acts on views of
        // known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ((EditorToolbarBinding) activity.binding.sizes).primaryButton.performClick();
    }

    @Test
    public void oneFaceFoundOpensTheProcessingScreenWithTheFramedPhoto() throws Exception {
        FaceDetectionActivity activity = open(writeFace(new File(app.getFilesDir(), "face.png"), true));
        next(activity);

        // Detection and the server check finish off the main thread, so the launch is polled for.
        eventually("the processing screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent processing = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity", processing.getComponent().getClassName());
        String framed = processing.getStringExtra(app.getString(R.string.FILE_PATH));
        assertNotNull(framed);
        // The framed photo must be a new non-empty file, not just a passed-on path.
        assertTrue(new File(framed).length() > 0);
        // The AI type tells the processing screen it is doing a face swap.
        assertEquals(app.getString(R.string.AVATAR_FACE_SWAP_AI), processing.getStringExtra(app.getString(R.string.AI_TYPE)));
        // The upload screen's category goes on, so the result can show that category's suggestions.
        assertEquals("c-portrait", processing.getStringExtra(app.getString(R.string.key_category_id)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFaceWithoutEyesAndMouthIsRefusedAndTheUserMayReframeIt() throws Exception {
        FaceDetectionActivity activity = open(writeFace(new File(app.getFilesDir(), "blank.png"), false));
        next(activity);

        // The refusal is only visible as a toast, so the poll waits for that text.
        eventually("the detector's answer", () -> app.getString(R.string.keep_face_straight).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
        // The photo stays zoomable and nothing is processing, so the user can reframe it and tap
        // again.
        assertTrue(((com.belvinix.commons.utils.ZoomageView) activity.binding.frameRateRange).isZoomable());
        assertTrue(!activity.isProcessing);
    }

    @Test
    public void aFreeUserPastTheDailyLimitGetsTheLimitDialogWhileAPremiumUserGoesOn() throws Exception {
        // With a free limit of 0, the first free attempt is refused, while the pro limit of 5
        // leaves room.
        servers.configure("ai_avatar_usage_limit={\"pro_user_limit\":5,\"non_pro_user_limit\":0}");
        // The same file is used for both users, so only the ad-free state differs between them.
        File photo = writeFace(new File(app.getFilesDir(), "face.png"), true);

        FaceDetectionActivity free = open(photo);
        next(free);
        eventually("the limit dialog", () -> free.activeDialog != null && free.activeDialog.isShowing());
        assertEquals(View.VISIBLE, free.activeDialog.findViewById(R.id.clNonProUserView).getVisibility());
        assertEquals(View.GONE, free.activeDialog.findViewById(R.id.clProUserView).getVisibility());
        assertEquals(null, shadowOf(free).getNextStartedActivity());
        // Try again closes the dialog and the screen.
        free.activeDialog.findViewById(R.id.btnRate2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(free.isFinishing());

        GalleryUtils.setAdFree(app, true);
        // Waits until the read side reports ad-free before the second screen opens, or it would
        // still be treated as free.
        eventually("the ad-free state", () -> GalleryUtils.isAdFree2(app));
        FaceDetectionActivity premium = open(photo);
        next(premium);
        eventually("the processing screen", () -> shadowOf(premium).peekNextStartedActivity() != null);
        assertEquals("com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity",
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheNextTapAsksForAConnectionAndItsRetryGoesOnOnceOnline() throws Exception {
        FaceDetectionActivity activity = open(writeFace(new File(app.getFilesDir(), "face.png"), true));
        // An empty capabilities object with no transport makes the active network look offline
        // before next is tapped.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        next(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The offline prompt is held in the progressDialog field; the photo stays zoomable while
        // it shows.
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(((com.belvinix.commons.utils.ZoomageView) activity.binding.frameRateRange).isZoomable());

        // Adds Wi-Fi to the same capabilities object, so the app sees a connection again without a
        // new network being set.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ((android.app.AlertDialog) activity.progressDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        eventually("the processing screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
