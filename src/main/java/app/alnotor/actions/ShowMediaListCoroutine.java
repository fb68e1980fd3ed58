/*
 * Runs MediaUtilsKt.scanVaultFolder for the stored activity and path and does no other work.
 * create rebinds the same activity and path to a new continuation, and invoke runs the body
 * synchronously and returns Unit.
 */
package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowMediaListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlnoTorListActivity activity;
    /**
     * Folder path handed unchanged to scanVaultFolder.
     */
    public final String path;

    public ShowMediaListCoroutine(AlnoTorListActivity alnoTorListActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = alnoTorListActivity;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMediaListCoroutine(this.activity, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; invoke ignores what invokeSuspend
        // returns and always answers Unit.
        ShowMediaListCoroutine showMediaListCoroutine = (ShowMediaListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showMediaListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if the coroutine was resumed with a failure, so the scan is
        // skipped.
        ResultKt.throwOnFailure(obj);
        MediaUtilsKt.scanVaultFolder(this.activity, this.path);
        return Unit.INSTANCE;
    }
}
