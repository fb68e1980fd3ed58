package app.common;

import android.app.Activity;

import app.flow2.AvatarApi;
import kotlin.jvm.functions.Function1;

/** The API calls' token step, as the filter editor's guide-data load calls it. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Asks for a new API token and hands it to onToken, or tells onError why there is none. The
     * token request itself (app/gallery/task/TokenFetcher) is not in the build yet, so no token
     * can be had here: onError is told so and the caller carries on without the guide data.
     */
    public static void requestOrRun(Activity activity, AvatarApi api, Function1 onToken, Function1 onError) {
        onError.invoke("no token");
    }
}
