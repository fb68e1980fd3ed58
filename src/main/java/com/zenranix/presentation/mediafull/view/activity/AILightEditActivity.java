/*
 * Shows the before and after images of a low-light enhancement and sets up its toolbar. onCreate
 * requires seven child views and builds the LoadingViews binding from them. It then reads
 * AFTER_IMAGE_URL and BEFORE_IMAGE_URL, which AIEditProcessActivity.openEditorByType fills with
 * the result and source paths for lowlight_enhancer, and loads each file with Glide. After that it
 * wires the back button, shows the status text and attaches its click action, and sets a touch
 * listener on badgeView. onContentReady passes the launching intent to
 * GalleryUtils.checkLaunchSource together with an AILightSaveAction.
 */
package com.zenranix.presentation.mediafull.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.views.ViewFinder;
import app.gallery.task.GalleryUtils;
import app.gallery.event.GalleryAction;
import app.ads.splash.AdBaseActivity;
import com.bumptech.glide.RequestBuilder;
import app.camera.ViewModelProducer;
import app.binding3.LoadingViews;
import app.editor.actions.AILightSaveAction;
import app.editor.actions.AILightClickHandler;
import app.animation.update.ClickDispatcher;
import app.eraser.task.TouchDispatcher;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.EditorToolbarBinding;
import app.cache.CacheOptions;
import app.cache.RequestOptions;

public final class AILightEditActivity extends AdBaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Null until onCreate has found every required view; every later use re-checks it.
     */
    public LoadingViews binding;
    /**
     * Becomes an empty string, not null, when the intent lacks AFTER_IMAGE_URL.
     */
    public String afterImageUrl = "";
    /**
     * Becomes an empty string, not null, when the intent lacks BEFORE_IMAGE_URL.
     */
    public String beforeImageUrl = "";
    public boolean showingBefore;

    public AILightEditActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 23));
    }


    @Override
    public final void onEventReceived(GalleryAction galleryAction) {
        // The event is ignored; the check only rejects a null argument by throwing.
        Intrinsics.checkNotNullParameter(galleryAction, "event");
    }


    @Override
    public final void onContentReady() {
        Intent intent = getIntent();

        // Throws if getIntent() returned null, so checkLaunchSource always gets a real intent.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The launching intent goes to checkLaunchSource together with an AILightSaveAction of
        // kind 2.
        GalleryUtils.checkLaunchSource(this, intent, new AILightSaveAction(this, 2));

    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_ailight_edit, null, false);
        int i = R.id.afterImageView;
        // The lookups run in nesting order, and i is set before each one so the final exception
        // names the first view that was not found.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
        if (appCompatImageView != null) {
            i = R.id.beforeImageShowIcon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
            if (appCompatImageView2 != null) {
                i = R.id.beforeImageView;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(i, inflate);
                if (appCompatImageView3 != null) {
                    i = R.id.frameAfterBeforeImage;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, inflate);
                    if (frameLayout != null) {
                        i = R.id.llMainLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                        if (constraintLayout != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(i, inflate);
                            if (progressBar != null) {
                                i = R.id.toolBarLayout;
                                View toolBarView = ViewFinder.findChildViewById(i, inflate);
                                if (toolBarView != null) {
                                    // The inflated root is itself the top ConstraintLayout,
                                    // separate from the llMainLayout child found above.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                    // Built from the root, the six views found above and the
                                    // toolbar binding bound from toolBarView, with 0 as the last
                                    // argument; later code reads its iconView, arrowView,
                                    // badgeView and loadingState.
                                    this.binding = new LoadingViews(
                                            constraintLayout2,
                                            appCompatImageView,
                                            appCompatImageView2,
                                            appCompatImageView3,
                                            frameLayout,
                                            progressBar,
                                            EditorToolbarBinding.bind(toolBarView),
                                            0
                                    );
                                    setContentView(constraintLayout2);

                                    // One cache setting is shared by both image loads below.
                                    RequestOptions cacheStrategy = CacheOptions.DEFAULT;


                                    // str3 starts empty, so a missing before-image extra leaves
                                    // beforeImageUrl empty rather than null.
                                    String str3 = "";
                                    Intent intent2 = getIntent();
                                    String string = null;
                                    if (intent2 != null) {
                                        // AIEditProcessActivity puts the server result under this
                                        // key and the source image under BEFORE_IMAGE_URL.
                                        string = intent2.getStringExtra(getString(R.string.AFTER_IMAGE_URL));
                                    }
                                    if (string == null) {
                                        string = "";
                                    }
                                    this.afterImageUrl = string;
                                    Intent intent3 = getIntent();
                                    String string2 = null;
                                    if (intent3 != null) {
                                        string2 = intent3.getStringExtra(getString(R.string.BEFORE_IMAGE_URL));
                                    }
                                    if (string2 != null) {
                                        str3 = string2;
                                    }
                                    this.beforeImageUrl = str3;
                                    GalleryUtils.trackImagePath(this.afterImageUrl);
                                    GalleryUtils.trackImagePath(this.beforeImageUrl);

                                    // Each load has its own try, so an exception while starting
                                    // one load still lets the other image and all the listeners
                                    // below be set up; the error is only printed.
                                    try {
                                        LoadingViews binding3 = this.binding;
                                        // iconView receives the after image.
                                        AppCompatImageView appCompatImageView5 = binding3 != null ? binding3.iconView : null;
                                        if (appCompatImageView5 != null) {
                                            File file = new File(this.afterImageUrl);
                                            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(file).apply(cacheStrategy))
                                                    .into(appCompatImageView5);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        LoadingViews binding4 = this.binding;
                                        // arrowView receives the before image.
                                        AppCompatImageView appCompatImageView6 = binding4 != null ? binding4.arrowView : null;
                                        if (appCompatImageView6 != null) {
                                            File file = new File(this.beforeImageUrl);
                                            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(file).apply(cacheStrategy))
                                                    .into(appCompatImageView6);
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    // Each toolbar step re-reads binding and checks every link for
                                    // null, so a missing link skips only that step.
                                    LoadingViews binding5 = this.binding;
                                    if (binding5 != null) {
                                        EditorToolbarBinding toolBarLayout = binding5.loadingState;
                                        if (toolBarLayout != null) {
                                            View backView = toolBarLayout.backButton;
                                            if (backView != null) {
                                                // The back button gets ClickDispatcher kind 19.
                                                backView.setOnClickListener(new ClickDispatcher(this, 19));

                                            }
                                        }
                                    }
                                    View statusView = null;
                                    LoadingViews binding6 = this.binding;
                                    if (binding6 != null) {
                                        EditorToolbarBinding toolBarLayout2 = binding6.loadingState;
                                        if (toolBarLayout2 != null) {
                                            statusView = toolBarLayout2.statusText;
                                        }
                                    }
                                    if (statusView != null) {
                                        // 0 is View.VISIBLE; the status text is made visible
                                        // before it gets its click action.
                                        statusView.setVisibility(0);
                                    }


                                    LoadingViews binding7 = this.binding;
                                    if (binding7 != null) {
                                        EditorToolbarBinding toolBarLayout3 = binding7.loadingState;
                                        if (toolBarLayout3 != null) {
                                            AppCompatTextView appCompatTextView2 = toolBarLayout3.statusText;
                                            if (appCompatTextView2 != null) {
                                                // The click action is attached through
                                                // GalleryUtils.setOnClickAction with
                                                // AILightClickHandler kind 0, not through a plain
                                                // setOnClickListener.
                                                GalleryUtils.setOnClickAction(appCompatTextView2, new AILightClickHandler(this, 0));
                                            }
                                        }
                                    }
                                    LoadingViews binding8 = this.binding;
                                    if (binding8 != null) {
                                        View badgeView = binding8.badgeView;
                                        if (badgeView != null) {
                                            // A touch listener gets every motion event, so
                                            // TouchDispatcher kind 3 sees press and release
                                            // separately rather than only completed clicks.
                                            badgeView.setOnTouchListener(new TouchDispatcher(this, 3));
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, with no progressBar in the layout, i is
        // R.id.progressBar and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


}
