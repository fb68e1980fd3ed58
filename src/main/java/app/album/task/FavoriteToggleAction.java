/*
 * Finishes a favorite or unfavorite request on the all-media screen as a coroutine body that runs
 * straight through. It dismisses the progress dialog, then posts an ItemsEvent on the default
 * EventBus that describes the affected selection. It then clears the fragment's selection, logs an
 * analytics event and, while the screen is still showing, shows a confirmation toast.
 * addToFavorites picks the direction for each of these steps. invoke builds a fresh copy through
 * create and runs invokeSuspend with Unit, so each launch works on its own instance that holds the
 * same dialog, fragment and flag.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

public final class FavoriteToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog repository;
    public final AllMediaFragment fragment;
    /**
     * True marks the selected items as favorites and false unmarks them; it drives the filter, the
     * event's selected flag, the analytics key and the toast text.
     */
    public final boolean addToFavorites;

    public FavoriteToggleAction(ProgressNotificationDialog progressNotificationDialog, AllMediaFragment allMediaFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.repository = progressNotificationDialog;
        this.fragment = allMediaFragment;
        this.addToFavorites = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteToggleAction(this.repository, this.fragment, this.addToFavorites, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteToggleAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise obj is ignored, since
        // the body has no suspension point and completes in this one call.
        ResultKt.throwOnFailure(obj);
        // Dismissed first, so the dialog closes even when there is no adapter or selection.
        this.repository.dismiss();
        EventBus bus = EventBus.getDefault();
        AllMediaFragment allMediaFragment = this.fragment;
        GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
        boolean z = this.addToFavorites;
        ArrayList selectedItems;
        // A missing adapter or selection list falls back to an empty list, so the event is still
        // posted, just with no items.
        if (galleryAdapter != null && galleryAdapter.selectedItems != null) {
            selectedItems = new ArrayList();
            for (Object item : galleryAdapter.selectedItems) {
                boolean favorite = ((GalleryModel) item).isFavorite();
                // keep only the items whose favorite state matches the requested one
                if (z ? favorite : !favorite) {
                    selectedItems.add(item);
                }
            }
        } else {
            selectedItems = new ArrayList();
        }
        // The event gets its own list instance, separate from the adapter's selection container.
        ArrayList selectedItemsCopy = new ArrayList(selectedItems);
        ItemsEvent itemsErent = new ItemsEvent();
        itemsErent.items = selectedItemsCopy;
        // Carries the requested direction; for example, an unfavorite request takes the branch
        // with z false, keeps the items that are currently not favorite and posts them with
        // selected false.
        itemsErent.selected = z;
        bus.post(itemsErent);
        // Runs only after the event is posted, when the item list has already been copied out of
        // the adapter's selection.
        allMediaFragment.clearSelection();
        if (this.addToFavorites) {
            String string = allMediaFragment.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_FAV_EVENT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Logged whether or not the toast below can be shown.
            AnalyticsLogger.logEvent(null, string);
            // The toast needs a live host: the fragment must be attached and have an activity, and
            // GalleryUtils.isActivityRunning must pass; otherwise the toast is skipped without
            // error.
            if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                FragmentActivity requireActivity = allMediaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                if (GalleryUtils.isActivityRunning(requireActivity)) {
                    FragmentActivity requireActivity2 = allMediaFragment.requireActivity();
                    String string2 = allMediaFragment.getString(R.string.selected_media_files_successfully_add_in_favorites);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(requireActivity2, string2);
                }
            }
        } else {
            // Mirrors the favorite branch, using the unfavorite analytics key and the removal
            // message.
            String string3 = allMediaFragment.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_UNFAV_EVENT);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            AnalyticsLogger.logEvent(null, string3);
            if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                FragmentActivity requireActivity3 = allMediaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                if (GalleryUtils.isActivityRunning(requireActivity3)) {
                    FragmentActivity requireActivity4 = allMediaFragment.requireActivity();
                    String string4 = allMediaFragment.getString(R.string.selected_media_files_successfully_remove_in_favorites);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    GalleryUtils.showToast(requireActivity4, string4);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
