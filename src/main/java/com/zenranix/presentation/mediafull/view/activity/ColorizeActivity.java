/*
 * A colorize editing screen. onCreate inflates the layout, checks that every required view exists
 * and builds the RulerViews binding, reads the image path from the intent, fixes the ruler at
 * 0–25, and launches ColorizeImageTask and PrepareModelJob on GalleryUtils.appScope before wiring
 * the toolbar, compare and ruler listeners. The static helpers take the activity as a parameter
 * and read its shared fields: applySaturation renders sourceBitmap into the binding's image view,
 * and scaleToFit sizes a bitmap to screenWidth by the header height. Teardown is split:
 * onReleaseResources dismisses the dialog and closes the session, while onDestroy recycles
 * sourceBitmap.
 */
package com.zenranix.presentation.mediafull.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.rulerview.RulerView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.views.ViewFinder;
import app.editor.actions.ColorizeResultCallback;
import shared.colorize.ColorizeJob;
import app.editor.actions.ColorizeImageTask;
import shared.colorize.PrepareModelJob;
import app.contract.LauncherContract;
import app.binding3.RulerViews;
import app.dialog.MediaDialog;
import app.gallery.event.GalleryAction;
import app.matrixfilter.ColorMatrixFilter;
import app.media.tasks.BitmapUtilsKt;
import app.camera.ViewModelProducer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import androidx.activity.result.ActivityResultLauncher;
import app.text.holder.BitmapHolder;
import shared.model.ColorizeSession;
import app.prefs2.IntPref;
import app.filter.SaturationFilter;
import app.callbacks4.ActionDispatcher;
import ai.blurbg.tasks.ActivityRefHolder;
import app.binding2.EditorToolbarBinding;
import app.eraser.task.TouchDispatcher;
import app.gallery.task.ModuleInstaller;
import app.gallery.task.GalleryUtils;

public final class ColorizeActivity extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Height of the header area in pixels, refreshed by each scaleToFit call; it is 0 when the
     * binding or header view is absent or not yet laid out.
     */
    public int imageAreaHeight;
    /**
     * Stays null until onCreate has found every required view, which is why every reader checks it
     * for null first.
     */
    public RulerViews binding;
    public MediaDialog dialog;
    /**
     * Read from the screen-width preference in onCreate, with 0 when the preference is absent;
     * scaleToFit uses it as the target width.
     */
    public int screenWidth;
    /**
     * Recycled and cleared in onDestroy; applySaturation reads it as the filter input.
     */
    public Bitmap sourceBitmap;
    public boolean processingFlag;
    public BitmapHolder resourceHandle;
    /**
     * Closed and cleared by onReleaseResources, which makes repeated release calls harmless.
     */
    public ColorizeSession colorizeSession;
    /**
     * Starts as an empty string and is replaced in onCreate by the "image_path" extra, or by ""
     * again when the extra is missing, so it is never null.
     */
    public String imagePath;
    /**
     * Registered in the constructor, so registration is complete before onCreate runs.
     */
    public final ActivityResultLauncher activityLauncher;

    public ColorizeActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 25));
        // Set here so that code running before onCreate reads an empty path rather than null.
        imagePath = "";
        activityLauncher = (ActivityResultLauncher) registerLauncher(new LauncherContract(), new ActionDispatcher(this, 1));
    }

    /**
     * Starts the colorize job on GalleryUtils.appScope and returns at once. The result arrives later
     * through the job.
     */
    public static final void startColorizeJob(ColorizeActivity activity) {
        BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorizeJob(activity, null));
    }

    public static final void applySaturation(ColorizeActivity activity, float intensity) {
        try {
            // A new filter is built on every call, so no filter state carries over from one
            // intensity to the next.
            SaturationFilter renderer = new SaturationFilter(activity);
            // identity color matrix, weighted by the intensity
            renderer.addFilter(new ColorMatrixFilter(intensity, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}, 0));
            // The input is the full sourceBitmap; if it is null or filtering fails, the exception
            // is caught below and the image view keeps its previous bitmap.
            Bitmap filteredBitmap = renderer.apply(activity.sourceBitmap);
            RulerViews binding = activity.binding;
            // If the binding is not set, the filtered bitmap is dropped without being shown.
            if (binding != null) {
                AppCompatImageView imageView = binding.rightArrow;
                if (imageView != null) {
                    imageView.setImageBitmap(filteredBitmap);
                }
            }
        } catch (OutOfMemoryError e) {
            System.out.println(e.getMessage());
        } catch (Exception e2) {
            System.out.println(e2.getMessage());
        }
    }

    /**
     * Fits the bitmap inside a box screenWidth wide and as tall as the header view, with the box
     * size passed to computeScaledSize to get the output size.
     */
    public static final Bitmap scaleToFit(ColorizeActivity activity, Bitmap bitmap) {
        bitmap.getWidth();
        bitmap.getHeight();
        RulerViews binding = activity.binding;
        View contentView;
        // The height is read at call time, so before layout it is 0. With no binding or header the
        // box height is also 0, and the result then depends on how computeScaledSize treats a zero
        // bound.
        activity.imageAreaHeight = (binding == null || (contentView = binding.headerLayout) == null) ? 0 : contentView.getHeight();
        Pair size = BitmapUtilsKt.computeScaledSize(bitmap.getWidth(), bitmap.getHeight(), activity.screenWidth, activity.imageAreaHeight);
        // filter=false scales with nearest-neighbour sampling. Per the Android API, when the
        // computed size equals the input size the same Bitmap object may be returned instead of a
        // copy.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, ((Number) size.getFirst()).intValue(), ((Number) size.getSecond()).intValue(), false);
        return createScaledBitmap;
    }

    /**
     * Gallery events are accepted and ignored on this screen.
     */
    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
        // The back action only finishes the screen. Releasing the dialog and session is left to
        // onReleaseResources.
        AdBaseActivity.finishActivity(this);
    }

    @Override
    public final void onReleaseResources() {
        // A local copy keeps the dialog reference stable while it is checked and dismissed.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Only a dialog that is showing gets dismiss(); one that is not showing is simply
            // dropped.
            if (!dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // Cleared whether or not it was showing, so a later release call finds nothing to dismiss.
        this.dialog = null;
        // Runs between clearing the dialog and closing the session, so that order is kept on every
        // release.
        ModuleInstaller.release();
        // The session is closed and then set to null, so calling onReleaseResources again does not
        // close it twice.
        ColorizeSession session = this.colorizeSession;
        if (session != null) {
            session.close();
        }
        this.colorizeSession = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated and set as the content view.
        GalleryUtils.setupOrientation(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view; it is later cast to RelativeLayout, and that holds only if the layout's root
        // element is one.
        View inflate = layoutInflater.inflate(R.layout.activity_colorize, null, false);
        // tracks the view being looked up, for the error message below
        int id2 = R.id.aiEditProcessView;
        // Each lookup first sets id2, then nests the next lookup inside its success branch. The
        // first missing view therefore exits the nesting with id2 still naming it, and the throw
        // at the end reports it. aiEditProcessView, blurAndGrayLay and blurAndGrayText are only
        // checked for presence and are not kept in the binding.
        if ((LinearLayoutCompat) ViewFinder.findChildView(R.id.aiEditProcessView, inflate) != null) {
            id2 = R.id.beforeImageShowIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.beforeImageShowIcon, inflate);
            if (appCompatImageView != null) {
                id2 = R.id.beforeImageView;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(R.id.beforeImageView, inflate);
                if (appCompatImageView2 != null) {
                    id2 = R.id.blurAndGrayImageLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(R.id.blurAndGrayImageLayout, inflate);
                    if (relativeLayout != null) {
                        id2 = R.id.blurAndGrayLay;
                        if ((LinearLayoutCompat) ViewFinder.findChildView(R.id.blurAndGrayLay, inflate) != null) {
                            id2 = R.id.blurAndGrayRuler;
                            RulerView rulerView = (RulerView) ViewFinder.findChildView(R.id.blurAndGrayRuler, inflate);
                            if (rulerView != null) {
                                id2 = R.id.blurAndGrayRulerText;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildView(R.id.blurAndGrayRulerText, inflate);
                                if (appCompatTextView != null) {
                                    id2 = R.id.blurAndGrayText;
                                    if ((AppCompatTextView) ViewFinder.findChildView(R.id.blurAndGrayText, inflate) != null) {
                                        id2 = R.id.fullScreenOverlay;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.fullScreenOverlay, inflate);
                                        if (frameLayout != null) {
                                            id2 = R.id.imageObject;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildView(R.id.imageObject, inflate);
                                            if (appCompatImageView3 != null) {
                                                id2 = R.id.imageView;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildView(R.id.imageView, inflate);
                                                if (appCompatImageView4 != null) {
                                                    id2 = R.id.llMainLayout;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(R.id.llMainLayout, inflate);
                                                    if (relativeLayout2 != null) {
                                                        id2 = R.id.lottieProgress;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildView(R.id.lottieProgress, inflate);
                                                        if (lottieAnimationView != null) {
                                                            id2 = R.id.pbGrayScaleBg;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(R.id.pbGrayScaleBg, inflate);
                                                            if (progressBar != null) {
                                                                id2 = R.id.progressBar;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildView(R.id.progressBar, inflate);
                                                                if (frameLayout2 != null) {
                                                                    id2 = R.id.toolBarLayout;
                                                                    View toolBarView = ViewFinder.findChildView(R.id.toolBarLayout, inflate);
                                                                    if (toolBarView != null) {
                                                                        EditorToolbarBinding toolbarBinding = EditorToolbarBinding.bind(toolBarView);
                                                                        RelativeLayout rootLayout = (RelativeLayout) inflate;
                                                                        // The binding is stored before setContentView and
                                                                        // before any job is launched, so the code below and
                                                                        // the coroutines can read it.
                                                                        this.binding = new RulerViews(rootLayout, appCompatImageView, appCompatImageView2, relativeLayout, rulerView, appCompatTextView, frameLayout, appCompatImageView3, appCompatImageView4, relativeLayout2, lottieAnimationView, progressBar, frameLayout2, toolbarBinding, 1);
                                                                        setContentView(rootLayout);
                                                                        Intent intent = getIntent();
                                                                        // A missing intent or missing extra both end up as
                                                                        // an empty path.
                                                                        String string = intent != null ? intent.getStringExtra("image_path") : null;
                                                                        this.imagePath = string == null ? "" : string;
                                                                        getIntent().getStringExtra(getString(R.string.DATAFROM));
                                                                        // The ruler is given range 0–25, set to 25 and made
                                                                        // untouchable, so the user cannot drag it; only code
                                                                        // can move it within that range.
                                                                        RulerViews binding1 = this.binding;
                                                                        RulerView rulerView2 = binding1 != null ? binding1.ruler : null;
                                                                        if (rulerView2 != null) {
                                                                            rulerView2.setMinValue(0);
                                                                        }
                                                                        RulerViews binding2 = this.binding;
                                                                        RulerView rulerView3 = binding2 != null ? binding2.ruler : null;
                                                                        if (rulerView3 != null) {
                                                                            rulerView3.setMaxValue(25);
                                                                        }
                                                                        RulerViews binding3 = this.binding;
                                                                        RulerView rulerView4 = binding3 != null ? binding3.ruler : null;
                                                                        if (rulerView4 != null) {
                                                                            rulerView4.setValue(25);
                                                                        }
                                                                        RulerViews binding4 = this.binding;
                                                                        RulerView rulerView5 = binding4 != null ? binding4.ruler : null;
                                                                        if (rulerView5 != null) {
                                                                            rulerView5.setTouchEnable(false);
                                                                        }
                                                                        IntPref savedScreenWidth = getPreferenceStore().getScreenWidth();
                                                                        // A default of 0 is used when the preference store
                                                                        // has no screen-width entry.
                                                                        this.screenWidth = savedScreenWidth != null ? savedScreenWidth.read(0) : 0;
                                                                        RulerViews binding5 = this.binding;
                                                                        EditorToolbarBinding toolbar;
                                                                        // The toolbar's action text is made visible here and
                                                                        // gets a click handler below.
                                                                        View actionView = (binding5 != null && (toolbar = binding5.toolbar) != null) ? toolbar.actionText : null;
                                                                        if (actionView != null) {
                                                                            actionView.setVisibility(View.VISIBLE);
                                                                        }
                                                                        // Both jobs are only started here; launch returns at
                                                                        // once, so onCreate keeps going and attaches the
                                                                        // listeners while the jobs run. They are started
                                                                        // after binding and imagePath are set, so both
                                                                        // values are ready when the jobs start.
                                                                        BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorizeImageTask(this, null));
                                                                        BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareModelJob(this, null));
                                                                        RulerViews binding6 = this.binding;
                                                                        if (binding6 != null) {
                                                                            EditorToolbarBinding toolbar2 = binding6.toolbar;
                                                                            if (toolbar2 != null) {
                                                                                AppCompatImageView backButton = toolbar2.backButton;
                                                                                if (backButton != null) {
                                                                                    // The toolbar back button and the action text share
                                                                                    // ColorizeResultCallback and differ only in the int
                                                                                    // passed with the activity.
                                                                                    GalleryUtils.setOnClickAction(backButton, new ColorizeResultCallback(this, 4));
                                                                                }
                                                                            }
                                                                        }
                                                                        RulerViews binding7 = this.binding;
                                                                        if (binding7 != null) {
                                                                            EditorToolbarBinding toolbar3 = binding7.toolbar;
                                                                            if (toolbar3 != null) {
                                                                                AppCompatTextView actionText = toolbar3.actionText;
                                                                                if (actionText != null) {
                                                                                    GalleryUtils.setOnClickAction(actionText, new ColorizeResultCallback(this, 5));
                                                                                }
                                                                            }
                                                                        }
                                                                        RulerViews binding8 = this.binding;
                                                                        if (binding8 != null) {
                                                                            // The binding's backButton view is the compare
                                                                            // control and gets a touch listener, not a click
                                                                            // action, so it can act on both press and release.
                                                                            View compareButton = binding8.backButton;
                                                                            if (compareButton != null) {
                                                                                compareButton.setOnTouchListener(new TouchDispatcher(this, 5));
                                                                            }
                                                                        }
                                                                        RulerViews binding9 = this.binding;
                                                                        RulerView rulerView6 = binding9 != null ? binding9.ruler : null;
                                                                        if (rulerView6 != null) {
                                                                            // The ruler listener is attached last, after
                                                                            // setValue(25), so that initial setting happens
                                                                            // before any listener is attached.
                                                                            rulerView6.setOnRulerValueChangeListener(new ActivityRefHolder(this, 4));
                                                                        }
                                                                        // Returning here skips the throw below, which is
                                                                        // reached only when a required view was missing.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id2 still holds the ID of the first view that was not found, and its resource name goes
        // into the exception message.
        String resourceName = inflate.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        Bitmap bitmap = this.sourceBitmap;
        // The recycled check avoids calling recycle twice on a bitmap that is already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = this.sourceBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        // Cleared before super.onDestroy so no later reader can reach the recycled bitmap through
        // this field.
        this.sourceBitmap = null;
        super.onDestroy();
    }
}
