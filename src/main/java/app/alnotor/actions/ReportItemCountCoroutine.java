/*
 * Feeds the progress dialog: the body reads how many models are currently selected in the
 * activity's adapter and reports that total, together with the stored position, through
 * showProgress. create builds a copy bound to a new continuation, and invoke runs the body at once
 * and returns Unit.
 */
package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import app.gallery.adapter.GalleryAdapter2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportItemCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog owner;
    public final AlnoTorListActivity activity;
    /**
     * Passed unchanged as the second argument of showProgress, after the selection size.
     */
    public final int position;

    public ReportItemCountCoroutine(ProgressNotificationDialog progressNotificationDialog, AlnoTorListActivity alnoTorListActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.activity = alnoTorListActivity;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportItemCountCoroutine(this.owner, this.activity, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportItemCountCoroutine reportItemCountCoroutine = (ReportItemCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reportItemCountCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so showProgress is not called in that case.
        ResultKt.throwOnFailure(obj);
        GalleryAdapter2 galleryAdapter = this.activity.adapter;
        ArrayList arrayList = galleryAdapter == null ? null : galleryAdapter.selectedModels;
        // A null adapter or a null selection list counts as zero; for example, three selected
        // models and position 1 give showProgress(3, 1).
        int size = arrayList == null ? 0 : arrayList.size();
        this.owner.showProgress(size, this.position);
        return Unit.INSTANCE;
    }
}
