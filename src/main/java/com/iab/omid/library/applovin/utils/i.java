/*
 * Registers and removes a named JavaScript message listener on a WebView. Registration goes
 * straight to WebMessageHelper, while removal first checks that the WebView supports web message
 * listeners.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import app.webmessage.Holder;
import app.webmessage.WebMessageHelper;
import app.wrapper2.AlbumClickListener;
import app.wrapper2.NoOpListener;

public class i {
    public void a(@NonNull WebView webView, @NonNull String jsObjectName, @NonNull Set<String> allowedOriginRules, @NonNull Holder listener) {
        WebMessageHelper.addListener(webView, jsObjectName, allowedOriginRules, listener);
    }

    public void a(@NonNull WebView webView, @NonNull String jsObjectName) {
        int flags = WebMessageHelper.flags;
        // Removal runs only when the web message listener feature reports support; otherwise the
        // method throws UnsupportedOperationException rather than quietly doing nothing.
        if (AlbumClickListener.webMessageListenerFeature.isSupported()) {
            NoOpListener.factory.createWebView(webView).removeWebMessageListener(jsObjectName);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
