package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The media list's favourite job (bottom menu, MediaListActionHandler id 5) as its caller names
 * it: the coroutine that runs the first commit's FavoriteSyncJob on the IO scope (each selected
 * item whose flag differs is marked, or unmarked, as a favourite on its model and in the gallery
 * table, the progress dialog counts, the dialog's cancel (FlagSetLambda 14) stops it after the
 * current item, and ToggleFavoriteTask ends it on the main scope).
 */
public final class MediaRemovalJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaListActivity activity;
    public final boolean favorite;
    public final Ref.BooleanRef cancelled;
    public final ProgressNotificationDialog progressDialog;

    public MediaRemovalJob(MediaListActivity activity, boolean favorite, Ref.BooleanRef cancelled,
            ProgressNotificationDialog progressDialog, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.favorite = favorite;
        this.cancelled = cancelled;
        this.progressDialog = progressDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MediaRemovalJob(activity, favorite, cancelled, progressDialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaRemovalJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object done = new FavoriteSyncJob(activity, favorite, cancelled, progressDialog).run(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }

    private int label;
}
