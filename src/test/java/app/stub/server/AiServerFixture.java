package app.stub.server;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The AI tests' shared set-up: the app's stand-in server on this machine (with the AI routes: tokens,
 * tools, captions, likes) and the remote config that points the app's base_url at it.
 */
public final class AiServerFixture {
    public final AiHandler ai = new AiHandler();
    public final AppServer server = new AppServer();
    private final Path config = Files.createTempFile("remote-config", ".properties");

    /** The server, with the AI routes when withAi; a test registers its other handlers before start. */
    public AiServerFixture(boolean withAi) throws IOException {
        // Firebase's session thread outlives the test's application; Crashlytics' handler would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        if (withAi) {
            ai.register(server);
        }
    }

    /** The usual set-up: the AI routes, the server started, the remote config pointed at it. */
    public static AiServerFixture started() throws Exception {
        return new AiServerFixture(true).start();
    }

    /** Starts the server and points the remote config at it, with the settings lines given. */
    public AiServerFixture start(String... settings) throws Exception {
        server.start();
        configure(settings);
        return this;
    }

    /** Writes the remote config (base_url, then the settings lines) and has the app fetch it again. */
    public void configure(String... settings) throws Exception {
        StringBuilder text = new StringBuilder("base_url=").append(server.baseUrl()).append('\n');
        for (String line : settings) {
            text.append(line).append('\n');
        }
        Files.writeString(config, text);
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /** The tests' tear-down: the server stops and the application's Koin context with it. */
    public void stop() {
        server.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }
}
