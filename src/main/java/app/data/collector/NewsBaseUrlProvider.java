/*
 * Builds a new NewsApiService on each invoke call. The base URL comes from remote config, then
 * from the defaults map, then from a built-in value; it is normalized and checked before a
 * Retrofit instance with a Gson converter and the shared OkHttp builder is assembled. INSTANCE is
 * a ready-made zero-argument function, and ApiClient.clientBuilder must be set before it runs.
 */
package app.data.collector;

import java.util.Map;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.network.ApiClient;
import okhttp3.OkHttpClient;
import app.loader.MediaFileUtils;
import app.net.UrlUtils;
import app.remoteconfig2.RemoteConfigProvider;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NewsBaseUrlProvider extends Lambda implements Function0 {
    public static final NewsBaseUrlProvider INSTANCE = new NewsBaseUrlProvider(0);

    @Override
    public final Object invoke() {
        String url = RemoteConfigProvider.getRemoteConfig().getString("news_base_url");
        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
        Intrinsics.checkNotNullParameter("getFirebaseConfigString: news_base_url : ".concat(url), "message");
        // An empty remote value falls back to the defaults map. A missing map or key leaves an
        // empty string, which fails the scheme test below and is replaced by the built-in URL.
        if (url.length() == 0) {
            Map<String, String> map = MediaFileUtils.remoteConfigDefaults;
            url = (map != null ? map.get("news_base_url") : null);
            if (url == null) {
                url = "";
            }
        }
        // anything that is not an http(s) URL is replaced by the built-in default
        if (!StringsKt.startsWith(url, "http://", false) &&
                !StringsKt.startsWith(url, "https://", false)) {

            url = "1111111111010001110100111010011100001110011011101001011110101111110111011001011110111111001111000011110000110100101011101100111111001011011111110111111001111011111101100111010111101001101001110111111011101110011010111011101001100101110001111010000101111111011001100010101111";
        }
        String normalized = UrlUtils.normalizeUrl(url);
        Intrinsics.checkNotNull(normalized);
        if (!StringsKt.startsWith(normalized, "http://", false) &&
                !StringsKt.startsWith(normalized, "https://", false)) {
            throw new IllegalArgumentException(("Invalid base URL: " + normalized).toString());
        }
        Retrofit.Builder value = new Retrofit.Builder();
        value.baseUrl(UrlUtils.normalizeUrl(url));
        Gson gson = new Gson();
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        value.addConverterFactory(converter);
        // An unset clientBuilder throws UninitializedPropertyAccessException; otherwise build()
        // makes a fresh client from it on every call.
        OkHttpClient.Builder client = ApiClient.clientBuilder;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("httpClient");
            throw null;
        }
        value.callFactory(client.build());
        return value.build().create(NewsApiService.class);
    }

    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    public NewsBaseUrlProvider(int arity) {
        super(arity);
    }
}
