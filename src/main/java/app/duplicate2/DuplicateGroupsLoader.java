/*
 * Builds the rows of the duplicate-photo list from the view model's groups and switches the screen
 * between its list and its empty state. The coroutine body first calls
 * DuplicatePhotoActivity.prepareGroups and then walks a copy of getViewModel().groups. For every
 * group holding more than one photo it appends a text header and that group's photos to the
 * activity's displayItems. Depending on whether that list ends up empty, it hides or shows the
 * RecyclerView and related layouts, and then clears the view model's loading flag. All of this
 * runs to completion in invokeSuspend without suspending.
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

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.crop.binding.AlbumGridItemBinding;
import app.adapter.DuplicatePhotoAdapter;

public final class DuplicateGroupsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Screen whose view model, displayItems, adapter and binding this coroutine reads and changes.
     */
    public final DuplicatePhotoActivity activity;

    public DuplicateGroupsLoader(DuplicatePhotoActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is made for each start, bound to the same activity and the given
        // continuation.
        return new DuplicateGroupsLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DuplicateGroupsLoader duplicateGroupsLoader = (DuplicateGroupsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored and Unit is returned, since this body never
        // suspends.
        duplicateGroupsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed on resume, so the list is not rebuilt in that case.
        ResultKt.throwOnFailure(obj);
        // Runs before groups is read, so the copy below sees whatever state prepareGroups leaves
        // in the view model.
        DuplicatePhotoActivity.prepareGroups(activity);
        // The loop and the indexOf numbering below both work on this copy, not on the view model's
        // list object.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(activity.getViewModel().groups);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ArrayList arrayList2 = (ArrayList) it.next();
            // Groups of one photo are skipped, but their positions still count towards the header
            // numbers.
            if (arrayList2.size() > 1) {
                // A header row for each group, followed by the group's photos
                ArrayList arrayList3 = activity.displayItems;
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getResources().getString(R.string.group));
                sb.append(" ");
                // The header number is the group's position in the full copy plus one, so skipped
                // groups leave gaps: groups of sizes 1, 3 and 2 produce headers numbered 2 and 3.
                // indexOf compares lists with equals and returns the first match.
                sb.append(arrayList.indexOf(arrayList2) + 1);
                sb.append(" (");
                sb.append(arrayList2.size());
                sb.append(" ");
                sb.append(activity.getResources().getString(R.string.images));
                sb.append(")");
                // displayItems mixes String headers with GalleryModel photos, and new rows are
                // added after whatever the list already holds.
                arrayList3.add(sb.toString());
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    // Each element is cast to GalleryModel, so any other type inside a group
                    // throws ClassCastException.
                    activity.displayItems.add((GalleryModel) it2.next());
                }
            }
        }
        // The list is empty only when no rows were added and none were there before.
        if (activity.displayItems.isEmpty()) {
            AlbumGridItemBinding albumGridItemBinding = activity.binding;
            if (albumGridItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) albumGridItemBinding.otherLayout;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "duplicateRecycler");
            recyclerView.setVisibility(8);
            // On the empty path the list is hidden and showAdLoadingState is called, while the
            // root view is left as it was.
            activity.showAdLoadingState();
            AlbumGridItemBinding albumGridItemBinding2 = activity.binding;
            if (albumGridItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout = (RelativeLayout) albumGridItemBinding2.selected;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlScannerLottieView");
            relativeLayout.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding3 = activity.binding;
            if (albumGridItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) albumGridItemBinding3.albumType).cancelAnimation();
            AlbumGridItemBinding albumGridItemBinding4 = activity.binding;
            if (albumGridItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout2 = (RelativeLayout) albumGridItemBinding4.otherThumbs;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "keepPhotoLayout");
            relativeLayout2.setVisibility(8);
        } else {
            DuplicatePhotoAdapter duplicatePhotoAdapter = activity.adapter;
            if (duplicatePhotoAdapter != null) {
                ArrayList arrayList4 = activity.displayItems;
                Intrinsics.checkNotNullParameter(arrayList4, "<set-?>");
                // The adapter shares the activity's list object; a null adapter skips both this
                // assignment and the refresh.
                duplicatePhotoAdapter.items = arrayList4;
            }
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            AlbumGridItemBinding albumGridItemBinding5 = activity.binding;
            if (albumGridItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = (RecyclerView) albumGridItemBinding5.otherLayout;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "duplicateRecycler");
            recyclerView2.setVisibility(0);
            AlbumGridItemBinding albumGridItemBinding6 = activity.binding;
            if (albumGridItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View emptyLayout = albumGridItemBinding6.root;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            // The root view is hidden so the list shows alone; the layout in selected is hidden
            // and the albumType animation is cancelled on both paths.
            emptyLayout.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding7 = activity.binding;
            if (albumGridItemBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout4 = (RelativeLayout) albumGridItemBinding7.selected;
            Intrinsics.checkNotNullExpressionValue(relativeLayout4, "rlScannerLottieView");
            relativeLayout4.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding8 = activity.binding;
            if (albumGridItemBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) albumGridItemBinding8.albumType).cancelAnimation();
        }
        // Cleared on both paths, only after all the view changes are done.
        activity.getViewModel().loading = false;
        activity.getViewModel().getClass();
        return Unit.INSTANCE;
    }
}
