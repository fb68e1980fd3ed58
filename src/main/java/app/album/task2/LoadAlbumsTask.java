/*
 * A coroutine body that asks the activity's view model to load album data for that activity.
 * invoke clones the task through create, runs invokeSuspend once and always returns Unit. No
 * loaded data comes back through this task, so any result of getData has to reach the activity
 * some other way.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAlbumsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;

    public LoadAlbumsTask(AllAlbumActivity allAlbumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = allAlbumActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAlbumsTask(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadAlbumsTask loadAlbumsTask = (LoadAlbumsTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadAlbumsTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = AllAlbumActivity.requestFlag;
        AllAlbumActivity allAlbumActivity = this.activity;
        // The activity captured at construction is handed to its own view model's getData as the
        // argument.
        allAlbumActivity.getViewModel().getData(allAlbumActivity);
        return Unit.INSTANCE;
    }
}
