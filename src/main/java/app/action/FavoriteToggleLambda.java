/*
 * Finishes adding selected items to favourites or removing them, on the colour-search screen. It
 * dismisses the progress dialog and gathers the adapter's selected items whose favourite flag
 * equals the requested state. It posts them, with that state, as an ItemsEvent on the default
 * EventBus. It then clears the loading state and selection mode and shows a toast worded for
 * adding or removing.
 */
package app.action;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.gallery.adapter.GalleryAdapter2;
import app.dialog.ProgressNotificationDialog;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;
import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchPhotoColorActivity activity;
    /**
     * The dialog that is dismissed at the start of the body.
     */
    public final ProgressNotificationDialog owner;
    /**
     * Chooses the filter applied to the selection and which confirmation string is shown, and is
     * carried in the posted event.
     */
    public final boolean addToFavorites;

    public FavoriteToggleLambda(ProgressNotificationDialog progressNotificationDialog, SearchPhotoColorActivity searchPhotoColorActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.activity = searchPhotoColorActivity;
        this.addToFavorites = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchPhotoColorActivity searchPhotoColorActivity = this.activity;
        boolean z = this.addToFavorites;
        // A fresh instance per start, carrying the same dialog, activity and flag.
        return new FavoriteToggleLambda(this.owner, searchPhotoColorActivity, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteToggleLambda invoke = (FavoriteToggleLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog is dismissed before the event is posted and before the screen state is reset.
        this.owner.dismissAndCancel();
        EventBus eventBus = EventBus.getDefault();
        GalleryAdapter2 galleryAdapter2 = this.activity.adapter;
        boolean z = this.addToFavorites;
        Iterable selectedModels;
        Collection matching;
        // With no adapter or no selection the list is empty, but the event is still posted and the
        // toast still shown.
        if (galleryAdapter2 != null && (selectedModels = galleryAdapter2.selectedModels) != null) {
            matching = new ArrayList<>();
            for (Object item : selectedModels) {
                boolean favorite = ((GalleryModel) item).isFavorite();
                // keep the selected items whose favourite flag matches the requested state
                if (z ? favorite : !favorite) {
                    matching.add(item);
                }
            }
        } else {
            matching = new ArrayList<>();
        }
        // The posted event gets its own ArrayList rather than the working collection.
        ArrayList list = new ArrayList<>(matching);
        eventBus.post(new ItemsEvent(list, z));
        this.activity.setLoading(false);
        // Selection mode is turned off only after the event has been posted.
        this.activity.isSelectionMode = false;
        if (this.addToFavorites) {
            SearchPhotoColorActivity searchPhotoColorActivity = this.activity;
            String string = searchPhotoColorActivity.getString(R.string.selected_media_files_successfully_add_in_favorites);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(searchPhotoColorActivity, string);
        } else {
            SearchPhotoColorActivity searchPhotoColorActivity2 = this.activity;
            String string2 = searchPhotoColorActivity2.getString(R.string.selected_media_files_successfully_remove_in_favorites);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(searchPhotoColorActivity2, string2);
        }
        return Unit.INSTANCE;
    }
}
