/*
 * Sends the current reorder progress to a ProgressNotificationDialog from a coroutine whose invoke
 * creates a fresh copy through create and runs it straight away. The single updateProgress call
 * matches the one in ReorderAlbumsCopyCoroutine.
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

public final class ReorderAlbumsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList albums;
    /**
     * The from and to values live in shared IntRef holders, so whoever updates them before this
     * body runs decides what gets reported.
     */
    public final Ref.IntRef fromHolder;
    public final ProgressNotificationDialog owner;
    public final int position;
    public final Ref.IntRef toHolder;

    public ReorderAlbumsCoroutine(ProgressNotificationDialog progressNotificationDialog, Ref.IntRef albumInfo, Ref.IntRef albumInfo2, ArrayList arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.fromHolder = albumInfo;
        this.toHolder = albumInfo2;
        this.albums = arrayList;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReorderAlbumsCoroutine(this.owner, this.fromHolder, this.toHolder, this.albums, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReorderAlbumsCoroutine reorderAlbumsCoroutine = (ReorderAlbumsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reorderAlbumsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is thrown here before any progress is
        // sent.
        ResultKt.throwOnFailure(obj);
        // The list size is taken now, not at construction. For example, from 0, to 4, 10 albums
        // and position 7 give updateProgress(0, 4, 10, 7).
        this.owner.updateProgress(this.fromHolder.element, this.toHolder.element, this.albums.size(), this.position);
        return Unit.INSTANCE;
    }
}
