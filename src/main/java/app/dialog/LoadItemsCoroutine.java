/*
 * Fills an AlbumSelectDialog's album grid once its albums list is ready. The coroutine hides the
 * loading spinner, then, if the dialog is still attached to a live activity, builds an
 * AlbumPickAdapter over the albums, installs a three-column grid on the recycler view and switches
 * between the grid and the empty-state layout by whether any albums exist; otherwise it dismisses
 * the dialog. Each view is reached through the dialog's nullable binding, so once the binding is
 * null every view step becomes a no-op.
 */
package app.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Dialog being updated; create copies it into each fresh instance.
     */
    public final AlbumSelectDialog fragment;

    public LoadItemsCoroutine(AlbumSelectDialog fragment, Continuation continuation)
    {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation)
    {
        return new LoadItemsCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1)
    {
        // invoke builds a fresh instance through create and runs its body at once; the body never
        // suspends, so Unit is returned rather than the suspension marker.
        LoadItemsCoroutine coroutine = (LoadItemsCoroutine) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(o);
        AlbumSelectDialog dialog = fragment;
        GalleryBinding binding = dialog.binding;
        View view = null;
        View progressBar;
        if (binding != null)
        {
            progressBar = (ProgressBar) binding.secondary;
        }
        else
        {
            progressBar = null;
        }
        if (progressBar != null)
        {
            // 8 is View.GONE; the spinner is hidden even when the dialog turns out to be detached.
            progressBar.setVisibility(8);
        }
        // All four checks must pass, since requireActivity and requireContext below throw when the
        // fragment has no activity; failing any one falls through to dismissSafely.
        if (dialog.isAdded() && !dialog.isDetached() && dialog.getActivity() != null && dialog.activity != null)
        {
            FragmentActivity activity = dialog.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            ArrayList albums = dialog.albums;
            // A new adapter over the dialog's albums list is stored on the dialog on every run,
            // replacing any earlier one.
            dialog.adapter = new AlbumPickAdapter(dialog, albums);
            GalleryBinding binding1 = dialog.binding;
            RecyclerView recyclerView;
            if (binding1 != null)
            {
                recyclerView = (RecyclerView) binding1.partner;
            }
            else
            {
                recyclerView = null;
            }
            if (recyclerView != null)
            {
                // Three spans, orientation 1 (vertical), not reversed.
                recyclerView.setLayoutManager(new GridLayoutManager(dialog.requireContext(), 3, 1, false));
            }
            GalleryBinding binding2 = dialog.binding;
            RecyclerView recyclerView2;
            if (binding2 != null)
            {
                recyclerView2 = (RecyclerView) binding2.partner;
            }
            else
            {
                recyclerView2 = null;
            }
            if (recyclerView2 != null)
            {
                recyclerView2.setAdapter(dialog.adapter);
            }
            // A non-empty list shows the grid (0 is View.VISIBLE) and hides the scripts layout; an
            // empty list does the reverse, so zero albums leaves only the scripts layout visible.
            if (!dialog.albums.isEmpty())
            {
                GalleryBinding binding3 = dialog.binding;
                View headerView;
                if (binding3 != null)
                {
                    headerView = (RecyclerView) binding3.partner;
                }
                else
                {
                    headerView = null;
                }
                if (headerView != null)
                {
                    headerView.setVisibility(0);
                }
                GalleryBinding binding4 = dialog.binding;
                if (binding4 != null)
                {
                    // view was set to null at the top and is assigned only here, so a null binding
                    // leaves it null and the visibility step is skipped.
                    view = (LinearLayoutCompat) binding4.scripts;
                }
                if (view != null)
                {
                    view.setVisibility(8);
                }
            }
            else
            {
                GalleryBinding binding3 = dialog.binding;
                View headerView;
                if (binding3 != null)
                {
                    headerView = (RecyclerView) binding3.partner;
                }
                else
                {
                    headerView = null;
                }
                if (headerView != null)
                {
                    headerView.setVisibility(8);
                }
                GalleryBinding binding4 = dialog.binding;
                if (binding4 != null)
                {
                    view = (LinearLayoutCompat) binding4.scripts;
                }
                if (view != null)
                {
                    view.setVisibility(0);
                }
            }
        }
        else
        {
            dialog.dismissSafely();
        }
        return Unit.INSTANCE;
    }
}
