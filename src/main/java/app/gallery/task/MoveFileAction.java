/*
 * A no-argument action that moves one file to targetPath, or cleans up when the source is gone. If
 * ViewFinder.isFileAvailable accepts the source, MediaFileUtils.moveFileSafely runs and reports
 * its outcome to a ScanAndNotifyAction. That action receives the same mode, activity, database,
 * model, result holder and callback. Otherwise the model's database row is deleted and the
 * callback is completed with TRUE at once. On the available-file path, completion is left to the
 * scan chain.
 */
package app.gallery.task;

import android.app.Activity;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.gallery.dao.GalleryDao;
import app.internal.BitmapHolder;
import app.loader.MediaFileUtils;
import app.scope.ResultReceiver2;
import app.scope.ResultSetter;
import app.view.ViewFinder;

public final class MoveFileAction extends Lambda implements Function0 {

    public final File source;
    public final String targetPath;
    public final Activity activity;
    public final GalleryDatabase database;
    public final GalleryModel model;
    public final ResultReceiver2 callback;
    public final int mode;
    public final String filePath;
    public final BitmapHolder resultFile;

    /**
     * The callback arrives as a ResultSetter but is stored as ResultReceiver2. The missing-file
     * branch casts it back to ResultSetter.
     */
    public MoveFileAction(int mode,
                          Activity activity,
                          GalleryDatabase database,
                          GalleryModel model,
                          File source,
                          String targetPath,
                          String filePath,
                          BitmapHolder resultFile,
                          ResultSetter callback) {
        // Arity 0 matches the Function0 contract that invoke implements.
        super(0);
        this.source = source;
        this.targetPath = targetPath;
        this.activity = activity;
        this.database = database;
        this.model = model;
        this.callback = callback;
        this.mode = mode;
        this.filePath = filePath;
        this.resultFile = resultFile;
    }

    @Override
    public final Object invoke() {

        File srcFile = source;
        if (ViewFinder.isFileAvailable(srcFile)) {
            String targetPath = this.targetPath;
            File target = new File(targetPath);

            String copyPath = this.filePath;

            BitmapHolder resultFile = this.resultFile;

            int mode = this.mode;
            Activity activity = this.activity;
            GalleryDatabase database = this.database;
            GalleryModel model = this.model;
            // targetPath is passed on as ScanAndNotifyAction's albumPath, the path it rescans
            // after a successful move. filePath becomes that action's albumName.
            String originalPath = this.targetPath;
            ResultReceiver2 callback = this.callback;

            // Call moveFileSafely with the new ScanAndNotifyAction.
            MediaFileUtils.moveFileSafely(
                    activity,    // context
                    srcFile, // source file
                    target,       // destination file
                    new ScanAndNotifyAction(
                            mode,
                            activity,
                            database,
                            model,
                            target,
                            originalPath,
                            copyPath,
                            resultFile,
                            callback
                    )
            );
        } else {
            GalleryDatabase db = database;
            GalleryDao dao = db.imageDao();
            // A null DAO only skips the row delete. The callback below is completed either way.
            if (dao != null) {
                dao.deleteById(model.getId());
            }
            Boolean trueBox = Boolean.TRUE;
            ResultReceiver2 cb = callback;
            ((ResultSetter) cb).setResult(trueBox);
        }
        // The move path returns before moveFileSafely's outcome is known, so the result reaches
        // the callback later.
        return Unit.INSTANCE;
    }
}
