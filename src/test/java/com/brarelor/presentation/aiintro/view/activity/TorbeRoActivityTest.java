/*
 * Walks the AI intro screen through Robolectric along two routes, the home screen's explore tab
 * and the AI tools list, each ending in a tap on a tool that starts the intro. Both tests build
 * the intro from the captured intent and hand it to continueAndPick, which ticks nothing itself,
 * delivers a picked photo as the picker's result and returns the crop intent it starts. The second
 * test carries that intent on through the crop screen to the tool screen. The main looper only
 * moves when idle is called, and real sleeps give background threads time between those calls;
 * tearDown undoes the system property, the server and Koin.
 */
package com.brarelor.presentation.aiintro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.crop.view.CropActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.model.AiToolData;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.ads.launch.ActivityProvider;
import app.album.task.ExploreTabFragment;
import app.avatar.ui.ScanCompletedHandler;
import app.stub.server.AiServerFixture;

/**
 * The AI intro as a user reaches it, for a tool whose intro was not shown yet: the home screen's
 * explore tab (a photo tool) and the AI tools list (a cartoon style). The intro shows the tool's title
 * and its before/after preview (Compose); Continue records it and opens the picker, whose photo goes
 * to the tool's crop screen and on to the tool; the tool's next tap opens the picker at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TorbeRoActivityTest {
    /**
     * Started only by the styles test, so it stays null in the explore test and tearDown must
     * check it before stopping.
     */
    private AiServerFixture servers;

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Exact 1080-wide measure and layout make a RecyclerView bind its view holders; without it
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /**
     * Depth-first, in child order: returns the view itself if it is a RecyclerView, else the first
     * one found in its subtree, or null when there is none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Continue on the intro (its "don't show again" ticked as it opens), the picker's photo: the crop
     * screen that opens with it.
     */
    private static Intent continueAndPick(TorbeRoActivity intro) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intro is expected to open with its checkbox already ticked; the helper fails before
        // clicking if it is not.
        assertTrue(((CheckBox) intro.findViewById(R.id.doNotShowCheckBox)).isChecked());
        intro.findViewById(R.id.btnContinue).performClick();
        // Lets the click's posted work run before the started activity is read;
        // getNextStartedActivity also consumes it, so the next call sees the following start.
        idle(100);
        Intent picker = shadowOf(intro).getNextStartedActivity();
        assertNotNull("Continue opened no picker", picker);
        assertEquals(InternalSelectMediaActivity.class.getName(), picker.getComponent().getClassName());
        // Read access is granted before the result arrives, so the intro handles the result with
        // media permissions in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = new File(app.getCacheDir(), "beach.png");
        // Only the path matters later: a 40 x 30 blue PNG in the cache folder, compared by path in
        // the crop intent.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The model carries the same path as the PATH extra, and the crop intent's GALLERY_MODEL
        // is checked against it below.
        GalleryModel model = new GalleryModel();
        model.setFilePath(photo.getPath());
        model.setMediaType(1);
        // Delivers RESULT_OK as the answer to the picker intent captured above; the intro must
        // then finish and start the crop screen.
        shadowOf(intro).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(app.getString(R.string.PATH), photo.getPath()).putExtra(app.getString(R.string.DATA), model));
        idle(100);
        assertTrue(intro.isFinishing());
        Intent crop = shadowOf(intro).getNextStartedActivity();
        assertNotNull("the picked photo opened no crop screen", crop);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getPath(), ((GalleryModel) crop.getSerializableExtra(app.getString(R.string.GALLERY_MODEL))).getFilePath());
        return crop;
    }

    @Test
    public void exploreToolsIntroLeadsToItsPickerAndIsShownOnce() throws Exception {
        // A temporary properties file whose base URLs point at a local port; the system property
        // names it, and tearDown clears the property so later tests do not read it.
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Frame callbacks then run only as idle advances the looper clock, keeping the home
        // screen's drawing under the test's control.
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // Media queries for the "media" authority go to FakeMediaStore during this test.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // Sets the app's installer and initiating package to the Play Store package before the
        // home screen starts.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        idle(0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.exploreTabBtn.performClick();
        ExploreTabFragment explore = home.exploreFragment;
        // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        for (int rounds = 0; (explore.binding == null || explore.toolsAdapter == null) && rounds++ < 400; ) {
            idle(25);
            Thread.sleep(25);
        }
        RecyclerView sections = (RecyclerView) explore.binding.otherThumbs;
        // 4000 pixels high so the first section's row is laid out and its view holder exists.
        layOut(sections, 4000);
        // The photo-editing section's first tool: enhance, whose tag is FACE_ENHANCEMENT_AI.
        RecyclerView tools = firstList(sections.findViewHolderForAdapterPosition(0).itemView);
        layOut(tools, 1000);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);

        // The intro is started from the application context, so its intent is read from the
        // application's shadow, not the home activity's.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the intro did not open", open);
        assertEquals(TorbeRoActivity.class.getName(), open.getComponent().getClassName());
        String tool = app.getString(R.string.FACE_ENHANCEMENT_AI);
        assertEquals(tool, open.getStringExtra(app.getString(R.string.AI_TYPE)));

        // Robolectric records started activities without launching them, so the intro is built
        // here from the captured intent.
        TorbeRoActivity intro = Robolectric.buildActivity(TorbeRoActivity.class, open).setup().get();
        idle(100);
        assertEquals(app.getString(R.string.face_enhancement_intro_title), ((TextView) intro.findViewById(R.id.aiTittle)).getText().toString());
        assertEquals(app.getString(R.string.face_enhancement_intro_desc), ((TextView) intro.findViewById(R.id.aiSubTittle)).getText().toString());
        // The before/after preview is composed in place of the animation.
        ComposeView preview = intro.findViewById(R.id.composeView);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.aiLottie).getVisibility());
        // The preview counts as composed only if the ComposeView has a composition and has added
        // its single child view.
        assertTrue(preview.getHasComposition());
        assertEquals(1, preview.getChildCount());

        Intent crop = continueAndPick(intro);
        assertEquals(tool, crop.getStringExtra(app.getString(R.string.AI_TYPE)));
        // Defaults opposite to the expected values, so a missing extra fails the check: IS_PREMIUM
        // must be present and false, IS_FOR_AI_EDITOR present and true.
        assertFalse(crop.getBooleanExtra(app.getString(R.string.IS_PREMIUM), true));
        assertTrue(crop.getBooleanExtra(app.getString(R.string.IS_FOR_AI_EDITOR), false));

        // The tool's next tap goes straight to the picker.
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        // After Continue the intro counts as shown, so the same tap now starts the picker and no
        // intro.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InternalSelectMediaActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A cartoon style of the AI tools list (Anime, a premium style): its intro's photo goes through
     * the crop screen to the cloud tools screen with the style and the premium flag.
     */
    @Test
    public void aStylesIntroLeadsThroughTheCropToTheToolAndIsShownOnce() throws Exception {
        // The AI server is started and its token stored before the tools list opens, so the list
        // can load its sections; the loop below waits up to 500 rounds for them.
        servers = AiServerFixture.started();
        Application app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        ActivityProvider.getPreferenceStore(app).getToken().setValue(servers.ai.issueToken());
        AiToolActivity list = Robolectric.buildActivity(AiToolActivity.class).setup().get();
        for (int rounds = 0; list.adapter.items.isEmpty() && rounds++ < 500; ) {
            idle(50);
            Thread.sleep(20);
        }
        RecyclerView sections = (RecyclerView) list.getBinding().aiToolRecycler;
        layOut(sections, 4000);
        // The "Art styles" section; its first tool is Anime.
        int section = 0;
        // Scans the adapter's items by section title; the list must contain "Art styles" or the
        // index runs past its end.
        while (!"Art styles".equals(((AiToolData) list.adapter.items.get(section)).getSectionTitle())) {
            section++;
        }
        // The section's own horizontal list of styles sits inside its row under moreAiRecycle.
        RecyclerView styles = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.moreAiRecycle);
        layOut(styles, 1000);
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TorbeRoActivity.class.getName(), open.getComponent().getClassName());
        TorbeRoActivity intro = Robolectric.buildActivity(TorbeRoActivity.class, open).setup().get();
        idle(100);
        assertEquals(app.getString(R.string.cartoonize_intro_title), ((TextView) intro.findViewById(R.id.aiTittle)).getText().toString());

        Intent cropIntent = continueAndPick(intro);
        assertEquals("ANIME_CARTOON_AI", cropIntent.getStringExtra(app.getString(R.string.AI_SUB_TYPE)));
        assertTrue(cropIntent.getBooleanExtra(app.getString(R.string.IS_PREMIUM), false));
        // The crop screen's next saves the framed photo; once scanned, the style's screen opens.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        // Waits up to 100 rounds of 50 ms for the crop screen to finish loading its image before
        // tapping next.
        for (int i = 0; i < 100 && !crop.imageLoaded; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        crop.findViewById(R.id.tvNext).performClick();
        String saved = null;
        // The saved file is known only once the crop screen asks the media scanner for it: the
        // first recorded scan path, or null after 100 rounds.
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            saved = ShadowMediaScannerConnection.getSavedPaths().stream().findFirst().orElse(null);
        }
        // The scan's completion is delivered by hand with that path, and the tool screen is
        // expected to start after it.
        new ScanCompletedHandler(1, crop, saved).onScanCompleted(saved, null);
        Intent tool = null;
        // Up to 200 rounds, each advancing the main looper 100 ms and sleeping 20 ms, until the
        // crop screen starts an activity.
        for (int i = 0; i < 200 && tool == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            tool = shadowOf(crop).getNextStartedActivity();
        }
        assertNotNull("the crop screen opened no tool", tool);
        assertEquals(CropActivity.AI_PROCESS_SCREEN, tool.getComponent().getClassName());
        assertEquals(app.getString(R.string.CARTOONIZE_AI), tool.getStringExtra(app.getString(R.string.AI_TYPE)));
        assertEquals("ANIME_CARTOON_AI", tool.getStringExtra(app.getString(R.string.AI_SUB_TYPE)));
        assertTrue(tool.getBooleanExtra(app.getString(R.string.IS_PREMIUM), false));

        // The style's next tap goes straight to the picker.
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        // The style's intro was recorded as shown, so this tap starts the picker directly.
        assertEquals(InternalSelectMediaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void tearDown() {
        System.clearProperty("gallery.remote.config");
        if (servers != null) {
            servers.stop();
        }
        // Koin is stopped so the next test's application can start its own Koin context.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }
}
