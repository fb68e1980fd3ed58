/*
 * Sets up a view model whose constructor does network setup as a side effect. It swaps the shared
 * ApiClient builder for a new one that logs full request and response bodies, then builds a
 * NewsApiService and wraps it in a NewsApiHolder. The preferences LiveData starts empty.
 */
package app.imagedetails.coroutines;

import app.data.collector.NewsApiService;
import app.data.collector.NewsBaseUrlProvider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import androidx.lifecycle.MutableLiveData;
import app.network.ApiClient;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel2.MainViewModel;
import app.data.collector.NewsApiHolder;

public final class LanguageSettingsViewModel extends MainViewModel {
    public final MutableLiveData preferences;
    public final NewsApiHolder repository;

    public LanguageSettingsViewModel() {
        HttpLoggingInterceptor requestConfig = new HttpLoggingInterceptor();
        requestConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Replaces the shared client builder and registers the body-level config on it
        (ApiClient.clientBuilder = new OkHttpClient.Builder()).addInterceptor(requestConfig);
        // A new Lazy is made here and read at once, so the provider runs on every construction and
        // nothing is cached between instances.
        Object value = LazyKt.lazy(NewsBaseUrlProvider.INSTANCE).getValue();
        // Throws if the provider returned null, before the cast and the holder are reached.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        this.repository = new NewsApiHolder((NewsApiService) value);
        this.preferences = new MutableLiveData();
    }
}
