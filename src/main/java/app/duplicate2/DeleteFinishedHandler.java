/*
 * Brings the DuplicatePhotoActivity screen back to its idle state once a deletion of selected
 * duplicates has finished. As a coroutine body it is built by create, started by invoke, and does
 * all of its work in invokeSuspend without ever suspending. It hides the progress frame, shows a
 * success toast, unchecks the switch, hides the delete button and clears isDeleting. It then picks
 * a layout from displayItems: an empty state when nothing is left, or the refreshed list
 * otherwise. Every view is reached through the activity's binding, which must already be assigned.
 */
package app.duplicate2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.crop.binding.AlbumGridItemBinding;
import app.gallery.task.GalleryUtils;
import app.adapter.DuplicatePhotoAdapter;

public final class DeleteFinishedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Screen whose binding, adapter, displayItems and isDeleting flag this coroutine reads and
     * changes; each copy made by create gets this same instance.
     */
    public final DuplicatePhotoActivity activity;

    public DeleteFinishedHandler(DuplicatePhotoActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance tied to the same activity and the supplied continuation; the first
        // argument, the scope, is not kept.
        return new DeleteFinishedHandler(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast to CoroutineScope and Continuation, so passing any other types
        // throws ClassCastException before any UI work runs.
        DeleteFinishedHandler deleteFinishedHandler = (DeleteFinishedHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned directly, which holds
        // because this body never returns the suspended marker.
        deleteFinishedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so none of the UI changes
        // below run in that case.
        ResultKt.throwOnFailure(obj);
        DuplicatePhotoActivity duplicatePhotoActivity = activity;
        AlbumGridItemBinding albumGridItemBinding = duplicatePhotoActivity.binding;
        // Each binding access throws UninitializedPropertyAccessException if the activity has not
        // assigned binding yet, which aborts every update after that point.
        if (albumGridItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) albumGridItemBinding.otherThumbCover;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
        // 8 is View.GONE, so the progress frame is removed from the layout and not just made
        // invisible.
        frameLayout.setVisibility(8);
        String string = duplicatePhotoActivity.getString(R.string.selected_items_deleted_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(duplicatePhotoActivity, string);
        AlbumGridItemBinding albumGridItemBinding2 = duplicatePhotoActivity.binding;
        if (albumGridItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwitchCompat) albumGridItemBinding2.thumbnail).setChecked(false);
        // With the switch unchecked and the delete button gone, no selection controls stay visible
        // after a delete.
        AlbumGridItemBinding albumGridItemBinding3 = duplicatePhotoActivity.binding;
        if (albumGridItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) albumGridItemBinding3.count;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "delBtn");
        appCompatTextView.setVisibility(8);
        // Cleared before the layout is chosen, so the flag is false on both paths below.
        duplicatePhotoActivity.isDeleting = false;
        // An empty displayItems means nothing is left to list, so the screen switches to its empty
        // state instead of refreshing the adapter.
        if (duplicatePhotoActivity.displayItems.isEmpty()) {
            AlbumGridItemBinding albumGridItemBinding4 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) albumGridItemBinding4.otherLayout;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "duplicateRecycler");
            recyclerView.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding5 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View emptyLayout = albumGridItemBinding5.root;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            // 0 is View.VISIBLE; the view held as the binding root is shown while the list is
            // hidden.
            emptyLayout.setVisibility(0);
            // Called only on the empty path; the non-empty path leaves the ad state untouched.
            duplicatePhotoActivity.showAdLoadingState();
            AlbumGridItemBinding albumGridItemBinding6 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout2 = (RelativeLayout) albumGridItemBinding6.otherThumbs;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "keepPhotoLayout");
            relativeLayout2.setVisibility(8);
        } else {
            // The adapter is handed the activity's own list object, not a copy, so it shows what
            // displayItems holds at refresh time. A null adapter skips both this step and the
            // notify below.
            DuplicatePhotoAdapter duplicatePhotoAdapter = duplicatePhotoActivity.adapter;
            if (duplicatePhotoAdapter != null) {
                ArrayList arrayList = duplicatePhotoActivity.displayItems;
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                duplicatePhotoAdapter.items = arrayList;
            }
            RecyclerView.Adapter adapter = duplicatePhotoActivity.adapter;
            if (adapter != null) {
                // notifyDataSetChanged redraws every row instead of single positions, so no
                // per-item change tracking is needed.
                adapter.notifyDataSetChanged();
            }
            AlbumGridItemBinding albumGridItemBinding7 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = (RecyclerView) albumGridItemBinding7.otherLayout;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "duplicateRecycler");
            recyclerView2.setVisibility(0);
            AlbumGridItemBinding albumGridItemBinding8 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout relativeLayout3 = (RelativeLayout) albumGridItemBinding8.selected;
            Intrinsics.checkNotNullExpressionValue(relativeLayout3, "rlScannerLottieView");
            // Hides the layout held in selected and then stops the Lottie animation in albumType;
            // the empty path leaves both as they were.
            relativeLayout3.setVisibility(8);
            AlbumGridItemBinding albumGridItemBinding9 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) albumGridItemBinding9.albumType).cancelAnimation();
            AlbumGridItemBinding albumGridItemBinding10 = duplicatePhotoActivity.binding;
            if (albumGridItemBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View emptyLayout2 = albumGridItemBinding10.root;
            Intrinsics.checkNotNullExpressionValue(emptyLayout2, "emptyLayout");
            // The root view is hidden again so that only the list shows.
            emptyLayout2.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
