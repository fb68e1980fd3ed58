/*
 * Relays HTTP results to HttpResponseHandler, keeping a kind number that selects a branch for each
 * callback. Every branch of both callbacks delegates to the superclass with unchanged arguments,
 * so the kind changes nothing except that a kind-1 success also writes the response body to the
 * info log.
 */
package app.ads.view;

import android.util.Log;

import app.network.HttpResponseHandler;

public final class ResponseHandler extends HttpResponseHandler {
    /**
     * Any int is accepted; values outside 0 to 7 fall through to the default branches, which
     * behave the same as the numbered ones.
     */
    public final int kind;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(int statusCode, String response, Throwable throwable) {
        switch (this.kind) {
            case 0:
                super.onFailure(statusCode, response, throwable);
                return;
            case 1:
                super.onFailure(statusCode, response, throwable);
                return;
            case 2:
                super.onFailure(statusCode, response, throwable);
                return;
            case 3:
                super.onFailure(statusCode, response, throwable);
                return;
            case 4:
                super.onFailure(statusCode, response, throwable);
                return;
            case 5:
                super.onFailure(statusCode, response, throwable);
                return;
            case 6:
                super.onFailure(statusCode, response, throwable);
                return;
            case 7:
                super.onFailure(statusCode, response, throwable);
                return;
            default:
                super.onFailure(statusCode, response, throwable);
                return;
        }
    }

    @Override
    public final void onSuccess(String response) {
        switch (this.kind) {
            case 0:
                super.onSuccess(response);
                return;
            case 1:
                super.onSuccess(response);
                // The log line is written only after the superclass has handled the response, so a
                // throw from super.onSuccess skips it.
                Log.i("mireTix", "[onViewed]:-> " + response);
                return;
            case 2:
                super.onSuccess(response);
                return;
            case 3:
                super.onSuccess(response);
                return;
            case 4:
                super.onSuccess(response);
                return;
            case 5:
                super.onSuccess(response);
                return;
            case 6:
                super.onSuccess(response);
                return;
            case 7:
                super.onSuccess(response);
                return;
            default:
                super.onSuccess(response);
                return;
        }
    }
}
