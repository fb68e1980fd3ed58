/*
 * Reads the activity's mediaPath when the coroutine body runs and hands it, wrapped in a
 * MenuActionLambda callback, to SdCardUtils.openDocumentTreePicker. The body does nothing else and
 * never suspends, so building the callback and opening the picker happen in one step; what the
 * callback does later is decided by MenuActionLambda.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.SdCardUtils;

/**
 * Coroutine action that hands the activity's media path and a menu callback to SdCardUtils.
 */
public final class ShowOptionsMenuAction extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MediaFullScreenActivity activity;
    
    public ShowOptionsMenuAction(MediaFullScreenActivity activity, 
            Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowOptionsMenuAction(activity, completion);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowOptionsMenuAction) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        MediaFullScreenActivity activity = this.activity;
        // Read when the body runs, not at construction, so a path changed after launch but before
        // the body runs is the one passed on.
        String externalCardPath = activity.mediaPath;
        // The activity, the path and the constant 3 are all the callback receives; this action
        // keeps no reference to it.
        MenuActionLambda callback = new MenuActionLambda(activity, externalCardPath, 3);
        SdCardUtils.openDocumentTreePicker(activity, callback);
        
        return Unit.INSTANCE;
    }
}
