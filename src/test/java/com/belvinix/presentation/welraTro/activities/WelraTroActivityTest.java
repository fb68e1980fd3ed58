/*
 * Robolectric tests walk the avatar home screen against a local avatar server fixture that setUp
 * starts fresh and tearDown stops, so each test gets its own server and preference store. The main
 * test follows one path: the albums tab's feature click starts WelraTroActivity, the tabs fill
 * from the server's categories, a tapped pack is written to the preferences and starts
 * UploadPhotosActivity, and a gallery pick there starts the face check. The other tests cover the
 * offline panel and its retry, a category whose packs the server refuses, and a picked video that
 * is turned away.
 */
package com.belvinix.presentation.welraTro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.stub.server.AvatarServerFixture.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinix.commons.activities.UploadPhotosActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.google.gson.Gson;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.Model;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ai.avatar.sub.WelraTroSubFragment;
import app.album.task.AlbumsFragment;
import app.stub.server.AvatarServerFixture;

/**
 * AI avatar job, first steps: the avatar home, opened as the albums tab's avatar icon opens it,
 * shows the avatar server's categories as pages; the first page lists its packs, a tapped pack is
 * stored as the chosen one and opens the photo source, where a photo picked from the gallery goes
 * on to the face check.
 */
@RunWith(RobolectricTestRunner.class)
public class WelraTroActivityTest {
    /**
     * Shared by every test: started before each one and stopped after it, and its preference store
     * is the one the screens write the chosen pack into.
     */
    private AvatarServerFixture fixture;
    private PreferenceStore prefs;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Must run before the prefs field is read below, since that field is taken from this
        // fixture.
        fixture = AvatarServerFixture.started();
        app = RuntimeEnvironment.getApplication();
        prefs = fixture.prefs;
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /**
     * Finds a pager page by its fragment tag, "f" followed by the position, so position 0 looks
     * for "f0". Returns null until that page's fragment is attached, which is why callers wrap it
     * in eventually instead of calling it once.
     */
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
        // Unlike offlineTheScreenOffersARetry, the session is signed in on the fixture before the
        // screen opens.
        fixture.signIn();
        // Media permissions are granted up front so the later gallery step runs with access
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // The albums tab's avatar icon (the feature row's item 6).
        Activity albums = Robolectric.buildActivity(Activity.class).setup().get();
        // The fragment argument is null and a bare Activity is the host, so the avatar screen's
        // start intent can be read from the host's shadow instead of being run.
        AlbumsFragment.onFeatureClick(null, albums, 6);
        Intent open = shadowOf(albums).getNextStartedActivity();
        // Building from the captured intent starts the screen with exactly the extras the albums
        // tab sends.
        WelraTroActivity activity = Robolectric.buildActivity(WelraTroActivity.class, open).setup().get();

        // Categories arrive from the server asynchronously, so eventually polls until all three
        // tabs are present before their titles are read.
        eventually("the categories", () -> activity.tabLayout.getTabCount() == 3);
        assertEquals("Portrait", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Retro", activity.tabLayout.getTabAt(2).getText().toString());

        // Waits for two things: the first page's fragment to exist and its pack list to be loaded.
        eventually("the first page's packs", () -> page(activity, 0) != null && page(activity, 0).items != null);
        WelraTroSubFragment portrait = page(activity, 0);
        List<String> names = new ArrayList<>();
        // Items are held as the general Model type, so each one is cast to AvatarPack to read its
        // name.
        for (Model model : portrait.items) {
            names.add(((AvatarPackResponse.AvatarPack) model).getName());
        }
        assertEquals(List.of("Classic", "Studio"), names);
        RecyclerView list = portrait.binding.recyclerViewWelraTroSub;
        assertEquals(View.VISIBLE, list.getVisibility());

        // Robolectric lays nothing out by itself, so the list is measured and laid out by hand to
        // create view holders. The plain ints 1000 and 2000 passed as measure specs have their
        // mode bits at zero, which means unspecified.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is "Studio", the second name asserted above, so that is the pack expected to
        // be stored.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen pack is stored as JSON in a preference and parsed back with Gson to check its
        // name.
        AvatarPackResponse.AvatarPack chosen = new Gson().fromJson(prefs.getPref_key_current_selected_ai_avatar().getValue(), AvatarPackResponse.AvatarPack.class);
        assertEquals("Studio", chosen.getName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.belvinix.commons.activities.UploadPhotosActivity", next.getComponent().getClassName());

        // The photo source: the gallery row of the select dialog opens the picker, whose photo
        // goes on to the face check.
        UploadPhotosActivity upload = Robolectric.buildActivity(UploadPhotosActivity.class, next).setup().get();
        // The main looper is idled after each click so the select dialog opened by the first click
        // exists before its gallery row is clicked.
        upload.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) upload.uploadHelper.binding.idMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Captures the picker request; its intent is passed back to receiveResult below so the
        // result matches that pending request.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(InternalSelectMediaActivity.class.getName(), pick.intent.getComponent().getClassName());

        // A real PNG in the app's files folder, so anything that reads the picked path finds an
        // image there.
        File photo = new File(app.getFilesDir(), "face.png");
        writePng(photo);
        GalleryModel model = new GalleryModel();
        model.setFilePath(photo.getPath());
        model.setFolderPath(photo.getParent());
        // Media type 1 is sent here. The video test sends 2 and expects a refusal.
        model.setMediaType(1);
        // The extras are keyed by the app's own string resources, the same keys the upload screen
        // reads from a picker result.
        Intent picked = new Intent().putExtra(upload.getString(R.string.PATH), photo.getPath())
                .putExtra(upload.getString(R.string.DATA), model);
        // Delivers RESULT_OK with the picked photo to the request captured above.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        Intent faceCheck = shadowOf(upload).getNextStartedActivity();
        assertEquals("com.belvinix.commons.activities.FaceDetectionActivity", faceCheck.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), faceCheck.getStringExtra(upload.getString(R.string.FILE_PATH)));
        // "c-portrait" is the category of the first page. It reaches the face check through the
        // pack tap, the upload screen and the picker result.
        assertEquals("c-portrait", faceCheck.getStringExtra(upload.getString(R.string.key_category_id)));
        assertTrue(upload.isFinishing());
    }

    /**
     * Writes a 64 x 64 PNG in one solid colour through the fixture's helper. The video test reuses
     * it, so its .mp4 file holds image bytes, and only its name and media type mark it as a video.
     */
    private static void writePng(File file) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 160, 120));
        AvatarServerFixture.write(bitmap, Bitmap.CompressFormat.PNG, file);
    }

    @Test
    public void offlineTheScreenOffersARetry() {
        // Registers capabilities with no transport for the active network, so the screen finds no
        // connection when it is created.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WelraTroActivity activity = Robolectric.buildActivity(WelraTroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no connection the panel is shown and no category request fills the tabs, so the
        // count stays 0.
        assertEquals(View.VISIBLE, activity.noInternetConnection.getVisibility());
        assertEquals(0, activity.tabLayout.getTabCount());

        // Back online, with no token stored yet: the retry asks the server for one first.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities object is the one already registered, so adding Wi-Fi to it brings the
        // screen back online without registering it again.
        activity.findViewById(R.id.btnRetry).performClick();
        eventually("the categories after the retry", () -> activity.tabLayout.getTabCount() == 3);
        assertTrue(activity.noInternetConnection.getVisibility() != View.VISIBLE);
    }

    @Test
    public void aCategoryThatTheServerRefusesShowsTheNoDataPanel() {
        // A signed-in session, so the screen's own category pages load normally before the extra
        // page is added.
        fixture.signIn();
        WelraTroActivity activity = Robolectric.buildActivity(WelraTroActivity.class).setup().get();
        eventually("the categories", () -> activity.tabLayout.getTabCount() == 3);

        // A page for a category the server no longer lists (404 for its packs).
        WelraTroSubFragment hidden = new WelraTroSubFragment();
        // The page reads its category from this bundle under key_category_id. "c-hidden" is the
        // category the fixture answers with a 404.
        android.os.Bundle args = new android.os.Bundle();
        args.putString(activity.getString(R.string.key_category_id), "c-hidden");
        hidden.setArguments(args);
        // commitNow attaches the page synchronously, so its load starts before the poll below
        // begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hidden).commitNow();

        eventually("the no-data panel", () -> hidden.binding.noDataFound.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_data_found), hidden.binding.noDataText.getText().toString());
        assertEquals(View.GONE, hidden.binding.recyclerViewWelraTroSub.getVisibility());
        // The fragment's load state ends at 2 after the refused request.
        assertEquals(2, hidden.loadState);
    }

    @Test
    public void aPickedVideoIsRefusedAndTheFaceCheckDoesNotOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // Opened with no intent extras, so no category travels with this upload screen.
        UploadPhotosActivity upload = Robolectric.buildActivity(UploadPhotosActivity.class).setup().get();
        upload.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) upload.uploadHelper.binding.idMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        // Cleared so the assertNull below sees only activities started after the picker result.
        shadowOf(upload).clearNextStartedActivities();

        File clip = new File(app.getFilesDir(), "clip.mp4");
        writePng(clip);
        GalleryModel model = new GalleryModel();
        model.setFilePath(clip.getPath());
        model.setFolderPath(clip.getParent());
        // Media type 2 together with the .mp4 name. The expected outcome is the video toast and no
        // next screen.
        model.setMediaType(2);
        Intent picked = new Intent().putExtra(upload.getString(R.string.PATH), clip.getPath())
                .putExtra(upload.getString(R.string.DATA), model);
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(upload.getString(R.string.toast_video), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(upload).getNextStartedActivity());
        // The upload screen stays open after the refusal, unlike the photo case, where it
        // finishes.
        assertTrue(!upload.isFinishing());
    }
}
