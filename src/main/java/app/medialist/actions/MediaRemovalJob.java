package app.medialist.actions;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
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
 * The media list's favourite job (bottom menu, MediaListActionHandler id 5), on the IO scope: each
 * selected item whose flag differs is marked (or unmarked) as a favourite on its model and in the
 * gallery table, and the progress dialog shows the count done. The dialog's cancel sets
 * cancelled's element (FlagSetLambda 14), which stops the job after the current item. At the end
 * ToggleFavoriteTask closes the dialog, posts the items and clears the busy flag on the main scope.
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
        GalleryAdapter2 adapter = activity.adapter;
        ArrayList selected = new ArrayList();
        if (adapter != null && adapter.selectedModels != null) {
            selected.addAll(adapter.selectedModels);
        }
        GalleryDatabase database = GalleryDatabaseProvider.getDatabase(activity);
        GalleryDao dao = database != null ? database.imageDao() : null;
        int total = selected.size();
        for (int i = 0; i < total; i++) {
            GalleryModel model = (GalleryModel) selected.get(i);
            if (model.isFavorite() != favorite) {
                model.setFavorite(favorite);
                if (dao != null) {
                    dao.updateFavorite(model.getId(), favorite);
                }
            }
            final int done = i + 1;
            activity.runOnUiThread(() -> progressDialog.showProgress(total, done));
            if (cancelled.element) {
                break;
            }
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ToggleFavoriteTask(progressDialog, activity, favorite, null));
        return Unit.INSTANCE;
    }
}
