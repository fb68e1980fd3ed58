/*
 * Opens the home screen with the FakeMediaStore provider and a loopback remote config, then taps
 * the drawer button. It polls until the drawer sheet fragment is added, taps its settings row, and
 * checks that SettingActivity is started for a result.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings as a user reaches it: the home screen's drawer, its settings row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromHomeTest {
    @Test
    public void drawerSettingsRowOpensTheSettings() throws Exception {
        // Written before the home screen is built so the property names this file from the start;
        // tearDown clears it again.
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer sheet is added through main-looper work, so the loop below advances looper
        // time and real time by 25 ms each round until it is added or 400 rounds pass.
        home.binding.homeDrawerBtn.performClick();
        // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        for (int rounds = 0; (home.drawerSheet == null || !home.drawerSheet.isAdded()) && rounds++ < 400; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(home.drawerSheet.isAdded());
        // The sheet is a DialogFragment, so the settings row is looked up in its dialog;
        // requireDialog throws if the sheet has none.
        View row = ((DialogFragment) home.drawerSheet).requireDialog().findViewById(R.id.settingLay);
        row.performClick();
        // The settings screen is started for a result, so it is read from the for-result queue
        // rather than the plain started-activity queue.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @After
    public void tearDown() {
        // Clears the property so later tests in this JVM do not read this temp file.
        System.clearProperty("gallery.remote.config");
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }
}
