/*
 * A coroutine body pushes one progress update to a ProgressNotificationDialog. The first value is
 * the number of items currently selected in the fragment's adapter, and the second is the position
 * given at construction. invoke creates a new instance and runs the body immediately; it has no
 * suspension points.
 */
package app.album.task;

import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class RangeNotifyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog notifier;
    public final AllMediaFragment fragment;
    /**
     * Passed unchanged as the second argument of showProgress; it is not checked against the
     * selection size.
     */
    public final int position;

    public RangeNotifyAction(ProgressNotificationDialog progressNotificationDialog, AllMediaFragment allMediaFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.notifier = progressNotificationDialog;
        this.fragment = allMediaFragment;
        this.position = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        AllMediaFragment allMediaFragment = this.fragment;
        int i = this.position;
        return new RangeNotifyAction(this.notifier, allMediaFragment, i, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RangeNotifyAction rangeNotifyAction = (RangeNotifyAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        rangeNotifyAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProgressNotificationDialog progressNotificationDialog = this.notifier;
        // The selection size is read when the body runs, not at construction, so it reflects the
        // selection at that moment.
        GalleryAdapter galleryAdapter = this.fragment.mediaAdapter;
        int i = 0;
        if (galleryAdapter != null) {
            ArrayList arrayList = galleryAdapter.selectedItems;
            if (arrayList != null) {
                i = arrayList.size();
            }
        }
        // Example: 7 selected items and position 3 give showProgress(7, 3). With no adapter or a
        // null selection list, the first value is 0.
        progressNotificationDialog.showProgress(i, this.position);
        return Unit.INSTANCE;
    }
}
