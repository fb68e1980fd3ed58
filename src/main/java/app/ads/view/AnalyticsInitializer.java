/*
 * Sets up push and analytics when a non-empty token arrives: it ensures the shared push globals
 * exist, hands the application to the tools adapter, stores the context as the current activity if
 * it is one, creates a tracker only if the Firebase Analytics class loads, then registers with the
 * push registrar, logging any exception instead of throwing it.
 */
package app.ads.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import miretix.util2.MiretixEncoderUtil;

public final class AnalyticsInitializer implements BooleanHolder {

    public final Context context;

    public AnalyticsInitializer(Context context)
    {
        this.context = context;
    }

    public final void initToken(String token)
    {
        try {
            // A null or empty token skips all setup, including registration.
            if (token != null && !token.isEmpty()) {
                PushSdkGlobals.ensureInitialized();
                Context appContext = (Context) PushSdkGlobals.application.getApplicationContext();
                AiToolsAdapter.initialize((Application) appContext);
                Context currentContext = this.context;

                if (currentContext != null && currentContext instanceof Activity) {
                    Activity activity = (Activity) currentContext;
                    PushSdkGlobals.currentActivity = activity;
                }
                try {
                    // If this throws ClassNotFoundException, no tracker is created, but
                    // registration at the end still runs.
                    Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
                    app.concurrent.PushAnalyticsTracker.analyticsClass = FirebaseAnalytics.class;
                    PushSdkGlobals.analyticsTracker = new app.concurrent.PushAnalyticsTracker(PushSdkGlobals.application);
                } catch (ClassNotFoundException e) {
                    // Firebase Analytics is not available; no tracker is created.
                }

                PushSdkGlobals.pushRegistrar.register();
            }
        } catch (Exception t) {
            MiretixEncoderUtil.logError( PushSdkGlobals.application, t.toString(), "mireTix", "initToken");
        }
    }
}
