package app.gallery.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;

import com.selvenor.utility.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer of the write-access dialog (MediaDialog mode 1) that SdCardUtils.canWriteOrRequestAccess
 * shows for a path on a volume without a granted tree (kind 2). On "allow" the system folder picker
 * opens at the volume's tree URI through the caller's sdTreeUriResultLauncher, whose result handler
 * stores the granted tree; on "cancel" nothing happens.
 */
public final class CallbackTask extends Lambda implements Function1 {
    public final PreferenceStore preferenceStore;
    public final String selectedPath;
    public final ActivityResultLauncher launcher;
    public final Activity activity;
    public final Uri initialUri;
    public final int kind;

    public CallbackTask(PreferenceStore preferenceStore, String selectedPath, ActivityResultLauncher launcher, Activity activity, Uri initialUri, int kind) {
        super(1);
        this.preferenceStore = preferenceStore;
        this.selectedPath = selectedPath;
        this.launcher = launcher;
        this.activity = activity;
        this.initialUri = initialUri;
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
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
}
