/*
 * Completes an album rename on the UI side. It closes the rename progress dialog, shows the
 * activity's loading state and clears the stored SD-card tree URI. It then shows a success toast
 * and clears isProcessing. Like the other tasks, create and invoke build a fresh coroutine body
 * per run, and its invokeSuspend never suspends.
 */
package app.album.task2;

import app.album.dialog.RenameProgressDialog;
import app.callbacks2.AnalyticsSetup;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.gallery.task.GalleryUtils;
import app.prefs2.StringPref;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

public final class AlbumRenameTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RenameProgressDialog dialog;
    public final AllAlbumActivity activity;
    public final PreferenceStore preferenceStore;

    /**
     * Holds the dialog, activity and preference store for the body; create passes the same three
     * into each new instance.
     */
    public AlbumRenameTask(RenameProgressDialog dialog, AllAlbumActivity activity, PreferenceStore preferenceStore, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = activity;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumRenameTask(this.dialog, this.activity, this.preferenceStore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AlbumRenameTask albumRenameTask = (AlbumRenameTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumRenameTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any dialog or preference is touched.
        ResultKt.throwOnFailure(obj);
        AnalyticsSetup.initWith(Dispatchers.getMain());
        this.dialog.dismiss();
        AllAlbumActivity allAlbumActivity = this.activity;
        int i2 = AllAlbumActivity.REQUEST_CODE;
        allAlbumActivity.setLoadingVisible(true);
        // getSdTreeUri may return null, in which case the reset is skipped; otherwise the saved
        // tree URI is overwritten with an empty string on each completed rename.
        StringPref sdTreeUri = this.preferenceStore.getSdTreeUri();
        if (sdTreeUri != null) {
            sdTreeUri.setValue("");
        }
        String string = this.activity.getString(R.string.successfully_album_renamed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(this.activity, string);
        // isProcessing is cleared last, after the toast, so the activity stays marked busy until
        // every step above has run.
        this.activity.isProcessing = false;
        return Unit.INSTANCE;
    }
}
