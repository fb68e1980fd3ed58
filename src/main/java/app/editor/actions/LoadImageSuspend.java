/*
 * Prepares the removal editor once a preview bitmap is available, then sets up the segmenter. The
 * activity's previewBitmap goes into deleteImage, which is made visible, while editImage and the
 * ZoomImageView in thirdPanel are hidden. A segmenter with category and confidence masks is then
 * built, stored in the activity's bitmapHolder and passed to ModuleInstaller.checkAndInstall
 * together with two callbacks on the same activity. If setup throws, the holder is closed and
 * cleared, the overlay is hidden and an error toast is shown, and only an OutOfMemoryError also
 * finishes the activity.
 */
package app.editor.actions;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.splash.AdBaseActivity;
import app.binding.MainLayoutBinding;
import app.gallery.task.GalleryUtils;
import app.text.holder.BitmapHolder;
import app.segmenter.SegmenterSettings;
import app.segmenter.options.SegmenterOptionsBuilder;
import app.segmentation.SegmenterFactory;
import com.lanrofen.custom.ZoomImageView;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import app.gallery.task.ModuleInstaller;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadImageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public LoadImageSuspend(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImageSuspend(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object called) {
        LoadImageSuspend removeAIEditLoadImageTask = (LoadImageSuspend) create((CoroutineScope) obj, (Continuation) called);
        Unit unit = Unit.INSTANCE;
        removeAIEditLoadImageTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        // binding is a late-initialised field: if it is still unset, the Intrinsics call throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached. The
        // same check is repeated before each later access.
        MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
        if (mainLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = mainLayoutBinding.deleteImage;
        // previewBitmap may be null; setImageBitmap(null) then leaves the view with no image.
        Bitmap bitmap = removeAIEditActivity.previewBitmap;
        imageView.setImageBitmap(bitmap);
        MainLayoutBinding mainLayoutBinding2 = removeAIEditActivity.binding;
        if (mainLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = mainLayoutBinding2.deleteImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivSelectedImage");
        imageView2.setVisibility(View.VISIBLE);
        MainLayoutBinding mainLayoutBinding3 = removeAIEditActivity.binding;
        if (mainLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView3 = mainLayoutBinding3.editImage;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivBackgroundColor");
        imageView3.setVisibility(View.GONE);
        MainLayoutBinding mainLayoutBinding4 = removeAIEditActivity.binding;
        if (mainLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ZoomImageView zoomImageView = (ZoomImageView) mainLayoutBinding4.thirdPanel;
        Intrinsics.checkNotNullExpressionValue(zoomImageView, "ivBackgroundImg");
        zoomImageView.setVisibility(View.GONE);
        try {
            // Both masks are set on the settings before the builder is made from them, so they
            // take effect in the segmenter that SegmenterFactory.create returns.
            SegmenterSettings settings = new SegmenterSettings();
            settings.categoryMask = true;
            settings.confidenceMask = true;
            // The holder is stored on the activity before checkAndInstall runs, so the catch
            // blocks below can close it if that call throws.
            removeAIEditActivity.bitmapHolder = SegmenterFactory.create(new SegmenterOptionsBuilder(settings));
            // Action 0 of RemoveAIEditActions launches RemoveAIEditDialogCoroutine on mediaScope;
            // RemoveAIEditCallback2 gets id 3.
            ModuleInstaller.checkAndInstall(removeAIEditActivity, removeAIEditActivity.bitmapHolder, new RemoveAIEditCallback2(removeAIEditActivity, 3), new RemoveAIEditActions(removeAIEditActivity, 0));
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; this
            // branch ends by finishing the activity.
            System.out.println((Object) e.getMessage());
            BitmapHolder closeable = removeAIEditActivity.bitmapHolder;
            // The null check covers a failure raised before any holder was stored.
            if (closeable != null) {
                closeable.close();
            }
            removeAIEditActivity.bitmapHolder = null;
            MainLayoutBinding mainLayoutBinding5 = removeAIEditActivity.binding;
            if (mainLayoutBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = (FrameLayout) mainLayoutBinding5.overlayView;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "fullScreenOverlay");
            // overlayView is the view that ShowOverlaySuspend makes visible; it is hidden here so
            // that it does not stay over the screen after the failure.
            frameLayout.setVisibility(View.GONE);
            String string = removeAIEditActivity.getString(R.string.ml_kit_module_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(removeAIEditActivity, string);
            AdBaseActivity.finishActivity(removeAIEditActivity);
        } catch (Exception e2) {
            // Any other Exception gets the same cleanup and toast, but the activity stays open.
            System.out.println((Object) e2.getMessage());
            BitmapHolder closeable2 = removeAIEditActivity.bitmapHolder;
            if (closeable2 != null) {
                closeable2.close();
            }
            removeAIEditActivity.bitmapHolder = null;
            MainLayoutBinding mainLayoutBinding6 = removeAIEditActivity.binding;
            if (mainLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout2 = (FrameLayout) mainLayoutBinding6.overlayView;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "fullScreenOverlay");
            frameLayout2.setVisibility(View.GONE);
            String string2 = removeAIEditActivity.getString(R.string.ml_kit_module_error);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(removeAIEditActivity, string2);
        }
        // Returns Unit on every handled path; an OutOfMemoryError or Exception from the try block
        // is handled here and not passed on to the caller.
        return Unit.INSTANCE;
    }
}
