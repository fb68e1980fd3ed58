/*
 * Robolectric tests with native graphics exercise the avatar result screen, which is started with
 * the path of a swapped image and sometimes with face-swap JSON, a face path and a category id.
 * One test saves through the toolbar and polls the filesystem and the media scanner until a
 * decodable .jpg appears, and another blocks the save to check the failure toast. The two
 * server-backed tests start an AiServerFixture with the avatar handler registered and store an
 * issued token and a chosen pack in the preferences. From there they drive the scanner callback
 * into the share screen's like, or the suggestions row into a new processing run. tearDown stops
 * that server when one was started and stops Koin directly otherwise.
 */
package com.belvinix.presentation.welraTro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.model.SuggestionsData;

import com.syvitec.gallery.photoeditor.photo.album.R;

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
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.selvenor.utility.PreferenceStore;

import java.nio.file.Files;

import app.ads.launch.ActivityProvider;
import app.avatar.ScanCompletedListener;
import app.binding2.EditorToolbarBinding;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;
import app.stub.server.AvatarHandler;
import app.constants.LaunchConstants;

/**
 * AI avatar job, the result: the swapped photo the processing screen hands over is shown, and the
 * toolbar's save writes it as a .jpg into the app's pictures folder, scanned into the gallery; the
 * saved copy goes on to the share screen, where a like reaches the avatar server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelraTroResultSaveActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // Exceptions on background threads are printed instead of ending the run, so a failure
        // there surfaces through the polling loops' assertions.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        app = RuntimeEnvironment.getApplication();
        // Points external storage at a Robolectric-made "sdcard" directory before any screen reads
        // it.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
    }

    @After
    public void tearDown() {
        // servers is set only by the tests that start a server, and its stop takes care of
        // shutdown there. Otherwise Koin is stopped here so the next test's application can start
        // it again.
        if (servers != null) {
            servers.stop();
        } else {
            org.koin.core.context.DefaultContextExtKt.stopKoin();
        }
    }

    /**
     * Stays null in the tests that run without a server, which is what tearDown checks.
     */
    private AiServerFixture servers;

    /** The swapped photo the processing screen hands over (a green square), as its local copy. */
    private File swapped() throws Exception {
        // An 80 x 80 square in one colour (red 30, green 140). The save test samples the centre
        // pixel (40, 40) and compares it with these values.
        Bitmap swapped = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        swapped.eraseColor(Color.rgb(30, 140, 90));
        // The ".tmp" name differs from the ".jpg" the save test looks for, so the listing there
        // cannot pick up this input file.
        File image = new File(app.getCacheDir(), "swapped.tmp");
        try (FileOutputStream out = new FileOutputStream(image)) {
            swapped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    /** After the save, the saved copy goes to the share screen, where its like reaches the avatar server. */
    @Test
    public void theSavedAvatarsLikeReachesTheServer() throws Exception {
        servers = new AiServerFixture(true);
        AiHandler ai = servers.ai;
        // The avatar handler is registered on the same server before start, so both the AI and
        // avatar endpoints answer.
        new AvatarHandler().register(servers.server);
        servers.start();
        PreferenceStore prefs = ActivityProvider.getPreferenceStore(app);
        // The token comes from the AI handler itself, so the server accepts the screens' requests.
        prefs.getToken().setValue(ai.issueToken());
        // The chosen pack's _id "p-studio" is the key the like is counted under in ai.likes below.
        prefs.getPref_key_current_selected_ai_avatar().setValue("{\"_id\":\"p-studio\",\"name\":\"Studio\"}");
        Intent intent = new Intent(app, WelraTroResultSaveActivity.class)
                .putExtra(app.getString(R.string.intent_key_ai_avtar_image_string), swapped().getPath())
                .putExtra(app.getString(R.string.faceSwapData), "{\"replaceIndex\":2,\"callTokenCount\":3}");
        WelraTroResultSaveActivity activity = Robolectric.buildActivity(WelraTroResultSaveActivity.class, intent).setup().get();
        // The saved copy is placed by hand as Image_1.jpg, so this test starts at the scanner
        // callback rather than at the save button.
        File folder = new File(LaunchConstants.DEFAULT_FOLDER);
        folder.mkdirs();
        File saved = new File(folder, "Image_1.jpg");
        Files.copy(swapped().toPath(), saved.toPath());

        // the scanner's answer for the saved copy
        new ScanCompletedListener(0, activity, saved.getPath()).onScanCompleted(saved.getPath(), android.net.Uri.fromFile(saved));
        // Runs what the callback posted. The share screen is then read from the application's
        // shadow rather than the activity's.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertNotNull("no share screen opened", share);
        ShareItActivity screen = Robolectric.buildActivity(ShareItActivity.class, share).setup().get();
        // Clears earlier toasts so the loop below waits for a toast caused by the like.
        ShadowToast.reset();
        screen.findViewById(R.id.img_good_quality).performClick();
        // The device clock is paused here, so the wait is counted in rounds of real sleep: 500 ×
        // 20 ms, about 10 s.
        int rounds = 0; // 500 rounds of 20 ms: about 10 s of real time (System.currentTimeMillis is the device's paused clock here)
        while (ShadowToast.getLatestToast() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The latest toast text is the failure message. Exactly one like must be recorded for pack
        // "p-studio" at index 2.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, ai.likes("p-studio", 2));
        assertEquals(app.getString(R.string.thank_you_for_like), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSavedAvatarLandsInTheGalleryFolder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent intent = new Intent(app, WelraTroResultSaveActivity.class)
                .putExtra(app.getString(R.string.intent_key_ai_avtar_image_string), swapped().getPath());
        WelraTroResultSaveActivity activity = Robolectric.buildActivity(WelraTroResultSaveActivity.class, intent).setup().get();
        // hasResult is already true after setup, before the save is tapped.
        assertTrue(activity.hasResult);

        ((EditorToolbarBinding) activity.binding.firstPanel).primaryButton.performClick();
        // The save lands in LaunchConstants.DEFAULT_FOLDER, which the loop lists for .jpg files.
        File folder = new File(LaunchConstants.DEFAULT_FOLDER);
        File[] saved = null;
        int rounds = 0; // 500 rounds of 20 ms: about 10 s of real time (System.currentTimeMillis is the device's paused clock here)
        // a file shows before its last byte is written: wait until its size holds and it reads as an image
        long size = -1;
        // Loops while no .jpg is listed, its size differs from the size taken before the last 20
        // ms sleep, it does not decode, or the scanner has not been given a path. Example: size is
        // -1 until a file is listed, so a file needs two rounds with an unchanged length before
        // the loop can stop.
        while ((saved == null || saved.length == 0 || saved[0].length() != size || BitmapFactory.decodeFile(saved[0].getPath()) == null
                || ShadowMediaScannerConnection.getSavedPaths().isEmpty()) && rounds++ < 500) {
            // Records the length from the previous listing before sleeping. File.length() in the
            // condition reads the live size, so growth during the sleep keeps the loop going.
            size = saved == null || saved.length == 0 ? -1 : saved[0].length();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            saved = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        }
        assertNotNull("nothing saved in " + folder, saved);
        // Exactly one .jpg is expected, so a second save or a leftover file fails here.
        assertEquals(1, saved.length);
        int pixel = BitmapFactory.decodeFile(saved[0].getPath()).getPixel(40, 40);
        // JPEG is lossy, so the centre pixel only has to fall within 8 of green 140 and red 30.
        assertTrue(Math.abs(Color.green(pixel) - 140) < 8 && Math.abs(Color.red(pixel) - 30) < 8);
        assertEquals(app.getString(R.string.photo_saved_txt), ShadowToast.getTextOfLatestToast());
        // The copy is handed to the media scanner, so the gallery lists it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }

    /** A save that writes nothing says so, and never says the photo was saved. */
    @Test
    public void aSaveThatWritesNothingShowsNoSavedMessage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent intent = new Intent(app, WelraTroResultSaveActivity.class)
                .putExtra(app.getString(R.string.intent_key_ai_avtar_image_string), swapped().getPath());
        WelraTroResultSaveActivity activity = Robolectric.buildActivity(WelraTroResultSaveActivity.class, intent).setup().get();
        // a plain file where the save's folder should be, so the copy cannot be written
        new File(app.getCacheDir(), new File(LaunchConstants.DEFAULT_FOLDER).getName()).createNewFile();

        ((EditorToolbarBinding) activity.binding.firstPanel).primaryButton.performClick();
        // showedToast checks every toast shown so far, not just the latest, so the failure is
        // found even if another toast follows it. The check at 396 uses the same lookup to show
        // the saved message never appeared at all.
        String failed = app.getString(R.string.something_went_wrong_try_again_later);
        int rounds = 0; // 500 rounds of 20 ms: about 10 s of real time
        while (!ShadowToast.showedToast(failed) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowToast.showedToast(failed));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.photo_saved_txt)));
    }

    /**
     * The result's category's suggestions follow the result in the "more avatars" row; the result
     * itself cannot be made again, and a suggestion, left unsaved, makes a new avatar of the face.
     */
    @Test
    public void theCategorysSuggestionsFollowTheResultAndOneMakesANewAvatar() throws Exception {
        servers = new AiServerFixture(true);
        new AvatarHandler().register(servers.server);
        servers.start();
        PreferenceStore prefs = ActivityProvider.getPreferenceStore(app);
        prefs.getToken().setValue(servers.ai.issueToken());
        prefs.getPref_key_current_selected_ai_avatar().setValue("{\"_id\":\"p-studio\",\"name\":\"Studio\"}");
        // The original face is passed as FILE_PATH, and the processing intent is expected to carry
        // this path back out.
        File face = new File(app.getFilesDir(), "face.png");
        Files.copy(swapped().toPath(), face.toPath());
        Intent intent = new Intent(app, WelraTroResultSaveActivity.class)
                .putExtra(app.getString(R.string.intent_key_ai_avtar_image_string), swapped().getPath())
                .putExtra(app.getString(R.string.FILE_PATH), face.getPath())
                .putExtra(app.getString(R.string.key_category_id), "c-portrait")
                .putExtra(app.getString(R.string.faceSwapData), "{\"replaceIndex\":2,\"avatarId\":\"a-7\"}");
        WelraTroResultSaveActivity activity = Robolectric.buildActivity(WelraTroResultSaveActivity.class, intent).setup().get();

        RecyclerView row = (RecyclerView) activity.binding.rvImages;
        int rounds = 0; // 500 rounds of 20 ms: about 10 s of real time
        // Polls until the row's adapter exists and holds at least 2 items, meaning the server's
        // suggestions have arrived after the result.
        while ((row.getAdapter() == null || row.getAdapter().getItemCount() < 2) && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, ((View) activity.binding.clTryITVIew).getVisibility());
        assertEquals(View.GONE, ((View) activity.binding.shimmerMoreAvatar).getVisibility());
        java.util.List<SuggestionsData> items = activity.suggestionsAdapter.getItems();
        // Three items: the result itself first, then the two suggestions the server returns for
        // "c-portrait".
        assertEquals(3, items.size());
        // The first item's preview is the screen's own image path, which marks it as the result
        // already made.
        assertEquals(activity.imagePath, items.get(0).getAvatars().getPreview());
        assertEquals("p-studio", items.get(0).getWelraTroId());
        assertEquals("a-7", items.get(0).getImageId());
        assertEquals("Studio light", items.get(1).getName());
        assertEquals("Black and white", items.get(2).getName());

        View root = activity.getWindow().getDecorView();
        // Exact 480 x 800 specs lay out the whole window, so the row has child views to click.
        // Child 0 is the result and child 1 is the first suggestion.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the result only shows a toast and starts nothing.
        assertEquals(app.getString(R.string.can_not_generate_same_avatar), ShadowToast.getTextOfLatestToast());

        // Tapping a suggestion first asks whether to save the current result, and "don't save"
        // goes straight on to processing.
        row.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        TextView dontSave = ask.findViewById(R.id.noButton);
        assertEquals(app.getString(R.string.dont_save), dontSave.getText().toString());
        dontSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent processing = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarProcessingActivity.class.getName(), processing.getComponent().getClassName());
        assertEquals(face.getPath(), processing.getStringExtra(app.getString(R.string.FILE_PATH)));
        assertEquals("c-portrait", processing.getStringExtra(app.getString(R.string.key_category_id)));
        AvatarPackResponse.AvatarPack chosen = new Gson().fromJson(prefs.getPref_key_current_selected_ai_avatar().getValue(), AvatarPackResponse.AvatarPack.class);
        // The chosen pack preference now holds the suggestion's id "s-1" in place of "p-studio".
        assertEquals("s-1", chosen.getId());
        // The result screen finishes once processing starts.
        assertTrue(activity.isFinishing());
    }
}
