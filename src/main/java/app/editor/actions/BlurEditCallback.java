/*
 * Routes one callback type through several behaviours, all acting on a shared BlurEditActivity and
 * chosen by the kind given to the constructor. Kind 0 takes an Exception and hides the content
 * frame. Kinds 1 and 2 take a Boolean. Kind 3 and every other kind take a clicked View. The kind-2
 * path either starts bitmap detection, with a kind-0 instance as its failure handler, or shows the
 * ruler frame and checks the network with a kind-1 instance, which turns the result into a toast.
 * Click kinds other than 3 run the save flow, which is guarded by the progress bar and the
 * activity's isBusy flag.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import ad.display.AdDisplayHelper;
import app.callbacks2.MediaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.binding3.RulerViews;
import app.remoteconfig2.RemoteConfigProvider;
import app.text.holder.BitmapHolder;
import ai.blurbg.tasks.BitmapDetector;

/**
 * Lambda arity is 1, matching the single-argument invoke(Object) that Kotlin callers use.
 */
public final class BlurEditCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in every method, so one instance always behaves as a single kind for its
     * whole life.
     */
    public final int kind;
    public final BlurEditActivity activity;

    public BlurEditCallback(BlurEditActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reached from invoke(Object) only for kind 3 and kinds above 2, since kinds 0 to 2 are routed
     * elsewhere.
     */
    public final void onViewClick(View it) {
        BlurEditActivity blurEditActivity = this.activity;
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                blurEditActivity.onContentReady();
                return;
            // Save flow: refuse while work is shown as running, reveal the content frame, then
            // request the interstitial once.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                RulerViews rulerViews = blurEditActivity.binding;
                if (rulerViews != null) {
                    View view = rulerViews.progressBar;
                    // Visibility 0 is View.VISIBLE, so a shown progress bar means a task is still
                    // running; the user gets a toast and nothing else happens.
                    if (view != null && view.getVisibility() == 0) {
                        String string = blurEditActivity.getResources().getString(R.string.progress_toast);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GalleryUtils.showToast(blurEditActivity, string);
                        return;
                    }
                }
                RulerViews rulerViews2 = blurEditActivity.binding;
                View view2 = rulerViews2 != null ? rulerViews2.contentFrame : null;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                // isBusy is set before the ad request, so a second click arriving before the ad
                // callback runs falls through and does nothing.
                if (!blurEditActivity.isBusy) {
                    blurEditActivity.isBusy = true;
                    String string2 = blurEditActivity.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = blurEditActivity.getResources().getString(R.string.enable_ai_result_save_interstitial);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    // The remote-config boolean decides whether the interstitial is enabled and is
                    // passed straight into showInterstitialAd2.
                    boolean m = RemoteConfigProvider.getRemoteConfig().getBoolean(string3);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string3 + " : " + m, "message");
                    // BlurEditAction of kind 1 is the continuation run by the ad helper.
                    AdDisplayHelper.showInterstitialAd2(blurEditActivity, string2, null, false, m, new BlurEditAction(blurEditActivity, 1), 92);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Failure handler for detection: setVisibility(8) is View.GONE, so the content frame
            // is hidden and removed from layout.
            case 0: {
                Intrinsics.checkNotNullParameter((Exception) p1, "it");
                RulerViews rulerViews = this.activity.binding;
                View view = rulerViews != null ? rulerViews.contentFrame : null;
                if (view != null) {
                    view.setVisibility(8);
                }
                return unit;
            }
            // Kinds 1 and 2 unbox the argument, so passing a non-Boolean throws
            // ClassCastException.
            case 1:
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 2:
                invoke(((Boolean) p1).booleanValue());
                return unit;
            case 3:
                onViewClick((View) p1);
                return unit;
            default:
                onViewClick((View) p1);
                return unit;
        }
    }

    /**
     * Only kind 1 has its own branch; kind 2 reaches the default branch.
     */
    public final void invoke(boolean z) {
        BlurEditActivity blurEditActivity = this.activity;
        switch (this.kind) {
            // Kind 1 receives the network-check result and picks one of two toast texts by it.
            case 1:
                if (z) {
                    String string = blurEditActivity.getString(R.string.ml_kit_module_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(blurEditActivity, string);
                    return;
                } else {
                    String string2 = blurEditActivity.getString(R.string.please_turn_on_internet_and_try_again);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(blurEditActivity, string2);
                    return;
                }
            default:
                if (z) {
                    BitmapHolder resource = blurEditActivity.resource;
                    try {
                        Bitmap bitmap = blurEditActivity.bitmap;
                        // Proceeds when the activity's bitmap is null or not yet recycled, then
                        // also needs both bitmap and resource to be non-null; otherwise nothing
                        // runs.
                        if (bitmap == null || !bitmap.isRecycled()) {
                            Bitmap bitmap2 = blurEditActivity.bitmap;
                            if (bitmap2 != null && resource != null) {
                                // MediaCallback of kind 15 receives the detection result, and a
                                // fresh kind-0 instance handles errors.
                                BitmapDetector bitmapDetector = new BitmapDetector(resource, new MediaCallback(15, blurEditActivity, resource, bitmap2), new BlurEditCallback(blurEditActivity, 0));
                                bitmapDetector.detect(bitmap2);
                            }
                        }
                        return;
                    } catch (OutOfMemoryError e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                        new BlurEditCallback(blurEditActivity, 0).invoke(new Exception(e));
                        return;
                    } catch (Exception e2) {
                        String message2 = e2.getMessage();
                        System.out.println((Object) message2);
                        new BlurEditCallback(blurEditActivity, 0).invoke(e2);
                        return;
                    }
                } else {
                    // The false case shows the ruler frame, then lets the network check report its
                    // outcome through a kind-1 instance.
                    RulerViews rulerViews = blurEditActivity.binding;
                    View view = rulerViews != null ? rulerViews.rulerFrame : null;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    GalleryUtils.checkNetworkConnection(blurEditActivity, new BlurEditCallback(blurEditActivity, 1));
                    return;
                }
        }
    }
}
