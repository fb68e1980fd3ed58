package app.medialist.actions;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.continuations.Continuation;
import app.binding.FragmentBinding;
import app.helpers.CoroutineHelpers;
import app.intrinsics.KotlinIntrinsics;
import app.unit.Unit;
import app.scope.CoroutineScope;

/**
 * Coroutine body that queues a list update on the RecyclerView and hides the progress bar.
 */
public final class ListRefreshAction extends SuspendLambda implements Function2 {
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
        CoroutineHelpers.throwOnFailure(obj);
        MediaListFragment mediaListFragment = this.viewModel;
        FragmentBinding fragmentBinding = mediaListFragment.binding;
        if (fragmentBinding != null) {
            ((RecyclerView) fragmentBinding.recyclerView).post(new MediaListRunnable(mediaListFragment, 3));
            FragmentBinding fragmentBinding2 = mediaListFragment.binding;
            if (fragmentBinding2 != null) {
                ProgressBar progressBar = (ProgressBar) fragmentBinding2.progressBar;
                KotlinIntrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // 8 is View.GONE, so the bar takes no layout space.
                progressBar.setVisibility(8);
                mediaListFragment.getClass();
                return Unit.INSTANCE;
            }
            // binding is read twice, and a null value at either read throws an
            // uninitialized-property error.
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }
}
