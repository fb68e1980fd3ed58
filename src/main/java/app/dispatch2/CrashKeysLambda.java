/*
 * Fills a Crashlytics KeyValueBuilder with custom keys describing the build, the device's Google
 * Play services status, how the app was installed, the app language, premium state and network
 * connectivity. The constructor captures the context and per-run values. invoke receives the
 * builder, writes every key in a fixed order and returns Unit. Any throwable, including checked
 * ones from the package manager, is rethrown unchanged through sneakyThrow.
 */
package app.dispatch2;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.KeyValueBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.network.NetworkUtils;

public final class CrashKeysLambda extends Lambda implements Function1 {
    /**
     * Build variant and version are fixed strings; only buildType, language and premium come from
     * the constructor.
     */
    public final String buildVariant = "production";
    public final Object buildVersion = "1.3.6";
    public final Object buildType;
    public final Object context;
    public final Object language;
    public final boolean premium;

    public CrashKeysLambda(Context context, String buildType, String language, boolean premium) {
        super(1);
        this.buildType = buildType;
        this.context = context;
        this.language = language;
        this.premium = premium;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            String installerPackageName;
            KeyValueBuilder key = (KeyValueBuilder) object;

            key.key("build_variant", this.buildVariant);
            key.key("build_version", (String)this.buildVersion);
            key.key("build_type", (String)this.buildType);

            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
            Context context = (Context)this.context;
            // isGooglePlayServicesAvailable returns a ConnectionResult code, so this key stores an
            // int, 0 meaning success, rather than a boolean.
            key.key("is_play_service", instance.isGooglePlayServicesAvailable(context));

            // getInstallSourceInfo exists only from API 30, so older devices fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                installerPackageName = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
                // Both lookups can return null. An empty string is written instead, so the
                // install_source key is always present.
                if (installerPackageName == null) {
                    installerPackageName = "";
                }
            } else {
                installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName == null) {
                    installerPackageName = "";
                }
            }

            key.key("install_source", installerPackageName);
            key.key("app_language", (String)this.language);
            key.key("is_premium", this.premium);
            key.key("is_network_enable", NetworkUtils.isNetworkConnected(context));

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getInstallSourceInfo) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as its own type. The
        // RuntimeException return type only lets callers write throw for flow analysis.
        throw (T) thrown;
    }
}
