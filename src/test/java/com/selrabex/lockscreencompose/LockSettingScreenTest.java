package com.selrabex.lockscreencompose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selrabex.lockscreencompose.service.LockScreenService;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import app.prefs3.ServicePrefs;

/**
 * Lock screen: the settings screen's lock-screen row (phone and overlay permissions given) opens the
 * lock-screen settings; switching it on is stored and starts the service, which then opens the
 * lock-screen news when the screen turns off.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSettingScreenTest {
    /** The news server's address in the remote config that the app fetches at its start. */
    @org.junit.BeforeClass
    public static void newsAddress() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "news_base_url=http://127.0.0.1:9/\n");
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTING, config.toString());
    }

    @Test
    public void enablingStartsTheLockScreenService() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        // the device starts the manifest's providers with the app (Robolectric leaves them to the test)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rowLayout).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(locksettingScreen.class.getName(), opened.getComponent().getClassName());

        locksettingScreen screen = Robolectric.buildActivity(locksettingScreen.class, opened).setup().get();
        screen.findViewById(R.id.lockSettingEnableRow).performClick();
        assertTrue(new ServicePrefs(app).prefs.getBoolean("service_enabled", false));
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !LockScreenService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the lock-screen service was not started", service);

        Robolectric.buildService(LockScreenService.class, service).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockNewsScreen.class.getName(), lock.getComponent().getClassName());
        // the lock screen opens and schedules the service's periodic work with the app's WorkManager
        Robolectric.buildActivity(LockNewsScreen.class, lock).setup();
        assertEquals(1, androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("ServiceWorkManager").get().size());
    }

    /** On a phone whose maker stops background starts (Xiaomi), the guide row opens the permission guide. */
    @Test
    public void theGuideRowShowsOnVendorPhonesAndOpensThePermissionGuide() {
        org.robolectric.shadows.ShadowBuild.setManufacturer("Xiaomi");
        locksettingScreen screen = Robolectric.buildActivity(locksettingScreen.class).setup().get();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.lockSettingGuideRow).getVisibility());
        screen.findViewById(R.id.lockSettingGuideRow).performClick();
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.selvenor.presentation.activity.GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(3, guide.getIntExtra("guide_type", 0));
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
