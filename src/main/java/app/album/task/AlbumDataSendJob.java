/*
 * Coroutine body that writes one album model's data into the gallery database through the image
 * DAO, which it reaches from the albums fragment's home view model. create copies the captured
 * fragment and model into a new instance for each continuation. invoke builds one of these and
 * runs it at once. invokeSuspend does the insert in one step and never suspends.
 */
package app.album.task;

import app.gallery.dao.GalleryDao;

import com.selvenor.model.AlbumModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AlbumDataSendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment this$0;
    public final AlbumModel $albumList;

    public AlbumDataSendJob(AlbumsFragment fragment, AlbumModel albumModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$albumList = albumModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumDataSendJob(this.this$0, this.$albumList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumDataSendJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before any database work is done.
        ResultKt.throwOnFailure(obj);
        int i = AlbumsFragment.DEFAULT_OPTION;
        GalleryDao dao = this.this$0.getHomeViewModel().database.imageDao();
        Unit unit;
        // The coroutine's result is null when no DAO exists and Unit once insertAll has run, which
        // lets the caller tell the two cases apart.
        if (dao != null) {
            dao.insertAll(this.$albumList.getData());
            unit = Unit.INSTANCE;
        } else {
            // no DAO available: nothing was stored
            unit = null;
        }
        return unit;
    }
}
