/*
 * Coroutine body that puts a newly produced bitmap into the preview image and then hides the
 * loading overlay. The new bitmap is shown only if the activity's originalBitmap is absent or not
 * recycled; the overlay is hidden in every case. create, invoke and invokeSuspend have the same
 * suspend-lambda shape as the other tasks in this package, and the work finishes in one call.
 */
package app.photoedit.task;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ShowBitmapPreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PhotoEditActivity activity;

    public ShowBitmapPreview(PhotoEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        return new ShowBitmapPreview(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBitmapPreview) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity editActivity = this.activity;
        Bitmap currentBitmap = editActivity.originalBitmap;
        // The preview is only updated while the current bitmap is still usable
        Bitmap bitmap = (currentBitmap == null || !currentBitmap.isRecycled()) ? this.bitmap : null;
        if (bitmap != null) {
            View previewView;
            // The preview is reached through holder.previewImage. A missing holder or view skips
            // it without error.
            ActivityPanelHolder holder = editActivity.viewHolder;
            if (holder != null) {
                previewView = holder.previewImage;
            } else {
                previewView = null;
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) previewView;
            if (appCompatImageView != null) {
                appCompatImageView.setImageBitmap(bitmap);
            }
        }
        // The overlay is hidden outside the if, so the loading state ends even when the preview
        // was skipped.
        View overlay;
        ActivityPanelHolder holder = this.activity.viewHolder;
        if (holder != null) {
            overlay = holder.loadingOverlay;
        } else {
            overlay = null;
        }
        FrameLayout frameLayout = (FrameLayout) overlay;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
