/*
 * A WebViewClient whose link handling depends on a mode fixed at construction. In mode 0, a
 * navigation to an http or https address is handed to another app through an ACTION_VIEW intent,
 * and the WebView is told not to load it. Any other address, or a request without a URL, is left
 * for the WebView to load. In every other mode the navigation is only logged and the WebView loads
 * it; page start and finish events go to the base class unchanged.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.logging.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LinkWebViewClient extends WebViewClient {

    // Selects the behaviour: mode 0 opens http(s) links in an external app, other modes only log.
    public final int requestCode;

    public LinkWebViewClient(int i) {
        this.requestCode = i;
    }

    /**
     * Both branches only call the base class, so the mode has no effect on this event.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.requestCode) {
            case 1:
                super.onPageFinished(webView, str);
                break;
            default:
                super.onPageFinished(webView, str);
                break;
        }
    }

    /**
     * As with onPageFinished, both branches forward to the base class, so the mode changes nothing
     * here.
     */
    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.requestCode) {
            case 1:
                super.onPageStarted(webView, str, bitmap);
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean z = false;
        switch (this.requestCode) {
            case 0:
                // A null request or a request with no URL skips the branch, and false is returned
                // so the WebView handles it.
                if ((webResourceRequest != null ? webResourceRequest.getUrl() : null) != null) {
                    String uri = webResourceRequest.getUrl().toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                    // The prefixes are matched case-sensitively on the string from toString. For
                    // example "mailto:x" fails both checks and returns false, staying in the
                    // WebView.
                    if (!StringsKt.startsWith(uri, "http://", false)) {
                        String uri1 = webResourceRequest.getUrl().toString();
                        Intrinsics.checkNotNullExpressionValue(uri1, "toString(...)");
                        if (!StringsKt.startsWith(uri1, "https://", false)) {
                            return z;
                        }
                    }
                    // Without a view or context, no intent is sent, yet the code still goes on to
                    // return true.
                    if (webView != null) {
                        Context context = webView.getContext();
                        if (context != null) {
                            String uri2 = webResourceRequest.getUrl().toString();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(uri2));
                            context.startActivity(intent);
                        }
                    }
                    // true is returned for every http(s) URL in mode 0, so the WebView never loads
                    // such a link itself.
                    z = true;
                }
                return z;
            default:
                // Returns false, so the WebView goes on to load the URL itself.
                LogUtils.logByLevel(3, "mireTix", "WebViewClient: shouldOverrideUrlLoading");
                return z;
        }
    }
}
