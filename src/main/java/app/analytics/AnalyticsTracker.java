package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import app.camera.TaskResultListener;
import app.network.NetworkUtils;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

// AnalyticsTracker is a singleton that wraps Firebase Analytics and fetching push tokens
public final class AnalyticsTracker {
    public static Function1 pendingCallback;

    public static final AnalyticsTracker instance = new AnalyticsTracker();

    // Lazily initializes the FirebaseAnalytics instance using a provider
    public static final Lazy analyticsLazy = LazyKt.lazy(AnalyticsProvider.instance);




    // Logs an event under its lowercased name; names longer than 40 characters are skipped
    public static void logEvent2( Bundle bundle,  String eventName0) {

        Intrinsics.checkNotNullParameter(eventName0, "eventName0");
        try {
            // Firebase Analytics rejects event names longer than 40 characters, so such names are
            // skipped here rather than truncated.
            if (eventName0.length() <= 40) {
                // Locale.ROOT keeps the lowercase name the same on every device locale; a Turkish
                // locale, for example, would otherwise change "I".
                String lowerCase = eventName0.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String message = lowerCase + "  " + String.valueOf(bundle == null ? "" : (Object) bundle);
                Intrinsics.checkNotNullParameter(message, "message");
                ((FirebaseAnalytics) analyticsLazy.getValue()).logEvent(lowerCase, bundle);
            }
        } catch (Exception e) {
            // Any Exception from the lazy getter or from logging is printed and swallowed, so
            // logging never throws one to the caller.
            String message2 = e.getMessage();
            System.out.println(message2);
        }
    }








    // Fetches the Firebase Cloud Messaging (FCM) token asynchronously
    public final void fetchPushToken( Context context,  Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");


        // When offline, the callback gets "" straight away and no token request is made.
        if (NetworkUtils.isNetworkConnected(context)) {
            Task<String> token = FirebaseMessaging.getInstance().getToken();
            // A null or empty token reaches the callback as "" (as ModuleInstallHandler's default
            // kind does).
            final Function1 handler = token2 -> callback.invoke(TextUtils.isEmpty((String) token2) ? "" : token2);

// Attach the listener to the Task<String>
            token.addOnSuccessListener(new TaskResultListener(13, handler));
            token.addOnFailureListener(e -> callback.invoke(""));
        } else {
            callback.invoke("");
        }
    }











}
