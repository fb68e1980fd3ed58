package com.belvinix.presentation.welraTro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static app.stub.server.AvatarServerFixture.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import com.android.billingclient.api.StandInStore;

import app.stub.server.AvatarServerFixture;

/**
 * AI avatar job, processing: the framed face goes to the avatar server with the chosen pack, the
 * swapped image comes back and, once the minimum processing time is up, the result screen opens
 * with it (an ad-free user); a free user is offered the paywall first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarProcessingActivityTest {
    private AvatarServerFixture fixture;
    private Context app;

    @Before
    public void setUp() throws Exception {
        fixture = AvatarServerFixture.started();
        app = RuntimeEnvironment.getApplication();
        fixture.signIn();
        fixture.choosePack(
                "{\"_id\":\"p-studio\",\"categoryId\":\"c-portrait\",\"name\":\"Studio\",\"viewType\":\"image\"}");
    }

    @After
    public void tearDown() {
        StandInStore.reset();
        fixture.stop();
    }

    private File face() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(224, 172, 140));
        return AvatarServerFixture.write(bitmap, Bitmap.CompressFormat.JPEG, new File(app.getFilesDir(), "framed.jpg"));
    }

    private AvatarProcessingActivity open(File photo) {
        Intent intent = new Intent(app, AvatarProcessingActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), photo.getAbsolutePath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.AVATAR_FACE_SWAP_AI));
        return Robolectric.buildActivity(AvatarProcessingActivity.class, intent).setup().get();
    }

    @Test
    public void theSwappedFaceComesBackAndTheResultScreenOpensWithIt() throws Exception {
        // The store holds the user's subscription: the screen's purchase check makes the user ad-free.
        StandInStore.addPurchase("gallery_premium", "subs");
        File photo = face();
        AvatarProcessingActivity activity = open(photo);

        eventually("the result screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelraTroResultSaveActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), result.getStringExtra(app.getString(R.string.FILE_PATH)));
        assertEquals("p-studio", result.getStringExtra(app.getString(R.string.api_key_pack_id)));
        assertEquals(1, result.getIntExtra(app.getString(R.string.callTokenCount), 0));
        // The swapped image is a local copy of the server's answer: a picture, not the photo sent.
        File swapped = new File(result.getStringExtra(app.getString(R.string.intent_key_ai_avtar_image_string)));
        assertTrue(swapped.length() > 0);
        assertNotEquals(photo.getAbsolutePath(), swapped.getAbsolutePath());
        assertTrue(BitmapFactory.decodeFile(swapped.getAbsolutePath()) != null);
        assertEquals(100, ((android.widget.ProgressBar) activity.binding.progressBar).getProgress());
        assertTrue(activity.isFinishing());
    }

    /** A free user does not get the result straight away: the paywall (none can show here) leaves the watch-video offer. */
    @Test
    public void aFreeUserIsOfferedTheUpgradeInsteadOfTheResult() throws Exception {
        AvatarProcessingActivity activity = open(face());

        eventually("the swapped image", () -> activity.isAdDisplayed && activity.avatarImageString.length() > 0);
        eventually("the upgrade offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.WatchShortVideoDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || !WelraTroResultSaveActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(!activity.isFinishing());
    }

    /** A pack the server refuses: no result, the retry dialog of a failed swap instead. */
    @Test
    public void aRefusedFaceSwapOffersARetry() throws Exception {
        StandInStore.addPurchase("gallery_premium", "subs");
        fixture.choosePack("{\"_id\":\"p-gone\",\"name\":\"Gone\"}");
        AvatarProcessingActivity activity = open(face());

        eventually("the retry dialog", () -> activity.interstitialDialog != null && activity.interstitialDialog.isShowing());
        assertTrue(activity.isErrorDialogShowing);
        assertTrue(!activity.isAdDisplayed);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(1, activity.index);
    }
}
