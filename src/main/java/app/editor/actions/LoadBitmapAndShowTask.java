/*
 * Coroutine body that decodes the file at the activity's imagePath into its resultBitmap field,
 * then launches ShowLoadedBitmapTask on GalleryUtils.mediaScope to place that bitmap in the share
 * image view. The two coroutines share state only through activity.resultBitmap, so the decode has
 * to finish before the launch. Any exception is printed and swallowed, and the body still returns
 * Unit.
 */
package app.editor.actions;

import android.graphics.BitmapFactory;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadBitmapAndShowTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public LoadBitmapAndShowTask(AdjustBrushEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBitmapAndShowTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapAndShowTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdjustBrushEditActivity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // decodeFile returns null for an unreadable or non-image file rather than throwing, so
            // resultBitmap can be null and the launched task then shows null.
            activity.resultBitmap = BitmapFactory.decodeFile(activity.imagePath);
            // Display the decoded bitmap from a separate coroutine
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLoadedBitmapTask(activity, null));
        } catch (Exception e) {
            // On failure nothing is launched, so the image view keeps whatever it showed before.
            String message = e.getMessage();
            System.out.println((Object) message);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
