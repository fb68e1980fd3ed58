/*
 * Coroutine body that finishes a hide, unhide or restore of one item in a full-screen media
 * activity. It removes the item at the given position from the adapter's mediaList and notifies
 * the removal, hides the separator, refreshes the ad view when it is visible, and shows a toast
 * picked from viewMode and isFullscreen. It then either refreshes the list and updates the current
 * item's info, or, when the list is empty or missing, refreshes and shows the empty state.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MainViews;
import app.gallery.ui.FullMediaAdapter;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class RemoveItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFullScreenActivity activity;
    /**
     * A negative position skips the removal and the in-range refresh, but the toast and the steps
     * after it still run.
     */
    public final int position;

    public RemoveItemCoroutine(int i, MediaFullScreenActivity mediaFullScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.position = i;
        this.activity = mediaFullScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveItemCoroutine(this.position, this.activity, continuation);
    }

    @Override
// kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RemoveItemCoroutine removeItemCoroutine = (RemoveItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.position;
        MediaFullScreenActivity activity = this.activity;
        // The position must be below the list size here, since ArrayList.remove throws
        // IndexOutOfBoundsException otherwise.
        if (i >= 0) {
            FullMediaAdapter fullMediaAdapter = activity.galleryData;
            if (fullMediaAdapter != null) {
                ArrayList arrayList = fullMediaAdapter.mediaList;
                if (arrayList != null) {
                    GalleryModel galleryModel = (GalleryModel) arrayList.remove(i);
                }
            }
            RecyclerView.Adapter adapter = activity.galleryData;
            if (adapter != null) {
                // Sent even when the list itself was null, as long as the adapter exists.
                adapter.notifyItemRemoved(i);
            }
        }
        MainViews mainViews = activity.binding;
        if (mainViews != null) {
            view = (FrameLayout) mainViews.separatorView;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(8);
        }
        MainViews mainViews2 = activity.binding;
        if (mainViews2 != null) {
            Intrinsics.checkNotNull(mainViews2);
            // relAdView must be non-null once the binding exists; the check throws otherwise.
            RelativeLayout relativeLayout = (RelativeLayout) mainViews2.relAdView;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "relAdView");
            // 0 is View.VISIBLE, so a hidden ad view is left untouched.
            if (relativeLayout.getVisibility() == 0) {
                activity.refreshAdView();
            }
        }
        activity.getClass();
        // viewMode 2 picks the restore text in fullscreen and the unhide text otherwise; any other
        // viewMode shows the hide text.
        if (activity.viewMode == 2) {
            if (activity.isFullscreen) {
                String string = activity.getString(R.string.successfully_restore);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(activity, string);
            } else {
                String string = activity.getString(R.string.successfully_unhide);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(activity, string);
            }
        } else {
            String string2 = activity.getString(R.string.successfully_hide);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(activity, string2);
        }
        FullMediaAdapter fullMediaAdapter2 = activity.galleryData;
        ArrayList arrayList2;
        if (fullMediaAdapter2 != null && (arrayList2 = fullMediaAdapter2.mediaList) != null && !arrayList2.isEmpty()) {
            if (i >= 0) {
                FullMediaAdapter fullMediaAdapter3 = activity.galleryData;
                ArrayList arrayList3;
                int size;
                if (fullMediaAdapter3 != null && (arrayList3 = fullMediaAdapter3.mediaList) != null) {
                    size = arrayList3.size();
                } else {
                    size = 0;
                }
                // Refreshes only when the position still points at an item after removal: removing
                // index 1 of 3 leaves size 2 and 1 < 2 redraws, while removing index 2 leaves 2 <
                // 2 false and skips it.
                if (i < size) {
                    try {
                        RecyclerView.Adapter adapter3 = activity.galleryData;
                        if (adapter3 != null) {
                            adapter3.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        System.out.println((Object) e.getMessage());
                    }
                }
            }
            // Called for any non-empty list, whatever the position.
            activity.updateCurrentItemInfo();
        } else {
            // A null adapter, a null list or an empty list all end here.
            RecyclerView.Adapter adapter2 = activity.galleryData;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            activity.showEmptyState();
        }
        return Unit.INSTANCE;
    }
}
