package com.brarelor.presentation.removebackground.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.ai.OnDeviceAiScreenFixture;

/**
 * Remove background, as the AI tools list reaches it (the picked photo's crop screen hands it on by
 * its AI type): the subject is cut out onto the sticker layer, a colour of the list becomes the
 * background, and next saves the picture as a new image beside the photo and, for an ad-free user,
 * opens the result screen with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBgActivityTest extends OnDeviceAiScreenFixture {

    /** A red bar (the subject) on a blue ground, picked for remove background and handed on by the crop screen. */
    private static RemoveBgActivity openFromCrop() throws Exception {
        File file = photo(Color.BLUE, 15, 25);
        // The home screen stores the screen size at start.
        Intent intent = fromCrop(R.string.REMOVE_BACKGROUND_AI, file, RemoveBgActivity.class, true);

        RemoveBgActivity activity = Robolectric.buildActivity(RemoveBgActivity.class, intent).setup().get();
        waitFor("the subject was not cut out", () -> activity.binding.stickerView.stickers.size() == 1
                && activity.binding.backgroundView.getVisibility() == View.VISIBLE
                && activity.binding.progressBar.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void theSubjectIsCutOutOntoTheChosenColourAndNextSavesANewImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoveBgActivity activity = openFromCrop();
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "Pictures/photo.png");
        // The photo under the cut-out is hidden; the cut-out is the red bar alone.
        assertEquals(View.GONE, activity.binding.selectedImage.getVisibility());
        assertEquals(Color.RED, activity.cutOutBitmap.getPixel(activity.cutOutBitmap.getWidth() / 2, activity.cutOutBitmap.getHeight() / 2));

        // Black, the list's second colour, becomes the background.
        int black = app.getColor(R.color.black);
        RecyclerView colours = activity.binding.colorRecyclerView;
        colours.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 320, 160);
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the background did not turn black", () -> activity.counter == black
                && activity.binding.progressBar.getVisibility() != View.VISIBLE);

        Intent next = savedForTheResultScreen(activity, file);
        String saved = next.getStringExtra(app.getString(R.string.AFTER_IMAGE_URL));
        assertFalse(next.getBooleanExtra(app.getString(R.string.TRANSPARENT_BG), true));
        Bitmap result = BitmapFactory.decodeFile(saved);
        // Saved at the photo's size: the red subject in the middle, no blue left, black around it.
        assertEquals(40, result.getWidth());
        assertEquals(Color.RED, result.getPixel(20, 20));
        assertEquals(black, result.getPixel(20, 2));
    }

    @Test
    public void aSubjectAtThePhotosTopEdgeIsCutOutWhole() throws Exception {
        // The red bar starts in the photo's first row.
        Intent intent = fromCrop(R.string.REMOVE_BACKGROUND_AI, photo(Color.BLUE, 0, 25), RemoveBgActivity.class, true);
        RemoveBgActivity activity = Robolectric.buildActivity(RemoveBgActivity.class, intent).setup().get();
        waitFor("the subject was not cut out", () -> activity.binding.stickerView.stickers.size() == 1
                && activity.binding.backgroundView.getVisibility() == View.VISIBLE
                && activity.binding.progressBar.getVisibility() != View.VISIBLE);

        // The cut-out spans every row and column of the subject, its first and last included.
        Bitmap full = activity.fullBitmap;
        int rows = 0;
        int columns = 0;
        for (int y = 0; y < full.getHeight(); y++) {
            for (int x = 0; x < full.getWidth(); x++) {
                if (full.getPixel(x, y) != 0) {
                    rows++;
                    break;
                }
            }
        }
        for (int x = 0; x < full.getWidth(); x++) {
            for (int y = 0; y < full.getHeight(); y++) {
                if (full.getPixel(x, y) != 0) {
                    columns++;
                    break;
                }
            }
        }
        assertTrue(full.getPixel(full.getWidth() / 2, 0) != 0);
        assertEquals(rows, activity.cutOutBitmap.getHeight());
        assertEquals(columns, activity.cutOutBitmap.getWidth());
    }

    @Test
    public void withoutAdFreeNextOpensThePaywallAndATransparentBackgroundKeepsTheCutOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        RemoveBgActivity activity = openFromCrop();

        // No colour chosen: the background stays transparent.
        activity.findViewById(R.id.saveBtn).performClick();
        Intent next = nextStarted(activity, "the paywall did not open");
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        // Launched for a free tool (the crop screen passes IS_PREMIUM false): source 1.
        assertEquals(1, next.getIntExtra(app.getString(R.string.intent_key_for_paywall_screen_type), -1));
        assertTrue(new File(activity.resultImagePath).isFile());

        // Closed without a purchase (type 0): the user stays here.
        Intent closed = new Intent().putExtra(app.getString(R.string.intent_key_for_paywall_screen_type), 0);
        // (the paywall's answer reaches the screen through AdBaseActivity's result callback)
        new app.ads.splash.PermissionResultCallback(activity).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, closed));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Type 1 goes on to the result screen, with the cut-out kept for the transparent background.
        Intent onward = new Intent().putExtra(app.getString(R.string.intent_key_for_paywall_screen_type), 1);
        new app.ads.splash.PermissionResultCallback(activity).onActivityResult(new ActivityResult(Activity.RESULT_OK, onward));
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiToolsResultSaveActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra(app.getString(R.string.TRANSPARENT_BG), false));
        String cutOut = result.getStringExtra(app.getString(R.string.CUTOUT_BITMAP));
        Bitmap kept = BitmapFactory.decodeFile(new File(app.getFilesDir(), cutOut).getPath());
        assertEquals(0, Color.alpha(kept.getPixel(1, 1)));
        assertEquals(Color.RED, kept.getPixel(kept.getWidth() / 2, kept.getHeight() / 2));
    }
}
