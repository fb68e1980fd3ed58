package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.model.AiToolData;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.launch.ActivityProvider;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;

/**
 * AI tools screen, opened as the explore row opens it: the tools list comes from the AI server
 * stand-in; a tool that works on a photo opens the picker, and the picked photo goes to the tool's
 * next screen (remove background: the crop screen with the photo and the tool's type).
 */
@RunWith(RobolectricTestRunner.class)
public class AiToolActivityTest {
    private AiServerFixture servers;
    private AiHandler ai;

    @Before
    public void setUp() throws Exception {
        servers = AiServerFixture.started();
        ai = servers.ai;
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    @Test
    public void theServersToolsAreListedAndAPhotoToolGoesToTheCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        // A device with enough memory for the background tools (8 GB, as the app measures it).
        ActivityProvider.getPreferenceStore(app).getDeviceRamSize().write(8);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent open = new Intent(app, AiToolActivity.class).putExtra(app.getString(R.string.FROM), 0);
        AiToolActivity activity = Robolectric.buildActivity(AiToolActivity.class, open).setup().get();

        RecyclerView list = (RecyclerView) activity.getBinding().aiToolRecycler;
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (activity.adapter.items.isEmpty() && rounds++ < 500) {
            idle(50);
            Thread.sleep(20);
        }
        // Every section of the server's list (its feedback section has no tools and stays).
        List<Object> sections = activity.adapter.items;
        assertEquals(5, sections.size());
        assertEquals(View.VISIBLE, list.getVisibility());
        View screen = activity.getWindow().getDecorView(); // laid out at a phone's size (frames wait for the clock here)
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, screen.getMeasuredHeight());
        assertTrue("the AI tools list has no size", list.getWidth() > 0 && list.getHeight() > 0);
        AiToolData background = (AiToolData) sections.get(1);
        assertEquals("Background", background.getSectionTitle());
        assertEquals(3, background.getData().size());

        // The section's nested list shows its tools; the first is "Remove Background".
        layOut(list, 4000);
        RecyclerView tools = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.moreAiRecycle);
        layOut(tools, 1000);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);

        Intent picker = shadowOf(app).getNextStartedActivity();
        assertNotNull("the picker did not open", picker);
        assertEquals(InternalSelectMediaActivity.class.getName(), picker.getComponent().getClassName());

        // The user picks a photo.
        File photo = new File(app.getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(photo.getPath());
        model.setFileName(photo.getName());
        model.setMediaType(1);
        Intent picked = new Intent().putExtra(app.getString(R.string.PATH), photo.getPath()).putExtra(app.getString(R.string.DATA), model);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        idle(100);

        Intent crop = shadowOf(app).getNextStartedActivity();
        assertNotNull("the crop screen did not open", crop);
        assertEquals("com.brarelor.crop.view.CropActivity", crop.getComponent().getClassName());
        assertEquals("background_remover", crop.getStringExtra(app.getString(R.string.AI_TYPE)));
        assertTrue(crop.getBooleanExtra(app.getString(R.string.IS_FOR_AI_EDITOR), false));
        assertEquals(photo.getPath(), ((GalleryModel) crop.getSerializableExtra(app.getString(R.string.GALLERY_MODEL))).getFilePath());
    }

    /**
     * On a device with too little memory for the background tools (2 GB; they need 5), those tools
     * are left out, and their section, now empty, is dropped; the other sections stay.
     */
    @Test
    public void toolsTheDeviceCannotRunAreLeftOutWithTheirEmptiedSection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue(ai.issueToken());
        ActivityProvider.getPreferenceStore(app).getDeviceRamSize().write(2);
        AiToolActivity activity = Robolectric.buildActivity(AiToolActivity.class).setup().get();

        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (activity.adapter.items.isEmpty() && rounds++ < 500) {
            idle(50);
            Thread.sleep(20);
        }
        List<Object> sections = activity.adapter.items;
        assertEquals(4, sections.size());
        for (Object section : sections) {
            assertTrue(!"Background".equals(((AiToolData) section).getSectionTitle()));
        }
        assertEquals("Featured", ((AiToolData) sections.get(0)).getSectionTitle());
        assertEquals(2, ((AiToolData) sections.get(0)).getData().size());
    }

    /** A token the server refuses: no list, the "no data" panel instead, and the loading state ends. */
    @Test
    public void aRefusedTokenShowsTheNoDataPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        AiToolActivity activity = Robolectric.buildActivity(AiToolActivity.class).setup().get();

        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (activity.loadState != 2 && rounds++ < 500) {
            idle(50);
            Thread.sleep(20);
        }
        idle(100);
        assertEquals(2, activity.loadState);
        assertTrue(activity.adapter.items.isEmpty());
        assertEquals(View.VISIBLE, activity.getBinding().noDataFound.getVisibility());
        assertEquals(View.GONE, activity.getBinding().aiToolRecycler.getVisibility());
        assertEquals(app.getString(R.string.no_data_found), activity.getBinding().noDataText.getText().toString());
    }
}
