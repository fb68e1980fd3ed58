/*
 * Coroutine body that decodes the file at the activity's imagePath into resultBitmap and then
 * calls AdjustBrushEditActivity.showResultImage in the same coroutine. Unlike
 * LoadBitmapAndShowTask, it does not launch a second coroutine to display it. Exceptions are
 * printed and swallowed, and the body returns Unit either way.
 */
package app.editor.actions;

import android.graphics.BitmapFactory;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBitmapFromFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public LoadBitmapFromFileTask(AdjustBrushEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBitmapFromFileTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapFromFileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdjustBrushEditActivity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            activity.resultBitmap = BitmapFactory.decodeFile(activity.imagePath);
            // Runs on whatever dispatcher started this coroutine, after the decode, so it sees the
            // new resultBitmap, null included.
            AdjustBrushEditActivity.showResultImage(activity);
        } catch (Exception e) {
            // A failed load only prints output; callers receive Unit and cannot tell that it
            // failed.
            String message = e.getMessage();
            System.out.println((Object) message);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
