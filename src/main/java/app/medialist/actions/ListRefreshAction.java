/*
 * Coroutine body that ends a media list refresh on the fragment: it posts a MediaListRunnable to
 * the list view and hides the progress bar. Both steps need the fragment's binding, and if it is
 * null the body throws an uninitialized-property exception instead of returning.
 */
package app.medialist.actions;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.binding.FragmentBinding;

public final class ListRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaListFragment viewModel;

    public ListRefreshAction(MediaListFragment mediaListFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListRefreshAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListRefreshAction listRefreshAction = (ListRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        MediaListFragment mediaListFragment = this.viewModel;
        FragmentBinding fragmentBinding = mediaListFragment.binding;
        if (fragmentBinding != null) {
            ((RecyclerView) fragmentBinding.recyclerView).post(new MediaListRunnable(mediaListFragment, 3));
            // The binding is read again before use, so a null here also throws.
            FragmentBinding fragmentBinding2 = mediaListFragment.binding;
            if (fragmentBinding2 != null) {
                ProgressBar progressBar = (ProgressBar) fragmentBinding2.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // 8 is View.GONE, so the bar takes no layout space.
                progressBar.setVisibility(8);
                mediaListFragment.getClass();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
