/*
 * Bundles the views of one screen, passed in already found, and exposes the layout root through
 * getRoot. Several fields carry names unlike the constructor parameters they receive, so a reader
 * must map them through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the news language screen (activity_language_selection). The banner slot
 * (rl_banner_ad) is held as the bound ad-frame holder the screen made for it.
 */
public final class ScreenBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView refreshButton;
    public final LinearLayoutCompat emptyLayout;
    public final RecyclerView languageRecyclerView;
    public final ConstraintLayout mainLayout;
    public final LinearLayoutCompat topRightRadius;
    /**
     * Typed Object because it holds the ad-frame holder, not a view, so users cast it to that
     * holder's type before use.
     */
    public final Object bottomLeftRadius;
    public final AppCompatTextView submitButton;
    public final AppCompatTextView title;
    public final RelativeLayout toolbar;
    public final View viewDivider;

    /**
     * The back button lands in imageView, btnRefresh in refreshButton, empty in emptyLayout,
     * noInternetConnection in topRightRadius and bannerAd in bottomLeftRadius. Every other
     * argument goes to the field of the same name.
     */
    public ScreenBinding(ConstraintLayout rootView, AppCompatImageView backBtn, AppCompatTextView btnRefresh,
                         LinearLayoutCompat empty, RecyclerView languageRecyclerView, ConstraintLayout mainLayout,
                         LinearLayoutCompat noInternetConnection, Object bannerAd, AppCompatTextView submit,
                         AppCompatTextView title, RelativeLayout toolbar, View viewDivider) {
        this.rootView = rootView;
        this.imageView = backBtn;
        this.refreshButton = btnRefresh;
        this.emptyLayout = empty;
        this.languageRecyclerView = languageRecyclerView;
        this.mainLayout = mainLayout;
        // The no-internet panel is kept here under the name topRightRadius.
        this.topRightRadius = noInternetConnection;
        this.bottomLeftRadius = bannerAd;
        this.submitButton = submit;
        this.title = title;
        this.toolbar = toolbar;
        this.viewDivider = viewDivider;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
