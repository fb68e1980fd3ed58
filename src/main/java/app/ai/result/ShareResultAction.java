/*
 * Two actions that run after the AI result has been produced, chosen by the order of the
 * constructor arguments. With (activity, file) it hides the overlay, opens ShareItActivity with
 * the result path and the activity's context in extras, and finishes the activity. With (file,
 * activity) it copies a valid file into the save folder under a .png name, and records that path
 * as the last screenshot path when it lies in a screenshots folder. It then leaves the outcome to
 * a MediaCallback. For an invalid file it only launches HideResultViewCoroutine to hide the
 * overlay.
 */
package app.ai.result;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.callbacks2.AnalyticsSetup;
import app.callbacks2.MediaCallback;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.files.FileChecks;
import app.gallery.task.GalleryUtils;
import app.constants.LaunchConstants;
import app.loader.MediaFileUtils;
import app.prefs2.StringPref;
import app.reminder.PermissionDialogBinding;

public final class ShareResultAction extends Lambda implements Function0 {
    /**
     * 0 for the share branch and 1 for the copy branch; it is fixed by which constructor is
     * called, not passed in.
     */
    public final int caseId;
    public final AiToolsResultSaveActivity activity;
    public final File file;

    /**
     * Putting the activity first picks case 0, the share branch.
     */
    public ShareResultAction(AiToolsResultSaveActivity activity, File file) {
        super(0);
        this.caseId = 0;
        this.activity = activity;
        this.file = file;
    }

    public final void invokeCase() {
        FrameLayout frameLayout;
        AiToolsResultSaveActivity activity = this.activity;
        File file = this.file;
        switch (this.caseId) {
            case 0:
                // Hide the overlay and open the share screen with the saved image
                PermissionDialogBinding permissionDialogBinding = activity.permissionBinding;
                if (permissionDialogBinding == null || (frameLayout = (FrameLayout) permissionDialogBinding.root) == null) {
                    frameLayout = null;
                }
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                }
                Intent intent = new Intent(activity, (Class<?>) ShareItActivity.class);
                // Both the final image path and the activity's own source filePath go to the share
                // screen, along with the deep link and notification flags read from this
                // activity's intent, which default to false.
                intent.putExtra(activity.getString(R.string.ai_features_final_image_path), file.getPath());
                intent.putExtra(activity.getString(R.string.FILE_PATH), activity.filePath);
                intent.putExtra(activity.getResources().getString(R.string.IS_FROM_DEEPLINK), activity.getIntent().getBooleanExtra(activity.getString(R.string.IS_FROM_DEEPLINK), false));
                intent.putExtra(activity.getString(R.string.AI_TYPE), activity.aiType);
                intent.putExtra(activity.getString(R.string.AI_SUB_TYPE), activity.aiSubType);
                intent.putExtra(activity.getResources().getString(R.string.IS_FROM_NOTIFICATION), activity.getIntent().getBooleanExtra(activity.getString(R.string.IS_FROM_NOTIFICATION), false));
                activity.startActivity(intent);
                // finish is called right after startActivity, so going back from the share screen
                // does not return here.
                activity.finish();
                return;
            default:
                if (FileChecks.isValidFile(file)) {
                    String str = activity.saveFolder;
                    // A null saveFolder falls back to LaunchConstants.DEFAULT_FOLDER.
                    if (str == null) {
                        str = LaunchConstants.DEFAULT_FOLDER;
                    }
                    // getNameWithoutExtension drops only the last extension: for a file named
                    // photo.jpg the pieces joined are the folder, "/", "photo" and ".png",
                    // whatever the file's real format.
                    String joinPath = AnalyticsSetup.joinPath(str, "/", FilesKt.getNameWithoutExtension(file), ".png");
                    String string = activity.getResources().getString(R.string.PICTURES_SCREENSHOT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Remember the target path only when it lies in a screenshots folder
                    checkScreenshot:
                    {
                        // Each of the four resource strings is tested with a case-sensitive
                        // contains. The first match skips the remaining tests and goes on to the
                        // preference update, and only when none matches does the break skip that
                        // update.
                        if (!StringsKt.contains(joinPath, string, false)) {
                            String string2 = activity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            if (!StringsKt.contains(joinPath, string2, false)) {
                                String string3 = activity.getResources().getString(R.string.DCIM_SCREENSHOT);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                if (!StringsKt.contains(joinPath, string3, false)) {
                                    String string4 = activity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                    if (!StringsKt.contains(joinPath, string4, false)) {
                                        break checkScreenshot;
                                    }
                                }
                            }
                        }
                        // The preference may be null, in which case the path is not recorded but
                        // the copy still runs.
                        StringPref lastSsPath = activity.getPreferenceStore().getLastSsPath();
                        if (lastSsPath != null) {
                            lastSsPath.setValue(joinPath);
                        }
                    }
                    // The copy runs from the original file to the new path, and the MediaCallback
                    // receives the target path, the activity and the source file to handle the
                    // result.
                    MediaFileUtils.copyMediaFile(activity, file, new File(joinPath), new MediaCallback(9, joinPath, activity, file));
                    return;
                }
                // An invalid file gets no copy; only the overlay is hidden, through a coroutine on
                // GalleryUtils.mediaScope.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideResultViewCoroutine(activity, null));
                return;
        }
    }

    /**
     * Putting the file first picks case 1, the copy branch.
     */
    public ShareResultAction(File file, AiToolsResultSaveActivity activity) {
        super(0);
        this.caseId = 1;
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Both branches forward to invokeCase and return Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                invokeCase();
                return unit;
            default:
                invokeCase();
                return unit;
        }
    }
}
