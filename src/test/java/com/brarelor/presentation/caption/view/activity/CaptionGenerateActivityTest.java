/*
 * Runs the caption generator end to end under Robolectric against the AI server that
 * AiServerFixture starts fresh for each test and stops after it. The first test writes a red photo
 * and opens the cloud tools screen with it. It polls the main looper until the watch-video offer
 * appears, accepts it, and builds the caption screen from the intent that click started. It then
 * checks the captions and that a like is counted. The second test seeds a stored caption list and
 * a token the server does not know, and checks that the like is refused.
 */
package com.brarelor.presentation.caption.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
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
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.ActivityProvider;
import app.dialog.WatchShortVideoDialog;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;

/**
 * The caption generator as the AI tools open it: the picked photo goes through the cloud tools
 * screen to the AI server's caption call; the caption screen lists the captions it sent back for
 * that photo, and a like of them reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionGenerateActivityTest {
    private AiServerFixture servers;
    /**
     * The server's AI handler: it issues tokens and counts likes per tool name.
     */
    private AiHandler ai;

    @Before
    public void setUp() throws Exception {
        // Gives the screens an external storage directory before any of them is built.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        servers = AiServerFixture.started();
        ai = servers.ai;
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void theCaptionsForThePhotoAreListedAndALikeReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A token the server itself issued, so its calls are accepted.
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // A red-dominant fill, so a caption of this photo is expected to mention red, as checked
        // below.
        bitmap.eraseColor(Color.rgb(200, 30, 20));
        File image = new File(app.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, AiToolsProcessActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), image.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.GENERATE_CAPTION_AI));
        Robolectric.buildActivity(AiToolsProcessActivity.class, intent).setup();
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        // Each round advances the looper's clock 500 ms so posted delays run, then sleeps 20 ms so
        // background work on the server call can finish.
        while (!(ShadowDialog.getLatestDialog() instanceof WatchShortVideoDialog) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On failure the message names whichever dialog was shown last instead.
        assertTrue("no watch-video offer: " + dialog, dialog instanceof WatchShortVideoDialog);
        dialog.findViewById(R.id.shortVideoBtn).performClick();
        // Runs the work the click posted; the started intent is recorded, not launched.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no caption screen opened", next);

        // Built from that same intent, the screen gets whatever extras the tools screen passed on.
        CaptionGenerateActivity screen = Robolectric.buildActivity(CaptionGenerateActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_caption);
        // The list has no window here, so it is measured and laid out by hand over 1000 by 2000 to
        // create its view holders; without this, position 0 would have no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(list.getAdapter().getItemCount() > 0);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_caption);
        assertTrue(first.getText().toString(), first.getText().toString().toLowerCase().contains("red"));

        // Cleared so the wait below sees only the toast from this click.
        ShadowToast.reset();
        screen.findViewById(R.id.img_good_quality).performClick();
        String tool = app.getString(R.string.GENERATE_CAPTION_AI);
        rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (ShadowToast.getLatestToast() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one like counted for the caption tool; the toast text is the failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ai.likes(tool));
        assertEquals(app.getString(R.string.thank_you_for_like), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A refused like (the server does not know the token): nothing is counted, and the server's
     * message is shown in place of the thanks.
     */
    @Test
    public void aRefusedLikeShowsTheServersMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        // One caption stored as a JSON array, so the screen lists it without any caption call to
        // the server.
        ActivityProvider.getPreferenceStore(app).getCaptions().setValue("[\"A calm evening.\"]");
        Intent intent = new Intent(app, CaptionGenerateActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), new File(app.getCacheDir(), "photo.png").getPath());
        CaptionGenerateActivity screen = Robolectric.buildActivity(CaptionGenerateActivity.class, intent).setup().get();
        assertEquals(1, screen.captionAdapter.getItemCount());

        ShadowToast.reset();
        screen.findViewById(R.id.img_good_quality).performClick();
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (ShadowToast.getLatestToast() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An unknown token leaves the like count at zero.
        assertEquals(0, ai.likes(app.getString(R.string.GENERATE_CAPTION_AI)));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast != null && toast.contains("Unauthorized"));
    }
}
