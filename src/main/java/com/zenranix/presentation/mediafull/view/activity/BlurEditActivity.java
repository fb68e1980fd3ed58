/*
 * A single-image blur editor screen that inflates its layout, loads the picture named by the
 * intent's "image_path" extra and shows it with an adjustable blur radius. onCreate builds the
 * RulerViews binding, sets up a ruler from 0 to 25 that starts at 25 with touch disabled, reads
 * the stored screen width, attaches toolbar and ruler listeners and launches coroutines on
 * GalleryUtils.ioScope. The static helpers take the activity as a parameter: applyBlur draws into
 * binding.rightArrow, scaleBitmap fits a bitmap to screenWidth by the header height, and
 * startBlurJob and runProgress start more background work. onReleaseResources and onDestroy free
 * the dialog, listener, resource, animation and bitmap.
 */
package com.zenranix.presentation.mediafull.view.activity;

import android.app.Dialog;
import android.content.Context;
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

import app.callbacks.EditorContext;
import app.contract.LauncherContract;
import app.callbacks4.ActionDispatcher;
import app.media.tasks.BitmapUtilsKt;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ModuleInstaller;
import app.gallery.event.GalleryAction;
import app.prefs2.IntPref;
import app.ads.splash.AdBaseActivity;
import app.dialog.MediaDialog;
import app.binding3.RulerViews;
import app.editor.actions.BlurEditCallback;
import app.editor.actions.ApplyBlurCoroutine;
import app.editor.actions.DecodeImageCoroutine;
import app.editor.actions.PrepareImageCoroutine;
import app.editor.actions.ShowMessageTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.text.holder.BitmapHolder;
import kotlin.Pair;
import app.gallery.util.MediaUtilsKt;
import app.blur.BlurProcessor;
import app.blursettings.BlurSettings;
import ai.blurbg.tasks.ActivityRefHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.binding2.EditorToolbarBinding;
import app.views.ViewFinder;
import app.eraser.task.TouchDispatcher;

/**
 * Holds editor state in public fields so the coroutines and callbacks it constructs with a
 * reference to this activity can read and update it.
 */
public final class BlurEditActivity extends AdBaseActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Only dismissed in onReleaseResources if it is still showing; the field is cleared there
     * either way.
     */
    public MediaDialog progressDialog;

    /**
     * Null until onCreate has found every required view, so every access in this class checks it
     * for null first.
     */
    public RulerViews binding;

    /**
     * Recycled and set to null in onDestroy, so any reader must handle a null or recycled bitmap.
     */
    public Bitmap bitmap;

    /**
     * Read from the preference store in onCreate and stays 0 when that preference is absent;
     * scaleBitmap uses it as the width bound.
     */
    public int screenWidth;

    /**
     * Overwritten on each scaleBitmap call with the current height of binding.headerLayout.
     */
    public int viewHeight;

    /**
     * Closed and set to null in onReleaseResources.
     */
    public BitmapHolder resource;

    public boolean isBusy;

    /**
     * Never null: onCreate stores an empty string when the intent carries no "image_path" extra.
     */
    public String imagePath = "";

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before onCreate runs.
     */
    public final ActivityResultLauncher imagePicker = (ActivityResultLauncher) registerLauncher(new LauncherContract(), new ActionDispatcher(this, 0));

    public BlurEditActivity() {
        super(null);
    }

    /**
     * Returns at once; the DecodeImageCoroutine runs on GalleryUtils.ioScope. The getClass call
     * throws NullPointerException when activity is null.
     */
    public static final void startBlurJob(BlurEditActivity activity) {
        activity.getClass();
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeImageCoroutine(activity, null));
    }

    /**
     * The radius f reaches the blur settings truncated to an int, so 12.7 becomes 12. A NaN radius
     * fails the f <= 0 test and so takes the blur branch.
     */
    public static final void applyBlur(BlurEditActivity activity, Bitmap bitmap, float f) {
        activity.getClass();
        try {
            // Radii of zero or less show the bitmap unblurred.
            if (!(f <= 0.0f)) {
                // The returned EditorContext supplies the context, the settings object and the
                // target that BlurProcessor needs; its settings are changed in place before the
                // processor is built.
                EditorContext createTransitionState = MediaUtilsKt.createTransitionState(activity);
                Object settings = createTransitionState.settings;
                ((BlurSettings) settings).blurRadius = (int) f;
                BlurProcessor blurProcessor = new BlurProcessor((Context) createTransitionState.context, bitmap, (BlurSettings) settings, createTransitionState.target);
                RulerViews rulerViews = activity.binding;
                // With no binding the processor receives null as its view.
                AppCompatImageView appCompatImageView = rulerViews != null ? rulerViews.rightArrow : null;
                blurProcessor.apply(appCompatImageView);
            } else {
                RulerViews rulerViews2 = activity.binding;
                if (rulerViews2 != null) {
                    AppCompatImageView appCompatImageView2 = rulerViews2.rightArrow;
                    if (appCompatImageView2 != null) {
                        appCompatImageView2.setImageBitmap(bitmap);
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
            showBlurFailure(activity, bitmap, R.string.outofmemory_msg);
        } catch (Exception e2) {
            String message3 = e2.getMessage();
            System.out.println(message3);
            showBlurFailure(activity, bitmap, R.string.oops_something_went_wrong);
        }
    }

    /**
     * Shows the unblurred bitmap in rightArrow and tells the user the blur could not be applied.
     */
    private static void showBlurFailure(BlurEditActivity activity, Bitmap bitmap, int messageId) {
        RulerViews rulerViews = activity.binding;
        // The binding or its image view may be gone by the time a failure is reported, so only the
        // toast is certain to appear.
        if (rulerViews != null && rulerViews.rightArrow != null) {
            rulerViews.rightArrow.setImageBitmap(bitmap);
        }
        GalleryUtils.showToast(activity, messageId);
    }

    /**
     * The new size comes from BitmapUtilsKt.computeScaledSize with the bitmap's size and the
     * bounds screenWidth and viewHeight. The pair's first value is used as the width and its
     * second as the height.
     */
    public static final Bitmap scaleBitmap(BlurEditActivity activity, Bitmap bitmap) {
        activity.getClass();
        StringBuilder action = new StringBuilder("bitmap: w - ");
        action.append(bitmap.getWidth());
        action.append(" h - ");
        action.append(bitmap.getHeight());
        String message = action.toString();
        Intrinsics.checkNotNullParameter(message, "message");
        bitmap.getWidth();
        bitmap.getHeight();
        RulerViews rulerViews = activity.binding;
        View view;
        // Falls back to 0 when the binding or headerLayout is missing, and a view that has not
        // been laid out yet also reports a height of 0, so calling this before layout passes a
        // zero height bound.
        activity.viewHeight = (rulerViews == null || (view = rulerViews.headerLayout) == null) ? 0 : view.getHeight();
        Pair computeScaledSize = BitmapUtilsKt.computeScaledSize(bitmap.getWidth(), bitmap.getHeight(), activity.screenWidth, activity.viewHeight);
        StringBuilder builder = new StringBuilder("getNewBitmap: sw - ");
        builder.append(activity.screenWidth);
        builder.append(" sH - ");
        builder.append(activity.viewHeight);
        builder.append(" newW - ");
        builder.append(computeScaledSize.getFirst());
        builder.append(" newH - ");
        builder.append(computeScaledSize.getSecond());
        String message2 = builder.toString();
        Intrinsics.checkNotNullParameter(message2, "message");
        // The filter flag is false, so scaling uses nearest-neighbour sampling rather than
        // bilinear filtering.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, ((Number) computeScaledSize.getFirst()).intValue(), ((Number) computeScaledSize.getSecond()).intValue(), false);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
        return createScaledBitmap;
    }

    /**
     * Launches ShowMessageTask on GalleryUtils.mediaScope, not on the IO scope the other jobs use,
     * passing the int i through unchanged.
     */
    public static final void runProgress(BlurEditActivity activity, int i) {
        activity.getClass();
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageTask(activity, i, null));
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onContentReady() {
        AdBaseActivity.finishActivity(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GalleryUtils.setupOrientation(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        RelativeLayout relativeLayout = null;
        // Width used when the preference store returns no screen width preference.
        int defaultWidth = 0;
        View inflate = layoutInflater.inflate(R.layout.activity_blur_edit, null, false);
        // Before each lookup i is set to the id being sought, so after a failed lookup it names
        // the view that was missing.
        int i = R.id.aiEditProcessView;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(R.id.aiEditProcessView, inflate);
        if (linearLayoutCompat != null) {
            i = R.id.beforeImageShowIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.beforeImageShowIcon, inflate);
            if (appCompatImageView != null) {
                i = R.id.beforeImageView;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(R.id.beforeImageView, inflate);
                if (appCompatImageView2 != null) {
                    i = R.id.blurAndGrayImageLayout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(R.id.blurAndGrayImageLayout, inflate);
                    if (relativeLayout2 != null) {
                        i = R.id.blurAndGrayLay;
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findView(R.id.blurAndGrayLay, inflate);
                        if (linearLayoutCompat2 != null) {
                            i = R.id.blurAndGrayRuler;
                            RulerView rulerView = (RulerView) ViewFinder.findView(R.id.blurAndGrayRuler, inflate);
                            if (rulerView != null) {
                                i = R.id.blurAndGrayRulerText;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.blurAndGrayRulerText, inflate);
                                if (appCompatTextView != null) {
                                    i = R.id.blurAndGrayText;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(R.id.blurAndGrayText, inflate);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.fullScreenOverlay;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.fullScreenOverlay, inflate);
                                        if (frameLayout != null) {
                                            i = R.id.imageObject;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findView(R.id.imageObject, inflate);
                                            if (appCompatImageView3 != null) {
                                                i = R.id.imageView;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findView(R.id.imageView, inflate);
                                                if (appCompatImageView4 != null) {
                                                    i = R.id.llMainLayout;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findView(R.id.llMainLayout, inflate);
                                                    if (relativeLayout3 != null) {
                                                        i = R.id.lottieProgress;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(R.id.lottieProgress, inflate);
                                                        if (lottieAnimationView != null) {
                                                            i = R.id.pbGrayScaleBg;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.pbGrayScaleBg, inflate);
                                                            if (progressBar != null) {
                                                                i = R.id.progressBar;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(R.id.progressBar, inflate);
                                                                if (frameLayout2 != null) {
                                                                    i = R.id.toolBarLayout;
                                                                    View findView = ViewFinder.findView(R.id.toolBarLayout, inflate);
                                                                    if (findView != null) {
                                                                        EditorToolbarBinding bind = EditorToolbarBinding.bind(findView);
                                                                        relativeLayout = (RelativeLayout) inflate;
                                                                        // Built only after every required view is present;
                                                                        // aiEditProcessView and blurAndGrayLay must exist
                                                                        // but are not handed to the binding.
                                                                        this.binding = new RulerViews(relativeLayout, appCompatImageView, appCompatImageView2, relativeLayout2, rulerView, appCompatTextView, frameLayout, appCompatImageView3, appCompatImageView4, relativeLayout3, lottieAnimationView, progressBar, frameLayout2, bind, 0);
                                                                        setContentView(relativeLayout);
                                                                        String stringExtra = getIntent().getStringExtra("image_path");
                                                                        // Stored before the coroutines below are launched.
                                                                        this.imagePath = stringExtra == null ? "" : stringExtra;
                                                                        RulerViews viewBinding = this.binding;
                                                                        RulerView rulerView2 = viewBinding != null ? viewBinding.rulerView : null;
                                                                        if (rulerView2 != null) {
                                                                            // The range is set before the value so that 25 lies
                                                                            // inside 0 to 25; the ruler starts at its maximum.
                                                                            rulerView2.setMinValue(0);
                                                                        }
                                                                        RulerViews viewBinding1 = this.binding;
                                                                        RulerView rulerView3 = viewBinding1 != null ? viewBinding1.rulerView : null;
                                                                        if (rulerView3 != null) {
                                                                            rulerView3.setMaxValue(25);
                                                                        }
                                                                        RulerViews viewBinding2 = this.binding;
                                                                        RulerView rulerView4 = viewBinding2 != null ? viewBinding2.rulerView : null;
                                                                        if (rulerView4 != null) {
                                                                            rulerView4.setValue(25);
                                                                        }
                                                                        RulerViews viewBinding3 = this.binding;
                                                                        RulerView rulerView5 = viewBinding3 != null ? viewBinding3.rulerView : null;
                                                                        if (rulerView5 != null) {
                                                                            // Users cannot drag the ruler right after creation.
                                                                            rulerView5.setTouchEnable(false);
                                                                        }
                                                                        RulerViews viewBinding4 = this.binding;
                                                                        EditorToolbarBinding editorToolbarBinding = viewBinding4 != null ? viewBinding4.toolbar : null;
                                                                        AppCompatTextView appCompatTextView3 = editorToolbarBinding != null ? editorToolbarBinding.doneText : null;
                                                                        if (appCompatTextView3 != null) {
                                                                            // 0 is View.VISIBLE, so the Done action is shown on
                                                                            // this screen.
                                                                            appCompatTextView3.setVisibility(0);
                                                                        }
                                                                        IntPref screenWidth = getPreferenceStore().getScreenWidth();
                                                                        int width = defaultWidth;
                                                                        if (screenWidth != null) {
                                                                            // The preference is read with 0 as its default, so
                                                                            // an unset preference also gives a width of 0.
                                                                            width = screenWidth.read(0);
                                                                        }
                                                                        this.screenWidth = width;
                                                                        // Launched after imagePath and screenWidth are
                                                                        // assigned; this code does not wait for it before
                                                                        // starting the later ApplyBlurCoroutine, so their
                                                                        // relative order is not fixed here.
                                                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareImageCoroutine(this, null));
                                                                        RulerViews viewBinding5 = this.binding;
                                                                        EditorToolbarBinding editorToolbarBinding3;
                                                                        AppCompatImageView appCompatImageView5 = (viewBinding5 == null || (editorToolbarBinding3 = viewBinding5.toolbar) == null) ? null : editorToolbarBinding3.backButton;
                                                                        if (appCompatImageView5 != null) {
                                                                            // The toolbar back button gets a click action, while
                                                                            // the binding's own backButton below gets a touch
                                                                            // listener; these are two separate views.
                                                                            GalleryUtils.setOnClickAction(appCompatImageView5, new BlurEditCallback(this, 3));
                                                                        }
                                                                        RulerViews rulerViews = this.binding;
                                                                        View view2 = rulerViews != null ? rulerViews.backButton : null;
                                                                        if (view2 != null) {
                                                                            // A touch listener rather than a click action, so
                                                                            // this view sees raw touch events.
                                                                            view2.setOnTouchListener(new TouchDispatcher(this, 4));
                                                                        }
                                                                        RulerViews viewBinding6 = this.binding;
                                                                        EditorToolbarBinding editorToolbarBinding5;
                                                                        AppCompatTextView appCompatTextView4 = (viewBinding6 == null || (editorToolbarBinding5 = viewBinding6.toolbar) == null) ? null : editorToolbarBinding5.doneText;
                                                                        if (appCompatTextView4 != null) {
                                                                            // The same callback class as the back button, told
                                                                            // apart by the int argument 4 instead of 3.
                                                                            GalleryUtils.setOnClickAction(appCompatTextView4, new BlurEditCallback(this, 4));
                                                                        }
                                                                        RulerViews viewBinding7 = this.binding;
                                                                        RulerView rulerView6 = viewBinding7 != null ? viewBinding7.rulerView : null;
                                                                        if (rulerView6 != null) {
                                                                            // Detached again in onReleaseResources so ruler
                                                                            // changes no longer reach this activity after
                                                                            // release.
                                                                            rulerView6.setOnRulerValueChangeListener(new ActivityRefHolder(this, 3));
                                                                        }
                                                                        // Second background job of onCreate, started right
                                                                        // after the listeners are attached.
                                                                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBlurCoroutine(this, null));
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
        // Turns the id in i into its resource name so the exception message names the missing
        // view.
        String resourceName = inflate.getResources().getResourceName(i);
        String str = "Missing required view with ID: ".concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(str);
        throw nullPointerException;
    }

    @Override
    public final void onReleaseResources() {
        RulerView rulerView3;
        try {
            Dialog dialog = this.progressDialog;
            // A dialog that exists but is not showing is treated as absent and not dismissed.
            if (dialog != null && !dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            this.progressDialog = null;
            RulerViews rulerViews = this.binding;
            if (rulerViews != null && (rulerView3 = rulerViews.rulerView) != null) {
                // Removed before the resource is closed, so a late ruler change cannot act on a
                // closed resource through this listener.
                rulerView3.setOnRulerValueChangeListener(null);
            }
            ModuleInstaller.release();
            BitmapHolder closableResource = this.resource;
            if (closableResource != null) {
                // Closed and then cleared so a second call finds null and does nothing.
                closableResource.close();
            }
            this.resource = null;
            RulerViews viewBinding3 = this.binding;
            LottieAnimationView lottieAnimationView = viewBinding3 != null ? viewBinding3.loadingAnimation : null;
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    @Override
    public final void onDestroy() {
        Bitmap bitmap = this.bitmap;
        // Skips bitmaps that are already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = this.bitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        // Cleared even when recycle was skipped, so the field never points at a recycled bitmap
        // after destruction.
        this.bitmap = null;
        super.onDestroy();
    }
}
