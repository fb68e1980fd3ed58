/*
 * Handles the yes or no answer to an unhide or delete prompt on the vault media screen. With id 0
 * and a true answer, it marks the activity as busy with the unhide option. Selected media
 * (selectedType 0) then go to MediaFileUtils.runMultiSelectOperation. Selected albums are instead
 * split into (path, parent path) pairs and a file total, and handed with a progress dialog to
 * AlbumSyncCoroutine on GalleryUtils.ioScope. Any other id passes the answer and selectedType to
 * the activity's deleteSelectedItems. In the album case, one cancel flag and two counters are
 * shared between the dialog and the coroutine.
 */
package app.vault.album;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.io.File;
import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.activity.result.ActivityResultLauncher;
import app.loader.MediaFileUtils;
import app.obvaza.ClickHandler;
import app.vault.media.holder.MediaAlbumAdapter;

public final class UnhideCallback extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke(boolean): 0 runs the unhide flow and any other value runs the
     * delete call.
     */
    public final int id;
    public final VaultMediaActivity activity;
    /**
     * 0 means the selection is media files and any other value means albums; it is also stored as
     * the activity's deleteOption and passed to deleteSelectedItems.
     */
    public final int selectedType;

    public UnhideCallback(VaultMediaActivity activity, int selectedType, int id) {
        super(1);
        this.id = id;
        this.activity = activity;
        this.selectedType = selectedType;
    }

    /**
     * Called when this is used as a Kotlin one-argument function. The argument must be a non-null
     * Boolean, or the cast and unboxing throw; both id cases go to the boolean overload and return
     * Unit.
     */
    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                invoke(((Boolean) object).booleanValue());
                return unit;
            default:
                invoke(((Boolean) object).booleanValue());
                return unit;
        }
    }

    /**
     * With id 0 a false answer does nothing; with any other id the answer is passed on either way.
     */
    public final void invoke(boolean b) {
        int mode = id;
        int type = selectedType;
        VaultMediaActivity vaultActivity = activity;
        switch (mode) {
            case 0:
                if (b) {
                    // These three fields are set before any work starts; UnhideFinishCoroutine
                    // sets deleteInProgress back to false when it finishes.
                    vaultActivity.selectedOption = vaultActivity.getResources().getInteger(R.integer.OPTION_UNHIDE);
                    vaultActivity.deleteOption = type;
                    vaultActivity.deleteInProgress = true;
                    if (type == 0) {
                        String formattedArgs = vaultActivity.getResources().getString(R.string.PR_VAULT_MEDIA_UNHIDE_EVENT);
                        AnalyticsLogger.logEvent(null, formattedArgs);
                        String unhidingText = vaultActivity.getResources().getString(R.string.unhiding);
                        MediaAlbumAdapter mediaAdapter = vaultActivity.mediaAdapter;
                        ArrayList mediaItems;
                        // A missing adapter or selection becomes an empty list, so the operation
                        // is still called, with nothing in it.
                        if (mediaAdapter == null || (mediaItems = mediaAdapter.selectedMedia) == null) {
                            mediaItems = new ArrayList<>();
                        }
                        GalleryDatabase database = vaultActivity.getViewModel().database;
                        ActivityResultLauncher resultLauncher = vaultActivity.getPermissionLauncher2();
                        // Each unhidden media leaves the vault's list (ClickHandler's default mode).
                        ClickHandler callbacks = new ClickHandler(vaultActivity, 8);
                        MediaFileUtils.runMultiSelectOperation(vaultActivity, resultLauncher, database, unhidingText,
                                mediaItems, new VaultMediaDeleteTask(vaultActivity, 6),
                                new VaultMediaDeleteTask(vaultActivity, 7), callbacks, true);
                    } else {
                        String str = vaultActivity.getResources().getString(R.string.PR_VAULT_ALBUM_UNHIDE_EVENT);
                        AnalyticsLogger.logEvent(null, str);
                        // Starts false and is shared by the dialog's cancel action and
                        // AlbumSyncCoroutine.
                        kotlin.jvm.internal.Ref.BooleanRef scanState = new kotlin.jvm.internal.Ref.BooleanRef();
                        String unhidingText = vaultActivity.getResources().getString(R.string.unhiding);
                        MediaAlbumAdapter mediaAdapter = vaultActivity.mediaAdapter;
                        ArrayList albums;
                        int size;
                        // The dialog's size is the number of selected albums, or 0 when there is
                        // no adapter or selection.
                        if (mediaAdapter != null && (albums = mediaAdapter.selectedAlbums) != null) {
                            size = albums.size();
                        } else {
                            size = 0;
                        }
                        FlagSetLambda cancelAction = new FlagSetLambda(scanState, 17);
                        ProgressNotificationDialog dialog = new ProgressNotificationDialog(vaultActivity, unhidingText,
                                cancelAction, size);
                        dialog.show();
                        // totalCount is filled in below before the coroutine starts; doneCount
                        // starts at 0 and goes to the coroutine along with the dialog.
                        IntRef totalCount = new IntRef();
                        IntRef doneCount = new IntRef();
                        ArrayList albumPaths = new ArrayList<>();
                        // Collect albums whose parent folder is not itself among the selected albums
                        MediaAlbumAdapter selectedAdapter = vaultActivity.mediaAdapter;
                        if (selectedAdapter != null) {
                            ArrayList selectedAlbums = selectedAdapter.selectedAlbums;
                            if (selectedAlbums != null) {
                                nextAlbum: for (AlbumModel album : (ArrayList<AlbumModel>) selectedAlbums) {
                                    // Albums whose parent path equals their own path are never
                                    // paired here, so they fall to the counting pass. Example:
                                    // with /sdcard/.A (parent /sdcard) and /sdcard/.A/.B (parent
                                    // /sdcard/.A) both selected, only (/sdcard/.A, /sdcard) is
                                    // added, because the parent of .B is itself selected.
                                    if (!Intrinsics.areEqual(album.getParentPath(), album.getPath())) {
                                        MediaAlbumAdapter parentAdapter = vaultActivity.mediaAdapter;
                                        if (parentAdapter != null) {
                                            ArrayList parentAlbums = parentAdapter.selectedAlbums;
                                            if (parentAlbums != null && !parentAlbums.isEmpty()) {
                                                for (AlbumModel parent : (ArrayList<AlbumModel>) parentAlbums) {
                                                    if (Intrinsics.areEqual(parent.getPath(),
                                                            album.getParentPath())) {
                                                        continue nextAlbum;
                                                    }
                                                }
                                            }
                                        }
                                        String path = album.getPath();
                                        String parentPath = album.getParentPath();
                                        // Each entry holds the album path first and its parent
                                        // path second; the counting pass matches on the first.
                                        albumPaths.add(new Pair(path, parentPath));
                                    }
                                }
                            }
                        }
                        // Count the files to restore for every album not collected above
                        MediaAlbumAdapter countAdapter = vaultActivity.mediaAdapter;
                        if (countAdapter != null) {
                            ArrayList countAlbums = countAdapter.selectedAlbums;
                            if (countAlbums != null) {
                                nextCounted: for (AlbumModel album : (ArrayList<AlbumModel>) countAlbums) {
                                    if (!albumPaths.isEmpty()) {
                                        for (Pair pair : (ArrayList<Pair>) albumPaths) {
                                            // Matching is by path alone, so an album already
                                            // paired above adds nothing to totalCount.
                                            if (Intrinsics.areEqual(pair.getFirst(), album.getPath())) {
                                                continue nextCounted;
                                            }
                                        }
                                    }
                                    String path = album.getPath();
                                    File file = new File(path);
                                    // getParentFile is used directly, so each counted album path
                                    // must have a parent directory.
                                    String parentPath = file.getParentFile().getPath();
                                    String name = file.getName();
                                    // The visible path is the same parent folder with the leading
                                    // "." removed from the name, for example /sdcard/.Trip gives
                                    // /sdcard/Trip.
                                    String visiblePath = parentPath + "/" + (
                                            StringsKt.removePrefix(name, "."));
                                    File visibleFile = new File(visiblePath);
                                    // If the visible folder already exists, the album adds the
                                    // size of its data list; otherwise it adds 1. For example, an
                                    // album with 5 items adds 5 when its visible folder exists and
                                    // 1 when it does not.
                                    totalCount.element += visibleFile.exists() ? album.getData().size() : 1;
                                }
                            }
                        }
                        // Started only after totalCount holds its final value; the dialog stays
                        // shown while the coroutine runs on the IO scope.
                        new AlbumSyncCoroutine(vaultActivity, scanState, albumPaths, doneCount, dialog, totalCount).start(GalleryUtils.ioScope);
                    }
                }
                return;
            default: {
                int allImages = VaultMediaActivity.INITIAL_OPTION;
                // Called for true and false answers alike, with selectedType as the first
                // argument.
                vaultActivity.deleteSelectedItems(type, b);
                return;
            }
        }
    }
}
