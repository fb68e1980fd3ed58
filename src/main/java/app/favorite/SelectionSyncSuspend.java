/*
 * Coroutine body that sends the activity's current selection count and a fixed position to a
 * ProgressNotificationDialog; the count is read from selectedModels when the body runs, not when
 * the object is built.
 */
package app.favorite;

import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;

import app.gallery.adapter.GalleryAdapter2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;

public final class SelectionSyncSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteActivity activity;
    public final ProgressNotificationDialog dialog;
    public final int position;

    public SelectionSyncSuspend(ProgressNotificationDialog progressNotificationDialog, FavoriteActivity favoriteActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.dialog = progressNotificationDialog;
        this.activity = favoriteActivity;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionSyncSuspend(this.dialog, this.activity, this.position, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectionSyncSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries an exception. The body has no suspension point,
        // so it finishes in this one call and returns Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        ProgressNotificationDialog progressNotificationDialog = this.dialog;
        GalleryAdapter2 galleryAdapter2 = this.activity.adapter;
        ArrayList selectedModels;
        int selectedCount;
        // A missing adapter or selection list reports 0 selected.
        if (galleryAdapter2 != null && (selectedModels = galleryAdapter2.selectedModels) != null) {
            selectedCount = selectedModels.size();
        } else {
            selectedCount = 0;
        }
        progressNotificationDialog.showProgress(selectedCount, this.position);
        return Unit.INSTANCE;
    }
}
