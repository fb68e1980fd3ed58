/*
 * Coroutine body, launched from SelectionClickHandler.onItemsLoaded after a new list has been
 * installed in the activity's adapter, that brings the screen in line with that list. It shows or
 * removes the binding's partner view depending on whether the list is empty. It tells the adapter
 * which rows changed and then hides the binding's idMap frame. Each view and adapter access is
 * null-guarded, so a missing binding or adapter just skips that step.
 */
package app.gallery.move;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.GalleryBinding;
import app.gallery2.GalleryAdapter;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;

public final class RefreshSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the list just loaded; only whether it is empty is read here.
     */
    public final ArrayList $items;
    /**
     * Adapter row count captured before the new list replaced the old one.
     */
    public final int $oldCount;
    public final InternalSelectMediaActivity this$0;

    public RefreshSelectionLambda(InternalSelectMediaActivity internalSelectMediaActivity, ArrayList arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = internalSelectMediaActivity;
        this.$items = arrayList;
        this.$oldCount = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSelectionLambda(this.this$0, this.$items, this.$oldCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshSelectionLambda lambda = (RefreshSelectionLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GalleryBinding binding = this.this$0.binding;
        // The partner view is set to VISIBLE (0) when the loaded list is empty and to GONE (8)
        // otherwise.
        View emptyView = binding != null ? (LinearLayoutCompat) binding.partner : null;
        if (emptyView != null) {
            emptyView.setVisibility(this.$items.isEmpty() ? 0 : 8);
        }
        // A positive old count means the first rows stay in place and only the tail is announced
        // as inserted. For example, an old count of 20 and a new list of 50 gives
        // notifyItemRangeInserted(20, 30). This relies on the new list keeping the old rows at the
        // front.
        if (this.$oldCount > 0) {
            InternalSelectMediaActivity internalSelectMediaActivity = this.this$0;
            GalleryAdapter galleryAdapter = internalSelectMediaActivity.mediaAdapter;
            if (galleryAdapter != null) {
                int i = this.$oldCount;
                // The count passed is the number of rows past the old count, or 0 when its list is null.
                galleryAdapter.notifyItemRangeInserted(i, galleryAdapter.items != null ? galleryAdapter.items.size() - i : 0);
            }
        } else {
            // With no rows before, the whole data set is redrawn.
            GalleryAdapter galleryAdapter2 = this.this$0.mediaAdapter;
            if (galleryAdapter2 != null) {
                galleryAdapter2.notifyDataSetChanged();
            }
        }
        InternalSelectMediaActivity internalSelectMediaActivity2 = this.this$0;
        View findViewById = internalSelectMediaActivity2.binding != null ? (FrameLayout) internalSelectMediaActivity2.binding.idMap : null;
        if (findViewById != null) {
            // The idMap frame is set to GONE on every run, whichever branch above was taken.
            findViewById.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
