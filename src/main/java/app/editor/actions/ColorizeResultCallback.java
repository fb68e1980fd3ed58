/*
 * Routes the one-argument callbacks of the colorize screen through a single Function1, where the
 * case index picks the handler and the expected argument type. Index 0 receives a detected bitmap
 * and shows it, and index 1 receives a detection failure. Indices 2 and 3 receive a boolean, and 4
 * and above receive a clicked View. The boolean path for index 3 starts a BitmapDetector with new
 * instances at indices 0 and 1 as its success and error callbacks, or falls back to a network
 * check that reports through index 2. Every handler reads or writes the activity's binding,
 * bitmaps and flags directly and tolerates a null binding.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding3.RulerViews;
import ad.display.AdDisplayHelper;
import app.gallery.task.GalleryUtils;
import app.text.holder.BitmapHolder;
import app.remoteconfig2.RemoteConfigProvider;
import ai.blurbg.tasks.BitmapDetector;

/**
 * One-argument callback for {@link ColorizeActivity}; {@code caseIndex} selects which action runs.
 */
public final class ColorizeResultCallback extends Lambda implements Function1 {

    /**
     * Picks the handler; invoke casts p1 to the type that index expects, so a wrong argument type
     * throws ClassCastException.
     */
    public final int caseIndex;
    public final ColorizeActivity activity;

    public ColorizeResultCallback(ColorizeActivity colorizeActivity, int i) {
        // Arity 1 marks this as a one-argument function for the Kotlin Lambda base class.
        super(1);
        this.caseIndex = i;
        this.activity = colorizeActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        ColorizeActivity colorizeActivity = this.activity;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) p1;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                // A bitmap that is already recycled is ignored, and Unit is returned without
                // touching any view.
                if (!bitmap.isRecycled()) {
                    try {
                        RulerViews binding = colorizeActivity.binding;
                        View view = null;
                        View rulerFrame = binding != null ? binding.rulerFrame : null;
                        if (rulerFrame != null) {
                            // 8 is View.GONE; the ruler frame is hidden before the result bitmap
                            // is placed in leftArrow and the loading animation is made visible.
                            rulerFrame.setVisibility(8);
                        }
                        RulerViews binding2 = colorizeActivity.binding;
                        AppCompatImageView appCompatImageView;
                        if (binding2 != null && (appCompatImageView = binding2.leftArrow) != null) {
                            appCompatImageView.setImageBitmap(bitmap);
                        }
                        RulerViews binding3 = colorizeActivity.binding;
                        if (binding3 != null) {
                            view = binding3.loadingAnimation;
                        }
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        new ColorizeDelayJob(colorizeActivity).start();
                    } catch (OutOfMemoryError e) {
                        String message = e.getMessage();
                        System.out.println(message);
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmapCoroutine(colorizeActivity, bitmap, null));
                        RulerViews binding4 = colorizeActivity.binding;
                        View contentFrame = binding4 != null ? binding4.contentFrame : null;
                        if (contentFrame != null) {
                            contentFrame.setVisibility(8);
                        }
                        String string = colorizeActivity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.outofmemory_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(colorizeActivity, string);
                        AdBaseActivity.finishActivity(colorizeActivity);
                    } catch (Exception e2) {
                        String message2 = e2.getMessage();
                        System.out.println(message2);
                    }
                }
                return unit;
            case 1:
                // The failure itself is only null-checked; hiding the content frame is the sole
                // reaction.
                Intrinsics.checkNotNullParameter((Exception) p1, "it");
                RulerViews binding5 = colorizeActivity.binding;
                View contentFrame2 = binding5 != null ? binding5.contentFrame : null;
                if (contentFrame2 != null) {
                    contentFrame2.setVisibility(8);
                }
                return unit;
            case 2:
                // Both boolean cases unbox p1, so a null argument would throw NullPointerException
                // here.
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 3:
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 4:
                onSaveClick((View) p1);
                return unit;
            default:
                onSaveClick((View) p1);
                return unit;
        }
    }

    /**
     * For index 2 this is the network-check result: true shows a module-error toast and false asks
     * the user to turn on internet. For any other index, reached here as index 3, true runs
     * detection and false hides the ruler frame and checks the network.
     */
    public final void invoke(boolean it) {
        int i = this.caseIndex;
        ColorizeActivity colorizeActivity = this.activity;
        switch (i) {
            case 2:
                if (it) {
                    String string = colorizeActivity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ml_kit_module_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(colorizeActivity, string);
                    return;
                } else {
                    String string2 = colorizeActivity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.please_turn_on_internet_and_try_again);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(colorizeActivity, string2);
                    return;
                }
            default:
                if (it) {
                    BitmapHolder bitmapHolder = colorizeActivity.resourceHandle;
                    try {
                        Bitmap bitmap = colorizeActivity.sourceBitmap;
                        // Detection runs only when sourceBitmap is non-null and not recycled and
                        // resourceHandle is non-null; a null bitmap passes the outer test but is
                        // stopped by the inner one.
                        if (bitmap == null || !bitmap.isRecycled()) {
                            Bitmap bitmap2 = colorizeActivity.sourceBitmap;
                            if (bitmap2 != null && bitmapHolder != null) {
                                // Fresh instances at indices 0 and 1 receive the detected bitmap
                                // and the failure respectively.
                                new BitmapDetector(bitmapHolder, new ColorizeResultCallback(colorizeActivity, 0), new ColorizeResultCallback(colorizeActivity, 1)).detect(bitmap2);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        String message = e.getMessage();
                        System.out.println(message);
                    } catch (Exception e2) {
                        String message2 = e2.getMessage();
                        System.out.println(message2);
                    }
                } else {
                    RulerViews binding2 = colorizeActivity.binding;
                    View rulerFrame2 = binding2 != null ? binding2.rulerFrame : null;
                    if (rulerFrame2 != null) {
                        rulerFrame2.setVisibility(8);
                    }
                    // The check result goes to a new instance at index 2, which only shows a toast
                    // for either outcome.
                    GalleryUtils.checkNetworkConnection(colorizeActivity, new ColorizeResultCallback(colorizeActivity, 2));
                }
                return;
        }
    }

    /**
     * Click handler: index 4 forwards to onContentReady, and any higher index saves the colorized
     * result.
     */
    public final void onSaveClick(View it) {
        switch (this.caseIndex) {
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                this.activity.onContentReady();
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                RulerViews binding = this.activity.binding;
                View view;
                // A save is refused while the progress view is still shown.
                if (binding != null && (view = binding.progressBar) != null && view.getVisibility() == 0) {
                    // The toast text is read from the activity's resources, and the method returns
                    // before the content frame is shown.
                    ColorizeActivity colorizeActivity = this.activity;
                    String string = colorizeActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.progress_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(colorizeActivity, string);
                    return;
                }
                RulerViews binding2 = this.activity.binding;
                View contentFrame = binding2 != null ? binding2.contentFrame : null;
                if (contentFrame != null) {
                    // The frame is made visible before the flag check, so a repeated click still
                    // shows it but starts nothing new.
                    contentFrame.setVisibility(0);
                }
                ColorizeActivity colorizeActivity2 = this.activity;
                // processingFlag lets only the first click with the flag false request the
                // interstitial and log the event; it is set here before any work begins.
                if (!colorizeActivity2.processingFlag) {
                    colorizeActivity2.processingFlag = true;
                    ColorizeActivity colorizeActivity3 = this.activity;
                    String string2 = colorizeActivity3.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.AI_RESULT_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = this.activity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.enable_ai_result_save_interstitial);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    // The remote-config boolean, keyed by the resource string, is passed to
                    // showInterstitialAd2 as its enable flag.
                    boolean boolean1 = RemoteConfigProvider.getRemoteConfig().getBoolean(string3);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string3 + " : " + boolean1, "message");
                    // The completion is ColorizeActionCallback index 1, which shows the content
                    // frame, loads the result on the IO scope and toasts the save.
                    AdDisplayHelper.showInterstitialAd2(colorizeActivity3, string2, null, false, boolean1, new ColorizeActionCallback(colorizeActivity3, 1), 92);
                    String string4 = this.activity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.FSCR_COLORIZE_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // The analytics event is logged right after the ad is requested, not after it
                    // completes.
                    AnalyticsLogger.logEvent(null, string4);
                    return;
                }
                return;
        }
    }
}
