/*
 * Refreshes the favorite list's RecyclerView from a coroutine, redrawing one row when the given
 * position lies within the activity's adapter list and the whole list otherwise. The body has no
 * suspension point, so it finishes in a single invokeSuspend call and returns Unit.
 */
package app.favorite;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.adapter.GalleryAdapter2;
import app.ui.binding2.NewsListBinding;

public final class RefreshAdapterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteActivity activity;
    public final int position;

    public RefreshAdapterContinuation(FavoriteActivity favoriteActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.activity = favoriteActivity;
        this.position = i;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh coroutine instance carrying the same activity and position for each run.
        return new RefreshAdapterContinuation(this.activity, this.position, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object completion) {
        // Builds a new instance bound to the completion continuation and runs its body at once,
        // returning Unit rather than the body's result.
        RefreshAdapterContinuation refreshAdapterContinuation = (RefreshAdapterContinuation) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        refreshAdapterContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view work.
        ResultKt.throwOnFailure(obj);
        FavoriteActivity favoriteActivity = this.activity;
        NewsListBinding newsListBinding = favoriteActivity.binding;
        // Throws UninitializedPropertyAccessException when the binding is not yet set up.
        if (newsListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = newsListBinding.listRecycler;
        int i = this.position;
        // Refresh only the changed row while the position lies inside the list, else the whole list
        if (i >= 0) {
            GalleryAdapter2 galleryAdapter = favoriteActivity.adapter;
            ArrayList items = galleryAdapter != null ? galleryAdapter.items : null;
            // The bound check uses the activity's adapter list while the notify goes to the
            // recycler's attached adapter; for example, position 2 with 5 items updates row 2,
            // while position 5 or a null list falls through to a full refresh.
            if (items != null && i < items.size()) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
                return Unit.INSTANCE;
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
