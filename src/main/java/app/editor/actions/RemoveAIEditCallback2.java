/*
 * Dispatches the callbacks of the remove-background edit screen through one Kotlin function
 * object, whose integer kind is fixed at construction and picks the behaviour. Calls come in
 * through invoke(Object), which routes kinds 0 and 1 to the detection success and failure
 * handling, kinds 4 and 5 to onClick, and every other kind to invoke(boolean). Kind 3 starts
 * detection on the activity's previewBitmap with a BitmapDetector that receives two new instances,
 * of kinds 0 and 1, as its result callbacks. On a false flag, kind 3 instead asks GalleryUtils for
 * a network check and passes a kind 2 instance. All state lives in the activity (its binding,
 * previewBitmap, bitmapHolder, maxWidth, maxHeight and isProcessing), so each instance only reads
 * or changes that activity.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.airbnb.lottie.LottieAnimationView;
import com.lanrofen.custom.ZoomImageView;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import ad.display.AdDisplayHelper;
import app.binding.MainLayoutBinding;
import app.gallery.task.GalleryUtils;
import app.text.holder.BitmapHolder;
import app.remoteconfig2.RemoteConfigProvider;
import app.ads.splash.AdBaseActivity;
import app.ads.splash.TaskRunnable;
import ai.blurbg.tasks.BitmapDetector;
import sticker.view.DrawableSticker;
import sticker.view.StickerUpdateRunnable;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAIEditCallback2 extends Lambda implements Function1 {
    /**
     * Activity whose views and fields every branch reads and updates; the nested instances this
     * class creates for follow-up callbacks are bound to this same object.
     */
    public final RemoveAIEditActivity activity;
    /**
     * Selects the branch in invoke(Object), invoke(boolean) and onClick; the shown code uses 0 to
     * 5, and any other value falls to the default branches.
     */
    public final int kind;

    public RemoveAIEditCallback2(RemoveAIEditActivity removeAIEditActivity, int i) {
        // Declares arity 1 to the Kotlin Lambda base, matching the single argument that
        // invoke(Object) takes.
        super(1);
        this.kind = i;
        this.activity = removeAIEditActivity;
    }

    /**
     * Hides the full-screen overlay frame. If the binding is unset, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException, so the null assignment after it is never reached and
     * the cast never sees null from that path.
     */
    private static void hideOverlay(RemoveAIEditActivity activity) {
        MainLayoutBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ((FrameLayout) binding.overlayView).setVisibility(View.GONE);
    }

    /**
     * Handles the boolean result for kind 2, kind 3 and the default kind. Kinds 0, 1, 4 and 5
     * reach it only if it is called directly, and then they run the default branch.
     */
    public final void invoke(boolean z) {
        int i = this.kind;
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        switch (i) {
            // Kind 2 is the callback that kind 3 gives to GalleryUtils.checkNetworkConnection; it
            // only chooses which message to toast: the ml_kit_module_error string on true, the
            // please_turn_on_internet_and_try_again string on false.
            case 2:
                if (z) {
                    RemoveAIEditActivity removeAIEditActivity2 = removeAIEditActivity;
                    String string = removeAIEditActivity2.getString(R.string.ml_kit_module_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(removeAIEditActivity2, string);
                    return;
                }
                RemoveAIEditActivity removeAIEditActivity3 = removeAIEditActivity;
                String string2 = removeAIEditActivity3.getString(R.string.please_turn_on_internet_and_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(removeAIEditActivity3, string2);
                return;
            case 3:
                // On true, detection runs on previewBitmap; errors during the attempt are caught
                // below so that the overlay does not stay visible after a failure here.
                if (z) {
                    BitmapHolder bitmapHolder = removeAIEditActivity.bitmapHolder;
                    try {
                        Bitmap bitmap = removeAIEditActivity.previewBitmap;
                        // A recycled cached bitmap ends the call after hiding the overlay.
                        if (bitmap != null && bitmap.isRecycled()) {
                            hideOverlay(removeAIEditActivity);
                            return;
                        }
                        Bitmap bitmap2 = removeAIEditActivity.previewBitmap;
                        // Detection needs both a live preview bitmap and a holder. The results
                        // come back through new kind 0 and kind 1 instances bound to the same
                        // activity, and both of those hide the overlay themselves, so this path
                        // returns with the overlay still shown.
                        if (bitmap2 != null && !bitmap2.isRecycled() && bitmapHolder != null) {
                            BitmapDetector bitmapLoader = new BitmapDetector(bitmapHolder, new RemoveAIEditCallback2(removeAIEditActivity, 0), new RemoveAIEditCallback2(removeAIEditActivity, 1));
                            bitmapLoader.detect(bitmap2);
                            return;
                        }
                        // A null preview bitmap or a null holder leaves nothing to detect, so the
                        // overlay is hidden here rather than by a detector callback.
                        hideOverlay(removeAIEditActivity);
                        return;
                    } catch (OutOfMemoryError e) {
                        System.out.println((Object) e.getMessage());
                        BuildersKt.launch(GalleryUtils.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapsTask(removeAIEditActivity, null));
                        MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
                        if (mainLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            mainLayoutBinding = null;
                        }
                        FrameLayout frameLayout = (FrameLayout) mainLayoutBinding.overlayView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "fullScreenOverlay");
                        frameLayout.setVisibility(8);
                        RemoveAIEditActivity removeAIEditActivity4 = removeAIEditActivity;
                        String string3 = removeAIEditActivity4.getString(R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(removeAIEditActivity4, string3);
                        return;
                    } catch (Exception e2) {
                        System.out.println((Object) e2.getMessage());
                        MainLayoutBinding mainLayoutBinding2 = removeAIEditActivity.binding;
                        if (mainLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            mainLayoutBinding2 = null;
                        }
                        FrameLayout frameLayout2 = (FrameLayout) mainLayoutBinding2.overlayView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "fullScreenOverlay");
                        frameLayout2.setVisibility(8);
                        return;
                    }
                }
                // On false, the overlay is hidden and a network check reports back through a kind
                // 2 instance, which picks the toast text from the boolean it receives.
                MainLayoutBinding mainLayoutBinding3 = removeAIEditActivity.binding;
                if (mainLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainLayoutBinding3 = null;
                }
                FrameLayout frameLayout3 = (FrameLayout) mainLayoutBinding3.overlayView;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "fullScreenOverlay");
                frameLayout3.setVisibility(8);
                GalleryUtils.checkNetworkConnection(removeAIEditActivity, new RemoveAIEditCallback2(removeAIEditActivity, 2));
                return;
            default:
                // The default kind always hides the overlay first, then shows or hides the
                // background panel depending on the flag.
                MainLayoutBinding mainLayoutBinding4 = removeAIEditActivity.binding;
                if (mainLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainLayoutBinding4 = null;
                }
                FrameLayout frameLayout4 = (FrameLayout) mainLayoutBinding4.overlayView;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "fullScreenOverlay");
                frameLayout4.setVisibility(8);
                if (z) {
                    MainLayoutBinding mainLayoutBinding5 = removeAIEditActivity.binding;
                    if (mainLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        mainLayoutBinding5 = null;
                    }
                    // True resets the edit image to the transparent background drawable, then
                    // posts TaskRunnable with argument 9 to the background panel, so that task
                    // runs later on the UI thread through the panel's message queue.
                    mainLayoutBinding5.editImage.setImageResource(R.drawable.transparent_edit_background);
                    MainLayoutBinding mainLayoutBinding6 = removeAIEditActivity.binding;
                    if (mainLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        mainLayoutBinding6 = null;
                    }
                    ((ZoomImageView) mainLayoutBinding6.thirdPanel).post(new TaskRunnable(removeAIEditActivity, 9));
                    return;
                }
                MainLayoutBinding mainLayoutBinding7 = removeAIEditActivity.binding;
                if (mainLayoutBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainLayoutBinding7 = null;
                }
                // False hides the background image panel.
                ZoomImageView zoomImageView = (ZoomImageView) mainLayoutBinding7.thirdPanel;
                Intrinsics.checkNotNullExpressionValue(zoomImageView, "ivBackgroundImg");
                zoomImageView.setVisibility(8);
                return;
        }
    }

    /**
     * Click handler for kinds 4 and 5: kind 4 closes the activity, and every other kind runs the
     * save branch.
     */
    public final void onClick(View view) {
        int i = this.kind;
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                AdBaseActivity.finishActivity(removeAIEditActivity);
                return;
            default:
                // The save branch hides the before-image icon and shows the progress loader before
                // anything else, so the loader appears even when a save is already under way.
                Intrinsics.checkNotNullParameter(view, "it");
                MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
                // mainLayoutBinding2 starts as null and only takes the binding in the else branch.
                // When the binding is unset the intrinsic throws first, so the field read below
                // never runs on null.
                MainLayoutBinding mainLayoutBinding2 = null;
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainLayoutBinding = null;
                }
                View view2 = mainLayoutBinding.backImage;
                Intrinsics.checkNotNullExpressionValue(view2, "beforeImageShowIcon");
                view2.setVisibility(8);
                MainLayoutBinding mainLayoutBinding3 = removeAIEditActivity.binding;
                if (mainLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    mainLayoutBinding2 = mainLayoutBinding3;
                }
                FrameLayout frameLayout = (FrameLayout) mainLayoutBinding2.subtitleText;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "progressLoader");
                frameLayout.setVisibility(0);
                // isProcessing blocks repeated clicks: the first click sets it and requests the
                // interstitial, and later clicks only show the loader again. Nothing in this class
                // clears the flag.
                if (!removeAIEditActivity.isProcessing) {
                    removeAIEditActivity.isProcessing = true;
                    String string = removeAIEditActivity.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // A remote config boolean, keyed by the enable_ai_result_save_interstitial
                    // string, decides the showInterstitial argument. The AI_RESULT_SAVE_EVENT
                    // string and a kind 1 RemoveAIEditActions go to
                    // AdDisplayHelper.showInterstitialAd2 with it.
                    String string2 = removeAIEditActivity.getResources().getString(R.string.enable_ai_result_save_interstitial);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    boolean showInterstitial = RemoteConfigProvider.getInstance().getBoolean(string2);
                    AdDisplayHelper.showInterstitialAd2(removeAIEditActivity, string, null, false, showInterstitial, new RemoveAIEditActions(removeAIEditActivity, 1), 92);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit p2 = Unit.INSTANCE;
        int i = this.kind;
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        switch (i) {
            // Kind 0 receives the detected bitmap from BitmapDetector. A recycled bitmap is
            // skipped, and Unit is returned without touching the overlay.
            case 0:
                Bitmap bitmap = (Bitmap) p1;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                if (!bitmap.isRecycled()) {
                    // Two nested tries: the inner one catches Exception and only hides the
                    // overlay. The outer one catches OutOfMemoryError, which the inner catch does
                    // not match, and it also toasts and finishes the activity.
                    try {
                        try {
                            MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
                            if (mainLayoutBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding = null;
                            }
                            FrameLayout frameLayout = (FrameLayout) mainLayoutBinding.overlayView;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "fullScreenOverlay");
                            frameLayout.setVisibility(8);
                            MainLayoutBinding mainLayoutBinding2 = removeAIEditActivity.binding;
                            if (mainLayoutBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding2 = null;
                            }
                            StickerView stickerView = (StickerView) mainLayoutBinding2.footerText;
                            Intrinsics.checkNotNullExpressionValue(stickerView, "svImages");
                            stickerView.setVisibility(0);
                            MainLayoutBinding mainLayoutBinding3 = removeAIEditActivity.binding;
                            if (mainLayoutBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding3 = null;
                            }
                            // The edit image, the bottom bar and later the sticker view are all
                            // sized to the activity's maxWidth by maxHeight; a view with no layout
                            // params yet is skipped rather than given new ones.
                            ViewGroup.LayoutParams layoutParams = mainLayoutBinding3.editImage.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.width = removeAIEditActivity.maxWidth;
                            }
                            MainLayoutBinding mainLayoutBinding4 = removeAIEditActivity.binding;
                            if (mainLayoutBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding4 = null;
                            }
                            ViewGroup.LayoutParams layoutParams2 = mainLayoutBinding4.editImage.getLayoutParams();
                            if (layoutParams2 != null) {
                                layoutParams2.height = removeAIEditActivity.maxHeight;
                            }
                            MainLayoutBinding mainLayoutBinding5 = removeAIEditActivity.binding;
                            if (mainLayoutBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding5 = null;
                            }
                            ViewGroup.LayoutParams layoutParams3 = mainLayoutBinding5.bottomBar.getLayoutParams();
                            if (layoutParams3 != null) {
                                layoutParams3.width = removeAIEditActivity.maxWidth;
                            }
                            MainLayoutBinding mainLayoutBinding6 = removeAIEditActivity.binding;
                            if (mainLayoutBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding6 = null;
                            }
                            ViewGroup.LayoutParams layoutParams4 = mainLayoutBinding6.bottomBar.getLayoutParams();
                            if (layoutParams4 != null) {
                                layoutParams4.height = removeAIEditActivity.maxHeight;
                            }
                            RemoveAIEditActivity.updateLottieSize(removeAIEditActivity);
                            // cropTransparentBorders returns the cropped bitmap and two numbers
                            // that become the sticker's integer arguments. A null bitmap returns
                            // Unit at once, leaving the sticker view visible but empty and the
                            // input bitmap not recycled.
                            Triple<Bitmap, Number, Number> processBitmap = RemoveAIEditActivity.cropTransparentBorders(removeAIEditActivity, bitmap);
                            Bitmap component1 = processBitmap.component1();
                            Number component2 = processBitmap.component2();
                            Number component3 = processBitmap.component3();
                            if (component1 == null) {
                                return p2;
                            }
                            MainLayoutBinding mainLayoutBinding7 = removeAIEditActivity.binding;
                            if (mainLayoutBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding7 = null;
                            }
                            ViewGroup.LayoutParams layoutParams5 = mainLayoutBinding7.footerText.getLayoutParams();
                            if (layoutParams5 != null) {
                                layoutParams5.width = removeAIEditActivity.maxWidth;
                            }
                            MainLayoutBinding mainLayoutBinding8 = removeAIEditActivity.binding;
                            if (mainLayoutBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding8 = null;
                            }
                            ViewGroup.LayoutParams layoutParams6 = mainLayoutBinding8.footerText.getLayoutParams();
                            if (layoutParams6 != null) {
                                layoutParams6.height = removeAIEditActivity.maxHeight;
                            }
                            MainLayoutBinding mainLayoutBinding9 = removeAIEditActivity.binding;
                            if (mainLayoutBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding9 = null;
                            }
                            StickerView stickerView2 = (StickerView) mainLayoutBinding9.footerText;
                            // Wraps the cropped bitmap in a BitmapDrawable built with the activity
                            // resources. intValue truncates each Number, so a value of 12.7 would
                            // become 12.
                            DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(removeAIEditActivity.getResources(), component1), component2.intValue(), component3.intValue());
                            // Add the sticker at once when the view is laid out, otherwise post it to the view
                            if (stickerView2.isLaidOut()) {
                                stickerView2.addSticker(drawableSticker, false, Boolean.TRUE);
                            } else {
                                stickerView2.post(new StickerUpdateRunnable(stickerView2, drawableSticker));
                            }
                            MainLayoutBinding mainLayoutBinding10 = removeAIEditActivity.binding;
                            if (mainLayoutBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding10 = null;
                            }
                            // With the sticker added or queued, the lottie progress view is shown
                            // and startDelayedLaunch is called with the activity.
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) mainLayoutBinding10.titleText;
                            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lottieProgress");
                            lottieAnimationView.setVisibility(0);
                            DelayedLaunchCoroutineKt.startDelayedLaunch(removeAIEditActivity);
                            // The input bitmap is recycled only at the end of the success path,
                            // after the sticker has been built; an exception before this point
                            // leaves it unrecycled.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } catch (Exception e) {
                            System.out.println((Object) e.getMessage());
                            MainLayoutBinding mainLayoutBinding11 = removeAIEditActivity.binding;
                            if (mainLayoutBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                mainLayoutBinding11 = null;
                            }
                            FrameLayout frameLayout2 = (FrameLayout) mainLayoutBinding11.overlayView;
                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "fullScreenOverlay");
                            frameLayout2.setVisibility(8);
                        }
                    } catch (OutOfMemoryError e2) {
                        System.out.println((Object) e2.getMessage());
                        MainLayoutBinding mainLayoutBinding12 = removeAIEditActivity.binding;
                        if (mainLayoutBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            mainLayoutBinding12 = null;
                        }
                        FrameLayout frameLayout3 = (FrameLayout) mainLayoutBinding12.overlayView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout3, "fullScreenOverlay");
                        frameLayout3.setVisibility(8);
                        RemoveAIEditActivity removeAIEditActivity2 = removeAIEditActivity;
                        String string = removeAIEditActivity2.getString(R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(removeAIEditActivity2, string);
                        AdBaseActivity.finishActivity(removeAIEditActivity2);
                    }
                }
                return p2;
            case 1:
                // Kind 1 is the detector's failure callback. The exception is only null-checked,
                // and the overlay is hidden so the screen can be used again.
                Intrinsics.checkNotNullParameter((Exception) p1, "<anonymous parameter 0>");
                MainLayoutBinding mainLayoutBinding13 = removeAIEditActivity.binding;
                if (mainLayoutBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainLayoutBinding13 = null;
                }
                FrameLayout frameLayout4 = (FrameLayout) mainLayoutBinding13.overlayView;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "fullScreenOverlay");
                frameLayout4.setVisibility(8);
                return p2;
            // Kind 2, kind 3 and the default kind unbox the argument and delegate to
            // invoke(boolean), which branches on kind again.
            case 2:
                invoke(((Boolean) p1).booleanValue());
                return p2;
            case 3:
                invoke(((Boolean) p1).booleanValue());
                return p2;
            // Kinds 4 and 5 are click listeners and delegate to onClick with the view.
            case 4:
                onClick((View) p1);
                return p2;
            case 5:
                onClick((View) p1);
                return p2;
            default:
                invoke(((Boolean) p1).booleanValue());
                return p2;
        }
    }
}
