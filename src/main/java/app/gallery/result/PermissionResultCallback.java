package app.gallery.result;

import app.permission.dialog.AllFilesPermissionDialog;
import app.permission.dialog.StoragePermissionDialog;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The allow action of the "about this permission" dialog that a permission prompt opens on top of
 * itself: it grants through the prompt below (kind 4: the all-files prompt's allow action, kind 5:
 * the storage prompt's grant action) and closes that prompt; on the onboarding permission screen
 * (kind 25) it asks for the permission; the system cleaner's all-files dialog (kind 28) asks for that access.
 */
public final class PermissionResultCallback extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public PermissionResultCallback(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 4) {
            AllFilesPermissionDialog dialog = (AllFilesPermissionDialog) owner;
            dialog.onAllowAction.invoke();
            dialog.dismiss();
        } else if (kind == 28) {
            // The system cleaner's all-files dialog: ask for the access (DeferredAction 28).
            new DeferredAction(owner, 28).invoke();
        } else if (kind == 25) {
            ((PermissionActivity) owner).requestPermission();
        } else {
            StoragePermissionDialog dialog = (StoragePermissionDialog) owner;
            dialog.onGrant.invoke();
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
