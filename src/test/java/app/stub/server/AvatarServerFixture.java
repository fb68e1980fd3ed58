package app.stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.selvenor.utility.PreferenceStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;

/**
 * The AI avatar tests' shared set-up: the AI fixture's server with the avatar routes too, the remote
 * config pointed at it, the shared storage, the user's token and chosen pack in the preferences, and
 * a wait that counts rounds of real time.
 */
public final class AvatarServerFixture {
    public final AiServerFixture servers = new AiServerFixture(true);
    public final PreferenceStore prefs;

    private AvatarServerFixture() throws Exception {
        new AvatarHandler().register(servers.server);
        servers.start();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        prefs = ActivityProvider.getPreferenceStore(RuntimeEnvironment.getApplication());
    }

    /** The AI and avatar routes, the server started, the remote config pointed at it, the storage in place. */
    public static AvatarServerFixture started() throws Exception {
        return new AvatarServerFixture();
    }

    /** The user holds a token that the AI server issued. */
    public void signIn() {
        prefs.getToken().setValue(servers.ai.issueToken());
    }

    /** The pack the user tapped on the avatar home, as WelraTroClickHandler stores it. */
    public void choosePack(String packJson) {
        prefs.getPref_key_current_selected_ai_avatar().setValue(packJson);
    }

    public void stop() {
        servers.stop();
    }

    /**
     * Moves the device clock until the condition holds: 500 rounds of at least 20 ms, 10 s of real
     * time (System.currentTimeMillis is the device's clock here).
     */
    public static void eventually(String what, BooleanSupplier condition) {
        for (int rounds = 0; !condition.getAsBoolean() && rounds < 500; rounds++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** A test picture written to the file given. */
    public static File write(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 95, out); // the quality counts for a JPEG alone
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
