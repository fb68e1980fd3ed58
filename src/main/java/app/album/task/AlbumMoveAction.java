/*
 * Moves albums in one of two modes, chosen by registerLoop. In mode 0 it takes the albums selected
 * in the fragment's adapter, shows a progress dialog and launches an AlbumScanJob on
 * GalleryUtils.ioScope. In mode 1 it checks write access using the first file of the first album,
 * then opens a document tree picker and hands it a new mode-0 AlbumMoveAction. Each constructor
 * fixes the mode and decides what opflag holds. The fragment's pendingLoad is set to true before
 * the background job starts.
 */
package app.album.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import app.album.adapter.AlbumAdapter;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class AlbumMoveAction extends Lambda implements Function0 {
    /**
     * Set only by the constructor: 0 for the selection-and-scan path, 1 for the
     * access-check-and-picker path; invoke and execute both switch on it.
     */
    public final int registerLoop;
    public final boolean optionFlag;
    public final AlbumsFragment operationGuard;
    public final String destPath;
    public final String dataFrom;
    public final boolean isMove;
    /**
     * Holds the Function1 callback in mode 0 and the album ArrayList in mode 1; execute casts it
     * to match its mode.
     */
    public final Object opflag;

    /**
     * Mode-0 constructor; the callback may be null, which is what the picker path in execute
     * passes.
     */
    public AlbumMoveAction(AlbumsFragment albumsFragment, String str, String str2, Function1 callback, boolean z, boolean optionFlag) {
        super(0);
        this.registerLoop = 0;
        this.operationGuard = albumsFragment;
        this.isMove = z;
        this.opflag = callback;
        this.destPath = str;
        this.dataFrom = str2;
        this.optionFlag = optionFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call execute, which does its own dispatch on registerLoop; returning Unit
        // lets the action be used wherever a Function0 is expected.
        switch (this.registerLoop) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    /**
     * Mode-1 constructor; the list's first album supplies the file path used for the write-access
     * check.
     */
    public AlbumMoveAction(AlbumsFragment albumsFragment, ArrayList arrayList, String str, boolean z, String str2, boolean optionFlag) {
        super(0);
        this.registerLoop = 1;
        this.operationGuard = albumsFragment;
        this.opflag = arrayList;
        this.destPath = str;
        this.isMove = z;
        this.dataFrom = str2;
        this.optionFlag = optionFlag;
    }

    public final void execute() {
        String filePath;
        switch (this.registerLoop) {
            case 0: {
                ArrayList arrayList = new ArrayList();
                AlbumAdapter albumAdapter = this.operationGuard.albumAdapter;
                ArrayList arrayList2;
                // A missing adapter or selection list becomes an empty list, and the method then
                // returns without doing anything; the copy is a snapshot of the selection taken at
                // this moment.
                if (albumAdapter == null || (arrayList2 = albumAdapter.selectedAlbums) == null) {
                    arrayList2 = new ArrayList();
                }
                arrayList.addAll(arrayList2);
                if (!arrayList.isEmpty()) {
                    // intRef totals the media items of all selected albums, and arrayList3
                    // flattens those items into one list; albums of 3 and 5 items give 8.
                    Ref.IntRef intRef = new Ref.IntRef();
                    ArrayList arrayList3 = new ArrayList();
                    for (AlbumModel albumModel : (ArrayList<AlbumModel>) arrayList) {
                        if (!albumModel.getData().isEmpty()) {
                            arrayList3.addAll(albumModel.getData());
                        }
                        intRef.element += albumModel.getData().size();
                    }
                    // One flag object is passed both to the dialog's FlagSetLambda and to
                    // AlbumScanJob, so the dialog and the job see the same value.
                    final kotlin.jvm.internal.Ref.BooleanRef scanState = new kotlin.jvm.internal.Ref.BooleanRef();
                    AlbumsFragment albumsFragment = this.operationGuard;
                    FragmentActivity requireActivity = albumsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    String string = this.operationGuard.getResources().getString(R.string.moving);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The dialog's last argument is the number of albums, not the number of media
                    // items counted in intRef.
                    final ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(requireActivity, string, new FlagSetLambda(scanState, 12), arrayList.size());
                    Activity activity = albumsFragment.getActivity();
                    // requireActivity above already threw if the fragment was detached. The dialog
                    // is shown only while the activity is neither finishing nor destroyed, but the
                    // job below is launched in both cases.
                    Boolean isFinishing = activity != null ? Boolean.valueOf(activity.isFinishing()) : null;
                    Intrinsics.checkNotNull(isFinishing);
                    if (!isFinishing.booleanValue()) {
                        Activity activity2 = albumsFragment.getActivity();
                        Boolean isDestroyed = activity2 != null ? Boolean.valueOf(activity2.isDestroyed()) : null;
                        Intrinsics.checkNotNull(isDestroyed);
                        if (!isDestroyed.booleanValue()) {
                            progressNotificationDialog.show();
                        }
                    }
                    AlbumsFragment albumsFragment2 = this.operationGuard;
                    // Raised before the job starts; AlbumMoveCompleteJob sets it back to false.
                    albumsFragment2.pendingLoad = true;
                    // A second counter, starting at 0, that is handed to the job.
                    final Ref.IntRef intRef2 = new Ref.IntRef();
                    AlbumsFragment albumsFragment3 = this.operationGuard;
                    ArrayList arrayList4 = new ArrayList();
                    AlbumAdapter albumAdapter2 = albumsFragment3.albumAdapter;
                    ArrayList arrayList5;
                    // arrayList4 is a snapshot of every album in the adapter. arrayList6 starts
                    // empty and is also passed to the job.
                    if (albumAdapter2 == null || (arrayList5 = albumAdapter2.albums) == null) {
                        arrayList5 = new ArrayList();
                    }
                    arrayList4.addAll(arrayList5);
                    ArrayList arrayList6 = new ArrayList();
                    kotlinx.coroutines.CoroutineScope ioScope = GalleryUtils.ioScope;
                    // The fields are copied into final locals so they can be passed to the job's
                    // constructor.
                    final Function1 callback = (Function1) this.opflag;
                    final boolean z = this.optionFlag;
                    final boolean move = this.isMove;
                    final AlbumsFragment albumsFragment4 = this.operationGuard;
                    final String str2 = this.destPath;
                    final String str3 = this.dataFrom;
                    // Schedules the job on the IO scope and returns at once; the move itself runs
                    // after execute has finished.
                    BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumScanJob(move, albumsFragment4, arrayList6, arrayList3, arrayList4, arrayList, scanState, callback, str2, intRef2, str3, progressNotificationDialog, intRef, z, (Continuation) null));
                    return;
                }
                return;
            }
            default: {
                AlbumsFragment albumsFragment5 = this.operationGuard;
                FragmentActivity requireActivity2 = albumsFragment5.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                // When all-files permission is already held, the access check is skipped and the
                // picker opens directly.
                if (!SdCardUtils.hasAllFilesPermission(requireActivity2)) {
                    AlbumsFragment albumsFragment6 = this.operationGuard;
                    FragmentActivity requireActivity3 = albumsFragment6.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    AlbumModel albumModel = (AlbumModel) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) (ArrayList) this.opflag);
                    ArrayList<GalleryModel> data;
                    GalleryModel galleryModel;
                    // Any null along the chain (no album, no data, no first item, no path) leaves
                    // filePath as the empty string.
                    if (albumModel == null || (data = albumModel.getData()) == null || (galleryModel = (GalleryModel) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) data)) == null || (filePath = galleryModel.getFilePath()) == null) {
                        filePath = "";
                    }
                    // If this call returns false, the picker is not opened; the fragment's
                    // deletePermissionLauncher is passed so the call can request access itself.
                    if (!SdCardUtils.canWriteOrRequestAccess(requireActivity3, filePath, "", this.operationGuard.deletePermissionLauncher)) {
                        return;
                    }
                }
                FragmentActivity requireActivity4 = this.operationGuard.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                // The follow-up action does not receive the album list in opflag; in mode 0 it
                // reads the selection from the adapter again.
                SdCardUtils.openDocumentTreePicker(requireActivity4, new AlbumMoveAction(this.operationGuard, this.destPath, this.dataFrom, null, this.isMove, this.optionFlag));
                return;
            }
        }
    }
}
