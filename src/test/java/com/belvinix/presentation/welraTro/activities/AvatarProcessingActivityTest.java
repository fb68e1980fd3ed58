package com.belvinix.presentation.welraTro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static app.stub.server.AvatarServerFixture.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.subscription_module.SubscriptionBuilder;
import com.selvenor.presentation.paywall.activity.PaywallActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.android.billingclient.api.StandInStore;

import app.gallery.task.GalleryUtils;
import app.stub.server.AvatarServerFixture;

/**
 * AI avatar job, processing: the framed face goes to the avatar server with the chosen pack, the
 * swapped image comes back and, once the minimum processing time is up, the result screen opens
 * with it (a user who bought in an earlier screen's paywall); a free user is offered the paywall first.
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
        System.clearProperty(StandInStore.SETTING);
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
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.AVATAR_FACE_SWAP_AI))
                .putExtra(app.getString(R.string.key_category_id), "c-portrait");
        return Robolectric.buildActivity(AvatarProcessingActivity.class, intent).setup().get();
    }

    /**
     * A free user's screen opens the AI paywall once the swap is in; the paywall lists the store's
     * plan, a tap on it buys it (the store approves this once), and the paywall hands the screen
     * its answer: the screen goes on to its result.
     */
    private void buyInThePaywallOf(AvatarProcessingActivity screen) throws Exception {
        // The swap and the minimum processing time are over, and a second later the paywall opens.
        eventually("the swap", () -> ((android.widget.ProgressBar) screen.binding.progressBar).getProgress() == 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent open = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            open = next.intent;
        }
        assertEquals(PaywallActivity.class.getName(), open.getComponent().getClassName());
        eventually("the store's plan", () -> SubscriptionBuilder.Companion.getInstance().getAllPurchaseDataList().size() == 1);
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class, open).setup().get();
        RecyclerView plans = paywall.findViewById(R.id.rvPlanDetails);
        plans.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 480, 1600);
        StandInStore.approveNextPurchase();
        plans.getChildAt(0).performClick();
        eventually("the purchase", () -> paywall.isFinishing() && GalleryUtils.isAdFree2(app));
        shadowOf(screen).receiveResult(open, shadowOf(paywall).getResultCode(), shadowOf(paywall).getResultIntent());
        eventually("the paid screen's result", screen::isFinishing);
        shadowOf(screen).clearNextStartedActivities();
    }

    /** A purchase made in one processing screen's paywall: the next processing screen opens the result. */
    @Test
    public void afterAPurchaseTheSwappedFaceComesBackAndTheResultScreenOpensWithIt() throws Exception {
        ShadowChoreographer.setPaused(true); // the paywall's animation runs on
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(playStore);
        File catalogue = new File(app.getFilesDir(), "products.json");
        Files.write(catalogue.toPath(), ("[{\"productId\":\"gallery_premium\",\"type\":\"subs\",\"title\":\"Premium\",\"name\":\"Premium\",\"offers\":[{\"basePlanId\":"
                + "\"yearly\",\"offerToken\":\"tok-y\",\"phases\":[{\"price\":\"$19.99\",\"micros\":19990000,\"currency\":\"USD\",\"period\":\"P1Y\"}]}]}]").getBytes());
        System.setProperty(StandInStore.SETTING, catalogue.getPath());
        buyInThePaywallOf(open(face()));

        File photo = face();
        AvatarProcessingActivity activity = open(photo);

        eventually("the result screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelraTroResultSaveActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), result.getStringExtra(app.getString(R.string.FILE_PATH)));
        assertEquals("p-studio", result.getStringExtra(app.getString(R.string.api_key_pack_id)));
        assertEquals("c-portrait", result.getStringExtra(app.getString(R.string.key_category_id)));
        assertEquals(2, result.getIntExtra(app.getString(R.string.callTokenCount), 0)); // the second avatar today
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
