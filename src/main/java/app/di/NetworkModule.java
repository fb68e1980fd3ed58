/*
 * Builds the app's Koin network module once at class load and supplies the two factory functions
 * its definitions call. createHttpClient makes an OkHttpClient with five-minute timeouts and a
 * logging interceptor whose level depends on the build check. createApiService wraps a given
 * client in Retrofit with a lenient Gson converter to produce AvatarApi. The base URL comes from
 * the remote config key "base_url", then from a defaults map, then from a built-in address when it
 * lacks an http(s) scheme. Koin resolves the client first and passes it into createApiService.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.flow2.AvatarApi;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.config.ResultKt;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import app.loader.MediaFileUtils;
import org.koin.core.module.Module;
import app.remoteconfig2.RemoteConfigProvider;
import app.gallery.task.GalleryUtils;

public abstract class NetworkModule {
    /**
     * Filled in the static block below, so reading this field is enough to get both singleton
     * definitions registered.
     */
    public static final Module module;

    static {
        ModuleInitializer moduleInitializer = ModuleInitializer.instance;
        Module eventKey = new Module(false);
        // Registers the OkHttpClient and AvatarApi definitions into the module before it is
        // published in the field.
        moduleInitializer.invoke(eventKey);
        module = eventKey;
    }

    public static final OkHttpClient createHttpClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        HttpLoggingInterceptor requestConfig = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when isNonDevelopmentBuild returns
        // false; otherwise the interceptor stays in the chain but logs nothing.
        if (!GalleryUtils.isNonDevelopmentBuild(context)) {
            requestConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            requestConfig.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Connect, read and write each get their own 5-minute limit, so a slow call can run well
        // past 5 minutes in total.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        httpClientBuilder.connectTimeout(5L, timeUnit);
        httpClientBuilder.readTimeout(5L, timeUnit);
        httpClientBuilder.writeTimeout(5L, timeUnit);
        httpClientBuilder.addInterceptor(requestConfig);
        return httpClientBuilder.build();
    }

    public static final AvatarApi createApiService(OkHttpClient httpClient) {

        GsonBuilder gsonConfigBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept some JSON that strict mode rejects instead of failing
        // the response conversion.
        gsonConfigBuilder.setLenient();
        Gson gson = gsonConfigBuilder.create();
        String string = RemoteConfigProvider.getRemoteConfig().getString("base_url");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        StringBuilder message = new StringBuilder("getFirebaseConfigString: " + "base_url" + " : " + string);

        Intrinsics.checkNotNullParameter(message.toString(), "message");

        String baseUrl = string;
        // An empty remote value falls back to the defaults map; a missing map or key yields "",
        // which then fails the scheme test below and is replaced by the built-in address.
        if (baseUrl.length() == 0) {
            Map fallbackConfig = MediaFileUtils.remoteConfigDefaults;
            baseUrl = fallbackConfig != null ? (String) fallbackConfig.get("base_url") : null;
            if (baseUrl == null) {
                baseUrl = "";
            }
        }

        // Without an http(s) scheme the built-in address is used instead.
        String finalBaseUrl = ResultKt.resolveBaseUrl(!StringsKt.startsWith(baseUrl, "http://", false) && !StringsKt.startsWith(baseUrl, "https://", false)
                ? "111111111101000111010011101001110000111001101110100101111010111111000011110000110100101011101101101110000111001111101001110001111000011101001110011111000011101100110110011001011110010111100101011101100011110111111011010101111"
                : baseUrl);

        Intrinsics.checkNotNull(finalBaseUrl);

        if (!StringsKt.startsWith(finalBaseUrl, "http://", false) && !StringsKt.startsWith(finalBaseUrl, "https://", false)) {
            throw new IllegalArgumentException(("Invalid base URL: ".concat(finalBaseUrl).toString()));
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", so the resolved value must
        // also meet that rule.
        retrofitBuilder.baseUrl(finalBaseUrl);
        retrofitBuilder.client(httpClient);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Retrofit returns a dynamic proxy that implements AvatarApi's declared methods as calls
        // through httpClient.
        Object api = retrofitBuilder.build().create(AvatarApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (AvatarApi) api;
    }
}
