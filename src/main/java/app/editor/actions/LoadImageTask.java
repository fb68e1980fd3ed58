/*
 * Coroutine body that starts colorization setup for ColorizeActivity. It shows the source bitmap
 * in the binding's rightArrow image view, builds a segmenter with category mask and raw size
 * enabled, stores it in resourceHandle and hands it to ModuleInstaller.checkAndInstall with two
 * callbacks. If setup fails, it closes and clears resourceHandle, hides rulerFrame and shows the
 * module-error toast. An OutOfMemoryError also finishes the activity, while any other Exception
 * leaves it open. The body never suspends and returns Unit in one pass.
 */
package app.editor.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.binding3.RulerViews;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ModuleInstaller;
import app.segmenter.SegmenterSettings;
import app.text.holder.BitmapHolder;
import app.segmenter.options.SegmenterOptionsBuilder;
import app.segmentation.SegmenterFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadImageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ColorizeActivity activity;

    public LoadImageTask(ColorizeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImageTask(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadImageTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = activity;
        RulerViews rulerViews = colorizeActivity.binding;
        // binding may be null here; the bitmap is then simply not shown, and segmenter setup still
        // proceeds.
        AppCompatImageView appCompatImageView = rulerViews != null ? rulerViews.rightArrow : null;
        if (appCompatImageView != null) {
            appCompatImageView.setImageBitmap(colorizeActivity.sourceBitmap);
        }
        try {
            SegmenterSettings settings = new SegmenterSettings();
            settings.enableCategoryMask = true;
            settings.enableRawSize = true;
            ColorizeActivity activity2 = activity;
            // The handle is stored on the activity before checkAndInstall runs, so the catch
            // blocks below can still close it if checkAndInstall throws after creation.
            activity2.resourceHandle = SegmenterFactory.create(new SegmenterOptionsBuilder(settings));
            ModuleInstaller.checkAndInstall(activity2, activity2.resourceHandle, new ColorizeResultCallback(activity2, 3), new ColorizeActionCallback(activity2, 0));
        } catch (OutOfMemoryError e) {
            System.out.println((Object) e.getMessage());
            ColorizeActivity activity3 = activity;
            BitmapHolder closableResource = activity3.resourceHandle;
            if (closableResource != null) {
                closableResource.close();
            }
            // Cleared after closing, so the activity keeps no reference to a closed handle.
            activity3.resourceHandle = null;
            ColorizeActivity activity4 = activity;
            RulerViews rulerViews2 = activity4.binding;
            View view = rulerViews2 != null ? rulerViews2.rulerFrame : null;
            if (view != null) {
                // 8 is View.GONE, so the ruler frame is removed from layout, not just made
                // invisible.
                view.setVisibility(8);
            }
            ColorizeActivity activity5 = activity;
            String string = activity5.getString(R.string.ml_kit_module_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(activity5, string);
            // Runs after the toast is requested, so the message appears as the screen closes. Only
            // this branch finishes the activity.
            AdBaseActivity.finishActivity(activity4);
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            ColorizeActivity activity6 = activity;
            BitmapHolder closableResource2 = activity6.resourceHandle;
            if (closableResource2 != null) {
                closableResource2.close();
            }
            activity6.resourceHandle = null;
            ColorizeActivity activity7 = activity;
            RulerViews rulerViews3 = activity7.binding;
            View view2 = rulerViews3 != null ? rulerViews3.rulerFrame : null;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            ColorizeActivity activity8 = activity;
            String string2 = activity8.getString(R.string.ml_kit_module_error);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(activity8, string2);
        }
        return Unit.INSTANCE;
    }
}
