package com.miretix;

import android.app.Activity;
import android.os.Bundle;

import app.ads.view.MiretixSdk;
import miretix.util.NotificationUtils;

/**
 * From API 31 a push notification's click opens this activity directly; it handles the click as
 * NotificationActionReceiver does and closes. The SDK's click code reads its members
 * (app.coroutine2.TaskRunnable 13, ClickSyncCallback).
 */
public final class TargetActivity extends Activity {
    /** The log tag of the click handling. */
    public static final String TAG = "TargetActivity";
    /** Set once a click was handed to the app as a deep link, so the hybrid handling is skipped. */
    public static boolean deepLinkOpened;

    /** The link the notification was opened for ("" when it has none). */
    public String webUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent() == null ? null : getIntent().getStringExtra("WEB_URL");
        webUrl = url == null ? "" : url;
        NotificationActionReceiver.handleClick(getApplicationContext(), getIntent());
        finish();
    }

    /** Whether link is a web address (http or https). */
    public static boolean isWebLink(String link) {
        return link != null && (link.startsWith("http://") || link.startsWith("https://"));
    }

    /** Opens link in the browser, from the SDK's application context. */
    public static void openInBrowser(String link) {
        if (MiretixSdk.appContext != null) {
            NotificationUtils.openUrl(MiretixSdk.appContext, 0, link);
        }
    }
}
