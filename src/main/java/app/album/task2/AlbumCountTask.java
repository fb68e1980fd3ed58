/*
 * Pushes copy progress into the progress dialog. It reads two IntRef counters shared with the
 * copying code and the current number of selected albums, then calls updateProgress with these and
 * a fixed index. Because the counters are references, each run reports their values at the moment
 * it executes, not at construction. Each invocation builds a fresh instance via create and runs
 * the body straight through without suspending.
 */
package app.album.task2;

import app.album.adapter.AlbumAdapter2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;

public final class AlbumCountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog presenter;
    /**
     * Both counters are only read here; whichever code holds the same IntRef objects changes their
     * values.
     */
    public final IntRef firstCounter;
    public final IntRef secondCounter;
    public final AllAlbumActivity activity;
    /**
     * Fixed for this instance and passed unchanged as the last argument of updateProgress.
     */
    public final int index;

    public AlbumCountTask(ProgressNotificationDialog progressNotificationDialog, IntRef albumInfo, IntRef albumInfo2, AllAlbumActivity allAlbumActivity, int i2, Continuation continuation) {
        super(2, continuation);
        this.presenter = progressNotificationDialog;
        this.firstCounter = albumInfo;
        this.secondCounter = albumInfo2;
        this.activity = allAlbumActivity;
        this.index = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumCountTask(this.presenter, this.firstCounter, this.secondCounter, this.activity, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AlbumCountTask albumCountTask = (AlbumCountTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumCountTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        int i2 = this.firstCounter.element;
        int i3 = this.secondCounter.element;
        AllAlbumActivity allAlbumActivity = this.activity;
        // Album count stays 0 when the adapter or its selection list is null.
        int i4 = 0;
        AlbumAdapter2 albumAdapter = allAlbumActivity.albumAdapter;
        if (albumAdapter != null) {
            ArrayList arrayList = albumAdapter.selectedItems;
            if (arrayList != null) {
                i4 = arrayList.size();
            }
        }
        // Arguments go as first counter, second counter, album count, index; counters 4 and 10
        // with 2 albums selected and index 1 give updateProgress(4, 10, 2, 1).
        this.presenter.updateProgress(i2, i3, i4, this.index);
        return Unit.INSTANCE;
    }
}
