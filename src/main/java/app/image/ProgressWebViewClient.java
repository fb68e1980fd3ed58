/*
 * WebViewClient that shows a given progress bar as soon as it is built, loads every followed link
 * in the same WebView, and hides the bar when any page finishes loading. The variant chosen at
 * construction only selects a switch branch in each callback.
 */
package app.image;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressWebViewClient extends WebViewClient {
    // both values behave alike
    public final int variant;

    public final ProgressBar progressBar;

    public ProgressWebViewClient(ProgressBar progressBar, int variant) {
        this.variant = variant;
        this.progressBar = progressBar;
        // Shown at once, so the bar is visible before the first load starts.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Loading the URL here and returning true keeps navigation inside this WebView
                // rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                view.loadUrl(url);
                return true;
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                // GONE also frees the bar's layout space; this class never shows it again, so the
                // caller must do that before a later load, as NewsWebViewFragment.onResume does.
                progressBar.setVisibility(View.GONE);
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
