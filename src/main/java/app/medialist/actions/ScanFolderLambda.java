/*
 * Coroutine body that scans the vault folder for one album through MediaUtilsKt.scanVaultFolder,
 * with the activity as context. create copies the captured activity and album name into a fresh
 * instance for each launch. invoke builds that instance and runs it at once, and invokeSuspend
 * does the scan and finishes without suspending.
 */
package app.medialist.actions;

import androidx.annotation.NonNull;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.util.MediaUtilsKt;

public final class ScanFolderLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
    public final MediaListActivity context;

    @NonNull
    public final String albumName;

    public ScanFolderLambda(@NonNull MediaListActivity context, @NonNull String albumName, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.albumName = albumName;
    }

    @NonNull
    @Override
    public final Continuation create(Object value, @NonNull Continuation continuation) {
        return new ScanFolderLambda(context, albumName, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The scope is cast but not kept, and only the continuation goes to the new instance.
        ScanFolderLambda lambda = (ScanFolderLambda) this.create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result is discarded and Unit is returned, since invokeSuspend always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in result is rethrown here, before any scanning starts.
        ResultKt.throwOnFailure(result);
        MediaUtilsKt.scanVaultFolder(this.context, this.albumName);
        return Unit.INSTANCE;
    }

}
