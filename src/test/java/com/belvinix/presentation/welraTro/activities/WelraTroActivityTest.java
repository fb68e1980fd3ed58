package com.belvinix.presentation.welraTro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.model.Model;
import com.selvenor.utility.PreferenceStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ai.avatar.sub.WelraTroSubFragment;
import app.ads.launch.ActivityProvider;
import app.stub.server.AiHandler;
import app.stub.server.AppServer;
import app.stub.server.AvatarHandler;

/**
 * AI avatar job, first steps: the avatar home, opened as the albums tab's avatar icon opens it,
 * shows the avatar server's categories as pages; the first page lists its packs, and a tapped pack
 * is stored as the chosen one and opens the photo source.
 */
@RunWith(RobolectricTestRunner.class)
public class WelraTroActivityTest {
    private AppServer server;
    private AiHandler ai;
    private PreferenceStore prefs;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Firebase's session thread outlives the test's application; Crashlytics' handler would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        ai = new AiHandler();
        server = new AppServer();
        ai.register(server);
        new AvatarHandler().register(server);
        server.start();
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=" + server.baseUrl() + "\n");
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        app = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        prefs = ActivityProvider.getPreferenceStore(app);
    }

    @After
    public void tearDown() {
        server.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Idles the main looper until the condition holds, for up to 10 s of real time. */
    private static void eventually(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    private static WelraTroSubFragment page(WelraTroActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (("f" + position).equals(fragment.getTag())) {
                return (WelraTroSubFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void categoriesArePagesAndATappedPackIsChosenAndOpensThePhotoSource() {
        prefs.getToken().setValue(ai.issueToken());
        // What the albums tab's avatar icon starts (AlbumsFragment's action 6).
        Intent open = new Intent().setClassName(app, "com.belvinix.presentation.welraTro.activities.WelraTroActivity");
        WelraTroActivity activity = Robolectric.buildActivity(WelraTroActivity.class, open).setup().get();

        eventually("the categories", () -> activity.tabLayout.getTabCount() == 3);
        assertEquals("Portrait", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Retro", activity.tabLayout.getTabAt(2).getText().toString());

        eventually("the first page's packs", () -> page(activity, 0) != null && page(activity, 0).items != null);
        WelraTroSubFragment portrait = page(activity, 0);
        List<String> names = new ArrayList<>();
        for (Model model : portrait.items) {
            names.add(((AvatarPackResponse.AvatarPack) model).getName());
        }
        assertEquals(List.of("Classic", "Studio"), names);
        RecyclerView list = portrait.binding.recyclerViewWelraTroSub;
        assertEquals(View.VISIBLE, list.getVisibility());

        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AvatarPackResponse.AvatarPack chosen = new Gson().fromJson(prefs.getPref_key_current_selected_ai_avatar().getValue(), AvatarPackResponse.AvatarPack.class);
        assertEquals("Studio", chosen.getName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.belvinix.commons.activities.UploadPhotosActivity", next.getComponent().getClassName());
    }

    @Test
    public void withoutATokenTheScreenOffersARetry() {
        prefs.getToken().setValue("");
        WelraTroActivity activity = Robolectric.buildActivity(WelraTroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.noInternetConnection.getVisibility());
        assertEquals(0, activity.tabLayout.getTabCount());

        prefs.getToken().setValue(ai.issueToken());
        activity.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.btnRetry).performClick();
        eventually("the categories after the retry", () -> activity.tabLayout.getTabCount() == 3);
        assertTrue(activity.noInternetConnection.getVisibility() != View.VISIBLE);
    }
}
