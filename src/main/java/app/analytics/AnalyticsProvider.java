package app.analytics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// AnalyticsProvider is a singleton function that supplies the FirebaseAnalytics instance
public final class AnalyticsProvider extends Lambda implements Function0 {
    /**
     * Shared stateless instance. AnalyticsTracker passes it to createLazy so the Firebase getter
     * is deferred until analytics is first used.
     */
    public static final AnalyticsProvider instance = new AnalyticsProvider(0);

    // The invoke function is called to obtain the FirebaseAnalytics instance
    @Override
    public final Object invoke() {
        // Return the FirebaseAnalytics instance using the KTX getter from Firebase
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    /**
     * Arity 0 matches Function0.
     */
    public AnalyticsProvider(int arity) {
        super(arity);
    }
}
