/*
 * Click listener for StoragePermissionDialog buttons, where the index only picks which analytics
 * event is logged. Index 0 logs HOME_MANAGE_ALL_LOTTIE_FILES_CLICK_EVENT and any other value logs
 * HOME_MANAGE_ALL_FILES_CLICK_EVENT. Both paths then run the dialog's onGrant action and dismiss
 * it, so the buttons differ only in their event.
 */
package app.permission.dialog;

import android.content.Context;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ManageFilesClickListener implements View.OnClickListener {
    public final int index;
    public final StoragePermissionDialog dialog;

    /**
     * index is fixed at construction; the dialog is read on each click for its context and its
     * onGrant action.
     */
    public ManageFilesClickListener(StoragePermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        String string;
        StoragePermissionDialog storagePermissionDialog = dialog;
        switch (index) {
            case 0:
                // The clicked view is ignored; only the owning dialog is null-checked.
                Intrinsics.checkNotNullParameter(storagePermissionDialog, "this$0");
                context = storagePermissionDialog.getContext();
                string = context.getResources().getString(R.string.HOME_MANAGE_ALL_LOTTIE_FILES_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // In both paths, onGrant runs before dismiss.
                storagePermissionDialog.onGrant.invoke();
                storagePermissionDialog.dismiss();
                break;

            default:
                Intrinsics.checkNotNullParameter(storagePermissionDialog, "this$0");
                context = storagePermissionDialog.getContext();
                string = context.getResources().getString(R.string.HOME_MANAGE_ALL_FILES_CLICK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                storagePermissionDialog.onGrant.invoke();
                storagePermissionDialog.dismiss();
                break;
        }
    }
}
