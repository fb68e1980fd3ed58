/*
 * Shows an HD-beauty result image next to its original and lets the user act on the result.
 * onCreate verifies the required child views one after another, throwing with the first missing
 * id, then binds them, reads both file paths from the Intent, and loads each into its own image
 * view with Glide. It wires the toolbar back button, a shown toolbar label and a touch listener on
 * the binding's badgeView, each holding this activity. Two static helpers run coroutine steps, one
 * handing on a saved file and one hiding progress, and getAppPreferences exposes the base class's
 * preference store to them. onContentReady passes the Intent and a callback to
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
import app.editor.actions.EditActionLambda;
import app.editor.actions.HDBeautyClickLambda;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.cache.CacheOptions;
import app.cache.RequestOptions;
import app.eraser.task.TouchDispatcher;
import app.binding2.EditorToolbarBinding;

public final class HDBeautyEditActivity extends AdBaseActivity {
    /**
     * Set in onCreate only after all required views exist; later steps still test it for null
     * before each use.
     */
    public LoadingViews binding;
    /**
     * Path of the processed image from the Intent; "" when the extra is absent, never null.
     */
    public String afterImageUrl;
    public String beforeImageUrl;
    public static final int DEFAULT_VALUE = 0;
    public boolean hasLoaded;

    public HDBeautyEditActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 27));
        // Both path fields start as "" so reads are safe before onCreate fills them.
        this.afterImageUrl = "";
        this.beforeImageUrl = "";
    }

    /**
     * The saved copy (ContinuationDispatch kind 6, a valid file) is put in the save folder under
     * its own name and handed to the media scanner (ScreenshotPathCoroutine).
     */
    public static Object processDataPath(HDBeautyEditActivity activity, File file, kotlin.coroutines.Continuation continuation) {
        // Builds the coroutine with the file, the activity and the caller's continuation and runs
        // its body once with Unit; the return is whatever that body returns, which under Kotlin's
        // coroutine rules may be the suspension marker.
        return new app.editor.actions.ScreenshotPathCoroutine(file, activity, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** The screen's preference store, under the name its save helpers read. */
    public final com.selvenor.utility.PreferenceStore getAppPreferences() {
        // Returns the base class's store unchanged.
        return getPreferenceStore();
    }

    /** No valid copy (ContinuationDispatch kind 6): the save progress is hidden again. */
    public static Object processDataDefaultImage(HDBeautyEditActivity activity, kotlin.coroutines.Continuation continuation) {
        // Same pattern as processDataPath: the step runs once at once, and its result, possibly
        // the suspension marker, goes straight back to the caller.
        return new app.editor.actions.HideHdBeautyProgressJob(activity, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        // Only a null check; no GalleryAction changes this screen.
        Intrinsics.checkNotNullParameter(galleryAction, "event");
    }

    @Override
    public final void onContentReady() {
        Intent intent = getIntent();
        // Throws NullPointerException when there is no Intent, so checkLaunchSource always
        // receives a non-null one.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(this, intent, new EditActionLambda(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated detached from any parent; it becomes the content view only once every lookup
        // below has passed.
        View rootView = layoutInflater.inflate(R.layout.activity_hdbeauty_edit, null, false);
        // Tracks the id of the view being looked up, for the error message below
        int missingId = R.id.afterImageView;
        // The lookups are nested, each running only after the previous view is found, and
        // missingId is set before each. If only progressBar is absent, for example, missingId ends
        // at R.id.progressBar and the thrown message names that view.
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
                        // The main layout must exist but is not kept in the binding.
                        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.llMainLayout, rootView) != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar, rootView);
                            if (progressBar != null) {
                                missingId = R.id.toolBarLayout;
                                View toolBarView = ViewFinder.findChildViewById(R.id.toolBarLayout, rootView);
                                if (toolBarView != null) {
                                    // The toolbar is an included layout bound separately; the back
                                    // button and label are reached through it as loadingState.
                                    EditorToolbarBinding toolbarBinding = EditorToolbarBinding.bind(toolBarView);
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    // From here the views are used through the binding's fields,
                                    // not the locals.
                                    LoadingViews mainActivityBinding = new LoadingViews(rootLayout, afterImageView, beforeImageShowIcon, beforeImageView, frameLayout, progressBar, toolbarBinding, 2);
                                    this.binding = mainActivityBinding;
                                    setContentView(rootLayout);
                                    // One options object is applied to both Glide loads.
                                    RequestOptions defaultOptions = CacheOptions.DEFAULT;
                                    getIntent().getStringExtra(getString(R.string.DATAFROM));
                                    // An absent extra yields null, replaced by "" on the next
                                    // lines so later File construction never gets null.
                                    this.afterImageUrl = getIntent() != null ? getIntent().getStringExtra(getString(R.string.AFTER_IMAGE_URL)) : null;
                                    if (this.afterImageUrl == null) {
                                        this.afterImageUrl = "";
                                    }
                                    String stringExtra2 = getIntent() != null ? getIntent().getStringExtra(getString(R.string.BEFORE_IMAGE_URL)) : null;
                                    this.beforeImageUrl = stringExtra2 != null ? stringExtra2 : "";
                                    HDBeautyEditActivity hDBeautyEditActivity = this;
                                    // Both paths pass through loadDownsampledBitmap before the
                                    // Glide loads; the result is not kept.
                                    GalleryUtils.loadDownsampledBitmap(this.afterImageUrl);
                                    GalleryUtils.loadDownsampledBitmap(this.beforeImageUrl);
                                    // The two loads sit in separate try blocks so one failing does
                                    // not stop the other; exceptions are printed and the screen
                                    // continues.
                                    try {
                                        LoadingViews loadingViews = this.binding;
                                        if (loadingViews != null && loadingViews.iconView != null) {
                                            ((RequestBuilder) com.bumptech.glide.Glide.with(hDBeautyEditActivity).load(new File(this.afterImageUrl)).apply(defaultOptions)).into(loadingViews.iconView);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        LoadingViews loadingViews2 = this.binding;
                                        if (loadingViews2 != null && loadingViews2.arrowView != null) {
                                            ((RequestBuilder) com.bumptech.glide.Glide.with(hDBeautyEditActivity).load(new File(this.beforeImageUrl)).apply(defaultOptions)).into(loadingViews2.arrowView);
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
                                    LoadingViews loadingViews3 = this.binding;
                                    View view = null;
                                    // Each handler is set only when the binding, the toolbar
                                    // binding and the target view are all non-null; otherwise that
                                    // step is skipped quietly.
                                    if (!(loadingViews3 == null || (editorToolbarBinding2 = loadingViews3.loadingState) == null || (imageView = editorToolbarBinding2.backButton) == null)) {
                                        imageView.setOnClickListener(new ClickDispatcher(this, 21));
                                    }
                                    LoadingViews loadingViews4 = this.binding;
                                    if (loadingViews4 == null || (editorToolbarBinding = loadingViews4.loadingState) == null) {
                                        textView = null;
                                    } else {
                                        textView = editorToolbarBinding.selectAllLabel;
                                    }
                                    if (textView != null) {
                                        // 0 is View.VISIBLE, showing the toolbar label on this
                                        // screen.
                                        textView.setVisibility(0);
                                    }
                                    LoadingViews loadingViews5 = this.binding;
                                    if (!(loadingViews5 == null || (editorToolbarBinding3 = loadingViews5.loadingState) == null || (textView3 = editorToolbarBinding3.selectAllLabel) == null)) {
                                        // The label's click is registered through
                                        // GalleryUtils.setOnClickAction with a lambda holding this
                                        // activity.
                                        GalleryUtils.setOnClickAction(textView3, new HDBeautyClickLambda(this, 0));
                                    }
                                    LoadingViews loadingViews6 = this.binding;
                                    if (loadingViews6 != null) {
                                        view = loadingViews6.badgeView;
                                    }
                                    if (view != null) {
                                        // badgeView gets a touch listener holding this activity,
                                        // so touches on it can reach the activity.
                                        view.setOnTouchListener(new TouchDispatcher(this, 7));
                                    }
                                    // Successful setup ends here; falling through the nesting
                                    // means a required view was absent.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which makes
        // the message readable instead of showing a raw integer.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
