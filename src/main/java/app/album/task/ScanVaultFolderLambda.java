/*
 * Coroutine body that scans folderPath through MediaUtilsKt.scanVaultFolder with the fragment's
 * activity. create makes a fresh instance with the same fragment and path for each continuation.
 * invoke builds one and runs its body at once, returning Unit. requireActivity throws if the
 * fragment has no activity when the body runs.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import app.gallery.util.MediaUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that scans the given folder with the fragment's activity.
 */
public final class ScanVaultFolderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllMediaFragment fragment;
    public final String folderPath;

    public ScanVaultFolderLambda(AllMediaFragment fragment, String folderPath, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.folderPath = folderPath;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the scan starts.
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.requireActivity();
        MediaUtilsKt.scanVaultFolder(activity, this.folderPath);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScanVaultFolderLambda(this.fragment, this.folderPath, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not stored, and only the completion continuation reaches the new
        // instance.
        ScanVaultFolderLambda lambda = (ScanVaultFolderLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
