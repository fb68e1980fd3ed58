/*
 * Coroutine body that updates the media picker's views for a media list. It shows or hides a
 * layout depending on whether the list is empty. It then tells the adapter either which rows were
 * inserted from a start position or that all data changed, and finally hides a frame layout.
 * create copies the activity, list and start index into a fresh instance bound to the given
 * continuation. invoke runs that instance's invokeSuspend at once; it never suspends and returns
 * Unit.
 */
package app.selection;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import java.util.ArrayList;

import app.gallery2.GalleryAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.GalleryBinding;

public final class ExternalSelectUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExternalSelectMediaActivity activity;
    public final ArrayList mediaList;
    /**
     * Start position for inserted rows; 0 or below asks for a full refresh instead.
     */
    public final int direotory_revised;

    public ExternalSelectUpdateAction(ExternalSelectMediaActivity externalSelectMediaActivity, ArrayList arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.activity = externalSelectMediaActivity;
        this.mediaList = arrayList;
        this.direotory_revised = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ArrayList arrayList = this.mediaList;
        int i = this.direotory_revised;
        return new ExternalSelectUpdateAction(this.activity, arrayList, i, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExternalSelectUpdateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        GalleryBinding binding = this.activity.binding;
        View view = null;
        LinearLayoutCompat linearLayoutCompat = binding != null ? (LinearLayoutCompat) binding.partner : null;
        if (linearLayoutCompat != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so this layout shows only while the list is
            // empty.
            linearLayoutCompat.setVisibility(true ^ this.mediaList.isEmpty() ? 8 : 0);
        }
        int i = this.direotory_revised;
        if (i > 0) {
            GalleryAdapter galleryAdapter = this.activity.mediaAdapter;
            if (galleryAdapter != null) {
                // Item count is the number of rows past the old count, or 0 when it has no list
                int itemCount = 0;
                if (galleryAdapter != null) {
                    ArrayList items = galleryAdapter.items;
                    if (items != null) {
                        itemCount = items.size() - i;
                    }
                }
                // Example: start 40 with 100 items in the adapter reports 60 inserts from
                // position 40.
                galleryAdapter.notifyItemRangeInserted(i, itemCount);
            }
        } else {
            // With no positive start position there is no range to report, so every bound view is
            // rebound.
            RecyclerView.Adapter adapter = this.activity.mediaAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        GalleryBinding binding2 = this.activity.binding;
        if (binding2 != null) {
            view = (FrameLayout) binding2.idMap;
        }
        // The frame layout is hidden on both adapter paths, and the step is skipped without error
        // when no binding exists.
        if (view != null) {
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
