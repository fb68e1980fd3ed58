/*
 * A one-shot coroutine body that reports how many photos are selected to a progress dialog,
 * together with a progress value captured at construction. create copies the captured dialog,
 * activity and progress into a fresh instance, and invoke runs that instance's body at once. The
 * body never suspends, so each launch makes exactly one showProgress call.
 */
package app.duplicate2;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import app.adapter.DuplicatePhotoAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DuplicateCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog presenter;
    public final DuplicatePhotoActivity activity;
    public final int progress;

    public DuplicateCountCoroutine(ProgressNotificationDialog progressNotificationDialog, DuplicatePhotoActivity duplicatePhotoActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.presenter = progressNotificationDialog;
        this.activity = duplicatePhotoActivity;
        this.progress = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DuplicateCountCoroutine(this.presenter, this.activity, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DuplicateCountCoroutine duplicateCountCoroutine = (DuplicateCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        duplicateCountCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any UI work.
        ResultKt.throwOnFailure(obj);
        DuplicatePhotoAdapter galleryAdapter = this.activity.adapter;
        ArrayList selectedItems;
        int size;
        // The count falls back to 0 when the adapter or its selection list is null. With 5
        // selected items and progress 3, the dialog gets showProgress(5, 3).
        if (galleryAdapter != null && (selectedItems = galleryAdapter.selectedItems) != null) {
            size = selectedItems.size();
        } else {
            size = 0;
        }
        this.presenter.showProgress(size, this.progress);
        return Unit.INSTANCE;
    }
}
