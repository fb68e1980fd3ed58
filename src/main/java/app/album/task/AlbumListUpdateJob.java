/*
 * Coroutine body that removes a list of album folder entries from the gallery database through the
 * image DAO, which it reaches from the albums fragment's home view model. create rebuilds the job
 * with the same fragment and list for each continuation, and invoke runs it at once. invokeSuspend
 * deletes in one step without suspending and returns null when no DAO is available.
 */
package app.album.task;

import app.gallery.dao.GalleryDao;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AlbumListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment this$0;
    public final ArrayList $allAlbumFoldersMutable;

    public AlbumListUpdateJob(AlbumsFragment fragment, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$allAlbumFoldersMutable = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumListUpdateJob(this.this$0, this.$allAlbumFoldersMutable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumListUpdateJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no delete is attempted.
        ResultKt.throwOnFailure(obj);
        int i = AlbumsFragment.DEFAULT_OPTION;
        GalleryDao dao = this.this$0.getHomeViewModel().database.imageDao();
        Unit unit;
        if (dao != null) {
            // The list is the same object the constructor received, so any entries the caller adds
            // or removes before this line runs are the ones deleted.
            dao.deleteInList(this.$allAlbumFoldersMutable);
            unit = Unit.INSTANCE;
        } else {
            // no DAO available: nothing was deleted
            unit = null;
        }
        return unit;
    }
}
