package com.brarelor.presentation.removebackground.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.crop.view.CropActivity;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.selvenor.model.GalleryModel;
import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.gallery.task.GalleryUtils;

/**
 * Remove background, as the AI tools list reaches it (the picked photo's crop screen hands it on by
 * its AI type): the subject is cut out onto the sticker layer, a colour of the list becomes the
 * background, and next saves the picture as a new image beside the photo and, for an ad-free user,
 * opens the result screen with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBgActivityTest {

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** A red bar (the subject) on a blue ground, picked for remove background and handed on by the crop screen. */
    private static RemoveBgActivity openFromCrop(Application app) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int y = 15; y < 25; y++) {
            for (int x = 10; x < 30; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric's native graphics set themselves up on first use: decode once here, before
        // the screen's threads do.
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));

        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getAbsolutePath());
        model.setMediaType(1);
        Intent cropIntent = new Intent(app, CropActivity.class)
                .putExtra(app.getString(R.string.GALLERY_MODEL), model)
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.REMOVE_BACKGROUND_AI))
                .putExtra(app.getString(R.string.IS_FOR_AI_EDITOR), true);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        // The screen size the home screen stores at start (LoadScreenSize).
        crop.getPreferenceStore().getScreenWidth().write(app.getResources().getDisplayMetrics().widthPixels);
        CropActivity.launchWithImage(crop, file.getPath());
        Intent intent = shadowOf(crop).getNextStartedActivity();
        assertEquals(RemoveBgActivity.class.getName(), intent.getComponent().getClassName());

        RemoveBgActivity activity = Robolectric.buildActivity(RemoveBgActivity.class, intent).setup().get();
        waitFor("the subject was not cut out", () -> activity.binding.stickerView.stickers.size() == 1
                && activity.binding.backgroundView.getVisibility() == View.VISIBLE
                && activity.binding.progressBar.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void theSubjectIsCutOutOntoTheChosenColourAndNextSavesANewImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoveBgActivity activity = openFromCrop(app);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        File file = new File(dir, "photo.png");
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

        // The screens' purchase checks (the store stand-in owns nothing) have run by now; the user is
        // ad-free from here on.
        GalleryUtils.setAdFree(app, true);
        activity.findViewById(R.id.saveBtn).performClick();
        Intent[] next = new Intent[1];
        waitFor("no result screen opened", () -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AiToolsResultSaveActivity.class.getName(), next[0].getComponent().getClassName());
        String saved = next[0].getStringExtra(app.getString(R.string.AFTER_IMAGE_URL));
        assertNotEquals(file.getPath(), saved);
        assertEquals(dir.getPath(), new File(saved).getParent());
        assertFalse(next[0].getBooleanExtra(app.getString(R.string.TRANSPARENT_BG), true));
        Bitmap result = BitmapFactory.decodeFile(saved);
        // Saved at the photo's size: the red subject in the middle, no blue left, black around it.
        assertEquals(40, result.getWidth());
        assertEquals(Color.RED, result.getPixel(20, 20));
        assertEquals(black, result.getPixel(20, 2));
        assertEquals(file.getPath(), next[0].getStringExtra(app.getString(R.string.BEFORE_IMAGE_URL)));
    }

    @Test
    public void withoutAdFreeNextOpensThePaywallAndATransparentBackgroundKeepsTheCutOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        RemoveBgActivity activity = openFromCrop(app);

        // No colour chosen: the background stays transparent.
        activity.findViewById(R.id.saveBtn).performClick();
        Intent[] next = new Intent[1];
        waitFor("the paywall did not open", () -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PaywallActivity.class.getName(), next[0].getComponent().getClassName());
        // Launched for a free tool (the crop screen passes IS_PREMIUM false): source 1.
        assertEquals(1, next[0].getIntExtra(app.getString(R.string.intent_key_for_paywall_screen_type), -1));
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
