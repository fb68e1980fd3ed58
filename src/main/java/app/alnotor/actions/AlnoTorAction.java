/*
 * Runs the copy or move of media selected in AlnoTorListActivity as a no-argument Kotlin function:
 * invoke calls perform, and perform switches on type. Copy records the first selected path as the
 * activity's sourcePath, flags the activity as processing and passes the selection to
 * MediaFileUtils.moveToAlbum. Move first refuses, with a toast, to add items to the folder they
 * all already sit in. Under scoped storage it asks MediaStore for write access to files whose
 * first selected path mentions Download or Android. Otherwise it opens the document-tree picker
 * with a MoveMediaAction. Types 2 and 3 only open the picker with a new type 0 or type 1 action.
 */
package app.alnotor.actions;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.gallery.adapter.GalleryAdapter2;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.loader.MediaFileUtils;
import app.media.tasks.CopyResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

/**
 * Copy or move action for the media selected in [AlnoTorListActivity].
 *
 * [type] selects the work:
 *   0  ->  copy the selection
 *   1  ->  move the selection
 *   2  ->  copy, started through SdCardUtils.openDocumentTreePicker
 *   3  ->  move, started through SdCardUtils.openDocumentTreePicker
 */
public final class AlnoTorAction extends Lambda implements Function0 {
    public final AlnoTorListActivity activity;
    /**
     * Compared with each selected model's folder path in the move check, and passed on to the copy
     * or move work.
     */
    public final String targetFolder;
    /**
     * True means adding to an existing album: it picks the "add to" analytics events and turns on
     * the same-folder check for moves.
     */
    public final boolean addToExisting;
    public final String albumName;
    public final boolean isBatch;
    /**
     * Fixed by the constructor; perform switches on it.
     */
    public final int type;

    /**
     * Always sets type 3, so perform opens the picker with a type 1 move action. Its parameters
     * come in a different order from the other constructor: targetFolder, albumName, then
     * addToExisting.
     */
    public AlnoTorAction(AlnoTorListActivity activity, String targetFolder, String albumName,
                               boolean addToExisting, boolean isBatch) {
        super(0);

        this.type = 3;
        {
            this.activity = activity;
            this.targetFolder = targetFolder;
            this.addToExisting = addToExisting;
            this.albumName = albumName;
            this.isBatch = isBatch;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch below calls perform and returns Unit, so the value of type only matters
        // inside perform.
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
    /**
     * Takes the type explicitly; perform uses this constructor with 0 or 1 to build the action
     * handed to the picker.
     */
    public AlnoTorAction(AlnoTorListActivity activity, boolean addToExisting, String targetFolder, String albumName, boolean isBatch, int i) {
        super(0);
        this.type = i;
        {
            this.activity = activity;
            this.addToExisting = addToExisting;
            this.targetFolder = targetFolder;
            this.albumName = albumName;
            this.isBatch = isBatch;
        }
    }

    public final void perform() {
        int i = this.type;
        // Fallback for sourcePath when no first selected file path can be read.
        String str = "";
        boolean batch = this.isBatch;
        String albumName = this.albumName;
        String targetFolder = this.targetFolder;
        boolean addToExisting = this.addToExisting;
        AlnoTorListActivity activity = this.activity;
        switch (i) {
            case 0: {
                String eventName;
                // The current option is recorded on the activity before any other work, so it is
                // set even if the later steps fail.
                activity.currentOption = activity.getResources().getInteger(R.integer.OPTION_COPY);
                if (addToExisting) {
                    eventName = activity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_ADD_TO_COPY_EVENT);
                } else {
                    eventName = activity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_CRT_ALBM_COPY_EVENT);
                }
                Intrinsics.checkNotNull(eventName);
                AnalyticsLogger.logEvent(null, eventName);
                // Marks the activity busy before the copy starts; this branch does not clear the
                // flag.
                activity.isProcessing = true;
                GalleryAdapter2 galleryAdapter = activity.galleryAdapter;
                if (galleryAdapter != null) {
                    ArrayList selectedModels = galleryAdapter.selectedModels;
                    if (selectedModels != null) {
                        // Only the first selected model is used. With no adapter, no selection, an
                        // empty selection or a null path, sourcePath stays "".
                        GalleryModel firstModel = (GalleryModel) CollectionsKt.firstOrNull(selectedModels);
                        if (firstModel != null) {
                            String filePath = firstModel.getFilePath();
                            if (filePath != null) {
                                str = filePath;
                            }
                        }
                    }
                }
                activity.sourcePath = str;
                String progressMessage = activity.getResources().getString(R.string.coping);
                Intrinsics.checkNotNullExpressionValue(progressMessage, "getString(...)");
                GalleryAdapter2 currentAdapter = activity.galleryAdapter;
                ArrayList modelsToCopy;
                // Falls back to an empty list, so moveToAlbum never receives null.
                if (currentAdapter == null || (modelsToCopy = currentAdapter.selectedModels) == null)
                    modelsToCopy = new ArrayList<>();
                MediaFileUtils.moveToAlbum(activity, progressMessage, targetFolder, albumName, modelsToCopy,
                        CopyListener.INSTANCE, new CopyResultCallback(activity, batch, albumName, targetFolder, 1));
                return;
            }
            case 1: {
                activity.currentOption = activity.getResources().getInteger(R.integer.OPTION_MOVE);
                GalleryAdapter2 galleryAdapter = activity.galleryAdapter;
                ArrayList selectedModels;
                boolean allInTargetFolder;
                // Each selected model's folder path is compared with targetFolder. For example,
                // folders [/a, /b] with target /a give false, and [/a, /a] give true. A missing
                // adapter, a missing selection or an empty selection also counts as true.
                if (galleryAdapter != null && (selectedModels = galleryAdapter.selectedModels) != null) {
                    Iterator modelIterator = selectedModels.iterator();
                    boolean sameFolder = true;
                    int index = 0;
                    while (modelIterator.hasNext()) {
                        int nextIndex = index + 1;
                        // The index only guards against int overflow; its value is not otherwise
                        // used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        if (!Intrinsics.areEqual(((GalleryModel) modelIterator.next()).getFolderPath(), targetFolder))
                            sameFolder = false;
                        index = nextIndex;
                    }
                    allInTargetFolder = sameFolder;
                } else
                    allInTargetFolder = true;
                // The check applies only when adding to an existing album. When a new album is
                // being created, the move goes ahead even if every item is already in the target
                // folder.
                if (addToExisting && allInTargetFolder) {
                    String message = activity.getString(R.string.media_files_should_not_move_to_same_folder);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    GalleryUtils.showToast(activity, message);
                } else {
                    String eventName;
                    if (addToExisting) {
                        eventName = activity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_ADD_TO_MOVE_EVENT);
                    } else {
                        eventName = activity.getResources().getString(R.string.ANIM_LIST_BOTTOM_MENU_CRT_ALBM_MOVE_EVENT);
                    }
                    Intrinsics.checkNotNull(eventName);
                    AnalyticsLogger.logEvent(null, eventName);
                    activity.isProcessing = true;
                    // Copies the activity's current gallery list, or an empty list, so that
                    // MoveMediaAction gets its own list rather than the LiveData's.
                    ArrayList galleryItems = new ArrayList<>();
                    ArrayList currentItems = (ArrayList) activity.getViewModel().galleryLiveData.getValue();
                    galleryItems.addAll(currentItems == null ? new ArrayList() : currentItems);
                    checkPaths:
                    {
                        // The Download/Android check and the write request happen only while
                        // scoped storage is active; otherwise control goes straight to the picker.
                        if (SdCardUtils.isScopedStorageActive()) {
                            GalleryAdapter2 firstAdapter = activity.galleryAdapter;
                            ArrayList firstSelection;
                            GalleryModel firstModel;
                            String firstPath;
                            if (firstAdapter == null || (firstSelection = firstAdapter.selectedModels) == null
                                    || (firstModel = (GalleryModel) CollectionsKt.firstOrNull(firstSelection)) == null
                                    || (firstPath = firstModel.getFilePath()) == null) {
                                firstPath = "";
                            }
                            // Case-sensitive substring test on the first selected path only. A
                            // path such as /storage/emulated/0/Download/a.jpg matches, and the
                            // other selected items are not checked.
                            if (!StringsKt.contains(firstPath, "Download", false)) {
                                GalleryAdapter2 secondAdapter = activity.galleryAdapter;
                                ArrayList secondSelection;
                                GalleryModel secondModel;
                                String secondPath;
                                if (secondAdapter == null || (secondSelection = secondAdapter.selectedModels) == null
                                        || (secondModel = (GalleryModel) CollectionsKt.firstOrNull(secondSelection)) == null
                                        || (secondPath = secondModel.getFilePath()) == null) {
                                    secondPath = "";
                                }
                                // Neither word is present, so the block is left and the picker
                                // path below runs.
                                if (!StringsKt.contains(secondPath, "Android", false)) {
                                    break checkPaths;
                                }
                            }
                            // Files under Download or Android: ask MediaStore for write access to them.
                            GalleryAdapter2 requestAdapter = activity.galleryAdapter;
                            Object requestModels;
                            // With no selection an empty list is used, the loop adds nothing and
                            // no request is launched.
                            if (requestAdapter == null || (requestModels = requestAdapter.selectedModels) == null) {
                                requestModels = EmptyList.INSTANCE;
                            }
                            ContentResolver contentResolver = activity.getContentResolver();
                            ArrayList<Uri> uris = new ArrayList<>();
                            Iterator iterator = ((Iterable) requestModels).iterator();
                            while (iterator.hasNext()) {
                                // Each file is looked up by its absolute path in the _data column
                                // of the images table and then of the video table. A path found in
                                // both adds two URIs, and a path found in neither adds none.
                                String[] selectionArgs = new String[1];
                                String filePath = ((GalleryModel) iterator.next()).getFilePath();
                                File file = new File(filePath);
                                String[] projection = {"_id"};
                                selectionArgs[0] = file.getAbsolutePath();
                                Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                Cursor imageCursor = contentResolver.query(imagesUri, projection, "_data = ?", selectionArgs, null);
                                if (imageCursor != null && imageCursor.moveToFirst()) {
                                    Uri imageUri = ContentUris.withAppendedId(imagesUri,
                                            imageCursor.getLong(imageCursor.getColumnIndexOrThrow("_id")));
                                    Intrinsics.checkNotNullExpressionValue(imageUri, "withAppendedId(...)");
                                    uris.add(imageUri);
                                }
                                // Each cursor is closed whether or not a row was found.
                                if (imageCursor != null) {
                                    imageCursor.close();
                                }
                                Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                Cursor videoCursor = contentResolver.query(videosUri, projection, "_data = ?", selectionArgs, null);
                                if (videoCursor != null && videoCursor.moveToFirst()) {
                                    Uri videoUri = ContentUris.withAppendedId(videosUri,
                                            videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_id")));
                                    Intrinsics.checkNotNullExpressionValue(videoUri, "withAppendedId(...)");
                                    uris.add(videoUri);
                                }
                                if (videoCursor != null) {
                                    videoCursor.close();
                                }
                            }
                            if (!uris.isEmpty()) {
                                try {
                                    IntentSender intentSender;
                                    // MediaStore.createWriteRequest exists only from API 30. Below
                                    // that the sender stays null and nothing is launched.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        intentSender = MediaStore.createWriteRequest(contentResolver, uris)
                                                .getIntentSender();
                                    } else {
                                        intentSender = null;
                                    }
                                    if (intentSender != null) {
                                        activity.writeRequestLauncher.launch(new IntentSenderRequest(intentSender, null, 0,
                                                0), null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // This path ends the action without moving anything. The busy flag is
                            // cleared because no move was started.
                            activity.isProcessing = false;
                            return;
                        }
                    }
                    // sourcePath is set the same way as in the copy branch: the first selected
                    // path, or "".
                    GalleryAdapter2 sourceAdapter = activity.galleryAdapter;
                    if (sourceAdapter != null) {
                        ArrayList sourceSelection = sourceAdapter.selectedModels;
                        if (sourceSelection != null) {
                            GalleryModel sourceModel = (GalleryModel) CollectionsKt.firstOrNull(sourceSelection);
                            if (sourceModel != null) {
                                String filePath = sourceModel.getFilePath();
                                if (filePath != null) {
                                    str = filePath;
                                }
                            }
                        }
                    }
                    activity.sourcePath = str;
                    // MoveMediaAction gets the gallery snapshot taken above, together with the
                    // target, album and batch values.
                    SdCardUtils.openDocumentTreePicker(activity, new MoveMediaAction(activity, targetFolder, albumName, galleryItems, batch));
                }
                return;
            }
            case 2:
                // Type 2 opens the picker with a copy action (type 0) built from the same values.
                SdCardUtils.openDocumentTreePicker(activity, new AlnoTorAction(activity, addToExisting, targetFolder, albumName, batch, 0));
                return;
            default:
                // Type 3, and any other value, opens the picker with a move action (type 1).
                SdCardUtils.openDocumentTreePicker(activity, new AlnoTorAction(activity, addToExisting, targetFolder, albumName, batch, 1));
                return;
        }
    }
}
