package com.lanrofen.presentation.sticker.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.StickerData;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.launch.ActivityProvider;
import app.binding.ViewState;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;
import app.stub.server.StickerHandler;

/**
 * Sticker job: the sticker screen, opened as the editor's sticker tab opens it, lists the stickers
 * of the app's sticker server, a search narrows them, and a tapped sticker goes back to the editor
 * (its preview address stored as the sticker to place, its id in the result).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    private AiServerFixture servers;
    private AiHandler ai;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        servers = new AiServerFixture(true);
        ai = servers.ai;
        new StickerHandler(ai).register(servers.server);
        servers.start();
        prefs = ActivityProvider.getPreferenceStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static StickerActivity open() {
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class);
        return controller.setup().get();
    }

    /**
     * Idles the main looper until the loading layout is gone (the server's answer arrived), for up
     * to 10 s of real time (Robolectric's SystemClock.sleep only moves its clock).
     */
    @SuppressWarnings("unchecked")
    private static List<StickerData> waitForList(StickerActivity activity, View loading) {
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (loading.getVisibility() == View.VISIBLE && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>((ArrayList<StickerData>) activity.adapter.sticker);
    }

    @Test
    public void stickersAreListedSearchedAndTheChosenOneGoesBackToTheEditor() {
        prefs.getToken().setValue(ai.issueToken());
        StickerActivity activity = open();
        ViewState binding = activity.binding;
        View loading = binding.progressBar;

        List<StickerData> all = waitForList(activity, loading);
        assertEquals(7, all.size());
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // Typing "pet " searches for "pet": the two animal stickers.
        AppCompatEditText search = ((ViewState) binding.fallback).input;
        search.setText("pet ");
        List<StickerData> pets = waitForList(activity, loading);
        assertEquals(2, pets.size());
        assertEquals("st-cat", pets.get(0).getId());

        RecyclerView grid = (RecyclerView) binding.delegate;
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("st-cat", result.getStringExtra(activity.getString(R.string.DONE_STICKER)));
        assertEquals(servers.server.baseUrl() + "stickers/st-cat.png", prefs.getStickerBitmap().getOrDefault(""));
    }

    @Test
    public void aWordIsSearchedOnlyOnceAWordEndsAndClearingTheBoxListsAllAgain() {
        prefs.getToken().setValue(ai.issueToken());
        StickerActivity activity = open();
        ViewState binding = activity.binding;
        assertEquals(7, waitForList(activity, binding.progressBar).size());
        ViewState toolbar = (ViewState) binding.fallback;

        // Still typing: no search; the clear icon replaces the search icon.
        toolbar.input.setText("gold");
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(7, waitForList(activity, binding.progressBar).size());
        assertEquals(View.VISIBLE, ((View) toolbar.tertiary).getVisibility());
        assertEquals(View.GONE, ((View) toolbar.delegate).getVisibility());

        toolbar.input.setText("gold ");
        assertEquals(2, waitForList(activity, binding.progressBar).size());

        // The clear icon empties the box, which searches with no text: every sticker again.
        ((View) toolbar.tertiary).performClick();
        assertEquals("", toolbar.input.getText().toString());
        assertEquals(7, waitForList(activity, binding.progressBar).size());
        assertEquals(View.GONE, ((View) toolbar.tertiary).getVisibility());
        assertEquals(View.VISIBLE, ((View) toolbar.delegate).getVisibility());
    }

    @Test
    public void aRefusedTokenShowsTheEmptyListAndHidesTheAdSlot() {
        prefs.getToken().setValue("not-a-token");
        StickerActivity activity = open();
        ViewState binding = activity.binding;

        assertTrue(waitForList(activity, binding.progressBar).isEmpty());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, ((app.banner.BannerAdBinding) binding.adLayout).root.getVisibility());
    }
}
