/*
 * Shows an enhanced photo beside its original for comparison. onCreate inflates the layout, checks
 * each required child view in a fixed order and, once all are present, builds the LoadingViews
 * binding and makes the root the content view. It then reads the after and before file paths from
 * the launching Intent and loads each with Glide into its own image view in the binding. It also
 * wires the toolbar back button, a toolbar label it makes visible, and a touch listener on the
 * binding's badgeView, each handler built with a reference to this activity. onContentReady
 * overrides a base-class hook and hands the Intent and a callback to
 * GalleryUtils.checkLaunchSource.
 */
package com.zenranix.presentation.mediafull.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.views.ViewFinder;
import app.animation.update.ClickDispatcher;
import app.gallery.task.GalleryUtils;
import app.gallery.event.GalleryAction;
import app.ads.splash.AdBaseActivity;
import com.bumptech.glide.RequestBuilder;
import app.camera.ViewModelProducer;
import app.binding3.LoadingViews;
import app.editor.actions.EnhanceEditCallback;
import app.editor.actions.EnhanceResultCallback;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.cache.CacheOptions;
import app.cache.RequestOptions;
import app.eraser.task.TouchDispatcher;
import app.binding2.EditorToolbarBinding;

public final class EnhanceEditActivity extends AdBaseActivity {
    /**
     * Assigned in onCreate only after every required view is found, so it stays null if that check
     * throws; every later step in onCreate tests it before use.
     */
    public LoadingViews binding;
    /**
     * File path of the enhanced image, never null: it is "" from construction and stays "" when
     * the Intent has no such extra.
     */
    public String afterImageUrl;
    public String beforeImageUrl;
    public static final int DEFAULT_VALUE = 0;
    public boolean hasLoaded;

    public EnhanceEditActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 26));
        // Both paths start as empty strings so they are non-null even before onCreate reads the
        // Intent.
        this.afterImageUrl = "";
        this.beforeImageUrl = "";
    }

    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        // The event is only checked for null; this screen does nothing further with any
        // GalleryAction.
        Intrinsics.checkNotNullParameter(galleryAction, "event");
    }

    @Override
    public final void onContentReady() {
        Intent intent = getIntent();
        // The Kotlin check throws NullPointerException if getIntent() returned null, before
        // checkLaunchSource is reached.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(this, intent, new EnhanceEditCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; the root becomes the content view only after
        // all lookups below succeed.
        View rootView = layoutInflater.inflate(R.layout.activity_enhance_edit, null, false);
        // Tracks the id of the view being looked up, for the error message below
        int missingId = R.id.afterImageView;
        // Each lookup runs only if the previous view was found, and missingId is updated just
        // before it, so on failure it names the first absent view. Example: afterImageView and
        // beforeImageShowIcon found, beforeImageView absent, leaves missingId at
        // R.id.beforeImageView for the exception.
        AppCompatImageView afterImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.afterImageView, rootView);
        if (afterImageView != null) {
            missingId = R.id.beforeImageShowIcon;
            AppCompatImageView beforeImageShowIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.beforeImageShowIcon, rootView);
            if (beforeImageShowIcon != null) {
                missingId = R.id.beforeImageView;
                AppCompatImageView beforeImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.beforeImageView, rootView);
                if (beforeImageView != null) {
                    missingId = R.id.frameAfterBeforeImage;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frameAfterBeforeImage, rootView);
                    if (frameLayout != null) {
                        missingId = R.id.llMainLayout;
                        // The main layout is only checked for presence; it is not passed to the
                        // binding.
                        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.llMainLayout, rootView) != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar, rootView);
                            if (progressBar != null) {
                                missingId = R.id.toolBarLayout;
                                View toolBarView = ViewFinder.findChildViewById(R.id.toolBarLayout, rootView);
                                if (toolBarView != null) {
                                    // The toolbar is an included layout with its own binding,
                                    // reached later through the loadingState field.
                                    EditorToolbarBinding toolbarBinding = EditorToolbarBinding.bind(toolBarView);
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    // Later steps reach these views through the binding's fields
                                    // (iconView, arrowView, badgeView, loadingState) rather than
                                    // the local variables.
                                    LoadingViews mainActivityBinding = new LoadingViews(rootLayout, afterImageView, beforeImageShowIcon, beforeImageView, frameLayout, progressBar, toolbarBinding, 1);
                                    this.binding = mainActivityBinding;
                                    setContentView(rootLayout);
                                    // One set of Glide request options is shared by both image
                                    // loads.
                                    RequestOptions defaultOptions = CacheOptions.DEFAULT;
                                    // Extra keys are string resources resolved with getString; an
                                    // absent extra gives null, which the next lines turn into "".
                                    this.afterImageUrl = getIntent() != null ? getIntent().getStringExtra(getString(R.string.AFTER_IMAGE_URL)) : null;
                                    if (this.afterImageUrl == null) {
                                        this.afterImageUrl = "";
                                    }
                                    String stringExtra2 = getIntent() != null ? getIntent().getStringExtra(getString(R.string.BEFORE_IMAGE_URL)) : null;
                                    this.beforeImageUrl = stringExtra2 != null ? stringExtra2 : "";
                                    EnhanceEditActivity enhanceEditActivity = this;
                                    // Both paths go through loadDownsampledBitmap before display;
                                    // the returned value is dropped, so only the call's own
                                    // effects matter here.
                                    GalleryUtils.loadDownsampledBitmap(this.afterImageUrl);
                                    GalleryUtils.loadDownsampledBitmap(this.beforeImageUrl);
                                    // Each Glide load has its own try block, so an exception while
                                    // loading the after image still lets the before image load;
                                    // exceptions are only printed.
                                    try {
                                        LoadingViews mainActivityBinding2 = this.binding;
                                        if (mainActivityBinding2 != null && mainActivityBinding2.iconView != null) {
                                            ((RequestBuilder) com.bumptech.glide.Glide.with(enhanceEditActivity).load(new File(this.afterImageUrl)).apply(defaultOptions)).into(mainActivityBinding2.iconView);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        LoadingViews mainActivityBinding3 = this.binding;
                                        if (mainActivityBinding3 != null && mainActivityBinding3.arrowView != null) {
                                            ((RequestBuilder) com.bumptech.glide.Glide.with(enhanceEditActivity).load(new File(this.beforeImageUrl)).apply(defaultOptions)).into(mainActivityBinding3.arrowView);
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    EditorToolbarBinding editorToolbarBinding;
                                    EditorToolbarBinding editorToolbarBinding2;
                                    EditorToolbarBinding editorToolbarBinding3;
                                    View imageView;
                                    AppCompatTextView textView;
                                    AppCompatTextView textView3;
                                    LoadingViews mainActivityBinding4 = this.binding;
                                    View view = null;
                                    // A handler is attached only when the binding, its toolbar
                                    // binding and the target view are all non-null; a null
                                    // anywhere skips that step without error.
                                    if (!(mainActivityBinding4 == null || (editorToolbarBinding2 = mainActivityBinding4.loadingState) == null || (imageView = editorToolbarBinding2.backButton) == null)) {
                                        imageView.setOnClickListener(new ClickDispatcher(this, 20));
                                    }
                                    LoadingViews mainActivityBinding5 = this.binding;
                                    if (mainActivityBinding5 == null || (editorToolbarBinding = mainActivityBinding5.loadingState) == null) {
                                        textView = null;
                                    } else {
                                        textView = editorToolbarBinding.selectAllLabel;
                                    }
                                    if (textView != null) {
                                        // 0 is View.VISIBLE, so the toolbar label is shown on this
                                        // screen.
                                        textView.setVisibility(0);
                                    }
                                    LoadingViews mainActivityBinding6 = this.binding;
                                    if (!(mainActivityBinding6 == null || (editorToolbarBinding3 = mainActivityBinding6.loadingState) == null || (textView3 = editorToolbarBinding3.selectAllLabel) == null)) {
                                        // The label's click goes through
                                        // GalleryUtils.setOnClickAction with a callback that holds
                                        // this activity.
                                        GalleryUtils.setOnClickAction(textView3, new EnhanceResultCallback(this, 0));
                                    }
                                    LoadingViews mainActivityBinding7 = this.binding;
                                    if (mainActivityBinding7 != null) {
                                        view = mainActivityBinding7.badgeView;
                                    }
                                    if (view != null) {
                                        // The touch listener on badgeView is built with this
                                        // activity, so it can act on the activity's state.
                                        view.setOnTouchListener(new TouchDispatcher(this, 6));
                                    }
                                    // Normal exit; reaching the code below the nesting means some
                                    // required view was missing.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the exception reads like "...:id/progressBar" rather than a bare number.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
