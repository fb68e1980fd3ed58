/*
 * Function0 action that copies a file to a target path if ViewFinder.isCopyable allows it.
 * Otherwise it deletes the model's row from the gallery database and completes the signal at once.
 * In the copy branch, a CallbackTask (mode 0) carrying the same signal, album name and model
 * holder is handed to MediaFileUtils.copyMediaFile, and this method does not complete the signal
 * itself. In both branches the outcome reaches the caller through the shared scanCompleteSignal.
 */
package app.gallery.task;

import android.app.Activity;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import java.io.File;

import app.billing.GalleryDatabaseProvider;
import app.gallery.dao.GalleryDao;
import app.loader.MediaFileUtils;
import app.finder.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.lambdas.BitmapHolder;
import app.async.ResultReceiver2;
import app.async.ResultSetter;

public final class DeleteFileTask extends Lambda implements Function0 {
    public final File file;
    public final Activity  context;
    public final String path;
    public final Activity                           activity;
    public final GalleryModel             model;
    /**
     * Typed as ResultReceiver2 but filled from a ResultSetter constructor argument, so the later
     * cast to ResultSetter holds.
     */
    public final ResultReceiver2                                   scanCompleteSignal;
    public final String                                   albumName;
    public final BitmapHolder               galleryModelHolder;

    public DeleteFileTask(File file, Activity context, String path, Activity activity, GalleryModel model, ResultSetter resultSetter, String str, BitmapHolder parcelableHolderData) {
        super(0);
        this.file                                               = file;
        this.context                                            = context;
        this.path                                               = path;
        this.activity                                           = activity;
        this.model                                              = model;
        this.scanCompleteSignal                                 = resultSetter;
        this.albumName                                          = str;
        this.galleryModelHolder                                 = parcelableHolderData;
    }

    @Override // Function0
    public final Object invoke() {
        File file = this.file;
        if (ViewFinder.isCopyable(file)) {
            Activity activity = this.context;
            String path = this.path;
            // The File constructor throws NullPointerException if path is null.
            File toFile = new File(path);
            ResultReceiver2 scanCompleteSignal = this.scanCompleteSignal;
            BitmapHolder galleryModelHolder = this.galleryModelHolder;
            // The task gets this.activity, while the copy below uses this.context. These are two
            // separate constructor arguments and may be different activities.
            CallbackTask task = new CallbackTask(this.activity, path, this.scanCompleteSignal, this.albumName, galleryModelHolder, 0);
            MediaFileUtils.copyMediaFile(activity, file, toFile, task);
        } else {
            GalleryDatabase database = GalleryDatabase.instance;
            GalleryDao dao =  GalleryDatabaseProvider.getDatabase(this.activity).imageDao();
            // A null DAO skips the delete, but the signal is still completed with true, so the
            // caller is not left waiting.
            if (dao != null) {
                dao.deleteById(this.model.getId());
            }
            ((ResultSetter) this.scanCompleteSignal).complete(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
