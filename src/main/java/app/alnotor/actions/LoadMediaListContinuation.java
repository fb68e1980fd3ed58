/*
 * Loads the animated images from the gallery database and hands them to the activity's view model
 * to be grouped by date. invoke builds a fresh instance bound to the same activity through create
 * and runs invokeSuspend on it directly. invokeSuspend does all its work in one pass and returns
 * Unit without suspending.
 */
package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.viewmodel2.AnimatedGalleryViewModel;
import app.gallery.dao.GalleryDao;

public final class LoadMediaListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlnoTorListActivity activity;

    public LoadMediaListContinuation(AlnoTorListActivity alnoTorListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = alnoTorListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMediaListContinuation(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadMediaListContinuation loadMediaListContinuation = (LoadMediaListContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadMediaListContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this step was resumed with carries a failure, before any database
        // work starts.
        ResultKt.throwOnFailure(obj);
        AnimatedGalleryViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        ArrayList arrayList = new ArrayList();
        // A null DAO leaves the empty list in place, and any exception from the query is replaced
        // by a new empty list. postGroupedByDate is therefore reached whenever nothing throws
        // earlier, at worst with no items.
        try {
            GalleryDao dao = viewModel.database.imageDao();
            if (dao != null) {
                arrayList = dao.getAnimatedImages();
            }
        } catch (Exception unused) {
            arrayList = new ArrayList();
        }
        viewModel.postGroupedByDate(arrayList);
        return Unit.INSTANCE;
    }
}
