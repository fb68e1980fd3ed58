package com.selrabex.common.utilities.feedback.presentation.feedback.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.ads.launch.ActivityProvider;
import app.stub.server.AiHandler;
import app.stub.server.AppServer;
import app.stub.server.FeedbackHandler;

/**
 * Feedback job: settings' feedback row opens the feedback screen, which gets a token from the app's
 * server, lists the categories of the feedback server, and sends the chosen category with the typed
 * message; the server keeps the submission and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private AppServer server;
    private AiHandler ai;
    private FeedbackHandler feedback;

    @Before
    public void setUp() throws Exception {
        // Firebase's session thread outlives the test's application; Crashlytics' handler would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        ai = new AiHandler();
        server = new AppServer();
        ai.register(server);
        feedback = new FeedbackHandler(ai);
        feedback.register(server);
        server.start();
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=" + server.baseUrl() + "\n");
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() {
        server.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Idles the main looper until the condition holds, for up to 10 s of real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackFromSettingsIsSentToTheServer() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.groupLayout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());

        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        waitFor(() -> screen.categories.size() == 3);
        assertEquals(3, screen.categories.size());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(ai.issued(ActivityProvider.getPreferenceStore(app).getToken().getOrDefault("")));

        RecyclerView list = screen.findViewById(R.id.feedbackCategories);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        ((EditText) screen.findViewById(R.id.feedbackText)).setText("Please add a dark widget");
        screen.findViewById(R.id.feedbackSubmit).performClick();
        waitFor(() -> screen.isFinishing());

        assertTrue(screen.isFinishing());
        assertEquals(1, feedback.received.size());
        assertEquals("Please add a dark widget", feedback.received.get(0).fields.get("feedbackText"));
        assertEquals("feature", feedback.received.get(0).fields.get("category"));
    }
}
