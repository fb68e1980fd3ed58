/*
 * The success path of an album rename. It closes the progress dialog, registers analytics on the
 * shared EventBus and clears adLoading. It then hides the activity's progress bar, blanks the
 * stored SD tree URI, shows a success toast and marks the activity busy. invoke copies the task
 * through create, runs invokeSuspend once and returns Unit. The body changes a view's visibility,
 * so it has to run on the Android main thread.
 */
package app.album.task2;

import android.widget.FrameLayout;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import app.album.dialog.RenameProgressDialog;
import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;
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

public final class RenameSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RenameProgressDialog dialog;
    public final AllAlbumActivity activity;
    public final PreferenceStore preferences;

    public RenameSuccessTask(RenameProgressDialog d, AllAlbumActivity a, PreferenceStore prefs, Continuation cont) {
        super(2, cont);
        this.dialog = d;
        this.activity = a;
        this.preferences = prefs;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new RenameSuccessTask(dialog, activity, preferences, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        RenameSuccessTask task = (RenameSuccessTask) create((CoroutineScope) scope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        dialog.dismiss();
        // Registration happens on every successful rename, using the EventBus singleton.
        AnalyticsSetup.register(EventBus.getInstance());
        
        AllAlbumActivity a = activity;
        a.adLoading = false;
        
        ActivityAllAlbumBinding b = a.binding;
        // If the activity has not set binding, this throws an error that names it. By then the
        // dialog is dismissed and adLoading is already false, but the stored URI is not yet
        // cleared.
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
        FrameLayout f = (FrameLayout) b.progressBar;
        Intrinsics.checkNotNullExpressionValue(f, "progressBar");
        // 8 is View.GONE, so the progress bar gives up its layout space instead of only turning
        // invisible.
        f.setVisibility(8);

        // As on the failure path, a null preference object skips the reset without stopping the
        // toast.
        StringPref sp = preferences.getSdTreeUri();
        if (sp != null) {
            sp.setValue("");
        }

        String msg = a.getString(R.string.successfully_album_renamed);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        GalleryUtils.showToast(a, msg);
        
        // setBusy(true) runs last, after the toast; the failure task passes false here instead.
        a.setBusy(true);
        return Unit.INSTANCE;
    }
}
