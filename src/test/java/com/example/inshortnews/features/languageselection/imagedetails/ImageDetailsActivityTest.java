/*
 * Checks ImageDetailsActivity in two ways: opened from the feed's image tap, and started directly
 * with a text extra. Before each test, the news server is restarted on a copy of its data file. In
 * that copy, every English article's imageUrl points to a 300x200 yellow PNG written to a temp
 * file, so both the loaded picture and the colour taken from it are known in advance. The first
 * test follows the feed's intent into the screen and waits until the image is drawn and the text
 * colour has left white. The second sends a downward drag of synthetic touch events and expects
 * the screen to finish.
 */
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import app.stub.server.NewsHandler;
import app.stub.server.NewsServerFixture;

/** The news image's full view: the feed's image tap opens it, the image shows and colours the article text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDetailsActivityTest {
    /**
     * Replaced in startServer by a server on the edited data copy and stopped after each test.
     */
    private NewsServerFixture news;

    /** The news server answers from a copy of its data file whose English articles carry a yellow picture. */
    @Before
    public void startServer() throws Exception {
        Path picture = Files.createTempFile("news-image", ".png");
        Bitmap yellow = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        yellow.eraseColor(Color.rgb(255, 221, 0));
        try (FileOutputStream out = new FileOutputStream(picture.toFile())) {
            // The solid bitmap is saved as a full-quality PNG; its 300 px width is checked later
            // to prove this picture is the one shown.
            yellow.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data", "news.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement article : data.getAsJsonArray("articles")) {
            if ("en".equals(article.getAsJsonObject().get("language").getAsString())) {
                // The image URL becomes the temp file's local path.
                article.getAsJsonObject().addProperty("imageUrl", picture.toString());
            }
        }
        Path dataFile = Files.createTempFile("news", ".json");
        Files.write(dataFile, data.toString().getBytes(StandardCharsets.UTF_8));
        // The server runs on the edited copy, so the data file under stubs stays unchanged.
        news = NewsServerFixture.started(new NewsHandler(dataFile));
    }

    @After
    public void stopServer() {
        news.stop();
    }

    @Test
    public void theFeedsImageTapShowsTheImageWithTheTextColouredFromIt() throws Exception {
        // feed("en") builds the English news feed through the fixture, and firstPage gives its
        // first article page.
        MainNewsActivity feed = NewsServerFixture.feed("en");
        NewsServerFixture.firstPage(feed).binding.imageView.performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, opened).setup().get();
        ZoomImageView image = (ZoomImageView) details.getBinding().zoomImageView;
        SeeMoreTextView text = (SeeMoreTextView) details.getBinding().descriptionText;
        // The image load and the colour choice finish asynchronously; waitUntil keeps the clock
        // moving until the drawable is set and the text colour is no longer white.
        NewsServerFixture.waitUntil(() -> image.getDrawable() != null && text.getCurrentTextColor() != Color.WHITE);
        assertNotNull(image.getDrawable());
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The screen's text must be the "image_content" extra carried by the feed's intent.
        assertEquals(opened.getStringExtra("image_content"), text.content);
        // dark text over the yellow picture: the palette's body-text colour of its vibrant swatch
        int colour = text.getCurrentTextColor();
        // A sum of 0 over red, green and blue means black; the alpha check stops a fully
        // transparent colour from passing.
        assertEquals(0, Color.red(colour) + Color.green(colour) + Color.blue(colour));
        assertTrue(Color.alpha(colour) > 0);
    }

    @Test
    public void aLongDragOfTheImageClosesTheScreen() {
        // Only the text extra is given; the drag needs no image, just a laid-out view.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putExtra("image_content", "A late goal settled the cup final in front of a full stadium.");
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, open).setup().get();
        ZoomImageView image = (ZoomImageView) details.getBinding().zoomImageView;
        // 100 ms of looper time lets layout run, so the view has the height the drag distances are
        // based on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(image.getHeight() > 0);
        long down = android.os.SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f;
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, 10f, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 16 ms apart, each add a twentieth of the view's height. For a 600 px view
            // the finger ends at 10 + 300 = 310 px, half the height below where it started.
            image.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16L, android.view.MotionEvent.ACTION_MOVE, x, 10f + step * image.getHeight() / 20f, 0));
        }
        // isDismissing must already be set while the finger is still down.
        assertTrue(image.isDismissing);
        // The up event at the same half-height point ends the drag, after which the activity must
        // be finishing.
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200L, android.view.MotionEvent.ACTION_UP, x, 10f + image.getHeight() / 2f, 0));
        assertTrue(details.isFinishing());
    }
}
