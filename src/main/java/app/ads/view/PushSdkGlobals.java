package app.ads.view;

import android.content.Context;

/** The context the push callbacks log and show notifications with: the SDK's application context. */
public final class PushSdkGlobals {
    public static Context TAG;

    private PushSdkGlobals() {
    }
}
