/*
 * No-argument action that gates a batch operation on storage write access. If the app lacks
 * all-files permission, it asks SdCardUtils whether the first selected item's path can be written
 * or access requested. A refusal calls onDenied and stops. Otherwise, and whenever all-files
 * permission is already held, every captured argument goes unchanged to
 * GalleryUtils.runWithProgressDialog. That includes onDenied and onGranted, so those callbacks may
 * also fire later from that flow.
 */
package app.gallery.task;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import app.gallery.task.GalleryUtils;
import app.permission.PermissionHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Makes sure the selected items may be written to, then runs them through the progress dialog flow.
 */
public final class PermissionCheckAction extends Lambda implements Function0 {
    public final Activity activity;
    public final ArrayList selectedItems;
    public final PermissionHelper permissionHelper;
    public final String title;
    public final String message;
    public final GalleryDatabase database;
    public final String category;
    public final Function2 resultCallback;
    public final Function0 onDenied;
    public final Function0 onGranted;

    public PermissionCheckAction(FragmentActivity activity, PermissionHelper permissionHelper,
                          GalleryDatabase database, String title, String message,
                          String category, ArrayList selectedItems,
                          Function0 onDenied, Function0 onGranted, Function2 resultCallback) {
        super(0);
        this.activity = activity;
        this.selectedItems = selectedItems;
        this.permissionHelper = permissionHelper;
        this.title = title;
        this.message = message;
        this.database = database;
        this.category = category;
        this.resultCallback = resultCallback;
        this.onDenied = onDenied;
        this.onGranted = onGranted;
    }

    @Override
    public Object invoke() {
        Activity activity = this.activity;

        if (!SdCardUtils.hasAllFilesPermission(activity)) {
            // Only the first selected item is checked. An empty list, or an item with a null path,
            // yields null here.
            GalleryModel firstItem = (GalleryModel) CollectionsKt.firstOrNull(selectedItems);
            String filePath = firstItem != null ? firstItem.getFilePath() : null;
            // With no path available, a single space is passed to the access check instead of
            // null.
            if (filePath == null) filePath = " ";

            Activity activity2 = activity;
            // False means access is neither present nor granted now. In that case the batch is not
            // started and only onDenied runs.
            if (!SdCardUtils.canWriteOrRequestAccess(activity2, filePath, "", permissionHelper)) {
                onDenied.invoke();
                return Unit.INSTANCE;
            }
            GalleryUtils.runWithProgressDialog(activity2, permissionHelper, database,
                    title, message, category, selectedItems,
                    onDenied, onGranted, this.resultCallback);
            return Unit.INSTANCE;
        }

        // All-files permission already covers every path, so no per-item check is made.
        GalleryUtils.runWithProgressDialog(activity, permissionHelper, database,
                title, message, category, selectedItems,
                onDenied, onGranted, this.resultCallback);
        return Unit.INSTANCE;
    }
}
