/*
 * Removes one gallery file or moves it into the recycle folder, then arranges a media rescan that
 * completes scanCompleteSignal. For an SD-card file with deletePermanently set, the file is
 * deleted directly or through the Storage Access Framework, optionally after its database row is
 * removed, and its path is rescanned. Without deletePermanently, the file is moved to a unique
 * recycle path and RecyclePathCallback finishes the work. Any other file is only rescanned.
 * Wherever the activity is null, finishing or destroyed, the signal is completed here with Unit
 * instead, so a waiter is released without a scan.
 */
package app.gallery.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import app.common.RecyclePaths;
import app.avatar.ui.MediaScanListener2;
import app.gallery.dao.GalleryDao;
import app.loader.MediaFileUtils;
import app.views.ViewFinder;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferred;

import java.io.File;

public final class DeleteFileTask2 extends Lambda implements Function0 {

    public final File file;
    /**
     * When true, the file is deleted in place. When false, an SD-card file is moved into
     * RecyclePaths.RECYCLE_DIR instead.
     */
    public final boolean deletePermanently;
    /**
     * Decides whether the model's row is removed by id through imageDao: here for permanent
     * deletes, and in RecyclePathCallback after a move.
     */
    public final boolean recycleBin;
    public final GalleryDatabase database;
    public final GalleryModel model;
    public final Activity activity;
    /**
     * Completed directly with Unit when the activity is invalid, otherwise by the scan listener or
     * callback that receives it.
     */
    public final CompletableDeferred scanCompleteSignal;
    public final boolean saveRecyclePath;

    public DeleteFileTask2(File file, boolean deletePermanently, boolean recycleBin, GalleryDatabase database,
            GalleryModel model, Activity activity, CompletableDeferred scanCompleteSignal, boolean saveRecyclePath) {
        super(0);
        this.file = file;
        this.deletePermanently = deletePermanently;
        this.recycleBin = recycleBin;
        this.database = database;
        this.model = model;
        this.activity = activity;
        this.scanCompleteSignal = scanCompleteSignal;
        this.saveRecyclePath = saveRecyclePath;
    }

    @Override
    public final Object invoke() {
        File file = this.file;
        // Only SD-card files are deleted or moved here. Other files are just rescanned, and
        // MediaScanListener2 gets the model and database.
        boolean isSdCardFile = ViewFinder.isSdCardFile(file);
        CompletableDeferred scanCompleteSignal = this.scanCompleteSignal;
        GalleryDatabase galleryDatabase = this.database;
        Activity activity = this.activity;
        GalleryModel galleryModel = this.model;
        if (isSdCardFile) {
            if (this.deletePermanently) {
                // The row is removed before the delete is tried, so it is gone even if deletion
                // later fails. A null imageDao skips this step.
                if (this.recycleBin) {
                    GalleryDao imageDao = galleryDatabase.imageDao();
                    if (imageDao != null) {
                        imageDao.deleteById(galleryModel.getId());
                    }
                }
                // Failures are printed and swallowed, so the rescan below still happens.
                try {
                    if (!SdCardUtils.isScopedStorageActive()) {
                        // The boolean result of delete is ignored.
                        file.delete();
                    } else if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).");
                    } else {
                        if (SdCardUtils.isScopedStorageActive() && SdCardUtils.isAllFilesAccessGranted(activity)) {
                            file.delete();
                        } else {
                            // Without direct file access the file is deleted through its SAF document
                            String filePath2 = file.getPath();
                            Uri treeUri = SdCardUtils.getTreeUri(activity, filePath2);
                            String filePath3 = file.getPath();
                            // The document URI joins the tree URI granted for the file's path with
                            // a document id derived from the same path.
                            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(treeUri, SdCardUtils.toDocumentId(activity, filePath3));
                            ContentResolver contentResolver = activity.getContentResolver();
                            DocumentsContract.deleteDocument(contentResolver, buildDocumentUriUsingTree);
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).");
                    scanCompleteSignal.complete(Unit.INSTANCE);
                } else {
                    // The model's stored path is rescanned. ScanSignalListener with selector 0
                    // completes the signal with TRUE when the scan ends.
                    MediaScannerConnection.scanFile(activity, new String[]{galleryModel.getFilePath()}, null, new ScanSignalListener(scanCompleteSignal, 0));
                }
            } else if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).");
                scanCompleteSignal.complete(Unit.INSTANCE);
            } else {
                // The target in RECYCLE_DIR is built from the model's file name by
                // generateUniqueFilePath. Both the string and a File for it go to the callback,
                // which may record the path and always rescans it.
                String generateUniqueFilePath = GalleryUtils.generateUniqueFilePath(RecyclePaths.RECYCLE_DIR, galleryModel.getFileName());
                File recycledFile = new File(generateUniqueFilePath);
                MediaFileUtils.moveFileSafely(activity, file, recycledFile, new RecyclePathCallback(this.recycleBin, this.database, galleryModel, this.saveRecyclePath, activity, generateUniqueFilePath, recycledFile, this.scanCompleteSignal));
            }
        } else if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).");
            scanCompleteSignal.complete(Unit.INSTANCE);
        } else {
            MediaScannerConnection.scanFile(activity, new String[]{galleryModel.getFilePath()}, null, new MediaScanListener2(2, galleryModel, galleryDatabase, scanCompleteSignal));
        }
        return Unit.INSTANCE;
    }
}
