/*
 * Packs many one-argument callbacks of the remove-background screen into one Function1, with kind
 * choosing what a call does to the shared RemoveBgActivity. Kind 3 takes the segmentation outcome
 * and runs a BitmapDetector, which reports to kind 0 with a bitmap or to kind 1 with an exception.
 * A failed outcome routes the network check to kind 2. Kinds 4 to 7 are click handlers, and the
 * remaining Boolean kinds dismiss the dialog, decode, swap the preview or start the segmenter. All
 * state lives on the activity: binding views, dialog, bitmaps and processingState.
 */
package app.removebackground.task;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.lanrofen.custom.ZoomImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.WeakHashMap;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.panel.ActivityPanelHolder;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import app.gallery.task.GalleryUtils;
import kotlin.Triple;
import ai.blurbg.tasks.BitmapDetector;

import app.text.holder.BitmapHolder;
import app.ui.dispatch.TaskRunnable;
import sticker.view.DrawableSticker;
import sticker.view.StickerUpdateRunnable;

public final class RemoveBgCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction. invoke(Object) casts its argument by this value, so each callback
     * must get the type its kind expects: Bitmap for 0, Exception for 1, View for 4 to 7, Boolean
     * otherwise. Any other type throws ClassCastException.
     */
    public final int kind;

    public RemoveBgCallback(RemoveBgActivity activity, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of Function1.invoke.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final RemoveBgActivity activity;

    /**
     * Kinds 4 and 7 and any unknown kind call onContentReady; 5 starts processing with true and 6
     * with false. The View is only null-checked, never read.
     */
    public final void onClick(View it) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.onContentReady();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                RemoveBgActivity.startProcessing(this.activity, true);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                RemoveBgActivity.startProcessing(this.activity, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.onContentReady();
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // Every path returns Unit, so callers get nothing back; all effects land on the activity.
        Unit result = Unit.INSTANCE;
        int i = this.kind;
        View view = null;
        RemoveBgActivity activity2 = this.activity;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) p1;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                // An already recycled bitmap is ignored entirely, and the progress bar keeps
                // whatever state it had.
                if (!bitmap.isRecycled()) {
                    Triple croppedResult;
                    try {
                        ActivityPanelHolder binding = activity2.binding;
                        ProgressBar progressBar2 = binding != null ? (ProgressBar) binding.progressBar : null;
                        if (progressBar2 != null) {
                            // 8 is View.GONE: the spinner is hidden as soon as a usable bitmap
                            // arrives, before any step that can fail.
                            progressBar2.setVisibility(8);
                        }
                        ActivityPanelHolder binding2 = activity2.binding;
                        StickerView stickerView = binding2 != null ? (StickerView) binding2.stickerView : null;
                        if (stickerView != null) {
                            stickerView.setVisibility(0);
                        }
                        ActivityPanelHolder binding3 = activity2.binding;
                        AppCompatImageView appCompatImageView = binding3 != null ? (AppCompatImageView) binding3.imageView : null;
                        ViewGroup.LayoutParams layoutParams2 = appCompatImageView != null ? appCompatImageView.getLayoutParams() : null;
                        if (layoutParams2 != null) {
                            // The image view and its container are both sized to the activity's
                            // stored imageWidth by imageHeight, matching the sticker view sized
                            // further down.
                            layoutParams2.width = activity2.imageWidth;
                        }
                        ActivityPanelHolder binding4 = activity2.binding;
                        AppCompatImageView appCompatImageView2 = binding4 != null ? (AppCompatImageView) binding4.imageView : null;
                        ViewGroup.LayoutParams layoutParams3 = appCompatImageView2 != null ? appCompatImageView2.getLayoutParams() : null;
                        if (layoutParams3 != null) {
                            layoutParams3.height = activity2.imageHeight;
                        }
                        ActivityPanelHolder binding5 = activity2.binding;
                        RelativeLayout relativeLayout = binding5 != null ? (RelativeLayout) binding5.containerLayout : null;
                        ViewGroup.LayoutParams layoutParams4 = relativeLayout != null ? relativeLayout.getLayoutParams() : null;
                        if (layoutParams4 != null) {
                            layoutParams4.width = activity2.imageWidth;
                        }
                        ActivityPanelHolder binding6 = activity2.binding;
                        RelativeLayout relativeLayout2 = binding6 != null ? (RelativeLayout) binding6.containerLayout : null;
                        ViewGroup.LayoutParams layoutParams5 = relativeLayout2 != null ? relativeLayout2.getLayoutParams() : null;
                        if (layoutParams5 != null) {
                            layoutParams5.height = activity2.imageHeight;
                        }
                        // cropToContent returns a Triple: a bitmap or null, and two ints that
                        // become the second and third DrawableSticker constructor arguments.
                        RemoveBgActivity.resizeImageViews(activity2);
                        croppedResult = RemoveBgActivity.cropToContent(activity2, bitmap);
                    } catch (OutOfMemoryError e3) {
                        System.out.println(e3.getMessage());
                        ActivityPanelHolder binding13 = activity2.binding;
                        if (binding13 != null) {
                            view = (ProgressBar) binding13.progressBar;
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        String string2 = activity2.getString(R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(activity2, string2);
                        AdBaseActivity.finishActivity(activity2);
                        return result;
                    } catch (Exception e4) {
                        System.out.println(e4.getMessage());
                        ActivityPanelHolder binding14 = activity2.binding;
                        if (binding14 != null) {
                            view = (ProgressBar) binding14.progressBar;
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        return result;
                    }
                    Object processedBitmap = croppedResult.getFirst();
                    // A null first element means there is nothing to place. The method returns
                    // with the spinner already hidden and the sticker view shown but empty.
                    if (processedBitmap == null) {
                        return result;
                    }
                    try {
                        ActivityPanelHolder binding7 = activity2.binding;
                        StickerView stickerView2 = binding7 != null ? (StickerView) binding7.stickerView : null;
                        // The sticker view gets the same width and height as the image view and
                        // container above.
                        ViewGroup.LayoutParams layoutParams6 = stickerView2 != null ? stickerView2.getLayoutParams() : null;
                        if (layoutParams6 != null) {
                            layoutParams6.width = activity2.imageWidth;
                        }
                        ActivityPanelHolder binding8 = activity2.binding;
                        StickerView stickerView3 = binding8 != null ? (StickerView) binding8.stickerView : null;
                        ViewGroup.LayoutParams layoutParams7 = stickerView3 != null ? stickerView3.getLayoutParams() : null;
                        if (layoutParams7 != null) {
                            layoutParams7.height = activity2.imageHeight;
                        }
                        ActivityPanelHolder binding9 = activity2.binding;
                        StickerView stickerView4 = binding9 != null ? (StickerView) binding9.stickerView : null;
                        if (stickerView4 != null) {
                            // The cropped bitmap is wrapped in a BitmapDrawable built from the
                            // activity's resources, so its density follows the screen's.
                            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(activity2.getResources(), (Bitmap) processedBitmap), ((Number) croppedResult.getSecond()).intValue(), ((Number) croppedResult.getThird()).intValue());
                            Boolean flag = Boolean.TRUE;
                            WeakHashMap map = new WeakHashMap();
                            // Add the sticker right away once laid out, otherwise defer it to after layout.
                            if (stickerView4.isLaidOut()) {
                                stickerView4.addSticker(sticker, false, flag);
                            } else {
                                stickerView4.post(new StickerUpdateRunnable(stickerView4, sticker));
                            }
                        }
                        ActivityPanelHolder binding10 = activity2.binding;
                        LottieAnimationView view2 = binding10 != null ? (LottieAnimationView) binding10.lottieView : null;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        // The cleanup coroutine is launched in GalleryUtils.mediaScope without
                        // waiting, so this callback continues at once.
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveBgCleanupTask(activity2, null));
                        // The incoming bitmap is recycled at the end of a successful placement, so
                        // it must not be drawn or passed on after kind 0 has run.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } catch (OutOfMemoryError e) {
                        System.out.println(e.getMessage());
                        ActivityPanelHolder binding11 = activity2.binding;
                        if (binding11 != null) {
                            view = (ProgressBar) binding11.progressBar;
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        String string = activity2.getString(R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(activity2, string);
                        AdBaseActivity.finishActivity(activity2);
                    } catch (Exception e2) {
                        System.out.println(e2.getMessage());
                        ActivityPanelHolder binding12 = activity2.binding;
                        if (binding12 != null) {
                            view = (ProgressBar) binding12.progressBar;
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                }
                return result;
            case 1:
                // Failure path from BitmapDetector: the exception is not inspected; only the
                // spinner is hidden.
                Exception it = (Exception) p1;
                Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
                ActivityPanelHolder binding15 = activity2.binding;
                if (binding15 != null) {
                    view = (ProgressBar) binding15.progressBar;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                return result;
            case 2:
                // Boolean kinds are unboxed here, so a null argument throws NullPointerException.
                invoke(((Boolean) p1).booleanValue());
                return result;
            case 3:
                invoke(((Boolean) p1).booleanValue());
                return result;
            case 4:
                // Click kinds go through onClick with the argument cast to View.
                onClick((View) p1);
                return result;
            case 5:
                onClick((View) p1);
                return result;
            case 6:
                onClick((View) p1);
                return result;
            case 7:
                onClick((View) p1);
                return result;
            case 8:
                invoke(((Boolean) p1).booleanValue());
                return result;
            case 9:
                invoke(((Boolean) p1).booleanValue());
                return result;
            default:
                // Kinds 10 and above also arrive here and reach the default branch of
                // invoke(boolean).
                invoke(((Boolean) p1).booleanValue());
                return result;
        }
    }

    /**
     * Holds the Boolean-driven behaviours. Called directly with kind 0, 1 or 4 to 7, it falls into
     * the default branch.
     */
    public final void invoke(boolean success) {
        View view;
        int i = this.kind;
        RemoveBgActivity activity2 = this.activity;
        View view2 = null;
        switch (i) {
            case 2:
                // Reached through the network check started in kind 3: true shows the module-error
                // toast, and false shows the prompt to turn on internet.
                if (success) {
                    String string = activity2.getString(R.string.ml_kit_module_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(activity2, string);
                    return;
                }
                String string2 = activity2.getString(R.string.please_turn_on_internet_and_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(activity2, string2);
                return;
            case 3:
                if (success) {
                    // The success event is logged first, before any bitmap work that might throw.
                    String string3 = activity2.getResources().getString(R.string.AI_PR_REM_BG_SUCCESS_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    AnalyticsLogger.logEvent(null, string3);
                    BitmapHolder segmenter = activity2.segmenter;
                    try {
                        Bitmap bitmap = activity2.resultBitmap;
                        // Together with the inner test, detection starts only when resultBitmap is
                        // non-null and not recycled and a segmenter exists. Otherwise nothing here
                        // hides the spinner.
                        if (bitmap == null || !bitmap.isRecycled()) {
                            Bitmap resultBitmap = activity2.resultBitmap;
                            if (resultBitmap != null && !resultBitmap.isRecycled() && segmenter != null) {
                                ActivityPanelHolder binding2 = activity2.binding;
                                StickerView stickerView = binding2 != null ? (StickerView) binding2.stickerView : null;
                                if (stickerView != null) {
                                    // Touch handling on the sticker view is switched to a
                                    // DragTouchListener before detection starts.
                                    stickerView.setOnTouchListener(new DragTouchListener(0));
                                }
                                // The detector reports back through two new callbacks on the same
                                // activity: kind 0 receives the result bitmap and kind 1 an
                                // exception.
                                new BitmapDetector(segmenter, new RemoveBgCallback(activity2, 0), new RemoveBgCallback(activity2, 1)).detect(resultBitmap);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        System.out.println(e.getMessage());
                        // On out of memory, a RecycleBitmapsTask is launched on
                        // GalleryUtils.ioScope and a toast is shown. Unlike kind 0, the activity
                        // stays open.
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapsTask(activity2, null));
                        ActivityPanelHolder binding3 = activity2.binding;
                        if (binding3 != null) {
                            view2 = (ProgressBar) binding3.progressBar;
                        }
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        String string4 = activity2.getString(R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        GalleryUtils.showToast(activity2, string4);
                    } catch (Exception e2) {
                        System.out.println(e2.getMessage());
                        ActivityPanelHolder binding4 = activity2.binding;
                        if (binding4 != null) {
                            view2 = (ProgressBar) binding4.progressBar;
                        }
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                    }
                    // processingState becomes 1 after any success, even when detection was skipped
                    // or threw; the failure branch sets 2.
                    activity2.processingState = 1;
                } else {
                    activity2.processingState = 2;
                    String string5 = activity2.getResources().getString(R.string.AI_PR_REM_BG_FAIL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    AnalyticsLogger.logEvent(null, string5);
                    ActivityPanelHolder binding5 = activity2.binding;
                    if (binding5 != null) {
                        view2 = (ProgressBar) binding5.progressBar;
                    }
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    // The network-check result goes to kind 2, which picks the toast text.
                    GalleryUtils.checkNetworkConnection(activity2, new RemoveBgCallback(activity2, 2));
                }
                return;
            case 8:
                if (success) {
                    // A true result dismisses the dialog and nulls the field, so any later call
                    // finds no dialog. A false result changes nothing.
                    Dialog dialog = activity2.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity2.dialog = null;
                    // Bitmap decoding is handed to DecodeBitmapTask in GalleryUtils.ioScope
                    // instead of running in this callback.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeBitmapTask(activity2, null));
                }
                return;
            case 9:
                ActivityPanelHolder binding6 = activity2.binding;
                // The spinner is hidden for both outcomes before branching.
                if (!(binding6 == null || (view = (ProgressBar) binding6.progressBar) == null)) {
                    view.setVisibility(8);
                }
                if (!success) {
                    ActivityPanelHolder binding7 = activity2.binding;
                    // On failure only the zoom view is hidden; the image view keeps its current
                    // content.
                    if (!(binding7 == null || (view2 = (ZoomImageView) binding7.zoomImageView) == null)) {
                        view2.setVisibility(8);
                    }
                } else {
                    ActivityPanelHolder binding8 = activity2.binding;
                    AppCompatImageView imageView;
                    if (!(binding8 == null || (imageView = (AppCompatImageView) binding8.imageView) == null)) {
                        // On success the image view gets the transparent-background drawable.
                        // TaskRunnable kind 16 is posted to the zoom view, so it runs later on the
                        // UI thread rather than inside this callback.
                        imageView.setImageResource(R.drawable.transparent_background);
                    }
                    ActivityPanelHolder binding9 = activity2.binding;
                    if (!(binding9 == null || (view = (ZoomImageView) binding9.zoomImageView) == null)) {
                        view.post(new TaskRunnable(activity2, 16));
                    }
                }
                return;
            default:
                if (success) {
                    Dialog dialog2 = activity2.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    activity2.dialog = null;
                    // Same dialog cleanup as kind 8, but success calls initSegmenter directly
                    // instead of launching a coroutine.
                    activity2.initSegmenter();
                } else {
                    // Failure opens the system Settings screen through the activity's result
                    // launcher, with no launch options.
                    Intent activityIntent = new Intent("android.settings.SETTINGS");
                    activity2.settingsLauncher.launch(activityIntent, null);
                }
                return;
        }
    }
}
