package app.stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selvenor.utility.PreferenceStore;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.image.ReelFragment;

/**
 * The news tests' shared set-up: the app's stand-in server on this machine with the news routes, the
 * remote config's news_base_url pointed at it, frames held for the clock (the news screens' shimmer
 * and arrows animate without end), the news language, and waits that count rounds of real time.
 */
public final class NewsServerFixture {
    public final AppServer server;

    private NewsServerFixture(NewsHandler news, String... alsoPointed) throws Exception {
        ShadowChoreographer.setPaused(true);
        server = news.register(new AppServer()).start();
        StringBuilder text = new StringBuilder("news_base_url=").append(server.baseUrl()).append('\n');
        for (String key : alsoPointed) {
            text.append(key).append('=').append(server.baseUrl()).append('\n');
        }
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, text);
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /** The server with the news data file, started; the remote config's keys given are pointed at it too. */
    public static NewsServerFixture started(String... alsoPointed) throws Exception {
        return new NewsServerFixture(new NewsHandler(), alsoPointed);
    }

    /** The server with the news routes given (a test's own data file), started. */
    public static NewsServerFixture started(NewsHandler news) throws Exception {
        return new NewsServerFixture(news);
    }

    /** The tests' tear-down: the server stops, the remote config setting goes and the application's Koin context with it. */
    public void stop() {
        server.stop();
        System.clearProperty(FirebaseRemoteConfig.SETTING);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** The news language the user chose. */
    public static void language(String code) {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getNewLanguageCode().setValue(code);
    }

    /** The news feed opened in the language given. */
    public static MainNewsActivity feed(String language) {
        language(language);
        return Robolectric.buildActivity(MainNewsActivity.class).setup().get();
    }

    /**
     * Moves the clock until the condition holds, for 200 rounds of at least 50 ms: 10 s of real time
     * (System.currentTimeMillis is the device's clock here); says whether it holds.
     */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int rounds = 0; !condition.getAsBoolean() && rounds < 200; rounds++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** As waitUntil, failing the test when the condition does not come to hold. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Assert.assertTrue(waitUntil(condition));
    }

    /** Waits for the feed's first page to show its article. */
    public static ReelFragment firstPage(MainNewsActivity feed) throws InterruptedException {
        ReelFragment[] page = new ReelFragment[1];
        waitFor(() -> feed.getReelAdapter() != null
                && (page[0] = (ReelFragment) feed.getReelAdapter().getFragments().get(0)) != null && page[0].binding != null);
        return page[0];
    }
}
