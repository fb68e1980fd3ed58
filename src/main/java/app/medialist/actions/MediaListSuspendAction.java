package app.medialist.actions;

import app.gallery.util.MediaUtilsKt;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that opens the folder dialog for name on the media list, after a copy into an album
 * whose name hides it (CopyResultCallback 4), as ShowRenameDialog does for the photos tab.
 */
public final class MediaListSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaListActivity activity;
    public final String name;

    public MediaListSuspendAction(MediaListActivity activity, String name, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaListSuspendAction(this.activity, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaListSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaUtilsKt.scanVaultFolder(this.activity, this.name);
        return Unit.INSTANCE;
    }
}
