/*
 * Checks whether external storage has room for a selection of gallery items and, if so, copies
 * them in the background behind a progress dialog; otherwise it shows a storage-full message and
 * reports failure. When there is room, a copy of the selection, a shared cancel flag, the dialog
 * and both callbacks go to a ModelImportTask launched on GalleryUtils.ioScope. The same flag is
 * handed to the dialog inside a FlagSetLambda. When there is no room, onResult gets false at once,
 * while the toast runs as its own coroutine on GalleryUtils.mediaScope.
 */
package app.gallery.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.os.Environment;
import android.os.StatFs;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ProgressNotificationDialog;
import com.selvenor.model.GalleryModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CopyMediaLambda extends Lambda implements Function0 {

    /**
     * Items to copy. Their getFileSize values are summed for the space check, and the list is
     * copied before the import starts.
     */
    public final ArrayList<GalleryModel> selectedMedia;
    public final Function1<Boolean, Unit> onResult;
    public final Activity activity;
    public final String dialogTitle;
    public final String targetFolder;
    public final Function1<Boolean, Unit> onImportUpdate;
    public final String targetLabel;

    public CopyMediaLambda(FragmentActivity activity, String dialogTitle, String targetFolder, String targetLabel,
            ArrayList<GalleryModel> selectedMedia, Function1<Boolean, Unit> onResult,
            Function1<Boolean, Unit> onImportUpdate) {
        super(0);
        this.selectedMedia = selectedMedia;
        this.onResult = onResult;
        this.activity = activity;
        this.dialogTitle = dialogTitle;
        this.targetFolder = targetFolder;
        this.onImportUpdate = onImportUpdate;
        this.targetLabel = targetLabel;
    }

    @Override
    public final Object invoke() {
        ShowStorageFullToast showStorageFullToast;
        ArrayList<GalleryModel> selectedMedia = this.selectedMedia;
        Iterator<GalleryModel> it = selectedMedia.iterator();
        // Running total in bytes. An empty selection leaves it at 0, so only the margin must fit.
        long j = 0;
        while (it.hasNext()) {
            j += ((GalleryModel) it.next()).getFileSize();
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long blockSizeLong = statFs.getBlockSizeLong();
        // Free bytes are free blocks times block size. For example, 1000 blocks of 4096 bytes give
        // 4,096,000 bytes.
        long availableBlocksLong = statFs.getAvailableBlocksLong() * blockSizeLong;
        Activity activity = this.activity;
        // Requires the total selection size plus a 50 MB margin to be free
        if (j + 52428800 < availableBlocksLong) {
            // Reached only when the sum plus the margin is strictly below the free space. A
            // 10,000,000-byte selection needs more than 62,428,800 free bytes, and exactly that
            // amount fails. The BooleanRef starts false and goes to both the dialog's
            // FlagSetLambda and the import task.
            Ref.BooleanRef flagRef = new Ref.BooleanRef();
            // The task gets its own list, so later changes to selectedMedia do not change what is
            // imported.
            ArrayList arrayList = new ArrayList<>();
            arrayList.addAll(selectedMedia);
            Reference<Activity> reference = new WeakReference<>(activity);
            Activity dialogActivity;
            if (reference.get() != null) {
                dialogActivity = reference.get();
            } else {
                dialogActivity = activity;
            }
            int size = arrayList.size();
            ProgressNotificationDialog progressDialog = new ProgressNotificationDialog(dialogActivity,
                    this.dialogTitle, new FlagSetLambda(flagRef, 0), size);
            // The dialog is shown only for a live activity, but the import is launched either way.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                progressDialog.show();
            }
            CoroutineScope coroutineScope = GalleryUtils.ioScope;
            Function1<Boolean, Unit> function1 = this.onResult;
            ModelImportTask importTask = new ModelImportTask(arrayList, flagRef, this.targetFolder,
                    this.onImportUpdate, this.activity, this.targetLabel, progressDialog, function1, null);
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, importTask);
        } else {
            CoroutineScope coroutineScope2 = GalleryUtils.mediaScope;
            showStorageFullToast = new ShowStorageFullToast(activity, null);
            BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, showStorageFullToast);
            // Called right after the launch, without waiting for the toast coroutine.
            this.onResult.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
