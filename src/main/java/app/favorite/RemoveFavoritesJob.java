/*
 * Finishes a remove-from-favorites action on the favorites screen. It dismisses the progress
 * dialog, then posts an ItemsEvent carrying the selected models whose favorite flag is now false.
 * It also clears the selection, hides the drag-select UI, resets the refreshing flag, refreshes
 * the view state and shows a success toast. The event is posted before the selection is cleared,
 * and it carries its own list.
 */
package app.favorite;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;
import app.loading.DragSelectTouchListener;

public final class RemoveFavoritesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The progress dialog shown while the removal ran; it is dismissed first in invokeSuspend.
     */
    public final ProgressNotificationDialog $permissionState;
    public final FavoriteActivity this$0;

    public RemoveFavoritesJob(ProgressNotificationDialog progressNotificationDialog, FavoriteActivity favoriteActivity, Continuation continuation) {
        super(2, continuation);
        this.$permissionState = progressNotificationDialog;
        this.this$0 = favoriteActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveFavoritesJob(this.$permissionState, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveFavoritesJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$permissionState.dismissAndCancel();
        EventBus current = EventBus.getDefault();
        FavoriteActivity favoriteActivity = this.this$0;
        GalleryAdapter2 galleryAdapter2 = favoriteActivity.adapter;
        ArrayList arrayList;
        Collection filter;
        // Keep only the selected items that are no longer favorites
        if (galleryAdapter2 != null && (arrayList = galleryAdapter2.selectedModels) != null) {
            filter = new ArrayList();
            for (Object model : arrayList) {
                if (!((GalleryModel) model).isFavorite()) {
                    filter.add(model);
                }
            }
        } else {
            // With no adapter or no selection the filter is empty, and an event with no items is
            // still posted.
            filter = new ArrayList();
        }
        // The event gets a new list separate from selectedModels, so clearing the selection just
        // below does not empty the event's items.
        current.post(new ItemsEvent(new ArrayList(filter), false));
        GalleryAdapter2 galleryAdapter22 = favoriteActivity.adapter;
        ArrayList arrayList2;
        if (galleryAdapter22 != null && (arrayList2 = galleryAdapter22.selectedModels) != null) {
            arrayList2.clear();
        }
        DragSelectTouchListener dragSelectListener = favoriteActivity.dragSelectListener;
        dragSelectListener.hide();
        // refreshing is reset before updateViewState, so the view state is computed with the
        // activity no longer marked as refreshing.
        favoriteActivity.refreshing = false;
        FavoriteActivity.updateViewState(favoriteActivity);
        String string = favoriteActivity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.selected_media_files_successfully_remove_in_favorites);
        GalleryUtils.showToast(favoriteActivity, string);
        return Unit.INSTANCE;
    }
}
