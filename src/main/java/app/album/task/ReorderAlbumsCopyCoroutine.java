/*
 * Passes a reorder's progress to a ProgressNotificationDialog from a coroutine. invoke builds a
 * fresh instance through create and runs the body at once, which makes one updateProgress call.
 * The body matches ReorderAlbumsCoroutine.
 */
package app.album.task;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

public final class ReorderAlbumsCopyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList albums;
    /**
     * Both IntRef holders are shared by reference, so the values sent are the ones present when
     * the body runs, not when the coroutine was built.
     */
    public final Ref.IntRef fromHolder;
    public final ProgressNotificationDialog owner;
    public final int position;
    public final Ref.IntRef toHolder;

    public ReorderAlbumsCopyCoroutine(ProgressNotificationDialog progressNotificationDialog, Ref.IntRef albumInfo, Ref.IntRef albumInfo2, ArrayList arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.fromHolder = albumInfo;
        this.toHolder = albumInfo2;
        this.albums = arrayList;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReorderAlbumsCopyCoroutine(this.owner, this.fromHolder, this.toHolder, this.albums, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReorderAlbumsCopyCoroutine reorderAlbumsCopyCoroutine = (ReorderAlbumsCopyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reorderAlbumsCopyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // With from 2, to 5, 8 albums and position 3, this calls updateProgress(2, 5, 8, 3). The
        // album count is also read at run time.
        this.owner.updateProgress(this.fromHolder.element, this.toHolder.element, this.albums.size(), this.position);
        return Unit.INSTANCE;
    }
}
