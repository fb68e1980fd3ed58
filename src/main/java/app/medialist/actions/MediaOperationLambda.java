/*
 * Runs a copy or move of the media list's selected items as a no-argument Kotlin function, with
 * the operation chosen by actionType. Type 0 copies through MediaFileUtils.moveToAlbum. Type 1
 * moves through MediaFileUtils.prepareExportMedia, after a same-folder check and, on scoped
 * storage, a MediaStore write request for some files. Type 2 and any other type open the document
 * tree picker through SdCardUtils and hand it a new type 0 or type 1 instance with the same paths
 * and flags. Every branch reads and writes state on the shared MediaListActivity: pendingOption,
 * pendingAlbumPath, operationInProgress and the adapter's selected models, which
 * MediaResultHandler reads back after a tree pick.
 */
package app.medialist.actions;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.loader.MediaFileUtils;
import app.media.tasks.CopyResultCallback;

public final class MediaOperationLambda extends Lambda implements Function0 {

    /**
     * Selects the branch in runAction: 0 copies, 1 moves, 2 opens the tree picker and hands it a
     * copy instance, and any other value opens the tree picker and hands it a move instance.
     */
    public final int actionType;

    /**
     * Activity whose adapter selection, resources and launchers every branch uses, and whose
     * pending and busy fields the branches update.
     */
    public final MediaListActivity activity;

    /**
     * When true, the add-to analytics event is logged instead of the create-album one, and a move
     * is refused with a toast if every selected item already lies in currentPath.
     */
    public final boolean addToAlbum;

    /**
     * Folder the selection is viewed from; a move compares each item's folder path with it, and
     * both file helpers receive it as the source path.
     */
    public final String currentPath;

    /**
     * Target album path passed to the copy and move helpers and to their completion callbacks.
     */
    public final String destinationPath;

    /**
     * Passed on to the copy and move completion callbacks; runAction itself never branches on it.
     */
    public final boolean createAlbum;

    /**
     * Parameter order is activity, addToAlbum, currentPath, destinationPath, createAlbum,
     * actionType, and runAction's picker branches depend on this order when they build the
     * follow-up instance.
     */
    public MediaOperationLambda(MediaListActivity mediaListActivity, boolean z9, String str, String str2, boolean z10, int i4) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.actionType = i4;
        this.activity = mediaListActivity;
        this.addToAlbum = z9;
        this.currentPath = str;
        this.destinationPath = str2;
        this.createAlbum = z10;
    }

    /**
     * Each case only calls runAction and returns Unit, so this switch does not affect which work
     * runs; the choice is made inside runAction.
     */
    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionType) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    /**
     * Fixes actionType at 3, which runAction handles in its default branch: open the tree picker
     * with a move instance. Unlike the other constructor, both paths come before the two flags.
     */
    public MediaOperationLambda(MediaListActivity mediaListActivity, String str, String str2, boolean z9, boolean z10) {
        super(0);
        this.actionType = 3;
        this.activity = mediaListActivity;
        this.currentPath = str;
        this.destinationPath = str2;
        this.addToAlbum = z9;
        this.createAlbum = z10;
    }

    /**
     * The copy and move branches start the file helpers and return. The picker branches do no file
     * work themselves and pass a new instance to the picker.
     */
    public final void runAction() {
        String filePath;
        String string;
        GalleryModel firstOrNull;
        GalleryModel firstOrNull2;
        ArrayList<GalleryModel> arrayList;
        int i4 = this.actionType;
        boolean z9 = this.createAlbum;
        String str = this.destinationPath;
        String str2 = this.currentPath;
        boolean z10 = this.addToAlbum;
        MediaListActivity mediaListActivity = this.activity;
        switch (i4) {
            case 0:
                // Recorded so that MediaResultHandler, after a tree pick, knows to rebuild a copy
                // instance.
                mediaListActivity.pendingOption = mediaListActivity.getResources().getInteger(R.integer.OPTION_COPY);
                if (z10) {
                    string = mediaListActivity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_ADD_TO_COPY_EVENT);
                } else {
                    string = mediaListActivity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_CRT_ALBM_COPY_EVENT);
                }
                Intrinsics.checkNotNull(string);
                AnalyticsLogger.logEvent(null, string);
                // Marks the activity busy before the copy helper starts.
                mediaListActivity.operationInProgress = true;
                String string2 = mediaListActivity.getResources().getString(R.string.coping);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryAdapter2 galleryAdapter2 = mediaListActivity.adapter;
                // A missing adapter or selection list becomes an empty list, so moveToAlbum always
                // receives a non-null list.
                if (galleryAdapter2 == null || (arrayList = galleryAdapter2.selectedModels) == null) {
                    arrayList = new ArrayList();
                }
                // Hands the progress label, both paths and the selection to the copy helper;
                // CopyResultCallback also receives createAlbum and both paths.
                MediaFileUtils.moveToAlbum(mediaListActivity, string2, str2, str, arrayList, new MediaListActionHandler(mediaListActivity, 0), new CopyResultCallback(mediaListActivity, z9, str, str2, 4));
                return;
            case 1:
                // Recorded so that a tree pick handled by MediaResultHandler rebuilds a move
                // instance.
                mediaListActivity.pendingOption = mediaListActivity.getResources().getInteger(R.integer.OPTION_MOVE);
                GalleryAdapter2 galleryAdapter22 = mediaListActivity.adapter;
                // True while every selected item already lies in the current folder
                boolean z11 = true;
                // With no adapter or no selection the flag stays true. For example, two items
                // whose folder path is /DCIM/Camera with currentPath /DCIM/Camera keep it true,
                // and one item from /Pictures clears it.
                if (galleryAdapter22 != null) {
                    ArrayList arrayList2 = galleryAdapter22.selectedModels;
                    if (arrayList2 != null) {
                        int index = 0;
                        Iterator it = ((ArrayList) arrayList2).iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = index + 1;
                            // Guards the indexed loop: if the counter has wrapped past
                            // Integer.MAX_VALUE it throws instead of continuing.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (!Intrinsics.areEqual(((GalleryModel) next).getFolderPath(), str2)) {
                                z11 = false;
                            }
                            index = nextIndex;
                        }
                    }
                }
                // Default for pendingAlbumPath when there is no first selected item.
                String filePath2 = "";
                // On scoped storage, files in Download or Android folders need a MediaStore write request first
                scopedCheck:
                if (SdCardUtils.isScopedStorageActive()) {
                    GalleryAdapter2 galleryAdapter23 = mediaListActivity.adapter;
                    // Only the first selected item's path is tested, and the match is
                    // case-sensitive. A selection whose first item is in /DCIM/ and whose later
                    // items are in /Download/ skips this branch.
                    if (galleryAdapter23 == null || (arrayList = galleryAdapter23.selectedModels) == null || (firstOrNull2 = (GalleryModel) CollectionsKt.firstOrNull(arrayList)) == null || (filePath = firstOrNull2.getFilePath()) == null) {
                        filePath = "";
                    }
                    if (!StringsKt.contains(filePath, "/Download/", false)) {
                        GalleryAdapter2 galleryAdapter24 = mediaListActivity.adapter;
                        String androidPath;
                        if (galleryAdapter24 == null || (arrayList = galleryAdapter24.selectedModels) == null || (firstOrNull = (GalleryModel) CollectionsKt.firstOrNull(arrayList)) == null || (androidPath = firstOrNull.getFilePath()) == null) {
                            androidPath = "";
                        }
                        if (!StringsKt.contains(androidPath, "/Android/", false)) {
                            // Neither marker was found, so control leaves the labelled block and
                            // continues with the normal move below.
                            break scopedCheck;
                        }
                    }
                    // Clears the busy flag, because this branch ends without starting the move.
                    mediaListActivity.operationInProgress = false;
                    GalleryAdapter2 galleryAdapter25 = mediaListActivity.adapter;
                    List list = (galleryAdapter25 == null || (arrayList = galleryAdapter25.selectedModels) == null) ? EmptyList.INSTANCE : arrayList;
                    ContentResolver contentResolver = mediaListActivity.getContentResolver();
                    ArrayList<Uri> arrayList3 = new ArrayList<>();
                    // Looks each file up by absolute path in both the image and the video
                    // collections. One path can therefore add up to two content URIs, and a file
                    // found in neither adds none.
                    Iterator it2 = ((Iterable) list).iterator();
                    while (it2.hasNext()) {
                        File file = new File(((GalleryModel) it2.next()).getFilePath());
                        String[] strArr = {"_id"};
                        String[] strArr2 = {file.getAbsolutePath()};
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Cursor query = contentResolver.query(uri, strArr, "_data = ?", strArr2, null);
                        if (query != null && query.moveToFirst()) {
                            long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                            Uri withAppendedId = ContentUris.withAppendedId(uri, j);
                            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                            arrayList3.add(withAppendedId);
                        }
                        // Each cursor is closed whether or not it matched a row.
                        if (query != null) {
                            query.close();
                        }
                        Uri uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        Cursor query2 = contentResolver.query(uri2, strArr, "_data = ?", strArr2, null);
                        if (query2 != null && query2.moveToFirst()) {
                            long j4 = query2.getLong(query2.getColumnIndexOrThrow("_id"));
                            Uri withAppendedId2 = ContentUris.withAppendedId(uri2, j4);
                            Intrinsics.checkNotNullExpressionValue(withAppendedId2, "withAppendedId(...)");
                            arrayList3.add(withAppendedId2);
                        }
                        if (query2 != null) {
                            query2.close();
                        }
                    }
                    // When no URI matched, the method returns without requesting access or moving
                    // anything.
                    if (!arrayList3.isEmpty()) {
                        try {
                            IntentSender intentSender = null;
                            // MediaStore.createWriteRequest exists only from API 30; below that
                            // intentSender stays null and the branch returns without launching
                            // anything.
                            if (Build.VERSION.SDK_INT >= 30) {
                                intentSender = MediaStore.createWriteRequest(contentResolver, arrayList3).getIntentSender();
                            }
                            if (intentSender != null) {
                                // Shows the system consent dialog for the collected URIs; the move
                                // itself is not started from here.
                                mediaListActivity.intentSenderLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                // The first selected file path is stored on the activity so the tree-pick handler
                // can compare the picked root with the tree expected for this file.
                GalleryAdapter2 galleryAdapter26 = mediaListActivity.adapter;
                if (galleryAdapter26 != null) {
                    ArrayList arrayList4 = galleryAdapter26.selectedModels;
                    if (arrayList4 != null && (firstOrNull = (GalleryModel) CollectionsKt.firstOrNull(arrayList4)) != null && (filePath = firstOrNull.getFilePath()) != null) {
                        filePath2 = filePath;
                    }
                }
                mediaListActivity.pendingAlbumPath = filePath2;
                // Refuses a move into an album when every selected item already lies in
                // currentPath; the check never looks at destinationPath.
                if (z10 && z11) {
                    String string4 = mediaListActivity.getString(R.string.media_files_should_not_move_to_same_folder);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    GalleryUtils.showToast(mediaListActivity, string4);
                } else {
                    if (z10) {
                        string = mediaListActivity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_ADD_TO_MOVE_EVENT);
                    } else {
                        string = mediaListActivity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_CRT_ALBM_MOVE_EVENT);
                    }
                    Intrinsics.checkNotNull(string);
                    AnalyticsLogger.logEvent(null, string);
                    mediaListActivity.operationInProgress = true;
                    ArrayList arrayList5 = new ArrayList();
                    // Copies the view model's current list so that the change and completion
                    // actions share one list apart from the live value; a null value becomes an
                    // empty list.
                    ArrayList list2 = (ArrayList) mediaListActivity.getViewModel().stateHolder.getValue();
                    if (list2 == null) {
                        list2 = new ArrayList();
                    }
                    arrayList5.addAll(list2);
                    String string3 = mediaListActivity.getResources().getString(R.string.moving);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryAdapter2 galleryAdapter27 = mediaListActivity.adapter;
                    ArrayList<GalleryModel> arrayList7 = galleryAdapter27 != null ? galleryAdapter27.selectedModels : null;
                    if (arrayList7 == null) {
                        arrayList7 = new ArrayList<>();
                    }
                    GalleryDatabase database = mediaListActivity.getViewModel().database;
                    ActivityResultLauncher activityLauncher = mediaListActivity.activityLauncher;
                    GalleryModelChangeAction galleryModelChangeAction = new GalleryModelChangeAction(arrayList5, mediaListActivity, 1);
                    MediaListAction mediaListAction = new MediaListAction(mediaListActivity, 6);
                    MoveCompleteAction moveCompleteAction = new MoveCompleteAction(mediaListActivity, arrayList5, z9, str, str2, 1);
                    // Starts the move with the activity launcher, the database, the progress
                    // label, both paths and the selection, and passes the three actions built
                    // above, two of which share the snapshot list.
                    MediaFileUtils.prepareExportMedia(mediaListActivity, activityLauncher, database, string3, str2, str, arrayList7, mediaListAction, moveCompleteAction, galleryModelChangeAction);
                }
                return;
            case 2:
                int i11 = MediaListActivity.optionBase;
                mediaListActivity.getClass();
                // Hands the picker a type 0 instance that carries the same flags and paths, with
                // the arguments in constructor order.
                SdCardUtils.openDocumentTreePicker(mediaListActivity, new MediaOperationLambda(mediaListActivity, z10, str2, str, z9, 0));
                return;
            default:
                int i12 = MediaListActivity.optionBase;
                mediaListActivity.getClass();
                // Same as the branch above but hands on a type 1 (move) instance; instances of
                // type 3 also reach this branch.
                SdCardUtils.openDocumentTreePicker(mediaListActivity, new MediaOperationLambda(mediaListActivity, z10, str2, str, z9, 1));
                return;
        }
    }
}
