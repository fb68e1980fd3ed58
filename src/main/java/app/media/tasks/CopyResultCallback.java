/*
 * Completion callback for copy and album-delete operations: a caller builds it with a target
 * screen, a flag, a payload and an extra value, and the mode chooses the branch that runs. The
 * Function1 entry point casts its argument to Boolean and forwards it to invoke(boolean), which
 * treats true as success. The copy branches first clear the screen's in-progress field. On success
 * they refresh, show a toast, and then either open MediaListActivity for the destination album or
 * launch a coroutine when the album name contains a dot. The delete branch shows a progress dialog
 * and launches AlbumDeleteJob on the IO scope.
 */
package app.media.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.Serializable;

import android.app.Activity;
import app.album.task.AlbumDeleteJob;
import app.album.task.AlbumsFragment;
import app.album.task.AllMediaFragment;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.FlagSetLambda;
import java.util.ArrayList;
import app.album.task.ShowRenameDialog;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.EventBus;
import kotlin.jvm.functions.Function1;
import app.gallery.task.GalleryUtils;
import app.gallery.event.SelectEvent;
import app.medialist.actions.MediaListSuspendAction;
import app.alnotor.actions.AlnoTorSuspendAction;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

// One-argument callback; the mode picks which action runs.
public final class CopyResultCallback extends Lambda implements Function1 {
    /**
     * Mode picks both action and target type: here 2, an AlbumsFragment (the albums tab's delete:
     * data the selected albums, extra their item count) and 3, an AllMediaFragment (the photos
     * tab's copy) and 1, an AlnoTorListActivity (the animated list's copy into an album); 0 (a Throwable and a StoppableTask) and the others
     * (a MediaListActivity) are CopyResultCallback2's (pending/).
     */
    public final int mode;
    /**
     * Cast according to mode: AlnoTorListActivity for 1, AlbumsFragment for 2, AllMediaFragment
     * for 3 and MediaListActivity for 4; a target of another type throws ClassCastException at the
     * cast.
     */
    public final Object target;
    /**
     * In the copy modes, true asks for the destination album to open after success, which happens
     * only when its name has no dot; in mode 2 it is passed unchanged to AlbumDeleteJob.
     */
    public final boolean flag;
    /**
     * The copied-to album's name (a String).
     */
    public final Serializable data;
    /**
     * A String in the copy modes, sent as the DATAFROM extra or to the follow-up coroutine; in
     * mode 2 it must be a Ref.IntRef that is handed to AlbumDeleteJob.
     */
    public final Object extra;

    /** The albums tab's delete (mode 2): data is the selected albums. */
    public CopyResultCallback(Object target, boolean flag, ArrayList data, Object extra, int mode) {
        // Arity 1 for Lambda, matching the single-argument invoke.
        super(1);
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The copy modes use this overload, because their branches cast data to String and test it for
     * a dot.
     */
    public CopyResultCallback(Object target, boolean flag, String data, Object extra, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object th) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            default:
                // Every mode falls through to default: the argument is unboxed as a Boolean and
                // Unit is returned, so the caller must pass a Boolean.
                invoke(((Boolean) th).booleanValue());
                return unit;
        }
    }

    /**
     * z is the operation's success. When z is false, modes 1, 3 and 4 only clear their in-progress
     * field and mode 2 does nothing.
     */
    public final void invoke(boolean z) {
        switch (this.mode) {
            case 1: {
                AlnoTorListActivity alnoTorListActivity = (AlnoTorListActivity) this.target;
                // Cleared on both success and failure.
                alnoTorListActivity.copyInProgress = false;
                if (z) {
                    EventBus.getDefault().post(new SelectEvent());
                    alnoTorListActivity.reloadMedia(true);
                    String string = alnoTorListActivity.getString(R.string.selected_media_files_successfully_copied);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    GalleryUtils.showToast(alnoTorListActivity, string);
                    // Example: with flag true, data "Trips" opens MediaListActivity titled Trips
                    // and returns, data "a.b" goes on to the dot branch below, and with flag false
                    // "Trips" stops after the toast.
                    if (this.flag) {
                        Serializable serializable = this.data;
                        if (!StringsKt.contains((String) serializable, ".", false)) {
                            // The extras are keyed by string resources: TITLE carries the album
                            // name, ISFROM carries the DEFAULT integer resource and DATAFROM
                            // carries extra as a String.
                            alnoTorListActivity.startActivity(new Intent(alnoTorListActivity, (Class<?>) MediaListActivity.class).putExtra(alnoTorListActivity.getResources().getString(R.string.TITLE), (String) serializable).putExtra(alnoTorListActivity.getResources().getString(R.string.ISFROM), alnoTorListActivity.getResources().getInteger(R.integer.DEFAULT)).putExtra(alnoTorListActivity.getResources().getString(R.string.DATAFROM), (String) this.extra));
                            return;
                        }
                    }
                    // Reached when flag is false or the name has a dot; only a dotted name
                    // launches AlnoTorSuspendAction on the IO scope with extra.
                    if (StringsKt.contains((String) this.data, ".", false)) {
                        kotlinx.coroutines.CoroutineScope coroutineContext = GalleryUtils.ioScope;
                        BuildersKt.launch(coroutineContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlnoTorSuspendAction(alnoTorListActivity, (String) this.extra, null));
                    }
                }
                return;
            }
            case 2:
                // Only a true result starts the delete; false leaves the fragment untouched,
                // pendingLoad included.
                if (z) {
                    // The dialog's callback and the delete job share this cancel flag.
                    kotlin.jvm.internal.Ref.BooleanRef scanState = new kotlin.jvm.internal.Ref.BooleanRef();
                    AlbumsFragment albumsFragment = (AlbumsFragment) this.target;
                    FragmentActivity fragmentActivity = albumsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                    String string2 = albumsFragment.getResources().getString(R.string.deleting);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ArrayList arrayList = (ArrayList) this.data;
                    // The dialog is sized by the number of selected albums, so 3 selected gives a
                    // count of 3.
                    int itemCount = arrayList.size();
                    FlagSetLambda flagSetLambdaOnDelete = new FlagSetLambda(scanState, 11);
                    ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(fragmentActivity, string2, flagSetLambdaOnDelete, itemCount);
                    // Set before the dialog and the job start, and set even when the dialog is not
                    // shown.
                    albumsFragment.pendingLoad = true;
                    Activity activity = albumsFragment.getActivity();
                    Boolean isFinishing = activity != null ? Boolean.valueOf(activity.isFinishing()) : null;
                    // Throws if the fragment has no activity. The dialog is shown only when the
                    // activity is neither finishing nor destroyed, but the delete job below is
                    // launched either way.
                    Intrinsics.checkNotNull(isFinishing);
                    if (!isFinishing.booleanValue()) {
                        Activity activity2 = albumsFragment.getActivity();
                        Boolean isDestroyed = activity2 != null ? Boolean.valueOf(activity2.isDestroyed()) : null;
                        Intrinsics.checkNotNull(isDestroyed);
                        if (!isDestroyed.booleanValue()) {
                            progressNotificationDialog.show();
                        }
                    }
                    // A fresh IntRef and an empty list are passed to the job together with the
                    // selection, the shared cancel flag, the dialog, flag and extra.
                    kotlin.jvm.internal.Ref.IntRef albumInfo = new kotlin.jvm.internal.Ref.IntRef();
                    ArrayList arrayList2 = new ArrayList();
                    kotlinx.coroutines.CoroutineScope coroutineContext3 = GalleryUtils.ioScope;
                    BuildersKt.launch(coroutineContext3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumDeleteJob(albumsFragment, arrayList2, arrayList, scanState, albumInfo, this.flag, progressNotificationDialog, (kotlin.jvm.internal.Ref.IntRef) this.extra, null));
                }
                return;
            case 3:
                ((AllMediaFragment) this.target).isProcessing = false;
                if (z) {
                    // Unlike modes 1 and 4, there is no SelectEvent and no reload here; the bus
                    // update goes through AnalyticsSetup.postUpdate.
                    AnalyticsSetup.postUpdate(EventBus.getDefault());
                    AllMediaFragment allMediaFragment = (AllMediaFragment) this.target;
                    // Selection is reset only on success; a failed copy leaves it as it is.
                    allMediaFragment.clearSelection();
                    FragmentActivity fragmentActivity2 = allMediaFragment.requireActivity();
                    String string3 = allMediaFragment.getString(R.string.selected_media_files_successfully_copied);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(fragmentActivity2, string3);
                    if (this.flag) {
                        Serializable serializable2 = this.data;
                        if (!StringsKt.contains((String) serializable2, ".", false)) {
                            Context contextRequireContext = allMediaFragment.requireContext();
                            allMediaFragment.startActivity(new Intent(contextRequireContext, (Class<?>) MediaListActivity.class).putExtra(allMediaFragment.getResources().getString(R.string.TITLE), (String) serializable2).putExtra(allMediaFragment.getResources().getString(R.string.ISFROM), allMediaFragment.getResources().getInteger(R.integer.DEFAULT)).putExtra(allMediaFragment.getResources().getString(R.string.DATAFROM), (String) this.extra));
                            return;
                        }
                    }
                    // Extra guards compared with mode 1: the fragment must still be added and have
                    // an activity, and that activity must pass isActivityAlive before the dialog
                    // coroutine is launched. The launch uses GalleryUtils.scope, not ioScope.
                    if (StringsKt.contains((String) this.data, ".", false) && allMediaFragment.isAdded() && allMediaFragment.getActivity() != null) {
                        FragmentActivity fragmentActivity3 = allMediaFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity3, "requireActivity(...)");
                        if (GalleryUtils.isActivityAlive(fragmentActivity3)) {
                            // The hidden-named album's folder dialog, as after a move (MoveMediaAction).
                            BuildersKt.launch(GalleryUtils.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRenameDialog(allMediaFragment, (String) this.extra, null));
                        }
                    }
                }
                return;
            // The media list's copy (MediaOperationLambda 0), back from CopyResultCallback2.
            case 4: {
                MediaListActivity mediaListActivity = (MediaListActivity) this.target;
                // Same sequence as mode 1 but for MediaListActivity, ending in
                // MediaListSuspendAction for dotted names.
                mediaListActivity.copyInProgress = false;
                if (z) {
                    EventBus.getDefault().post(new SelectEvent());
                    mediaListActivity.reloadMedia(true);
                    String string4 = mediaListActivity.getString(R.string.selected_media_files_successfully_copied);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    GalleryUtils.showToast(mediaListActivity, string4);
                    if (this.flag) {
                        Serializable serializable3 = this.data;
                        if (!StringsKt.contains((String) serializable3, ".", false)) {
                            mediaListActivity.startActivity(new Intent(mediaListActivity, (Class<?>) MediaListActivity.class).putExtra(mediaListActivity.getResources().getString(R.string.TITLE), (String) serializable3).putExtra(mediaListActivity.getResources().getString(R.string.ISFROM), mediaListActivity.getResources().getInteger(R.integer.DEFAULT)).putExtra(mediaListActivity.getResources().getString(R.string.DATAFROM), (String) this.extra));
                            return;
                        }
                    }
                    if (StringsKt.contains((String) this.data, ".", false)) {
                        kotlinx.coroutines.CoroutineScope coroutineContext7 = GalleryUtils.ioScope;
                        BuildersKt.launch(coroutineContext7, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaListSuspendAction(mediaListActivity, (String) this.extra, null));
                    }
                }
                return;
            }
            default:
                // The other screens' kinds (0 a task trace, 1 the animated list, 2 the albums tab, 5+ the
                // media list's others) are CopyResultCallback2's (pending/).
                throw new ClassCastException("CopyResultCallback mode " + this.mode + ": its screen is CopyResultCallback2's");
        }
    }
}
