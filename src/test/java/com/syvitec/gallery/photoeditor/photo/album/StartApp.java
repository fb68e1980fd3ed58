package com.syvitec.gallery.photoeditor.photo.album;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.stub.server.AiHandler;
import app.stub.server.AppServer;
import app.stub.server.AvatarHandler;
import app.stub.server.FeedbackHandler;
import app.stub.server.NewsHandler;
import app.stub.server.StickerHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part. Starts the stand-in servers on 127.0.0.1 with every handler of
 * app.stub.server (their address reaches the app through the remote-config settings base_url and
 * news_base_url, the connectivity probe through gallery.connectivity.probe), gives the device of a fresh
 * install (shared storage, no all-files access), lets the manifest's Application start with the
 * manifest's providers, launches the launcher activity, follows the activities the app itself starts
 * (only those the manifest declares, as a device does) while the main looper idles, hands each result
 * back to the screen that asked for it, prints each screen with its view tree, and saves the last screen
 * as target/start.png. Where a screen waits for a tap, a scripted user taps its button; on the system's
 * all-files access page the user refuses twice (the permission screen is then skipped) and allows it the
 * next time it is asked.
 * Run with: mvn -B test -Dtest=StartApp (kept out of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    private static final int MAX_SCREENS = 12;
    /** The button the user taps on each screen that waits for a tap. */
    private static final Map<String, Integer> TAPS = new HashMap<>();

    static {
        TAPS.put("com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity", R.id.ivDone);
        TAPS.put("com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity", R.id.btnNext);
        TAPS.put("com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity", R.id.btnNext);
        TAPS.put("com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity", R.id.btnAllow);
    }

    @BeforeClass
    public static void startServers() throws Exception {
        AppServer server = new AppServer();
        AiHandler ai = new AiHandler();
        new NewsHandler().register(server);
        ai.register(server);
        new AvatarHandler().register(server);
        new StickerHandler(ai).register(server);
        new FeedbackHandler(ai).register(server);
        server.start();
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=" + server.baseUrl() + "\nnews_base_url=" + server.baseUrl() + "\n");
        System.setProperty("gallery.remote.config", config.toString());
        System.setProperty("gallery.connectivity.probe", "127.0.0.1");
        System.out.println("Stand-in servers at " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertFalse("the manifest names no launcher activity", launchers.isEmpty());
        String name = launchers.get(0).activityInfo.name;
        // the device of a fresh install from the store: its shared storage, no all-files access yet, the
        // manifest's providers started with the app (Robolectric leaves them to the host), only declared activities
        java.io.File storage = org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        allowAllFilesAccess(app, false);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        shadowOf(app).checkActivities(true);
        // the system's settings app, with its all-files access page
        android.content.ComponentName page = new android.content.ComponentName("com.android.settings", "com.android.settings.AllFilesAccess");
        android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(page, filter);
        // frames only as the clock moves (the onboarding's and the home's animations repeat forever)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // each screen opened for a result, with the screen that asked and the intent it asked with
        Map<Activity, Activity> callers = new HashMap<>();
        Map<Activity, Intent> requests = new HashMap<>();
        int asked = 0;
        ShadowActivity.IntentForResult next = new ShadowActivity.IntentForResult(new Intent(main).setClassName(app, name), -1, null);
        Activity activity = null;
        for (int screen = 0; next != null && screen < MAX_SCREENS; screen++) {
            if (next.intent.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity caller = activity;
                activity = Robolectric.buildActivity(cls, next.intent).setup().get();
                if (next.requestCode >= 0) {
                    callers.put(activity, caller);
                    requests.put(activity, next.intent);
                }
                System.out.println("Started " + activity.getClass().getName() + (caller == null ? "" : " from " + caller.getClass().getSimpleName()));
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                print(activity.getWindow().getDecorView(), "  ");
            } else if (android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(next.intent.getAction())) {
                // the system's page: the user comes back without access twice, then allows it
                boolean allow = ++asked > 2;
                System.out.println("All-files access page: the user " + (allow ? "allows" : "refuses") + " access");
                allowAllFilesAccess(app, allow);
                shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
            } else {
                System.out.println("Leaves the app with " + next.intent);
                break;
            }
            next = null;
            // the app's timers run on the main looper, its loads on background threads: both get time
            for (int second = 0; next == null && second < 20; second++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                // a finished screen hands its result back to the screen that asked for it
                for (Activity done : new ArrayList<>(callers.keySet())) {
                    if (done.isFinishing()) {
                        Activity caller = callers.remove(done);
                        System.out.println(done.getClass().getSimpleName() + " returns " + shadowOf(done).getResultCode() + " to " + caller.getClass().getSimpleName());
                        shadowOf(caller).receiveResult(requests.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                        activity = caller;
                    }
                }
                next = shadowOf(activity).getNextStartedActivityForResult();
                Integer tap = TAPS.get(activity.getClass().getName());
                if (next == null && second == 2 && tap != null && !activity.isFinishing()) {
                    System.out.println("The user taps #" + app.getResources().getResourceEntryName(tap) + " on " + activity.getClass().getSimpleName());
                    activity.findViewById(tap).performClick();
                }
            }
        }
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }

    /** The user's choice on the system's all-files access page. */
    private static void allowAllFilesAccess(Application app, boolean allowed) {
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
