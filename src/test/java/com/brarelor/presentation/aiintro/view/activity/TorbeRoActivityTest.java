package com.brarelor.presentation.aiintro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import app.album.task.ExploreTabFragment;

/**
 * The AI intro as a user reaches it: the home screen's explore tab, a photo tool whose intro was not
 * shown yet. The intro shows the tool's title and its before/after preview (Compose), and Continue
 * hands the tool back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class TorbeRoActivityTest {
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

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

    @Test
    public void exploreToolOpensItsIntroAndContinueHandsTheToolBack() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Application app = RuntimeEnvironment.getApplication();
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
        layOut(sections, 4000);
        // The photo-editing section's first tool: enhance, whose tag is FACE_ENHANCEMENT_AI.
        RecyclerView tools = firstList(sections.findViewHolderForAdapterPosition(0).itemView);
        layOut(tools, 1000);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the intro did not open", open);
        assertEquals(TorbeRoActivity.class.getName(), open.getComponent().getClassName());
        String tool = app.getString(R.string.FACE_ENHANCEMENT_AI);
        assertEquals(tool, open.getStringExtra(app.getString(R.string.AI_TYPE)));

        TorbeRoActivity intro = Robolectric.buildActivity(TorbeRoActivity.class, open).setup().get();
        idle(100);
        assertEquals(app.getString(R.string.face_enhancement_intro_title), ((TextView) intro.findViewById(R.id.aiTittle)).getText().toString());
        assertEquals(app.getString(R.string.face_enhancement_intro_desc), ((TextView) intro.findViewById(R.id.aiSubTittle)).getText().toString());
        // The before/after preview is composed in place of the animation.
        ComposeView preview = intro.findViewById(R.id.composeView);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.aiLottie).getVisibility());
        assertTrue(preview.getHasComposition());
        assertEquals(1, preview.getChildCount());

        intro.findViewById(R.id.btnContinue).performClick();
        idle(100);
        assertTrue(intro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        Intent back = shadowOf(intro).getResultIntent();
        assertEquals(tool, back.getStringExtra(app.getString(R.string.AI_TYPE)));
        assertEquals("", back.getStringExtra(app.getString(R.string.AI_SUB_TYPE)));
        assertFalse(back.getBooleanExtra(app.getString(R.string.IS_PREMIUM), true));
    }

    @After
    public void tearDown() {
        System.clearProperty("gallery.remote.config");
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }
}
