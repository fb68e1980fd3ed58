/*
 * Records whether the home screen has items and updates the empty-state view from that answer. The
 * list given to the constructor travels through create unchanged, and invokeSuspend reads it once
 * and finishes without suspending.
 */
package app.home;

import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateEmptyStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    /**
     * The same list reference is passed on to each copy made by create, so any later change to it
     * shows up when invokeSuspend runs.
     */
    public final ArrayList items;

    public UpdateEmptyStateTask(HomeActivity homeActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateEmptyStateTask(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateEmptyStateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean isEmpty = this.items.isEmpty();
        HomeActivity homeActivity = this.activity;
        // The activity field is written before the visibility call, so anything reading hasItems
        // during that call already sees the new value.
        homeActivity.hasItems = !isEmpty;
        // The flag is true when items exist or loading is exactly true. An empty list while
        // loading gives true, and an empty list with loading false or null gives false.
        homeActivity.setEmptyStateVisible(homeActivity.hasItems || Intrinsics.areEqual(homeActivity.getHomeViewModel().isLoading.getValue(), (Object) true));
        return Unit.INSTANCE;
    }
}
