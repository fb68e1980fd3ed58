/*
 * The failure path of an album rename. It closes the rename progress dialog, clears the busy state
 * and blanks the stored SD tree URI. It then shows a rename-failed toast and clears adLoading.
 * invoke copies the task through create, runs invokeSuspend once and returns Unit. Unlike the
 * success path, it passes false to setBusy, leaves the progress bar as it is and registers no
 * analytics.
 */
package app.album.task2;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import app.album.dialog.RenameProgressDialog;
import app.gallery.task.GalleryUtils;
import app.prefs2.StringPref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RenameFailedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RenameProgressDialog dialog;
    public final AllAlbumActivity activity;
    public final PreferenceStore preferences;

    public RenameFailedTask(RenameProgressDialog d, AllAlbumActivity a, PreferenceStore prefs, Continuation cont) {
        super(2, cont);
        this.dialog = d;
        this.activity = a;
        this.preferences = prefs;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new RenameFailedTask(dialog, activity, preferences, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        RenameFailedTask task = (RenameFailedTask) create((CoroutineScope) scope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        dialog.dismiss();
        
        int req = AllAlbumActivity.requestFlag;
        AllAlbumActivity a = activity;
        
        // This path passes false, while the rename success and move tasks pass true.
        a.setBusy(false);

        // The preference is reset to an empty string. If getSdTreeUri returns null, the reset is
        // skipped and the toast is still shown.
        StringPref sp = preferences.getSdTreeUri();
        if (sp != null) {
            sp.setValue("");
        }

        String msg = a.getString(R.string.album_renamed_failed);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        GalleryUtils.showToast(a, msg);
        
        // adLoading is cleared only after the toast, so an exception from getString or showToast
        // leaves it set.
        a.adLoading = false;
        
        return Unit.INSTANCE;
    }
}
