/*
 * Runs as a coroutine body that redraws the stories list of an ExploreStoriesFragment from its
 * view model's filteredMedia. An empty list hides the recycler view. Otherwise the view is shown
 * and the adapter is pointed at that list. The shimmer placeholder is hidden either way. The body
 * has no suspension point, so it runs to the end in one step.
 */
package app.album.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.album.adapter.StoriesAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.GalleryBinding;

public final class ExploreListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExploreStoriesFragment fragment;
    /**
     * When false, a non-empty list triggers one extra adapter refresh at the end.
     */
    public final boolean isRefresh;

    public ExploreListUpdate(ExploreStoriesFragment storiesFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = storiesFragment;
        this.isRefresh = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExploreListUpdate(this.fragment, this.isRefresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExploreListUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        int i = ExploreStoriesFragment.defaultIndex;
        ExploreStoriesFragment exploreStoriesFragment = this.fragment;
        if (exploreStoriesFragment.getViewModel().filteredMedia.isEmpty()) {
            GalleryBinding galleryBinding = exploreStoriesFragment.binding;
            View recyclerView2 = galleryBinding != null ? (RecyclerView) galleryBinding.secondary : null;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(8);
            }
        } else {
            GalleryBinding galleryBinding2 = exploreStoriesFragment.binding;
            View recyclerView3 = galleryBinding2 != null ? (RecyclerView) galleryBinding2.secondary : null;
            if (recyclerView3 != null) {
                recyclerView3.setVisibility(0);
            }
            StoriesAdapter storiesAdapter = exploreStoriesFragment.exploreAdapter;
            if (storiesAdapter != null) {
                // The field assignment makes the adapter share the view model's own list, not a
                // copy, so later changes to filteredMedia are seen by the adapter on its next
                // redraw.
                ArrayList arrayList = exploreStoriesFragment.getViewModel().filteredMedia;
                Intrinsics.checkNotNullParameter(arrayList, "list");
                storiesAdapter.items = arrayList;
                storiesAdapter.notifyDataSetChanged();
            }
        }
        // Hidden in both branches, so the placeholder goes away whether or not there is data.
        GalleryBinding galleryBinding3 = exploreStoriesFragment.binding;
        View shimmerFrameLayout = galleryBinding3 != null ? (ShimmerFrameLayout) galleryBinding3.resource : null;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(8);
        }
        // On a non-refresh pass with items, the adapter is notified a second time after the one
        // above.
        if (exploreStoriesFragment.getViewModel().filteredMedia.size() > 0 && !this.isRefresh) {
            RecyclerView.Adapter adapter = exploreStoriesFragment.exploreAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
