/*
 * Shows the corrupted-video toast on the given activity as a coroutine body that runs straight
 * through without suspending. create rebuilds the lambda around the same activity with a new
 * continuation, invoke goes through create and then runs invokeSuspend with Unit, and
 * invokeSuspend rethrows a failed start result before touching the UI.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

/**
 * Shows a toast notification for corrupted videos.
 */
public final class ShowCorruptedVideoToast extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MediaFullScreenActivity activity;
    
    public ShowCorruptedVideoToast(MediaFullScreenActivity activity, 
            Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored because the body needs only the captured activity.
        return new ShowCorruptedVideoToast(activity, completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowCorruptedVideoToast) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        MediaFullScreenActivity activity = this.activity;
        String string = activity.getString(R.string.toast_corrupted_video);
        // Throws if the string lookup returned null, so the toast is never shown with a null
        // message.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(activity, string);
        
        return Unit.INSTANCE;
    }
}
