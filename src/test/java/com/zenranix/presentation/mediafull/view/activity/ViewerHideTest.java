/*
 * Checks hiding a photo from the viewer when no vault PIN exists yet. Hide starts the vault's lock
 * screen for a result. The test answers RESULT_OK and taps OK in the dialog that follows. It then
 * waits for the photo to leave its path and checks that a file of the same name sits in the .Vault
 * folder under external storage. The viewer is opened through the shared ViewerTestBase helpers,
 * with a thumbnails shadow from the fake media store.
 */
package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The viewer's hide: the vault's lock screen first (no PIN yet), then the photo moves into the vault. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore.Thumbnails.class)
public class ViewerHideTest extends ViewerTestBase {

    @Test
    public void hideAsksForTheVaultLockThenMovesThePhotoIntoTheVault() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        File photo = new File(current(viewer).getFilePath());
        // Gives the photo's path real JPEG content before hide acts on it.
        writeJpeg(photo);
        viewer.binding.hideBtn.performClick();
        // Runs the hide click's posted work, so any activity it starts has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // no vault PIN yet: the vault's lock screen opens first
        org.robolectric.shadows.ShadowActivity.IntentForResult lock = shadowOf(viewer).getNextStartedActivityForResult();
        // Other activities may have been started for a result first. Those are skipped until the
        // lock screen's intent turns up, or the queue runs out and lock becomes null.
        while (lock != null && !VaultLockActivity.class.getName().equals(lock.intent.getComponent().getClassName())) {
            lock = shadowOf(viewer).getNextStartedActivityForResult();
        }
        // If no lock screen was started, the latest toast is added to the message to show what the
        // viewer said instead.
        assertNotNull("the vault's lock screen; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), lock);
        assertEquals(VaultLockActivity.class.getName(), lock.intent.getComponent().getClassName());
        // Answers the lock screen as if a PIN had been set, so the viewer carries on with the
        // hide.
        shadowOf(viewer).receiveResult(lock.intent, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the hide in the dialog shown after the lock screen returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        await(() -> !photo.exists());
        // The photo is expected under a .Vault directory at the root of external storage, matched
        // by file name.
        File[] vault = new File(android.os.Environment.getExternalStorageDirectory(), ".Vault").listFiles();
        assertNotNull(vault);
        assertTrue(java.util.Arrays.stream(vault).anyMatch(f -> f.getName().equals(photo.getName())));
    }
}
