/*
 * Walks the notification router through a tapped vault notification in two steps. Building it with
 * the open-vault and from-notification extras must make it start VaultLockActivity for a result,
 * passing the open-vault flag on. Handing RESULT_OK back through the shadow must then make it
 * start VaultMediaActivity with the from-notification flag and finish itself. The second step
 * depends on the first request having been read, so the assertions follow the order in which the
 * router acts.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Notification router: a tapped vault notification unlocks the vault first, then opens the vault's media. */
@RunWith(RobolectricTestRunner.class)
public class NotificationIntentActivityTest {
    @Test
    public void vaultNotificationOpensTheVaultAfterUnlock() {
        // Gives the device a shared storage directory before the router is created.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent tapped = new Intent(context, NotificationIntentActivity.class)
                .putExtra(context.getString(R.string.IS_OPEN_VAULT), true)
                .putExtra(context.getString(R.string.IS_FROM_NOTIFICATION), true);
        NotificationIntentActivity router = Robolectric.buildActivity(NotificationIntentActivity.class, tapped).setup().get();

        ShadowActivity shadow = shadowOf(router);
        ShadowActivity.IntentForResult unlock = shadow.getNextStartedActivityForResult();
        assertEquals(VaultLockActivity.class.getName(), unlock.intent.getComponent().getClassName());
        // The default of false makes this fail if the lock screen was not told to open the vault.
        assertTrue(unlock.intent.getBooleanExtra(context.getString(R.string.IS_OPEN_VAULT), false));

        // The intent handed back must be the one from the request, because the shadow matches it
        // to its request code before delivering the result.
        shadow.receiveResult(unlock.intent, Activity.RESULT_OK, null);
        Intent vault = shadow.getNextStartedActivity();
        assertEquals(VaultMediaActivity.class.getName(), vault.getComponent().getClassName());
        assertTrue(vault.getBooleanExtra(context.getString(R.string.IS_FROM_NOTIFICATION), false));
        // isFinishing turns true once finish() has been called, so this checks that the router
        // closes itself after handing over to the vault.
        assertTrue(router.isFinishing());
    }

    /** The application starts Koin; a later test in this JVM starts its own application. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
