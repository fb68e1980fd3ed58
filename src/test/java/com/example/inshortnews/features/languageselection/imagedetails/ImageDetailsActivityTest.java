package com.example.inshortnews.features.languageselection.imagedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView;
import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvenor.utility.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import app.image.ReelFragment;
import app.stub.server.AppServer;
import app.stub.server.NewsHandler;

/** The news image's full view: the feed's image tap opens it, the image shows and colours the article text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDetailsActivityTest {
    private AppServer server;

    /** The news server answers from a copy of its data file whose English articles carry a yellow picture. */
    @Before
    public void startServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        Path picture = Files.createTempFile("news-image", ".png");
        Bitmap yellow = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        yellow.eraseColor(Color.rgb(255, 221, 0));
        try (FileOutputStream out = new FileOutputStream(picture.toFile())) {
            yellow.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data", "news.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement article : data.getAsJsonArray("articles")) {
            if ("en".equals(article.getAsJsonObject().get("language").getAsString())) {
                article.getAsJsonObject().addProperty("imageUrl", picture.toString());
            }
        }
        Path dataFile = Files.createTempFile("news", ".json");
        Files.write(dataFile, data.toString().getBytes(StandardCharsets.UTF_8));
        server = new NewsHandler(dataFile).register(new AppServer()).start();
        Path settings = Files.createTempFile("remote-config", ".properties");
        Files.write(settings, ("news_base_url=" + server.baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.SETTING, settings.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theFeedsImageTapShowsTheImageWithTheTextColouredFromIt() throws Exception {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue("en");
        MainNewsActivity feed = Robolectric.buildActivity(MainNewsActivity.class).setup().get();
        ReelFragment page = null;
        long end = System.currentTimeMillis() + 10_000;
        while ((page == null || page.binding == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (feed.getReelAdapter() != null) {
                page = (ReelFragment) feed.getReelAdapter().getFragments().get(0);
            }
            Thread.sleep(50);
        }
        page.binding.imageView.performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, opened).setup().get();
        ZoomImageView image = (ZoomImageView) details.getBinding().zoomImageView;
        SeeMoreTextView text = (SeeMoreTextView) details.getBinding().descriptionText;
        end = System.currentTimeMillis() + 10_000;
        while ((image.getDrawable() == null || text.getCurrentTextColor() == Color.WHITE) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(opened.getStringExtra("image_content"), text.content);
        // dark text over the yellow picture: the palette's body-text colour of its vibrant swatch
        int colour = text.getCurrentTextColor();
        assertEquals(0, Color.red(colour) + Color.green(colour) + Color.blue(colour));
        assertTrue(Color.alpha(colour) > 0);
    }

    @Test
    public void aLongDragOfTheImageClosesTheScreen() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putExtra("image_content", "A late goal settled the cup final in front of a full stadium.");
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, open).setup().get();
        ZoomImageView image = (ZoomImageView) details.getBinding().zoomImageView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(image.getHeight() > 0);
        long down = android.os.SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f;
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, 10f, 0));
        for (int step = 1; step <= 10; step++) {
            image.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16L, android.view.MotionEvent.ACTION_MOVE, x, 10f + step * image.getHeight() / 20f, 0));
        }
        assertTrue(image.isDismissing);
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200L, android.view.MotionEvent.ACTION_UP, x, 10f + image.getHeight() / 2f, 0));
        assertTrue(details.isFinishing());
    }
}
