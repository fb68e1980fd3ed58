/*
 * Updates the full screen viewer after one item is deleted, running once as a coroutine body that
 * never suspends. invokeSuspend removes the item at position from the adapter's list, posts events
 * for the deleted model, hides the overlay and shows a toast. It then either refreshes the
 * remaining items or calls finishIfEmpty when no list or no items are left. All steps sit in one
 * try block, so any exception prints its message and skips whatever steps remain.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.binding3.MainViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.EventBus;
import app.gallery.event.GalleryCarrier;
import app.gallery.event.GalleryListEvent;
import app.gallery.event.PlayEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.ui.FullMediaAdapter;

/** Updates the list, posts the deletion events and refreshes the screen after a media item was deleted. */
public final class DeleteImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Index of the deleted item in mediaList; a negative value leaves the list untouched and skips
     * both the per-row notification and the later full refresh.
     */
    public final int position;
    public final MediaFullScreenActivity activity;
    /**
     * The deleted item, sent out in the posted events.
     */
    public final GalleryModel model;

    public DeleteImageContinuation(int position, MediaFullScreenActivity activity, GalleryModel model, Continuation continuation) {
        super(2, continuation);
        this.position = position;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MediaFullScreenActivity activity = this.activity;
        GalleryModel model = this.model;
        return new DeleteImageContinuation(this.position, activity, model, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DeleteImageContinuation lambda = (DeleteImageContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int index = this.position;
        MediaFullScreenActivity activity = this.activity;
        // An exception at any step, for example remove with an index past the list end, prints its
        // message and skips the rest, including the events and the toast.
        try {
            if (index >= 0) {
                FullMediaAdapter galleryData = activity.galleryData;
                if (galleryData != null) {
                    ArrayList<GalleryModel> list = galleryData.mediaList;
                    if (list != null) {
                        list.remove(index);
                    }
                }
                RecyclerView.Adapter adapter = activity.galleryData;
                if (adapter != null) {
                    // Reports the single removed row to the RecyclerView adapter right after the
                    // list change.
                    adapter.notifyItemRemoved(index);
                }
            }
            MainViews binding = activity.binding;
            // The ad step runs only while overlayContainer is visible.
            if (binding != null && binding.overlayContainer.getVisibility() == View.VISIBLE) {
                activity.showNativeAdIfNeeded();
            }
            int mode = activity.viewMode;
            int hiddenId = activity.getResources().getInteger(R.integer.HIDDEN_IMAGE);
            GalleryModel mediaModel = this.model;
            // When viewMode equals the HIDDEN_IMAGE integer resource, the model is posted inside a
            // one-item list as a GalleryListEvent; otherwise it is posted as a GalleryCarrier.
            if (mode == hiddenId) {
                EventBus.getInstance().post(new GalleryListEvent(CollectionsKt.arrayListOf(new GalleryModel[]{mediaModel})));
            } else {
                EventBus.getInstance().post(new GalleryCarrier(mediaModel));
            }
            // PlayEvent is posted in both modes.
            EventBus.getInstance().post(new PlayEvent());
            activity.getClass();
            MainViews binding2 = activity.binding;
            View overlay;
            if (binding2 != null) {
                overlay = (FrameLayout) binding2.separatorView;
            } else {
                overlay = null;
            }
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
            // The toast is shown before the code chooses between refreshing and finishing.
            String deletedMsg = activity.getString(R.string.successfully_deleted);
            Intrinsics.checkNotNullExpressionValue(deletedMsg, "getString(...)");
            GalleryUtils.showToast(activity, deletedMsg);
            FullMediaAdapter galleryData = activity.galleryData;
            if (galleryData != null) {
                ArrayList<GalleryModel> list2 = galleryData.mediaList;
                // A missing adapter, a missing list or an empty list falls through to the finish
                // path below.
                if (list2 != null && !list2.isEmpty()) {
                    if (index >= 0) {
                        int itemCount = 0;
                        FullMediaAdapter currentData = activity.galleryData;
                        if (currentData != null) {
                            ArrayList<GalleryModel> list3 = currentData.mediaList;
                            if (list3 != null) {
                                itemCount = list3.size();
                            }
                        }
                        // Compares with the size after removal: deleting index 2 of 5 items leaves
                        // 4, and 2 < 4, so every row rebinds; deleting index 4 of 5 leaves 4 and
                        // skips the full refresh.
                        if (index < itemCount) {
                            // A failure here is caught locally, so updateCurrentItemInfo still
                            // runs.
                            try {
                                RecyclerView.Adapter adapter2 = activity.galleryData;
                                if (adapter2 != null) {
                                    adapter2.notifyDataSetChanged();
                                }
                            } catch (Exception e2) {
                                String message2 = e2.getMessage();
                                System.out.println((Object) message2);
                            }
                        }
                    }
                    // Returns early, so the finish path below runs only in the fall-through cases.
                    activity.updateCurrentItemInfo();
                    return Unit.INSTANCE;
                }
            }
            // Nothing left to show
            RecyclerView.Adapter adapter3 = activity.galleryData;
            // Rebinds the adapter before finishIfEmpty is called.
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
            activity.finishIfEmpty();
        } catch (Exception e3) {
            String message3 = e3.getMessage();
            System.out.println((Object) message3);
        }
        return Unit.INSTANCE;
    }
}
