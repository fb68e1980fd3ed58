package app.db;

import android.app.Activity;

/**
 * Stand-in for the push vendor's news hub list callback (part of the vendor's news hub, with
 * app.newshub.NewsHubLoader): it holds the screen and its kind; the stand-in loader lists no news,
 * so no row calls it.
 */
public final class NewsHubListCallback {
    public final Activity activity;
    public final int kind;

    public NewsHubListCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
