/*
 * Completion callback for moving a file into the recycle folder, invoked with whether the move
 * succeeded. On success it may remove the model's database row, and it may record the new path
 * against the original folder in a JSON map kept in preferences. Whatever the outcome, it then
 * rescans both the old path and the new one. The second scan hands newFile and scanCompleteSignal
 * to ScanCompletedHandler.
 */
package app.gallery.task;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.util.Log;

import app.ads.launch.ActivityProvider;
import app.avatar.ui.ScanCompletedHandler;
import app.gallery.dao.GalleryDao;
import app.prefs2.StringPref;
import com.selvenor.common.GsonKt;
import com.selvenor.common.RecycleBinOpertionKt$addRecyclePath$$inlined$to$1;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class RecyclePathCallback extends Lambda implements Function1 {
    /**
     * When true, a successful move also deletes the row with the model's id.
     */
    public final boolean $recycleBin;
    public final GalleryDatabase database;
    public final GalleryModel model;
    /**
     * When true, a successful move adds newPath to the stored recycle-path map, provided the
     * activity is still live.
     */
    public final boolean saveRecyclePath;
    public final Activity activity;
    public final String newPath;
    public final File newFile;
    public final CompletableDeferred scanCompleteSignal;

    public RecyclePathCallback(boolean recycleBin, GalleryDatabase database, GalleryModel model, boolean saveRecyclePath,
            Activity activity, String newPath, File newFile, CompletableDeferred scanCompleteSignal) {
        super(1);
        this.$recycleBin = recycleBin;
        this.database = database;
        this.model = model;
        this.saveRecyclePath = saveRecyclePath;
        this.activity = activity;
        this.newPath = newPath;
        this.newFile = newFile;
        this.scanCompleteSignal = scanCompleteSignal;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; a null would fail when unboxed below.
        final Boolean bool = (Boolean) obj;
        final String str = this.newPath;
        final Activity activity = this.activity;
        final GalleryModel galleryModel = this.model;
        if (bool.booleanValue()) {
            if (this.$recycleBin) {
                GalleryDao imageDao = this.database.imageDao();
                if (imageDao != null) {
                    imageDao.deleteById(galleryModel.getId());
                }
            }
            if (this.saveRecyclePath) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    Log.e("ActivityCheck", "Activity is invalid (null, finishing, or destroyed).");
                } else {
                    String folderPath = galleryModel.getFolderPath();
                    try {
                        PreferenceStore store = ActivityProvider.getInstance(activity);
                        StringPref recyclePath = store.getRecyclePath();
                        // A missing preference or a null stored value both leave the JSON empty,
                        // which starts a new map.
                        String json = "";
                        if (recyclePath != null) {
                            String stored = recyclePath.get("");
                            if (stored != null) {
                                json = stored;
                            }
                        }
                        // Maps each recycled path to the folder it came from
                        Map map;
                        if (json.length() > 0) {
                            Object parsed = GsonKt.getGson()
                                    .fromJson(json, new RecycleBinOpertionKt$addRecyclePath$$inlined$to$1().getType());
                            map = (HashMap) parsed;
                        } else {
                            map = new HashMap<>();
                        }
                        // An existing entry for the same recycle path is overwritten. For example,
                        // a file moved out of a camera folder maps its new recycle path to that
                        // folder's path.
                        map.put(str, folderPath);
                        // The preference is looked up again; if it is null, the updated map is not
                        // saved.
                        StringPref recyclePath1 = store.getRecyclePath();
                        if (recyclePath1 != null) {
                            String updated = GsonKt.getGson().toJson(map);
                            recyclePath1.set(updated);
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
        }
        // The old location is rescanned with a listener that does nothing.
        MediaScannerConnection.scanFile(activity, new String[]{galleryModel.getFilePath()}, null, new NoOpScanListener());
        MediaScannerConnection.scanFile(activity, new String[]{str}, null, new ScanCompletedHandler(2, this.newFile, this.scanCompleteSignal));
        return Unit.INSTANCE;
    }
}
