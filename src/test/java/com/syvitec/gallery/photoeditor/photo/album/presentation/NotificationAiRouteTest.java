/*
 * Drives NotificationIntentActivity as if an AI-tool notification had been tapped. open() launches
 * it with the tool name and the from-notification flag, after which it has a request for a result
 * pending. Each test answers that request with picked(), which builds an intent holding a file
 * path and a GalleryModel row for it. If the file exists, the router must start CropActivity with
 * the same tool name and a premium flag of false. If it does not, no crop screen may start, and
 * the latest toast must be the corrupted-image text.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The router's AI-tool route: the picked image goes to the crop step with the tool and the user's
 * (unpaid) premium state; a picked image whose file is gone is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAiRouteTest {
    @Test
    public void pickedImageGoesToTheCropStepOfTheTool() throws Exception {
        // Gives the device a shared storage directory and writes a three-byte file into it, enough
        // for the picked path to name a file that exists on disk.
        File sdcard = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        File photo = new File(sdcard, "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        NotificationIntentActivity router = open();
        ShadowActivity shadow = shadowOf(router);
        // Answers the request the router queued during setup: the pending intent goes back with
        // RESULT_OK and the picked data, as a picker does on success.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(router, photo));

        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("ENHANCE", crop.getStringExtra(router.getString(R.string.AI_TYPE)));
        // The default of true makes this fail if the extra is absent, so passing proves that the
        // router wrote false.
        assertFalse(crop.getBooleanExtra(router.getString(R.string.IS_PREMIUM), true));
    }

    @Test
    public void missingFileIsRefused() {
        // Storage is set up, but gone.jpg is never created, so the router is handed a path with no
        // file behind it.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        NotificationIntentActivity router = open();
        ShadowActivity shadow = shadowOf(router);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                picked(router, new File("/sdcard/gone.jpg")));

        // Drains every intent the router started, however many there are, and checks that none of
        // them is the crop screen; none at all also passes.
        for (Intent started = shadow.getNextStartedActivity(); started != null; started = shadow.getNextStartedActivity()) {
            assertFalse(CropActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        // ShadowToast remembers the last toast shown, so this proves the refusal toast appeared
        // after any earlier ones.
        assertEquals(router.getString(R.string.toast_corrupted_image), ShadowToast.getTextOfLatestToast());
    }

    private static NotificationIntentActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both media read permissions to the shadow application before the router is built,
        // so any check of them during setup succeeds.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Intent tapped = new Intent(app, NotificationIntentActivity.class)
                .putExtra(app.getString(R.string.AI_TYPE), "ENHANCE")
                .putExtra(app.getString(R.string.IS_FROM_NOTIFICATION), true);
        // setup() runs create, start, resume and visible, so the router's first request for a
        // result is already recorded when this returns.
        return Robolectric.buildActivity(NotificationIntentActivity.class, tapped).setup().get();
    }

    /** What the picker hands back: the picked file's path and its gallery row. */
    private static Intent picked(Activity activity, File file) {
        // The long constructor is filled with empty values; only the path, name and media type set
        // below carry data for the router.
        GalleryModel model = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f, null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null, false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false, false, false, false, null, 0.0f, 0, -1, 8191, null);
        model.setFilePath(file.getPath());
        model.setFileName(file.getName());
        model.setMediaType(1);
        return new Intent().putExtra(activity.getString(R.string.PATH), file.getPath())
                .putExtra(activity.getString(R.string.DATA), model);
    }

    @After
    public void stopKoin() {
        // The Koin context lives in a JVM-wide GlobalContext, so it is stopped after each test to
        // let the next application start a new one.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
