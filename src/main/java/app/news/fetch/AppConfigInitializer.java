package app.news.fetch;

import app.data.collector.NewsApiService;
import app.data.collector.NewsBaseUrlProvider;
import app.viewmodel2.MainViewModel;
import app.data.collector.NewsApiHolder;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiClient;
import androidx.lifecycle.MutableLiveData;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * View model that sets up the shared HTTP client and resolves the news API service when it is
 * created.
 */
public final class AppConfigInitializer extends MainViewModel {

    public final MutableLiveData appSettings;
    // cleared once the tag-line request ends, however it ends
    public final MutableLiveData isLoading = new MutableLiveData();
    public final NewsApiHolder networkCache;

    public AppConfigInitializer() {
        HttpLoggingInterceptor requestConfig = new HttpLoggingInterceptor();
        requestConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
        // This is a static field, so every new instance replaces the client builder that all other
        // users of ApiClient see.
        ApiClient.clientBuilder = new OkHttpClient.Builder();

        ApiClient.clientBuilder.addInterceptor(requestConfig);

        // The lazy is read as soon as it is created, so the service is resolved here rather than
        // on first use. A null value fails the check.
        Object obj = LazyKt.lazy(NewsBaseUrlProvider.INSTANCE).getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "getValue(...)");

        this.networkCache = new NewsApiHolder((NewsApiService) obj);
        this.appSettings = new MutableLiveData();
    }
}
