/*
 * Exercises the feedback screen against a local HTTP server in Robolectric: setUp builds the
 * server and registers the feedback handler, and each test then calls startServer, choosing
 * whether the token route is registered, before opening the screen. waitFor idles the main looper
 * while the app's network answers arrive, and the assertions read what the feedback handler
 * recorded or the latest toast. The static preference store is cleared before each test so a token
 * saved by one test cannot leak into the next.
 */
package com.selrabex.common.utilities.feedback.presentation.feedback.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.ActivityProvider;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;
import app.stub.server.FeedbackHandler;

/**
 * Feedback job: settings' feedback row opens the feedback screen, which gets a token from the app's
 * server, lists the categories of the feedback server, and sends the chosen category with the typed
 * message; the server keeps the submission and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private AiServerFixture servers;
    private AiHandler ai;
    private FeedbackHandler feedback;

    @Before
    public void setUp() throws Exception {
        // The preference store is process-wide; each test's application has its own file.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        // The field is private and static, so access must be forced and the instance argument to
        // set is null; ActivityProvider.getPreferenceStore then builds a fresh store for this
        // test's application.
        store.setAccessible(true);
        store.set(null, null);
        // The server is built here but started only in startServer, so a test can add or replace
        // routes first, as the refused-token test does.
        servers = new AiServerFixture(false);
        ai = servers.ai;
        feedback = new FeedbackHandler(ai);
        feedback.register(servers.server);
    }

    /** Starts the stand-in server (with the token route when withTokens) and points the app at it. */
    private void startServer(boolean withTokens) throws Exception {
        // Without this registration the token path has no handler, which gives the no-token case;
        // the refused-token test relies on this skip so its own route on that path is the only
        // one.
        if (withTokens) {
            ai.register(servers.server);
        }
        servers.start();
        // Gives each test a fresh external storage directory named "sdcard".
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Makes the active network report Wi-Fi transport through ConnectivityManager's
        // capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** Idles the main looper until the condition holds, for up to 10 s of real time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        // 500 rounds of at least 20 ms each bounds the wait at roughly 10 s of real time. A
        // timeout is not an error here; the caller's assertions report it.
        while (!condition.getAsBoolean() && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs any callback posted after the final check, including when the loop
        // stopped on its round limit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackFromSettingsIsSentToTheServer() throws Exception {
        startServer(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.groupLayout).performClick();
        // The intent the settings screen started is reused below, so the feedback screen opens
        // exactly as settings would open it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());

        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        waitFor(() -> screen.categories.size() == 3);
        assertEquals(3, screen.categories.size());
        Context app = RuntimeEnvironment.getApplication();
        // Checks that the token stored in the preference store is one the token handler issued.
        assertTrue(ai.issued(ActivityProvider.getPreferenceStore(app).getToken().getOrDefault("")));

        RecyclerView list = screen.findViewById(R.id.feedbackCategories);
        // A zero measure spec is UNSPECIFIED, so the list measures to its content; the explicit
        // layout then binds rows so getChildAt can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Child 1 is the second category, which the server sends as "feature", as the assertion
        // below expects.
        list.getChildAt(1).performClick();
        ((EditText) screen.findViewById(R.id.feedbackText)).setText("Please add a dark widget");
        screen.findViewById(R.id.feedbackSubmit).performClick();
        waitFor(() -> screen.isFinishing());

        assertTrue(screen.isFinishing());
        assertEquals(1, feedback.received.size());
        assertEquals("Please add a dark widget", feedback.received.get(0).fields.get("feedbackText"));
        assertEquals("feature", feedback.received.get(0).fields.get("category"));
    }

    /** Attached images: a picked photo goes to the server as a file part of the form. */
    @Test
    public void aPickedImageIsSentWithTheFeedback() throws Exception {
        startServer(true);
        Context app = RuntimeEnvironment.getApplication();
        // Granting the media permissions first lets the add-images click reach the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        File photo = new File(app.getExternalFilesDir(null), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG at quality 100 gives a real image file for the picker result to point
            // at.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        waitFor(() -> screen.categories.size() == 3);
        screen.findViewById(R.id.feedbackAddImages).performClick();
        // The add-images click starts an activity for result; its intent is answered below with
        // the file's URI, as a gallery picker would answer.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.feedbackImagesLayout).getVisibility());

        RecyclerView list = screen.findViewById(R.id.feedbackCategories);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Child 2 is the third category, "other".
        list.getChildAt(2).performClick();
        ((EditText) screen.findViewById(R.id.feedbackText)).setText("The crop screen is slow");
        screen.findViewById(R.id.feedbackSubmit).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals(1, feedback.received.size());
        // The handler records each file part's name, so one attached photo yields the single name
        // "shot.png".
        assertEquals(java.util.List.of("shot.png"), feedback.received.get(0).fileNames);
        assertEquals("other", feedback.received.get(0).fields.get("category"));
    }

    /** No token to be had: the categories stay empty, the progress goes and the user is told. */
    @Test
    public void withoutATokenTheCategoriesAreNotAvailable() throws Exception {
        assertTrue(openToldCategoriesAreNotAvailable().categories.isEmpty());
    }

    /** The token server answers but gives no token (status false): the user is told, as without a token. */
    @Test
    public void aRefusedTokenLeavesTheCategoriesNotAvailable() throws Exception {
        servers.server.route(AiHandler.TOKEN_PATH, exchange -> {
            // Status 200 with a JSON body whose status is false, so the request itself succeeds
            // but carries no token.
            byte[] answer = "{\"status\":false,\"message\":\"refused\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length given here is the exact body size, so the response uses a fixed-length
            // body rather than chunked transfer.
            exchange.sendResponseHeaders(200, answer.length);
            // Closing the response body ends the exchange.
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        openToldCategoriesAreNotAvailable();
    }

    /** Opens the screen on a server without categories: the user is told and the progress goes. */
    private FeedBackActivity openToldCategoriesAreNotAvailable() throws Exception {
        // No token route is registered, so the token request fails unless a test has already put
        // its own handler on that path.
        startServer(false);
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String message = screen.getString(R.string.feedback_feed_back_cat_not_available);
        // The wait ends once the latest toast matches the not-available message; the assertion
        // below then fails if the wait timed out without it.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.feedbackProgress).getVisibility());
        return screen;
    }

    /** A category with sub-categories is sent only with one chosen in the sub-category dialog. */
    @Test
    public void aCategoryWithSubCategoriesNeedsOneChosen() throws Exception {
        startServer(true);
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        waitFor(() -> screen.categories.size() == 3);
        ((EditText) screen.findViewById(R.id.feedbackText)).setText("It closes when I rotate");
        screen.findViewById(R.id.feedbackSubmit).performClick();
        // A single idle is enough here because the refusal needs no server round trip.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.feedback_please_select_your_request_category), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.feedbackSubCategory).performClick();
        // The sub-category click shows a dialog, and the latest dialog is taken as that one.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rows = findRecycler(dialog.getWindow().getDecorView());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Row 1 of the dialog, combined with the main category, gives category "bug" and
        // sub-category "slow" in the submitted form.
        rows.getChildAt(1).performClick();
        screen.findViewById(R.id.feedbackSubmit).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals(1, feedback.received.size());
        assertEquals("bug", feedback.received.get(0).fields.get("category"));
        assertEquals("slow", feedback.received.get(0).fields.get("subCategory"));
    }

    /**
     * Searches depth-first, parent before children, and returns the first RecyclerView found, or
     * null when the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
