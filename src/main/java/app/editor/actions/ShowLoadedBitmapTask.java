/*
 * Coroutine body that puts the activity's resultBitmap into the share image view of the binding.
 * The load tasks launch it after filling that field. It does nothing when the binding or the image
 * view is null.
 */
package app.editor.actions;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.binding.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadedBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public ShowLoadedBitmapTask(AdjustBrushEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadedBitmapTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadedBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdjustBrushEditActivity activity = this.activity;
        MainLayoutBinding mainLayoutBinding = activity.binding;
        // A null binding or image view skips display without any error or retry.
        if (mainLayoutBinding != null) {
            AppCompatImageView shareImage = mainLayoutBinding.shareImage;
            if (shareImage != null) {
                // The field is read when this body runs, not when it was launched, so it shows
                // whatever value resultBitmap holds at that moment.
                shareImage.setImageBitmap(activity.resultBitmap);
            }
        }
        return Unit.INSTANCE;
    }
}
