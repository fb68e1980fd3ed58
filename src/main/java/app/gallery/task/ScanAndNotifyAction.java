/*
 * Continues after a file move with its Boolean outcome. On success the mode is compared with the
 * RENAME and INSERT integer resources. RENAME deletes the model's row, rescans the model's file
 * path and albumPath, and leaves completion to MoveAfterScanListener. INSERT rescans the same two
 * paths and leaves completion to a MediaScanListener. Any other mode, and any failed move, sets
 * the callback to TRUE here.
 */
package app.gallery.task;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.dao.GalleryDao;
import app.internal.BitmapHolder;
import app.scope.ResultReceiver2;
import app.scope.ResultSetter;

public final class ScanAndNotifyAction extends Lambda implements Function1 {

    public final int mode;
    public final Activity activity;
    public final GalleryDatabase database;
    public final GalleryModel model;

    public final File targetFile;

    public final String albumPath;
    public final String albumName;
    public final BitmapHolder resultFile;
    public final ResultReceiver2 callback;

    /**
     * MoveFileAction supplies its targetPath as albumPath and its filePath as albumName.
     */
    public ScanAndNotifyAction(int mode,
                               Activity activity,
                               GalleryDatabase database,
                               GalleryModel model,
                               File targetFile,
                               String albumPath,
                               String albumName,
                               BitmapHolder resultFile,
                               ResultReceiver2 callback) {
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.database = database;
        this.model = model;
        this.targetFile = targetFile;
        this.albumPath = albumPath;
        this.callback = callback;
        this.albumName = albumName;
        this.resultFile = resultFile;
    }

    @Override
    public Object invoke(Object args) {
        // args must be a non-null Boolean, or the cast and unboxing throw.
        boolean success = ((Boolean) args);
        ResultReceiver2 cb = callback;
        if (success) {
            Context ctx = activity;
            // Mode codes come from resources, so mode must equal one of these resource values to
            // reach a scan branch. A mode matching neither one falls to the TRUE result.
            int RENAME = ctx.getResources().getInteger(R.integer.RENAME);
            String albumPath = this.albumPath;
            GalleryModel model = this.model;
            int mode = this.mode;

            if (mode == RENAME) {
                GalleryDatabase db = database;
                GalleryDao dao = db.imageDao();
                // A missing DAO skips only the delete. Both scans still start.
                if (dao != null) {
                    dao.deleteById(model.getId());
                }
                String path = model.getFilePath();
                // scanFile returns at once and calls its listener later. This first scan's result
                // is discarded through NoOpScanListener, and only the albumPath scan drives the
                // callback.
                MediaScannerConnection.scanFile(
                        ctx,
                        new String[]{path},
                        null,
                        new NoOpScanListener()
                );
                MediaScannerConnection.scanFile(
                        activity,
                        new String[]{albumPath},
                        null,
                        new MoveAfterScanListener(
                                albumName,
                                activity,
                                model,
                                callback,
                                resultFile
                        )
                );
            } else {
                // INSERT is read only after the mode has failed to match RENAME.
                int INSERT = ctx.getResources().getInteger(R.integer.INSERT);
                if (mode == INSERT) {
                    String path2 = model.getFilePath();
                    MediaScannerConnection.scanFile(
                            ctx,
                            new String[]{path2},
                            null,
                            new NoOpScanListener()
                    );
                    // Unlike the RENAME branch, this listener gets the moved targetFile rather
                    // than the model, plus the constant 1.
                    MediaScannerConnection.scanFile(
                            activity,
                            new String[]{albumPath},
                            null,
                            new MediaScanListener(
                                    targetFile,
                                    activity,
                                    callback,
                                    resultFile,
                                    1
                            )
                    );
                } else {
                    // A successful move with an unrecognised mode needs no rescan and completes
                    // with TRUE.
                    Boolean trueBox = Boolean.TRUE;
                    ResultSetter setter = (ResultSetter) cb;
                    setter.setResult(trueBox);
                }
            }
        } else {
            // A failed move also completes the callback with TRUE, so the caller is released
            // without any scan.
            Boolean trueBox = Boolean.TRUE;
            ResultSetter setter = (ResultSetter) cb;
            setter.setResult(trueBox);
        }
        return Unit.INSTANCE;
    }
}
