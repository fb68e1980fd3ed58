package com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.storylibrary.custom.storyview.MultiProgressBar;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A month story of the memories tab opens and plays its photos, one segment each, then closes. */
@RunWith(RobolectricTestRunner.class)
public class ExploreStoriesActivityTest {
    private final int defaultDuration = MultiProgressBar.defaultDuration;

    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Before
    public void photosOfAnEarlierMonth() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Trips", "lake.jpg");
        // taken two months ago: the memories tab leaves the current month out
        long earlier = System.currentTimeMillis() / 1000 - 62L * 24 * 3600;
        for (Object[] row : FakeMediaStore.ROWS) {
            row[2] = row[3] = earlier - (Long) row[0];
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        MultiProgressBar.defaultDuration = defaultDuration;
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 1000 rounds of at least 10 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The memories tab's first month opened as the app opens it, each photo shown for photoMillis. */
    private static ExploreStoriesActivity openTheMonthStory(int photoMillis) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.memoriesTabBtn.performClick();
        await(() -> home.storiesFragment.binding != null && !home.storiesFragment.storyList.isEmpty());
        // the home's tabs are laid out with the loaded photos before the story runs (its segments run in real time)
        await(() -> home.allMediaFragment.mediaAdapter != null && home.allMediaFragment.mediaAdapter.getItemCount() > 3
                && !home.getWindow().getDecorView().isLayoutRequested());
        RecyclerView months = (RecyclerView) home.storiesFragment.binding.webView;
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        // a tap on the month's picture opens its story
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ExploreStoriesActivity.class.getName(), open.getComponent().getClassName());

        MultiProgressBar.defaultDuration = photoMillis;
        return Robolectric.buildActivity(ExploreStoriesActivity.class, open).setup().get();
    }

    @Test
    public void aMonthStoryPlaysItsPhotosAndCloses() throws Exception {
        // a short story: a second a photo
        ExploreStoriesActivity story = openTheMonthStory(1000);
        assertEquals(3, story.stories.size());
        assertEquals(3, (int) story.getStoryView().segmentCount);
        assertTrue(((AppCompatTextView) story.binding.tertiaryTarget).getText().length() > 0);

        List<String> shown = new ArrayList<>();
        await(() -> story.currentIndex == 0 && story.getStoryView().currentSegment == 0);
        shown.add(new File(story.stories.get(story.currentIndex).getFilePath()).getName());
        // a tap on the right moves on at once
        ((View) story.binding.rootLayout).performClick();
        await(() -> story.currentIndex == 1);
        shown.add(new File(story.stories.get(story.currentIndex).getFilePath()).getName());
        await(() -> story.currentIndex == 2);
        shown.add(new File(story.stories.get(story.currentIndex).getFilePath()).getName());
        shown.sort(null);
        assertEquals(List.of("beach.jpg", "hill.jpg", "lake.jpg"), shown);
        // the main thread is busy past the last photo's end (a phone's stall); after it the story still closes
        Thread.sleep(1200);
        await(story::isFinishing);
    }

    @Test
    public void aTapOnTheLastPhotoClosesTheStory() throws Exception {
        // a minute a photo: only the taps move the story on
        ExploreStoriesActivity story = openTheMonthStory(60_000);
        await(() -> story.currentIndex == 0 && story.getStoryView().currentSegment == 0);
        ((View) story.binding.rootLayout).performClick();
        await(() -> story.currentIndex == 1);
        ((View) story.binding.rootLayout).performClick();
        await(() -> story.currentIndex == 2);
        // a tap on the right during the last photo ends the story
        ((View) story.binding.rootLayout).performClick();
        await(story::isFinishing);
    }
}
