/*
 * Keeps the views of a loading screen: three images, a frame, a progress bar and a nested
 * EditorToolbarBinding. The single ProgressBar is published under four field names, so setting any
 * one of them changes the same bar. rootView and variant are accepted but not stored.
 */
package app.binding3;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.EditorToolbarBinding;

public final class LoadingViews {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final EditorToolbarBinding loadingState;
    /** The progress shown while a result is saved (the enhance result screen's progressBar). */
    public final ProgressBar loadingView;
    /** The same progress under the names the HD beauty and AI light screens' helpers read. */
    public final ProgressBar rootView, progressLoader;
    
    public LoadingViews(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView iconView, @NonNull final AppCompatImageView badgeView, @NonNull final AppCompatImageView arrowView, @NonNull final FrameLayout containerFrame, @NonNull final ProgressBar progressBar, @NonNull final EditorToolbarBinding loadingState, final int variant) {
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
        this.containerFrame = containerFrame;
        this.progressBar = progressBar;
        this.loadingView = progressBar;
        // The field rootView holds this ProgressBar, not the ConstraintLayout parameter of the
        // same name, which the constructor drops.
        this.rootView = progressBar;
        this.progressLoader = progressBar;
        this.loadingState = loadingState;
    }
    
}
