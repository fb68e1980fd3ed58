/*
 * A coroutine body that deletes a given list of albums through the gallery DAO of the activity's
 * view model. The launcher calls invoke with a scope and continuation. invoke builds a fresh copy
 * through create and runs its invokeSuspend, which does the delete without suspending. The result
 * is Unit when the DAO was available, or null when imageDao returned null and nothing was deleted.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;

import app.gallery.dao.GalleryDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AlbumListDeliveryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;
    public final ArrayList albums;

    public AlbumListDeliveryTask(AllAlbumActivity allAlbumActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = allAlbumActivity;
        this.albums = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance holding the same activity and the same list reference,
        // so changes made to that list before the body runs change what is deleted.
        return new AlbumListDeliveryTask(this.activity, this.albums, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        AlbumListDeliveryTask albumListDeliveryTask = (AlbumListDeliveryTask) create((CoroutineScope) obj, (Continuation) obj2);
        return albumListDeliveryTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the delete never runs after a failure.
        ResultKt.throwOnFailure(obj);
        int i = AllAlbumActivity.requestFlag;
        // The view model's database must be set; only the DAO it returns may be null.
        GalleryDao dao = this.activity.getViewModel().database.imageDao();
        if (dao != null) {
            dao.deleteInList(this.albums);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
