/*
 * Holds direct references to the views of one screen layout, so callers can reach each view
 * without looking it up again. The constructor copies each view argument into a public final
 * field. Nothing is checked, converted or changed afterwards, so a null passed in stays null in
 * its field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.utility.AutoZoomRippleButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.utils.CircularProgressBar;

/**
 * Fields are set only by the constructor and cannot be reassigned, so a binding always points at
 * the views it was built with.
 */
public final class HomeScreenBinding {
    public final AutoZoomRippleButton actionButton;

    public final FrameLayout adContainer;

    public final AppBarLayout appBarLayout;

    public final View divider;

    /**
     * This is one of two LottieAnimationView fields; loadingAnimation is the other, so the two are
     * told apart only by constructor position.
     */
    public final LottieAnimationView animationView;

    public final Toolbar toolbar;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    /**
     * Shares its type with thumbnailView. In the same way, the two ConstraintLayout fields share a
     * type, and so do the six AppCompatTextView fields.
     */
    public final AppCompatImageView backButton;

    public final AppCompatImageView thumbnailView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CircularProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final AppCompatTextView countText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView emptyText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView sizeText;

    public final AppCompatTextView titleText;

    public final LottieAnimationView loadingAnimation;

    // The root coordinator layout is accepted but not kept.
    public HomeScreenBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, AppCompatImageView backButton, AppCompatTextView titleText, ConstraintLayout contentLayout, LottieAnimationView animationView, CollapsingToolbarLayout collapsingToolbar, LottieAnimationView loadingAnimation, View divider, AutoZoomRippleButton actionButton, ConstraintLayout bottomLayout, AppCompatImageView thumbnailView, CircularProgressBar progressBar, FrameLayout adContainer, RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView countText, AppCompatTextView sizeText, AppCompatTextView dateText, AppCompatTextView emptyText, AppCompatTextView footerText, AppCompatTextView hintText) {
        // Parameter order differs from field order, and many parameters share a type. A caller
        // that swaps animationView (6th) and loadingAnimation (8th) still compiles but wires the
        // wrong views.
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.collapsingToolbar = collapsingToolbar;
        this.loadingAnimation = loadingAnimation;
        this.divider = divider;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.thumbnailView = thumbnailView;
        this.progressBar = progressBar;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.countText = countText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.hintText = hintText;
    }
}
