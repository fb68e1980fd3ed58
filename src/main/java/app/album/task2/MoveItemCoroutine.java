/*
 * Coroutine body that reports progress to a ProgressNotificationDialog. When it runs, it reads the
 * current values of two shared IntRef counters and the number of selected items in the activity's
 * adapter. It passes these, along with the index fixed at construction, to updateProgress. The
 * IntRef holders belong to the creator, so the values reported are the ones current at run time,
 * not at construction.
 */
package app.album.task2;

import app.album.adapter.AlbumAdapter2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;
import kotlin.jvm.internal.Ref.IntRef;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;

public final class MoveItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;
    public final int index;
    /**
     * Mutable holder shared with the creator. Only its element is read, and only when the body
     * runs; toSlot works the same way.
     */
    public final IntRef fromSlot;
    public final ProgressNotificationDialog owner;
    public final IntRef toSlot;

    public MoveItemCoroutine(ProgressNotificationDialog progressNotificationDialog, IntRef albumInfo, IntRef albumInfo2, AllAlbumActivity allAlbumActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.fromSlot = albumInfo;
        this.toSlot = albumInfo2;
        this.activity = allAlbumActivity;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes the same IntRef objects on, so every new instance still sees the creator's
        // later updates.
        return new MoveItemCoroutine(this.owner, this.fromSlot, this.toSlot, this.activity, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MoveItemCoroutine moveItemCoroutine = (MoveItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        moveItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.fromSlot.element;
        int i2 = this.toSlot.element;
        AllAlbumActivity allAlbumActivity = this.activity;
        AlbumAdapter2 albumAdapter2 = allAlbumActivity.albumAdapter;
        ArrayList selectedItems;
        int size;
        // With no adapter or a null selection list the total is 0, and updateProgress is still
        // called instead of being skipped.
        if (albumAdapter2 != null && (selectedItems = albumAdapter2.selectedItems) != null) {
            size = selectedItems.size();
        } else {
            size = 0;
        }
        // Argument order is from, to, total, index. For example, fromSlot 3, toSlot 10 and 12
        // selected items give updateProgress(3, 10, 12, index).
        this.owner.updateProgress(i, i2, size, this.index);
        return Unit.INSTANCE;
    }
}
