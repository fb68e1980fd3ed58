package app.gallery.task;

import android.content.Context;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.loader.MediaFileUtils;
import kotlin.Pair;

import static org.junit.Assert.assertEquals;

/**
 * The AI avatar usage limits: read from remote config, which falls back to the app's bundled
 * defaults when it has no value, and to 5 and 3 when neither gives a readable setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AvatarUsageLimitsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetDefaults() {
        MediaFileUtils.remoteConfigDefaults = null;
    }

    @Test
    public void limitsComeFromTheBundledDefaultsWhenRemoteConfigHasNone() {
        Map<String, String> defaults = new HashMap<>();
        defaults.put(context.getString(R.string.ai_avatar_usage_limit), "{\"pro_user_limit\":20,\"non_pro_user_limit\":2}");
        MediaFileUtils.remoteConfigDefaults = defaults;

        assertEquals(new Pair<>(20, 2), AlbumsHelperKt.getWelraTroUsageLimits(context));
    }

    @Test
    public void limitsFallBackWithoutAnySetting() {
        assertEquals(new Pair<>(5, 3), AlbumsHelperKt.getWelraTroUsageLimits(context));
    }
}
