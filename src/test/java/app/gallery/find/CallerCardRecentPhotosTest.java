package app.gallery.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import app.ads.appopen2.AppOpenAdConfig;
import app.billing.GalleryDatabaseProvider;
import app.factory.CallerViewState;
import app.gallery.adapter.ItemGridAdapter;
import app.remoteconfig2.RemoteConfigProvider;

/**
 * The caller card: a call's phone-state broadcast has the caller receiver fill the card with the
 * gallery's newest photos, which the after-call screen's first tab shows; a tap on one opens the
 * gallery's home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerCardRecentPhotosTest {
    @Test
    public void afterACallTheCardShowsTheNewestPhotos() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        File config = File.createTempFile("remote", ".properties");
        try (FileWriter out = new FileWriter(config)) {
            out.write("caller_sdk=true\nis_call_end_screen_visible=true\n");
        }
        System.setProperty(FirebaseRemoteConfig.SETTING, config.getPath());
        RemoteConfigProvider.getRemoteConfig().fetchAndActivate();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ShadowSettings.setCanDrawOverlays(true);
        ArrayList<GalleryModel> photos = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            GalleryModel photo = new GalleryModel();
            photo.setId(i);
            photo.setFileName("p" + i + ".jpg");
            photo.setFilePath("/sdcard/DCIM/p" + i + ".jpg");
            photo.setMediaType(1);
            photo.setLastDate(1000L * i);
            photos.add(photo);
        }
        GalleryDatabaseProvider.getDatabase(app).imageDao().insertAll(photos);

        // A call comes in: the caller receiver builds the card in the background.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (CallerViewState.Companion.with().container == null && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // The call ends: the after-call screen opens on its first tab, the card.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CallEndActivity.class.getName(), next.getComponent().getClassName());
        CallEndActivity screen = Robolectric.buildActivity(CallEndActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = screen.findViewById(R.id.rcy_list);
        assertNotNull("the card has no photo grid", grid);
        // The eight newest photos, the newest first.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("p10.jpg", ((GalleryModel) ((ItemGridAdapter) grid.getAdapter()).items.get(0)).getFileName());
        assertEquals("p3.jpg", ((GalleryModel) ((ItemGridAdapter) grid.getAdapter()).items.get(7)).getFileName());
        RecyclerView.ViewHolder newest = grid.findViewHolderForAdapterPosition(0);
        assertNotNull(newest);
        // The call kept the open ad off; leaving the card for the gallery allows it again (a free
        // user, online).
        assertFalse(AppOpenAdConfig.canShowOpenAd);
        newest.itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(AppOpenAdConfig.canShowOpenAd);
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
