/*
 * Pushes the current unhide progress into a ProgressNotificationDialog. When run, it reads both
 * shared counters and the number of selected albums in the activity's adapter (0 if there is
 * none). It passes those three values and its mode to updateProgress. The body has no suspension
 * points, so each run finishes in a single call.
 */
package app.vault.album;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ProgressNotificationDialog;
import kotlin.jvm.internal.Ref.IntRef;
import app.vault.media.holder.MediaAlbumAdapter;

public final class UnhideCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog progressDialog;
    /**
     * Held as IntRef objects and read through element when the body runs, so the values are those
     * current at that moment, not at construction.
     */
    public final IntRef albumCounter;
    public final IntRef countCounter;
    public final VaultMediaActivity activity;
    public final int mode;

    public UnhideCountCoroutine(ProgressNotificationDialog progressDialog, IntRef albumCounter, IntRef countCounter,
            VaultMediaActivity activity, int mode, Continuation $completion) {
        super(2, $completion);
        this.progressDialog = progressDialog;
        this.albumCounter = albumCounter;
        this.countCounter = countCounter;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Makes a fresh copy with the same dialog, counters, activity and mode for the new
     * continuation; the scope argument is not used.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        VaultMediaActivity vaultActivity = activity;
        int currentMode = mode;
        return new UnhideCountCoroutine(progressDialog, albumCounter, countCounter, vaultActivity, currentMode,
                continuation);
    }

    /**
     * Creates a copy and runs its body at once, returning Unit whatever the body returns.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        UnhideCountCoroutine coroutine = (UnhideCountCoroutine) create((CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the dialog is touched.
        ResultKt.throwOnFailure(object);
        int count = albumCounter.element;
        int count2 = countCounter.element;
        MediaAlbumAdapter mediaAdapter = activity.mediaAdapter;
        ArrayList albums;
        int size;
        if (mediaAdapter != null && (albums = mediaAdapter.selectedAlbums) != null) {
            size = albums.size();
        } else {
            size = 0;
        }
        int currentMode = mode;
        // The mode value is passed through unchanged.
        progressDialog.updateProgress(count, count2, size, currentMode);
        return Unit.INSTANCE;
    }
}
