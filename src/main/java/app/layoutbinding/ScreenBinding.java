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
    /** The news reel's article page reads three of these views by other names: its address (titleText), back (iconView) and the view under the bar (helpView). */
    public final AppCompatTextView titleText;
    public final View iconView;
    public final View helpView;
    /** The page's menu button (three dots), the anchor of its menu. */
    public final View anchorView;
    /** The same menu button, as the topics screen's article page names it (backButton, menuAnchor). */
    public final View backButton;
    public final View menuAnchor;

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
        this.titleText = titleView;
        this.iconView = imageView;
        this.helpView = overlay;
        this.anchorView = secondImageView;
        this.backButton = secondImageView;
        this.menuAnchor = secondImageView;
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
        this.titleText = titleView;
        this.iconView = imageView;
        this.helpView = overlay;
        this.anchorView = secondImageView;
        this.backButton = secondImageView;
        this.menuAnchor = secondImageView;
    }
}
