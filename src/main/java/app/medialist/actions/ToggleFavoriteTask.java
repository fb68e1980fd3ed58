/*
 * Finishes a favourite or unfavourite action on the media list screen. It dismisses the progress
 * dialog, then posts an ItemsEvent on the default EventBus carrying the selected models whose
 * favourite flag equals the requested state. Next it clears the activity's loading state, logs an
 * analytics event and shows a toast chosen by that state. Clearing isBusy is the last step.
 */
package app.medialist.actions;

import app.analytics.AnalyticsLogger;
import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

public final class ToggleFavoriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog $progressDialog;
    /**
     * True for add-to-favourites, false for remove; this picks the filter, the event flag, the
     * analytics name and the toast.
     */
    public final boolean $favorite;
    public final MediaListActivity this$0;

    public ToggleFavoriteTask(ProgressNotificationDialog progressNotificationDialog, MediaListActivity mediaListActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = progressNotificationDialog;
        this.$favorite = z;
        this.this$0 = mediaListActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.$progressDialog.dismissAndCancel();
        EventBus instance = EventBus.getDefault();
        GalleryAdapter2 adapter = this.this$0.adapter;
        ArrayList selected;
        ArrayList matching;
        // A missing adapter or selection gives an event with no items, and the remaining steps
        // still run.
        if (adapter != null && (selected = adapter.selectedModels) != null) {
            matching = new ArrayList();

            // keep the selected models whose favourite state matches the requested one
            for (Object element : selected) {
                boolean isFavorite = ((GalleryModel) element).isFavorite();
                // With favourite true, only models already marked favourite are kept. With false,
                // only those not marked are kept.
                if (this.$favorite ? isFavorite : !isFavorite) {
                    matching.add(element);
                }
            }
        } else {
            matching = new ArrayList();
        }

        ItemsEvent event = new ItemsEvent();
        // The event gets its own copy of the matches.
        event.items = new ArrayList(matching);
        // Lets receivers tell an add from a remove.
        event.selected = this.$favorite;
        instance.post(event);

        this.this$0.setLoading(false);

        if (this.$favorite) {
            String eventName = this.this$0.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_FAV_EVENT);
            AnalyticsLogger.logEvent(null, eventName);

            String message = this.this$0.getString(R.string.selected_media_files_successfully_add_in_favorites);
            GalleryUtils.showToast(this.this$0, message);
        } else {
            String eventName = this.this$0.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_UNFAV_EVENT);
            AnalyticsLogger.logEvent(null, eventName);

            String message = this.this$0.getString(R.string.selected_media_files_successfully_remove_in_favorites);
            GalleryUtils.showToast(this.this$0, message);
        }

        // Reset last, after the event, the loading state and the toast.
        this.this$0.isBusy = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Rebuilds the task with the same dialog, activity and flag for the new continuation.
        return new ToggleFavoriteTask(this.$progressDialog, this.this$0, this.$favorite, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on the calling thread with Unit as the result.
        ToggleFavoriteTask task = (ToggleFavoriteTask) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
