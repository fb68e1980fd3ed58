package app.network;

import okhttp3.OkHttpClient;

/**
 * The news server's shared HTTP client set-up: each news view model puts a new builder here (with
 * its logging interceptor) before it asks NewsBaseUrlProvider for the service, which builds its
 * client from the builder found here.
 */
public final class ApiClient {
    public static OkHttpClient.Builder clientBuilder;

    private ApiClient() {
    }
}
