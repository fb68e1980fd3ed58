/*
 * Rebuilds the duplicate-photo list from the view model's groups and switches the screen between
 * results and an empty state. The body runs without suspending. It flattens every group of two or
 * more photos into activity.groupItems as a header string followed by the group's photos, hands
 * that list to the adapter, and toggles the binding's views. The view model's loading flag is
 * cleared only at the end, after either branch. Any uninitialized binding throws
 * UninitializedPropertyAccessException before that point, which leaves the flag unchanged.
 */
package app.duplicate2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.crop.binding.AlbumGridItemBinding;
import app.adapter.DuplicatePhotoAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


public final class PopulateGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DuplicatePhotoActivity activity;

    public PopulateGroupsCoroutine(DuplicatePhotoActivity duplicatePhotoActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = duplicatePhotoActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopulateGroupsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PopulateGroupsCoroutine populateGroupsCoroutine = (PopulateGroupsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        populateGroupsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DuplicatePhotoActivity activity = this.activity;
        // New rows are appended to groupItems below, so anything clearGroups leaves in that list
        // stays ahead of them.
        DuplicatePhotoActivity.clearGroups(activity);
        // Iterating a copy of the groups keeps changes made to the view model's list during the
        // loop from disturbing it.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(activity.getViewModel().groups);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ArrayList arrayList2 = (ArrayList) it.next();
            // Groups of one photo get no header and no rows, but they still count toward
            // numbering, because the number is the group's position in the full list plus one. For
            // groups [a], [b, c], the only header reads group 2 with a size of 2. indexOf matches
            // by equality, so two groups with equal contents both take the first one's number.
            if (arrayList2.size() > 1) {
                activity.groupItems.add(activity.getResources().getString(R.string.group) + " " + (arrayList.indexOf(arrayList2) + 1) + " (" + arrayList2.size() + " " + activity.getResources().getString(R.string.images) + ")");
                Iterator it2 = new ArrayList(arrayList2).iterator();
                while (it2.hasNext()) {
                    activity.groupItems.add((GalleryModel) it2.next());
                }
            }
        }
        // A non-empty groupItems always holds at least one header and two photos, since only
        // groups larger than one are added.
        if (!activity.groupItems.isEmpty()) {
            // resultsShown makes showDuplicatesView and loadDuplicates run only on the first
            // rebuild that finds duplicates; later rebuilds just refresh the list.
            if (!activity.resultsShown) {
                activity.resultsShown = true;
                activity.showDuplicatesView();
                activity.loadDuplicates();
            }
            AlbumGridItemBinding albumGridItemBinding = activity.binding;
            if (albumGridItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout = (RelativeLayout) albumGridItemBinding.selected;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlScannerLottieView");
            // 8 is View.GONE: once results exist, the scanner animation area is removed and its
            // animation cancelled.
            relativeLayout.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding2 = activity.binding;
            if (albumGridItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) albumGridItemBinding2.albumType).cancelAnimation();
            DuplicatePhotoAdapter galleryAdapter = activity.adapter;
            if (galleryAdapter != null) {
                ArrayList arrayList3 = activity.groupItems;
                Intrinsics.checkNotNullParameter(arrayList3, "<set-?>");
                // The adapter receives the activity's own list object rather than a copy, so the
                // two share state, and notifyDataSetChanged then redraws every row.
                galleryAdapter.items = arrayList3;
            }
            DuplicatePhotoAdapter galleryAdapter2 = activity.adapter;
            if (galleryAdapter2 != null) {
                galleryAdapter2.notifyDataSetChanged();
            }
            AlbumGridItemBinding albumGridItemBinding3 = activity.binding;
            if (albumGridItemBinding3 != null) {
                RecyclerView recyclerView = (RecyclerView) albumGridItemBinding3.otherLayout;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "duplicateRecycler");
                // 0 is View.VISIBLE. The recycler is shown and the empty layout hidden, the
                // reverse of the other branch.
                recyclerView.setVisibility(0);
                AlbumGridItemBinding albumGridItemBinding4 = activity.binding;
                if (albumGridItemBinding4 != null) {
                    View emptyLayout = albumGridItemBinding4.root;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                    emptyLayout.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // No group had two or more photos, so the recycler and keep-photo layout are hidden
            // and the empty layout shown, with showEmptyState called in between.
            AlbumGridItemBinding albumGridItemBinding5 = activity.binding;
            if (albumGridItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = (RecyclerView) albumGridItemBinding5.otherLayout;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "duplicateRecycler");
            recyclerView2.setVisibility(8);
            activity.showEmptyState();
            AlbumGridItemBinding albumGridItemBinding6 = activity.binding;
            if (albumGridItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout2 = (RelativeLayout) albumGridItemBinding6.otherThumbs;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "keepPhotoLayout");
            relativeLayout2.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding7 = activity.binding;
            if (albumGridItemBinding7 != null) {
                View emptyLayout2 = albumGridItemBinding7.root;
                Intrinsics.checkNotNullExpressionValue(emptyLayout2, "emptyLayout");
                emptyLayout2.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only after the chosen branch completes, so loading turns false only once the
        // views have been switched.
        activity.getViewModel().loading = false;
        return Unit.INSTANCE;
    }
}
