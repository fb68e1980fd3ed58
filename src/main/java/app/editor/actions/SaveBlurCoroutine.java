/*
 * Shows the activity's current bitmap on the rightArrow view and then sets up subject segmentation
 * for it. It enables the foreground confidence mask and the foreground bitmap in
 * SegmenterSettings, builds options, creates a segmenter through SegmenterFactory and stores it in
 * activity.resource. It then calls ModuleInstaller.checkAndInstall, with BlurEditCallback mode 2
 * and BlurEditAction mode 0 as callbacks. Any failure closes and clears the stored segmenter,
 * hides the ruler frame and shows the module-error toast. Only an OutOfMemoryError also finishes
 * the activity.
 */
package app.editor.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ModuleInstaller;
import app.text.holder.BitmapHolder;
import app.segmenter.SegmenterSettings;
import app.segmenter.options.SegmenterOptionsBuilder;
import app.binding3.RulerViews;
import app.segmentation.SegmenterFactory;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public SaveBlurCoroutine(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBlurCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBlurCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity activity = this.activity;
        RulerViews rulerViews = activity.binding;
        if (rulerViews != null) {
            AppCompatImageView appCompatImageView = rulerViews.rightArrow;
            if (appCompatImageView != null) {
                // This runs before the try block, so the image is shown even if segmenter setup
                // fails.
                appCompatImageView.setImageBitmap(activity.bitmap);
            }
        }

        try {
            SegmenterSettings segmenterSettings = new SegmenterSettings();
            segmenterSettings.enableForegroundConfidenceMask = true;
            segmenterSettings.enableForegroundBitmap = true;
            SegmenterOptionsBuilder subjectSegmenterOptions = new SegmenterOptionsBuilder(segmenterSettings);
            BitmapHolder segmenter = SegmenterFactory.create(subjectSegmenterOptions);
            // Stored before checkAndInstall so that, if checkAndInstall throws, the catch blocks
            // can still close this segmenter.
            activity.resource = segmenter;
            // BlurEditAction mode 0 queues ShowProgressCoroutine, which hides the ruler frame and
            // opens the progress dialog.
            ModuleInstaller.checkAndInstall(activity, segmenter, new BlurEditCallback(activity, 2), new BlurEditAction(activity, 0));
        } catch (OutOfMemoryError out) {
            String msg1 = out.getMessage();
            System.out.println(msg1);
            BitmapHolder resource = activity.resource;
            if (resource != null) {
                resource.close();
            }
            // Cleared after close, so a later null check treats the segmenter as absent instead of
            // reusing a closed one.
            activity.resource = null;
            RulerViews binding = activity.binding;
            View view = binding != null ? binding.rulerFrame : null;
            if (view != null) {
                // 8 is View.GONE, which hides the frame and frees its layout space.
                view.setVisibility(8);
            }
            String msg2 = activity.getString(R.string.ml_kit_module_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg2, "getString(...)");
            GalleryUtils.showToast(activity, msg2);
            AdBaseActivity.finishActivity(activity);
        } catch (Exception out) {
            String msg1 = out.getMessage();
            System.out.println(msg1);
            BitmapHolder resource = activity.resource;
            if (resource != null) {
                resource.close();
            }
            activity.resource = null;
            RulerViews binding = activity.binding;
            View view = binding != null ? binding.rulerFrame : null;
            if (view != null) {
                view.setVisibility(8);
            }
            String msg2 = activity.getString(R.string.ml_kit_module_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg2, "getString(...)");
            // No finishActivity here, so the user stays in the editor with the bitmap set above
            // still showing.
            GalleryUtils.showToast(activity, msg2);
        }
        return Unit.INSTANCE;
    }
}
