/*
 * Runs as a coroutine body that asks the fragment's HomeViewModel to load explore stories, passing
 * the fragment and a new empty list. It has no suspension point, so the request is made in one
 * step and the result is handled by the view model.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HomeDataLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExploreStoriesFragment fragment;

    public HomeDataLoad(ExploreStoriesFragment storiesFragment, Continuation continuation) {
        super(2, continuation);
        // Keeps the fragment so create can rebuild this body for each new continuation.
        this.fragment = storiesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeDataLoad(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeDataLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the incoming value before anything is loaded.
        ResultKt.throwOnFailure(obj);
        int i = ExploreStoriesFragment.defaultIndex;
        ExploreStoriesFragment exploreStoriesFragment = this.fragment;
        HomeViewModel viewModel = exploreStoriesFragment.getViewModel();
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // load is not requested in that case.
        FragmentActivity activity = exploreStoriesFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // A new empty list is passed on every run, so nothing gathered by an earlier run is handed
        // over.
        viewModel.loadExploreStories(exploreStoriesFragment, new ArrayList());
        return Unit.INSTANCE;
    }
}
