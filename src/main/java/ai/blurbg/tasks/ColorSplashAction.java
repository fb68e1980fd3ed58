/*
 * ColorSplashAction is a one-argument Kotlin callback that runs one of several color-splash
 * activity handlers, chosen by kind. Kind 1 handles a detection failure and kind 0 a detected
 * Bitmap, which it shows before starting the splash screen. Kind 2 reacts to a network check, and
 * kind 3 to the ML module result: success starts detection with kind 0 and 1 callbacks, and
 * failure starts a network check with a kind 2 callback. Kinds 4, 5 and any other value handle
 * clicks, where the default one starts SaveBitmapCoroutine. Every branch shares the activity's
 * binding, installState, resultPending, sourceBitmap and mlProcessor.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;
import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.crop.binding.CropPanelHolder;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.analytics.AnalyticsLogger;
import app.text.holder.BitmapHolder;

public final class ColorSplashAction extends Lambda implements Function1 {
    // Selects which of the activity's callbacks this instance runs.
    public final int kind;
    /**
     * Activity that every branch reads and changes; each branch that touches binding needs it
     * initialized first, or Kotlin's UninitializedPropertyAccessException is thrown.
     */
    public final ColorSplashActivity activity;

    /**
     * super(1) gives the Kotlin Lambda an arity of one; kind is fixed for the life of the
     * instance.
     */
    public ColorSplashAction(ColorSplashActivity colorSplashActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = colorSplashActivity;
    }

    /**
     * The argument's type depends on kind: a Bitmap for 0, an Exception for 1, a Boolean for 2 and
     * 3, and a View for 4, 5 and any other value. Any other argument type fails with a
     * ClassCastException, and every branch returns Unit.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ColorSplashActivity activity = this.activity;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                // A recycled bitmap is ignored completely, so no view changes and startColorSplash
                // is not called.
                boolean isRecycled = bitmap.isRecycled();
                if (!isRecycled) {
                    try {
                        CropPanelHolder cropPanelHolder = activity.binding;
                        if (cropPanelHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // progressBar is hidden (8 is View.GONE) and the detected bitmap is put
                        // into confirmButton. Then loadingAnimation is shown (0 is View.VISIBLE)
                        // before startColorSplash runs, so onClick's visibility checks see work in
                        // progress.
                        View view = cropPanelHolder.progressBar;
                        Intrinsics.checkNotNullExpressionValue(view, "pbGrayScaleBg");
                        view.setVisibility(8);
                        CropPanelHolder cropPanelHolder2 = activity.binding;
                        if (cropPanelHolder2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cropPanelHolder2.confirmButton.setImageBitmap(bitmap);
                        CropPanelHolder cropPanelHolder3 = activity.binding;
                        if (cropPanelHolder3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view2 = cropPanelHolder3.loadingAnimation;
                        Intrinsics.checkNotNullExpressionValue(view2, "lottieProgress");
                        view2.setVisibility(0);
                        ColorSplashLauncherKt.startColorSplash(activity);
                    } catch (OutOfMemoryError e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorSplashBitmapRecycler(activity, bitmap, null));
                        CropPanelHolder cropPanelHolder4 = activity.binding;
                        if (cropPanelHolder4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view3 = cropPanelHolder4.overlay;
                        Intrinsics.checkNotNullExpressionValue(view3, "progressBar");
                        view3.setVisibility(8);
                        String string = activity.getString(R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(activity, string);
                        AdBaseActivity.finishActivity(activity);
                    } catch (Exception e2) {
                        String message2 = e2.getMessage();
                        System.out.println((Object) message2);
                    }
                }
                return unit;
            case 1:
                // The detection failure callback only null-checks the exception and hides the
                // overlay; it does not report the error.
                Intrinsics.checkNotNullParameter((Exception) obj, "it");
                CropPanelHolder cropPanelHolder5 = activity.binding;
                if (cropPanelHolder5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = cropPanelHolder5.overlay;
                Intrinsics.checkNotNullExpressionValue(view4, "progressBar");
                view4.setVisibility(8);
                return unit;
            // Both Boolean kinds unbox and go to invoke(boolean), which tells kind 2 from kind 3.
            case 2:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            // Every View kind goes to onClick, which gives 4 and 5 their own branch and uses the
            // default branch for the rest.
            case 4:
                onClick((View) obj);
                return unit;
            case 5:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }

    /**
     * Kinds 4 and 5 call onContentReady. The default branch is a gated click: it stops on
     * installState 0, and it retries the module on 2. When loadingAnimation or progressBar is
     * visible it shows a toast. Otherwise it starts one save unless a save is already pending.
     */
    public final void onClick(View it) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.onContentReady();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.onContentReady();
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                ColorSplashActivity colorSplashActivity = this.activity;
                // installState 0 only shows the progress toast and returns, without touching views
                // or resultPending.
                if (colorSplashActivity.installState == 0) {
                    String string = colorSplashActivity.getResources().getString(R.string.progress_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(colorSplashActivity, string);
                    return;
                } else {
                    CropPanelHolder cropPanelHolder = colorSplashActivity.binding;
                    if (cropPanelHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = cropPanelHolder.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view, "pbGrayScaleBg");
                    // Going on needs both progressBar and loadingAnimation not visible. If either
                    // is visible, control falls through to the resultPending reset and toast
                    // below.
                    if (view.getVisibility() != 0) {
                        CropPanelHolder cropPanelHolder2 = colorSplashActivity.binding;
                        if (cropPanelHolder2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view2 = cropPanelHolder2.loadingAnimation;
                        Intrinsics.checkNotNullExpressionValue(view2, "lottieProgress");
                        if (view2.getVisibility() != 0) {
                            // installState 2 is set when invoke(boolean) gets a failed result, so
                            // a click here shows the toast and calls initMlKitModule again.
                            if (colorSplashActivity.installState == 2) {
                                String string2 = colorSplashActivity.getResources().getString(R.string.progress_toast);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                GalleryUtils.showToast(colorSplashActivity, string2);
                                ColorSplashActivity.initMlKitModule(colorSplashActivity);
                                return;
                            }
                            // The first click sets resultPending and launches SaveBitmapCoroutine
                            // on ioScope. Later clicks return quietly until the flag is cleared by
                            // ColorSplashRunnable kind 1, by a save failure, or by the
                            // visible-progress path below.
                            if (!colorSplashActivity.resultPending) {
                                colorSplashActivity.resultPending = true;
                                String string3 = colorSplashActivity.getResources().getString(R.string.AI_PR_CLR_SPL_NEXT_EVENT);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                AnalyticsLogger.logEvent(null, string3);
                                colorSplashActivity.resultPending = true;
                                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(colorSplashActivity, null));
                                return;
                            }
                            return;
                        }
                    }
                    // Reached when either progress view is visible: the pending flag is cleared
                    // and the progress toast is shown.
                    colorSplashActivity.resultPending = false;
                    String string4 = colorSplashActivity.getResources().getString(R.string.progress_toast);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    GalleryUtils.showToast(colorSplashActivity, string4);
                    return;
                }
        }
    }

    /**
     * Kind 2 handles a network-check result, while every other kind, in practice 3, handles the ML
     * module result.
     */
    public final void invoke(boolean z) {
        int i = this.kind;
        ColorSplashActivity activity = this.activity;
        switch (i) {
            case 2:
                // true shows the module-error toast and false asks the user to turn on the
                // internet; neither changes installState.
                if (z) {
                    String string = activity.getString(R.string.ml_kit_module_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(activity, string);
                    return;
                } else {
                    String string2 = activity.getString(R.string.please_turn_on_internet_and_try_again);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(activity, string2);
                    return;
                }
            default:
                // On failure, installState becomes 2 so the next click retries. The fail event is
                // logged and progressBar hidden, then a new kind 2 instance gets the network check
                // result to pick its toast.
                if (!z) {
                    activity.installState = 2;
                    String string3 = activity.getResources().getString(R.string.AI_PR_CLR_SPL_FAIL_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    AnalyticsLogger.logEvent(null, string3);
                    CropPanelHolder cropPanelHolder = activity.binding;
                    if (cropPanelHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = cropPanelHolder.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view, "pbGrayScaleBg");
                    view.setVisibility(8);
                    GalleryUtils.checkNetworkConnection(activity, new ColorSplashAction(activity, 2));
                    return;
                }
                // On success, the success event is logged and detection is tried before
                // installState is set.
                String string4 = activity.getResources().getString(R.string.AI_PR_CLR_SPL_SUCCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AnalyticsLogger.logEvent(null, string4);
                BitmapHolder bitmapHolder = activity.mlProcessor;
                try {
                    Bitmap bitmap = activity.sourceBitmap;
                    Bitmap bitmap2;
                    // Detection runs only when sourceBitmap is non-null and not recycled and
                    // mlProcessor is non-null. For example, a null mlProcessor skips it without a
                    // toast, and results go to new kind 0 and kind 1 instances.
                    if ((bitmap == null || !bitmap.isRecycled()) && (bitmap2 = activity.sourceBitmap) != null && bitmapHolder != null) {
                        new BitmapDetector(bitmapHolder, new ColorSplashAction(activity, 0), new ColorSplashAction(activity, 1)).detect(bitmap2);
                    }
                } catch (OutOfMemoryError e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                } catch (Exception e2) {
                    String message2 = e2.getMessage();
                    System.out.println((Object) message2);
                }
                // installState becomes 1 whether detection started, was skipped or threw, and this
                // opens onClick's gate.
                activity.installState = 1;
                return;
        }
    }
}
