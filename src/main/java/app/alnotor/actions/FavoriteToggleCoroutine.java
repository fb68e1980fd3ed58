/*
 * Finishes a favorite or unfavorite action on the list screen: it dismisses the progress dialog,
 * then logs an analytics event and shows a toast, both chosen by the favorite flag. It then posts
 * an ItemsEvent carrying the selected models whose favorite state now matches that flag, and ends
 * by clearing the activity's loading and processing state. create copies the three captured values
 * into a new instance bound to the given continuation, and invoke runs that instance's body
 * straight away and returns Unit.
 */
package app.alnotor.actions;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.concurrent.EventBus;
import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Progress dialog shown while the toggle ran; it is dismissed before any toast or event.
     */
    public final ProgressNotificationDialog owner;
    /**
     * True for add-to-favorites and false for remove; it picks the event name, the toast text,
     * which selected items are reported and the ItemsEvent's selected flag.
     */
    public final boolean favorite;
    public final AlnoTorListActivity activity;

    public FavoriteToggleCoroutine(ProgressNotificationDialog progressNotificationDialog, boolean z, AlnoTorListActivity alnoTorListActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.favorite = z;
        this.activity = alnoTorListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.favorite;
        AlnoTorListActivity alnoTorListActivity = this.activity;
        return new FavoriteToggleCoroutine(this.owner, z, alnoTorListActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, otherwise
        // these casts throw ClassCastException.
        FavoriteToggleCoroutine favoriteToggleCoroutine = (FavoriteToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoriteToggleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so none of the UI steps
        // below run in that case.
        ResultKt.throwOnFailure(obj);
        this.owner.dismissAndCancel();
        boolean z = this.favorite;
        final AlnoTorListActivity activity = this.activity;
        if (z) {
            String string = activity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_FAV_EVENT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AnalyticsLogger.logEvent(null, string);
            GalleryUtils.showToast(activity, activity.getString(R.string.selected_media_files_successfully_add_in_favorites));
        } else {
            String string2 = activity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_UNFAV_EVENT);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            AnalyticsLogger.logEvent(null, string2);
            String string3 = activity.getString(R.string.selected_media_files_successfully_remove_in_favorites);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            GalleryUtils.showToast(activity, string3);
        }
        EventBus eventBus = EventBus.getInstance();
        GalleryAdapter2 galleryAdapter = activity.adapter;
        // A missing adapter gives a null list, which produces an ItemsEvent with an empty list
        // rather than an exception.
        ArrayList arrayList2 = galleryAdapter == null ? null : galleryAdapter.selectedModels;
        // Keep the selected items whose favorite state matches the applied action
        ArrayList arrayList = new ArrayList();
        if (arrayList2 != null) {
            for (Object obj2 : arrayList2) {
                boolean favorite = ((GalleryModel) obj2).isFavorite();
                // With z true, a model whose isFavorite() returns true is kept; with z false, only
                // models returning false are kept, e.g. three selected models of which one is a
                // favorite give one item when adding and two when removing.
                if (z ? favorite : !favorite) {
                    arrayList.add(obj2);
                }
            }
        }
        // The event carries a new list built from the filtered models, not the filter list itself.
        ArrayList arrayList3 = new ArrayList(arrayList);
        ItemsEvent itemsEvent = new ItemsEvent();
        itemsEvent.items = arrayList3;
        itemsEvent.selected = z;
        eventBus.post(itemsEvent);
        // Loading and the processing flag are reset only after the event has been posted.
        activity.setLoading(false);
        activity.isProcessing = false;
        return Unit.INSTANCE;
    }
}
