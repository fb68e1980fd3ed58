/*
 * Puts the activity's previewBitmap into both the deleteImage and shareImage views of its binding.
 * PrepareEditedImageTask launches this coroutine after it fills that field.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.binding.MainLayoutBinding;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

public final class ShowResultBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public ShowResultBitmapTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowResultBitmapTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the sibling tasks, invoke returns invokeSuspend's own result, which is always
        // Unit here.
        return ((ShowResultBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.activity.previewBitmap;
        // Only a non-null recycled bitmap is skipped. A null previewBitmap still passes, so both
        // views get setImageBitmap(null) and are cleared, while a live bitmap is shown in both.
        if (!(bitmap != null && bitmap.isRecycled())) {
            MainLayoutBinding mainLayoutBinding = this.activity.binding;
            if (mainLayoutBinding != null) {
                mainLayoutBinding.deleteImage.setImageBitmap(this.activity.previewBitmap);
                // The binding is read again before the second view, and a null there also throws
                // UninitializedPropertyAccessException naming binding.
                MainLayoutBinding mainLayoutBinding2 = this.activity.binding;
                if (mainLayoutBinding2 != null) {
                    mainLayoutBinding2.shareImage.setImageBitmap(this.activity.previewBitmap);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // A missing binding is an error here, not a silent skip.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
