/*
 * No-argument task whose phase field selects one of three jobs in run. Phase 0, set up by the
 * second constructor, checks whether a path can be written and reports true or false to a
 * Function1. Phase 1 makes sure the first selected media item is writable, then opens a
 * document-tree picker with a phase-2 task for the same paths and flag. Phase 2, or any other
 * value, gathers the media of the selected albums, shows a cancellable progress dialog, marks the
 * activity as moving and launches AlbumCopier on the I/O scope.
 */
package app.gallery.task;

import android.app.Activity;

import app.album.adapter.AlbumAdapter2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ProgressNotificationDialog;
import app.album.task2.AlbumCopier;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MoveAlbumTask extends Lambda implements Function0 {
    public final int phase;
    public final Activity activity;
    public final String path;
    /**
     * Its type depends on the phase: the result Function1 in phase 0, a list of GalleryModel in
     * phase 1, and a Function1 handed to AlbumCopier in phase 2.
     */
    public final Object arg;
    public final boolean flag;
    /**
     * An ActivityResultLauncher in phase 0 and a String path in phases 1 and 2.
     */
    public final Object extra;

    /**
     * Used for phases 1 and 2, so the activity is always an AllAlbumActivity there.
     */
    public MoveAlbumTask(AllAlbumActivity activity, Object arg, String path, String extra, boolean flag, int phase) {
        super(0);
        this.phase = phase;
        this.activity = activity;
        this.arg = arg;
        this.path = path;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Always builds a phase-0 task.
     */
    public MoveAlbumTask(boolean z, Activity activity, Function1 function1, String str, ActivityResultLauncher accessLauncher) {
        super(0);
        this.phase = 0;
        this.flag = z;
        this.activity = activity;
        this.arg = function1;
        this.path = str;
        this.extra = accessLauncher;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All three branches do the same thing; the real choice by phase happens inside run.
        switch(this.phase) {
            case 0:
            this.run();
            return unit;
            case 1:
            this.run();
            return unit;
            default:
            this.run();
            return unit;
        }
    }

    public final void run() {
        int n = this.phase;
        boolean bl = this.flag;
        String string = this.path;
        Object object = this.extra;
        Object object2 = this.arg;
        Activity activity = this.activity;
        switch(n) {

            case 0: {
                // Reports whether the path can be written, asking for access when needed
                if (bl && SdCardUtils.hasAllFilesPermission(activity)) {
                    ((Function1) object2).invoke(Boolean.TRUE);
                } else if (!bl && (SdCardUtils.hasAllFilesPermission(activity)
                        || SdCardUtils.canWriteOrRequestAccess(activity, string, "", (ActivityResultLauncher) object))) {
                    ((Function1) object2).invoke(Boolean.TRUE);
                } else {
                    ((Function1) object2).invoke(Boolean.FALSE);
                }
                return;
            }
            case 1: {
                AllAlbumActivity albumActivity = (AllAlbumActivity) activity;
                // With all-files permission, the per-path access check is skipped.
                if (!SdCardUtils.hasAllFilesPermission(albumActivity)) {
                    GalleryModel model = (GalleryModel) CollectionsKt.firstOrNull((ArrayList) object2);
                    String filePath;
                    if (model != null) {
                        filePath = model.getFilePath();
                    } else {
                        filePath = null;
                    }
                    // Throws if the list is empty or the first item has no file path.
                    Intrinsics.checkNotNull(filePath);
                    // A false result means access is not yet granted and may be requested through
                    // selectMediaLauncher; this run stops and the picker is not opened.
                    if (!SdCardUtils.canWriteOrRequestAccess(albumActivity, filePath, "", albumActivity.selectMediaLauncher)) {
                        return;
                    }
                }
                String extraPath = (String) object;
                int requestCode = AllAlbumActivity.requestCode;
                // The new phase-2 task carries the path, extra path and flag forward with a null
                // arg.
                SdCardUtils.openDocumentTreePicker(albumActivity, new MoveAlbumTask(albumActivity, null, string, extraPath, bl, 2));
                return;
            }
            default: {
                // totalCount adds up the item count of every selected album; for albums holding 3
                // and 0 items it ends at 3, and images holds those 3 items.
                Ref.IntRef totalCount = new Ref.IntRef();
                ArrayList images = new ArrayList<>();
                AllAlbumActivity albumActivity = (AllAlbumActivity) activity;
                AlbumAdapter2 albumAdapter = albumActivity.albumAdapter;
                if (albumAdapter != null) {
                    Iterable selectedItems = albumAdapter.selectedItems;
                    if (selectedItems != null) {
                        for (AlbumModel image2 : (Iterable<AlbumModel>) selectedItems) {
                            if (!image2.getData().isEmpty()) {
                                images.addAll(image2.getData());
                            }
                            totalCount.element = image2.getData().size() + totalCount.element;
                        }
                    }
                }
                // Set by FlagSetLambda when the dialog's cancel action fires, and read through the
                // same reference by AlbumCopier.
                Ref.BooleanRef cancelled = new Ref.BooleanRef();
                String message = albumActivity.getResources().getString(R.string.moving);
                AlbumAdapter2 selectionAdapter = albumActivity.albumAdapter;
                ArrayList selected;
                int size;
                // The dialog is sized by the number of selected albums, not items: two selected
                // albums of 10 items each give 2 here, while totalCount is 20.
                if (selectionAdapter != null && (selected = selectionAdapter.selectedItems) != null) {
                    size = selected.size();
                } else {
                    size = 0;
                }
                FlagSetLambda onCancel = new FlagSetLambda(cancelled, 7);
                ProgressNotificationDialog dialog = new ProgressNotificationDialog(albumActivity, message, onCancel, size);
                // Showing a dialog on a finishing or destroyed activity can fail, so it is shown
                // only while the activity is alive.
                if (!albumActivity.isFinishing() && !albumActivity.isDestroyed()) {
                    dialog.show();
                }
                // Set before the copy is launched, so the activity is already marked as moving
                // when the background work starts.
                albumActivity.isMoving = true;
                Ref.IntRef progress = new Ref.IntRef();
                // A new list holding the adapter's album references, so the copier does not
                // iterate the adapter's own list; with no adapter or albums it stays empty.
                ArrayList albums = new ArrayList<>();
                AlbumAdapter2 albumsAdapter = albumActivity.albumAdapter;
                ArrayList albumList;
                if (albumsAdapter == null || (albumList = albumsAdapter.albums) == null) {
                    albumList = new ArrayList<>();
                }
                albums.addAll(albumList);
                // Starts empty and is shared with AlbumCopier.
                ArrayList moved = new ArrayList<>();
                CoroutineScope scope = GalleryUtils.ioScope;
                Function1 callback = (Function1) object2;
                String extraPath = (String) object;
                String sourcePath = this.path;
                boolean keepFlag = this.flag;
                // Launched on the I/O scope with a null continuation, so run returns at once while
                // the copy continues in the background.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumCopier(moved, albumActivity, albums, images, cancelled, callback, sourcePath, progress,
                        extraPath, dialog, totalCount, keepFlag, null));
                return;
            }
        }
    }
}
