/*
 * Applies precomputed position changes to the favorites adapter's item list, then switches between
 * the list and its empty layout. It takes three index lists computed against the same list
 * snapshot: positions to redraw, model positions to remove and date-header positions to remove.
 * Redraws are signalled first, while positions are unchanged. Models are removed next, and headers
 * last, with their positions shifted for the models removed before them.
 */
package app.favorite;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.comparisons.DescendingComparator;
import app.gallery.adapter.GalleryAdapter2;
import app.ui.binding2.NewsListBinding;

public final class UpdateFavoriteListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * $favorite holds positions to redraw, $non holds model positions to remove, and
     * $staleHeaderIndices holds header positions to remove; all refer to the list before any
     * removal.
     */
    public final List<Integer> $favorite;
    public final List<Integer> $non;
    public final List<Integer> $staleHeaderIndices;
    public final FavoriteActivity this$0;

    public UpdateFavoriteListJob(List<Integer> list, List<Integer> list2, List<Integer> list3, FavoriteActivity favoriteActivity, Continuation continuation) {
        super(2, continuation);
        this.$favorite = list;
        this.$non = list2;
        this.$staleHeaderIndices = list3;
        this.this$0 = favoriteActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateFavoriteListJob(this.$favorite, this.$non, this.$staleHeaderIndices, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateFavoriteListJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList list;
        ArrayList list2;
        Collection collection;
        ResultKt.throwOnFailure(obj);
        // These notifications run before any removal, so the recorded positions still point at the
        // right items.
        Iterator it = $favorite.iterator();
        while (it.hasNext()) {
            int iIntValue = ((Number) it.next()).intValue();
            GalleryAdapter2 adapter = this.this$0.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(iIntValue);
            }
        }
        // Remove from the highest index down so the lower indices stay valid
        for (Number number : (List<? extends Number>) CollectionsKt.sortedWith($non, DescendingComparator.INSTANCE)) {
            int iIntValue2 = number.intValue();
            GalleryAdapter2 galleryAdapter2 = this.this$0.adapter;
            if (!(galleryAdapter2 == null || (list = galleryAdapter2.items) == null)) {
                // Each removal is paired with notifyItemRemoved at the same position, keeping the
                // adapter's list and the view in step.
                list.remove(iIntValue2);
            }
            GalleryAdapter2 adapter2 = this.this$0.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemRemoved(iIntValue2);
            }
        }
        // Headers are also removed from the highest position down, so removing a header never
        // moves the lower headers still waiting in this loop.
        for (Number number2 : (List<? extends Number>) CollectionsKt.sortedWith(this.$staleHeaderIndices, DescendingComparator.INSTANCE)) {
            int iIntValue3 = number2.intValue();
            // Items already removed below this header shift it down by one each.
            for (Integer removed : $non) {
                // For example, with items [H0, m1, m2, H3, m4], $non [1, 4] and header 3 stale,
                // removing 4 and 1 leaves [H0, m2, H3]; only 1 is below 3, so the header is
                // removed at position 2.
                if (removed.intValue() < number2.intValue()) {
                    iIntValue3--;
                }
            }
            GalleryAdapter2 galleryAdapter22 = this.this$0.adapter;
            if (!(galleryAdapter22 == null || (list2 = galleryAdapter22.items) == null)) {
                list2.remove(iIntValue3);
            }
            GalleryAdapter2 adapter3 = this.this$0.adapter;
            if (adapter3 != null) {
                adapter3.notifyItemRemoved(iIntValue3);
            }
        }
        GalleryAdapter2 galleryAdapter23 = this.this$0.adapter;
        // A missing adapter counts as empty. Visibility 0 is View.VISIBLE and 8 is View.GONE, so
        // exactly one of the empty layout and the recycler is shown.
        if (galleryAdapter23 == null || (collection = galleryAdapter23.items) == null || collection.isEmpty()) {
            NewsListBinding newsListBinding = this.this$0.binding;
            View emptyLayout = newsListBinding.listLayout;
            emptyLayout.setVisibility(0);
            this.this$0.updateEmptyState();
            NewsListBinding newsListBinding2 = this.this$0.binding;
            View imageRecycler = newsListBinding2.listRecycler;
            imageRecycler.setVisibility(8);
        } else {
            NewsListBinding newsListBinding3 = this.this$0.binding;
            View emptyLayout2 = newsListBinding3.listLayout;
            emptyLayout2.setVisibility(8);
            NewsListBinding newsListBinding4 = this.this$0.binding;
            View imageRecycler2 = newsListBinding4.listRecycler;
            imageRecycler2.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
