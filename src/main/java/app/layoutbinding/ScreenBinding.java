package app.layoutbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one screen layout; both constructors fill the same seven fields.
 */
public final class ScreenBinding {
    public final ConstraintLayout rootLayout;
    public final View overlay;
    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    public final AppCompatImageView secondImageView;
    public final AppCompatTextView titleView;
    public final WebView webView;

    public ScreenBinding(ConstraintLayout rootLayout, View overlay, AppCompatImageView imageView,
            ProgressBar progressBar, AppCompatImageView secondImageView, AppCompatTextView titleView,
            WebView webView) {
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.secondImageView = secondImageView;
        this.titleView = titleView;
        this.webView = webView;
    }

    /**
     * Only the order of overlay and imageView differs from the other constructor. Passing an
     * AppCompatImageView in both slots is ambiguous and does not compile; cast one argument to
     * View to choose.
     */
    public ScreenBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, View overlay,
            ProgressBar progressBar, AppCompatImageView secondImageView, AppCompatTextView titleView,
            WebView webView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.secondImageView = secondImageView;
        this.titleView = titleView;
        this.webView = webView;
    }
}
