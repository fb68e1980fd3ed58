package app.network;

import android.util.Log;

/**
 * The push SDK's response handler: NetworkUtil hands each request's outcome to one of these on the
 * main thread. The base handling logs the outcome; subclasses add their own work after calling it.
 */
public class HttpResponseHandler {

    /** The body of a 2xx answer (may be empty). */
    public void onSuccess(String response) {
        Log.d("mireTix", "[onSuccess]:-> " + response);
    }

    /**
     * A non-2xx answer (statusCode, its body) or a request that could not be made (statusCode 0,
     * throwable set).
     */
    public void onFailure(int statusCode, String response, Throwable throwable) {
        Log.e("mireTix", "[onFailure]:-> " + statusCode + " " + response, throwable);
    }
}
