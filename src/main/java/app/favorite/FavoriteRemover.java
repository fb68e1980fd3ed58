/*
 * Clears the favourite flag on a copy of the adapter's selected models, one model at a time, in
 * the gallery table and on the model itself. After each model it launches a job on the media scope
 * with the running count. When the loop ends or is stopped, it clears the activity's processing
 * flag and launches the final job.
 */
package app.favorite;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The unfavourite of the selection (FavoriteActionListener 5), on the IO scope: each selected
 * model loses its favourite flag in the gallery table, the dialog counts them, until the dialog's
 * cancel sets the flag; then RemoveFavoritesJob takes the unfavourited items off the list.
 */
public final class FavoriteRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteActivity activity;
    public final Ref.BooleanRef cancelled;
    public final ProgressNotificationDialog dialog;

    public FavoriteRemover(FavoriteActivity activity, Ref.BooleanRef cancelled, ProgressNotificationDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.cancelled = cancelled;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance holding the same activity, flag and dialog; invoke then runs its
        // body once.
        return new FavoriteRemover(activity, cancelled, dialog, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteRemover) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GalleryAdapter2 adapter = activity.adapter;
        // The copy keeps later changes to the selection out of the loop; a null adapter gives an
        // empty list, so only the final steps run.
        ArrayList<GalleryModel> selected = adapter != null ? new ArrayList<>(adapter.selectedModels) : new ArrayList<>();
        GalleryDao dao = activity.getViewModel().database.imageDao();
        int done = 0;
        for (GalleryModel model : selected) {
            // Read before each model, so models already handled stay unfavourited: a cancel after
            // 3 of 10 leaves 3 changed.
            if (cancelled.element) {
                break;
            }
            // With a null dao only the in-memory model changes.
            if (dao != null) {
                dao.updateFavorite(model.getId(), false);
            }
            model.setFavorite(false);
            // Counts from 1, so the first launch reports 1.
            done++;
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionSyncSuspend(dialog, activity, done, null));
        }
        // Reached whether the loop finished or was cancelled.
        activity.processing = false;
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFavoritesJob(dialog, activity, null));
        return Unit.INSTANCE;
    }
}
