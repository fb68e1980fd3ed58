/*
 * Shows progress on a notification dialog, using the size of the adapter's current selection as
 * the total and the stored position as the current step.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that updates the progress notification
 * based on the number of selected items in the adapter.
 */
public final class ItemCountUpdateTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Receives the total and position through showProgress.
     */
    public final ProgressNotificationDialog notifier;
    public final MediaListActivity activity;
    /**
     * Passed unchanged as showProgress's second argument.
     */
    public final int position;

    public ItemCountUpdateTask(ProgressNotificationDialog notifier, MediaListActivity activity,
                        int i, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.notifier = notifier;
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance with the same dialog, activity and position.
        return new ItemCountUpdateTask(notifier, activity, position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with Unit.
        return ((ItemCountUpdateTask) create(
                (CoroutineScope) scope, (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        // The selection size is read when the coroutine runs, so it reflects any change made since
        // launch.
        GalleryAdapter2 adapter = activity.adapter;
        int totalItems = 0;
        // A null adapter or null selection gives a total of 0 instead of failing.
        if (adapter != null && adapter.selectedModels != null) {
            totalItems = adapter.selectedModels.size();
        }

        int i = position;
        // Example: 5 selected models and position 2 call showProgress(5, 2).
        notifier.showProgress(totalItems, i);

        return Unit.INSTANCE;
    }
}
