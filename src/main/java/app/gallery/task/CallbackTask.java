package app.gallery.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;

import com.selvenor.utility.PreferenceStore;

import com.google.mlkit.vision.label.ImageLabel;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;
import java.util.List;

import app.gallery.dao.GalleryDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer of the write-access dialog (MediaDialog mode 1) that SdCardUtils.canWriteOrRequestAccess
 * shows for a path on a volume without a granted tree (kind 2). On "allow" the system folder picker
 * opens at the volume's tree URI through the caller's sdTreeUriResultLauncher, whose result handler
 * stores the granted tree; on "cancel" nothing happens.
 * Kind 6 is the moments search's labelling result (MomentFindCoroutine.kt): the labels the image
 * labeller found for one image are stored as that image's memories, and the search moves on.
 */
public final class CallbackTask extends Lambda implements Function1 {
    public final PreferenceStore preferenceStore;
    public final String selectedPath;
    public final ActivityResultLauncher launcher;
    public final Activity activity;
    public final Uri initialUri;
    public final int kind;
    public final MomentFindService momentService;
    public final GalleryModel model;
    public final CompletableDeferred deferred;

    public CallbackTask(PreferenceStore preferenceStore, String selectedPath, ActivityResultLauncher launcher, Activity activity, Uri initialUri, int kind) {
        super(1);
        this.preferenceStore = preferenceStore;
        this.selectedPath = selectedPath;
        this.launcher = launcher;
        this.activity = activity;
        this.initialUri = initialUri;
        this.kind = kind;
        this.momentService = null;
        this.model = null;
        this.deferred = null;
    }

    public CallbackTask(MomentFindService service, GalleryModel model, CompletableDeferred deferred, Function0 callback, ArrayList list, int kind) {
        super(1);
        this.preferenceStore = null;
        this.selectedPath = null;
        this.launcher = null;
        this.activity = null;
        this.initialUri = null;
        this.kind = kind;
        this.momentService = service;
        this.model = model;
        this.deferred = deferred;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        if (this.kind == 6) {
            storeMoments((List) obj);
            return Unit.INSTANCE;
        }
        if (Boolean.TRUE.equals(obj) && this.launcher != null) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            if (this.initialUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, this.initialUri);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            try {
                this.launcher.launch(intent);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    /** The labels' texts become the model's memories (in the table too); the image counts as done. */
    private void storeMoments(List labels) {
        ArrayList<String> memories = new ArrayList<>();
        if (labels != null) {
            for (Object label : labels) {
                String text = ((ImageLabel) label).getText();
                if (!memories.contains(text)) {
                    memories.add(text);
                }
            }
        }
        model.setMemoriesList(memories);
        model.setMemories(true);
        GalleryDatabase database = momentService.database;
        GalleryDao dao = database != null ? database.imageDao() : null;
        if (dao != null) {
            dao.updateMemories(model.getId(), memories);
        }
        momentService.taskCount++;
        deferred.complete(Boolean.TRUE);
    }
}
