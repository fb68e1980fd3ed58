package app.ads.view;

import android.content.Context;

import app.network.HttpResponseHandler;
import miretix.util.NotificationUtils;

/**
 * The answer to a request made for a context; kind 2 is the one-tap sign-in user sync: a success
 * clears the sync-failed flag, a failure marks the sync failed (handleSyncFailure), so the next
 * sync is sent again.
 */
public final class ContextRequestCallback extends HttpResponseHandler {
    public final Context context;
    public final int kind;

    public ContextRequestCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (kind == 2 && context != null) {
            ChatSession.getInstance(context).setBooleanValue("isSyncFail", false);
        }
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        super.onFailure(statusCode, response, throwable);
        if (kind == 2) {
            NotificationUtils.handleSyncFailure(context);
        }
    }
}
