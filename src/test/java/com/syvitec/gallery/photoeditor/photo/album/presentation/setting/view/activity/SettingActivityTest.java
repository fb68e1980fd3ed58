package com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view.ThemeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.about.view.AboutActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common.RecyclePaths;
import app.gallery.task.GalleryUtils;

/**
 * Settings (opened from the home menu's settings row, which starts it by this class name): the
 * "delete after 30 days" switch is stored and empties the recycle bin of files whose 30 days are
 * over; the theme row opens the theme screen. Rate us: the rate row's dialog opens the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void autoDeleteSwitchIsStoredAndApplied() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        File bin = new File(RecyclePaths.RECYCLE_DIR);
        assertTrue(bin.mkdirs());
        File expired = new File(bin, "old.jpg");
        File recent = new File(bin, "new.jpg");
        assertTrue(expired.createNewFile() && recent.createNewFile());
        expired.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(32));
        recent.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.binding.toggleSwitch.isChecked());
        settings.binding.toggleSwitch.performClick();
        waitUntil(() -> settings.getPrefs().isAutoDelete().getBoolean(false));
        assertTrue(settings.getPrefs().isAutoDelete().getBoolean(false));
        // 200 rounds of at least 50 ms: 10 s of real time (SystemClock is the device's clock here)
        for (int rounds = 0; expired.exists() && rounds++ < 200; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(expired.exists());
        assertTrue(recent.exists());

        settings.findViewById(R.id.textLayout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Rate us (settings' rate row): the dialog's rate button, five stars preset, opens the app's store page and is remembered. */
    @Test
    public void rateRowOpensTheStorePage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.innerLayout).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btn_rate_us).performClick();

        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(GalleryUtils.getStoreIdentifier(settings) + settings.getPackageName(), store.getData().toString());
        waitUntil(() -> settings.getPrefs().getShowRateUsDialog().getBoolean(false));
        assertTrue(settings.getPrefs().getShowRateUsDialog().getBoolean(false));
        assertFalse(rate.isShowing());
    }

    /** The other rows: language (from settings), about, share (a chooser), manage subscriptions, vault. */
    @Test
    public void rowsOpenWhatTheySay() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ctaLayout).performClick();
        Intent language = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals(1, language.getIntExtra(settings.getString(R.string.FROM), 0));
        settings.findViewById(R.id.bottomLayout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.actionLayout).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));
        settings.findViewById(R.id.extraLayout).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(settings).getNextStartedActivity().getData().toString());
        settings.findViewById(R.id.badgeLayout).performClick();
        Intent vault = shadowOf(settings).getNextStartedActivity();
        assertEquals(VaultLockActivity.class.getName(), vault.getComponent().getClassName());
        assertTrue(vault.getBooleanExtra(settings.getString(R.string.IS_OPEN_VAULT), false));
    }

    /** Preferences are written on the IO scope: polls (real time) for up to 10 s. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        for (int rounds = 0; !condition.getAsBoolean() && rounds++ < 500; ) {
            Thread.sleep(20);
        }
    }

    /** The application starts Koin; a later test in this JVM starts its own application. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
