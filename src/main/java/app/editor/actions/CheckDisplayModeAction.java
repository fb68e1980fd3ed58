package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine action that checks the view mode and re-applies the view mode layout when it matches.
 */
public final class CheckDisplayModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MediaFullScreenActivity activity;
    
    public CheckDisplayModeAction(MediaFullScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }
    
    /**
     * Creates a new instance of this action.
     * 
     * @param value The receiver value (not used)
     * @param continuation The completion continuation
     * @return A new instance of this action
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies only the captured activity; the value argument is ignored.
        return new CheckDisplayModeAction(activity, continuation);
    }
    
    /**
     * Invokes the action as a suspending function.
     * 
     * @param scope The coroutine scope
     * @param continuation The continuation
     * @return The result of the coroutine execution
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckDisplayModeAction) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
    
    /**
     * Applies the view mode layout if the current view mode matches.
     * 
     * @param result The result of the coroutine execution
     * @return The result of the operation
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before viewMode is read.
        ResultKt.throwOnFailure(result);
        
        MediaFullScreenActivity activity = this.activity;
        // viewMode is read once. isFullscreen matters only for mode 2, while the HIDDEN_IMAGE
        // match applies in any fullscreen state. Short-circuiting means the resource is read only
        // when the mode-2 test fails.
        int viewMode = activity.viewMode;
        
        // Mode 2 outside fullscreen, or the hidden-image mode
        if ((viewMode == 2 && !activity.isFullscreen) || viewMode == activity
            .getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
            // Any other mode leaves the layout untouched.
            activity.applyViewModeLayout();
        }
        
        return Unit.INSTANCE;
    }
}
