/*
 * Rebuilds the duplicate-photo list of a DuplicatePhotoActivity as a coroutine body. It walks the
 * groups held by getGroupsTask(), appends a header string and the GalleryModel entries of each
 * qualifying group to activity.items, and then either hands that list to the adapter or switches
 * the screen to its empty state. It reads and writes the activity's items, adapter, binding and
 * task fields directly, and ends by clearing savedIndex and, when pendingAd is set, posting a
 * RangeEvent.
 */
package app.duplicate2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.concurrent.EventBus;
import app.crop.binding.AlbumGridItemBinding;
import app.adapter.DuplicatePhotoAdapter;
import app.gallery.event.RangeEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Fills the duplicate list with a header and the photos of every group,
 * then shows either the list or the empty state.
 */
public final class DuplicateGroupsLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DuplicatePhotoActivity activity;

    /**
     * The arity of 2 passed to super matches Function2; the activity is the only captured state
     * and is shared by every copy made in create.
     */
    public DuplicateGroupsLoader2(DuplicatePhotoActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start of the coroutine gets a fresh instance bound to the same activity and the
        // supplied continuation.
        return new DuplicateGroupsLoader2(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores obj and runs the body directly with Unit as the incoming result.
        return ((DuplicateGroupsLoader2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result handed in is a failure, before any list or view is touched.
        ResultKt.throwOnFailure(obj);
        
        // Called before the loop below appends to activity.items.
        DuplicatePhotoActivity.resetGroups(activity);
        // Only groups with more than one photo are listed, each behind a header line
        for (ArrayList list : activity.getGroupsTask().groups) {
            if (list.size() > 1) {
                // The number is the group's position in the full groups list, counting skipped
                // singletons, so groups of sizes [1, 3] give the second group the header "<group>
                // 2 (3 <images>)".
                activity.items.add(activity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.group) + ' ' + (activity.getGroupsTask().groups.indexOf(list) + 1) + " (" + list.size() + ' ' + activity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.images) + ')');
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    activity.items.add((GalleryModel) it.next());
                }
            }
        }
        // An empty items list means no group had two or more photos, so the list view and
        // otherThumbs are hidden and the empty state is shown.
        if (activity.items.isEmpty()) {
            AlbumGridItemBinding albumGridItemBinding = activity.binding;
            RecyclerView recyclerView = (RecyclerView) albumGridItemBinding.otherLayout;
            recyclerView.setVisibility(View.GONE);
            activity.showEmptyState();
            AlbumGridItemBinding albumGridItemBinding2 = activity.binding;
            RelativeLayout relativeLayout = (RelativeLayout) albumGridItemBinding2.otherThumbs;
            relativeLayout.setVisibility(View.GONE);
        } else {
            DuplicatePhotoAdapter albumAdapter = activity.adapter;
            if (albumAdapter != null) {
                // The adapter is given the activity's own list object, so later changes to
                // activity.items are seen by the adapter.
                albumAdapter.items = activity.items;
            }
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                // The whole list is rebound at once, because both its contents and its length may
                // have changed.
                adapter.notifyDataSetChanged();
            }
            AlbumGridItemBinding albumGridItemBinding3 = activity.binding;
            RecyclerView recyclerView2 = (RecyclerView) albumGridItemBinding3.otherLayout;
            recyclerView2.setVisibility(View.VISIBLE);
            AlbumGridItemBinding albumGridItemBinding4 = activity.binding;
            RelativeLayout relativeLayout2 = (RelativeLayout) albumGridItemBinding4.selected;
            relativeLayout2.setVisibility(View.GONE);
            AlbumGridItemBinding albumGridItemBinding5 = activity.binding;
            ((LottieAnimationView) albumGridItemBinding5.albumType).playAnimation();
            AlbumGridItemBinding albumGridItemBinding6 = activity.binding;
            View view = albumGridItemBinding6.root;
            view.setVisibility(View.GONE);
        }
        // Cleared on both branches, after the views have been updated.
        activity.getGroupsTask().savedIndex = false;
        if (activity.pendingAd) {
            EventBus.getDefault().post(new RangeEvent(0, 0, true));
        }
        return Unit.INSTANCE;
    }
}
