/*
 * No-argument action that starts a batch file task with a visible progress dialog. It snapshots
 * the items into a new list and builds a ProgressNotificationDialog that is given a FlagSetLambda
 * over a shared BooleanRef. The dialog is shown only if the activity is still alive. Without
 * all-files permission, it checks write access for the first item's path; on refusal it dismisses
 * the dialog and calls onFailure. Otherwise it launches GalleryFileTask on GalleryScopes.ioScope
 * with the copied list, the flag, the dialog and the callbacks, and returns without waiting.
 */
package app.gallery.task;

import android.app.Activity;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import app.ads.splash.AdBaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ProgressNotificationDialog;
import app.permission.DefaultPermissionHelper;
import app.permission.PermissionHelper;
import app.scopes.TaskScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows a progress dialog for the items and starts the file task once storage access is confirmed.
 */
public final class ProgressTaskRunnable extends Lambda implements Function0 {
    public final Activity activity;
    public final String path;
    public final ArrayList items;
    public final PermissionHelper permissionHelper;
    public final Function0 onFailure;
    public final boolean overwrite;
    public final GalleryDatabase database;
    public final Function1 onComplete;
    public final Function0 onSuccess;

    public ProgressTaskRunnable(AdBaseActivity activity2, DefaultPermissionHelper permissionHelper,
                         GalleryDatabase database, String path, ArrayList items,
                         Function0 onFailure, Function0 onSuccess,
                         Function1 onComplete, boolean overwrite) {
        super(0);
        this.activity = activity2;
        this.path = path;
        this.items = items;
        this.permissionHelper = permissionHelper;
        this.onFailure = onFailure;
        this.overwrite = overwrite;
        this.database = database;
        this.onComplete = onComplete;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke() {
        // The same BooleanRef goes to the dialog's FlagSetLambda and to GalleryFileTask, so both
        // work with one shared object.
        Ref.BooleanRef cancelState = new Ref.BooleanRef();

        // The copy gives the task a fixed snapshot. Later changes to the caller's list don't alter
        // the count or the items processed.
        ArrayList mutableList = new ArrayList();
        mutableList.addAll(this.items);

        Activity activity = this.activity;
        // The reference is read right after creation, while the field still holds the activity
        // strongly. Both branches therefore end with the same activity.
        WeakReference weakRef = new WeakReference(activity);
        Object navActivity;
        if (weakRef.get() != null) {
            navActivity = weakRef.get();
            Intrinsics.checkNotNull(navActivity);
        } else {
            navActivity = activity;
        }
        Activity navActivity2 = (Activity) navActivity;

        // This is the size of the snapshot. For example, 5 selected items give the dialog a total
        // of 5.
        int size = mutableList.size();
        FlagSetLambda flagSetLambda = new FlagSetLambda(cancelState, 3);

        ProgressNotificationDialog progressDialog = new ProgressNotificationDialog(
                navActivity2, this.path, flagSetLambda, size);

        // Showing is skipped for a finishing or destroyed activity. The permission check and the
        // launch still proceed either way.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            progressDialog.show();
        }

        if (!SdCardUtils.hasAllFilesPermission(activity)) {
            GalleryModel firstItem = (GalleryModel) CollectionsKt.firstOrNull(this.items);
            String filePath = firstItem != null ? firstItem.getFilePath() : null;
            // An empty list or a null path becomes an empty string for the access check.
            if (!SdCardUtils.canWriteOrRequestAccess(activity, filePath != null ? filePath : "", "", this.permissionHelper)) {
                // The dialog may already be showing, so it is dismissed before the failure
                // callback runs.
                progressDialog.dismissAndCancel();
                this.onFailure.invoke();
                return Unit.INSTANCE;
            }
        }

        TaskScope scope = GalleryScopes.ioScope;
        Function0 callback = this.onSuccess;
        // Launched with default start and an empty extra context on the I/O scope. invoke returns
        // Unit immediately while the task runs.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalleryFileTask(mutableList, cancelState, this.overwrite, activity,
                        this.database, this.onComplete, progressDialog, callback, null));
        return Unit.INSTANCE;
    }
}
