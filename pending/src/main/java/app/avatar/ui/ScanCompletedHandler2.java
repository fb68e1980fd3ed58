package app.avatar.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.brarelor.crop.view.CropActivity;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import java.io.File;

import app.ai.avatar.adapter.ActionDispatcher2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.coroutines.ResultReceiver2;
import app.coroutines.ResultSetter;
import app.crop.InterstitialLaunchCoroutine;
import app.dispatch2.DispatchLambda2;
import app.editor.actions.AILightClickHandler;
import app.editor.actions.AdjustBrushCallback;
import app.editor.actions.ContinuationDispatch2;
import app.editor.actions.EnhanceResultCallback;
import app.editor.actions.HDBeautyClickLambda;
import app.gallery.task.GalleryUtils;
import app.gallery.util.MediaUtilsKt;
import app.gallery.util.MediaUtilsKt2;
import app.photoedit.task.AdjustmentLabelUpdater;
import app.photoedit.task.PhotoEditCallback;
import app.player.listener.SaveScreenshotCoroutine;

/**
 * Media-scan callback shared by several screens. The kind value picks the branch, and target and
 * payload must hold the types that branch casts to, or a ClassCastException is thrown.
 */
public final class ScanCompletedHandler2 implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ScanCompletedHandler2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        File file;
        switch (this.kind) {
            case 0: {
                WelraTroResultSaveActivity activity = (WelraTroResultSaveActivity) this.target;
                String destination = (String) this.payload;
                // Fails fast if the activity or destination was not supplied.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "$destination");
                if (uri != null) {
                    MediaUtilsKt2.loadMediaByPath(activity, activity, destination, new ResultSaveAction(activity, 5));
                    return;
                } else {
                    // tempPath goes through Uri.parse and back to a string before it becomes a
                    // File, and that File's absolute path is what gets loaded.
                    MediaUtilsKt2.loadLocalMedia(activity, new File(Uri.parse(activity.tempPath).toString()).getAbsolutePath(), new WelraTroResultSaveHandler(activity, 14));
                    return;
                }
            }
            case 1: {
                CropActivity activity = (CropActivity) this.target;
                String path = (String) this.payload;
                // Ignores uri, so the interstitial coroutine starts whether or not the scan
                // produced an entry.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialLaunchCoroutine(activity, path, null));
                return;
            }
            case 2:
                // Ignores uri too. The signal is always completed with true, so a waiter cannot
                // tell a failed scan from a successful one.
                file = (File) this.target;
                ResultReceiver2 scanCompleteSignal = (ResultReceiver2) this.payload;

                // The file is touched before the signal completes, so code resumed by the signal
                // already sees the new modification time.
                Intrinsics.checkNotNullParameter(file, "$destinationFile");
                Intrinsics.checkNotNullParameter(scanCompleteSignal, "$scanCompleteSignal");
                // Update last modified time to current time
                file.setLastModified(System.currentTimeMillis());
                ((ResultSetter) scanCompleteSignal).setResult(Boolean.TRUE);
                break;
            case 3: {
                PhotoEditActivity photoEditActivity = (PhotoEditActivity) this.target;
                String destinationPath = (String) this.payload;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(destinationPath, "$destination");
            
                // The fallback loads editedImagePath, not the destination that was scanned.
                if (uri != null) {
                    MediaUtilsKt2.loadMediaByPath(photoEditActivity, photoEditActivity, destinationPath, new AdjustmentLabelUpdater(photoEditActivity, destinationPath, 1));
                } else {
                    MediaUtilsKt2.loadLocalMedia(photoEditActivity, photoEditActivity.editedImagePath, new PhotoEditCallback(photoEditActivity, 5));
                }
                break;
            }
            case 5: {
                AdjustBrushEditActivity adjustBrushEditActivity = (AdjustBrushEditActivity) this.target;
                String destinationPath = (String) this.payload;
                Intrinsics.checkNotNullParameter(adjustBrushEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(destinationPath, "$destination");
                if (uri != null) {
                    MediaUtilsKt2.loadMediaByPath(adjustBrushEditActivity, adjustBrushEditActivity, destinationPath, new DispatchLambda2(29, adjustBrushEditActivity, destinationPath));
                } else {
                    // A null outputFile gives an empty path instead of an exception.
                    File file2 = adjustBrushEditActivity.outputFile;
                    MediaUtilsKt2.loadLocalMedia(adjustBrushEditActivity, file2 != null ? file2.getAbsolutePath() : "", new AdjustBrushCallback(adjustBrushEditActivity, 4));
                }
                break;
            }
            case 6: {
                BlurEditActivity blurEditActivity = (BlurEditActivity) this.target;
                String destination = (String) this.payload;
                // Here, and in the colorize and remove branches, the fallback loads the
                // destination itself. Both outcomes use the same path and differ only in the
                // follow-up action.
                if (uri != null) {
                    // destination is null-checked only inside each branch, right before it is
                    // used.
                    Intrinsics.checkNotNull(destination);
                    MediaUtilsKt2.loadMediaByPath(blurEditActivity, blurEditActivity, destination, new ContinuationDispatch2(1, blurEditActivity, destination));
                } else {
                    Intrinsics.checkNotNull(destination);
                    MediaUtilsKt2.loadLocalMedia(blurEditActivity, destination, new ActionDispatcher2(16, blurEditActivity, destination));
                }
                break;
            }
            case 7: {
                ColorizeActivity colorizeActivity = (ColorizeActivity) this.target;
                String destination = (String) this.payload;
                if (uri != null) {
                    Intrinsics.checkNotNull(destination);
                    MediaUtilsKt2.loadMediaByPath(colorizeActivity, colorizeActivity, destination, new ContinuationDispatch2(2, colorizeActivity, destination));
                } else {
                    Intrinsics.checkNotNull(destination);
                    MediaUtilsKt2.loadLocalMedia(colorizeActivity, destination, new ActionDispatcher2(17, colorizeActivity, destination));
                }
                break;
            }
            case 8: {
                EnhanceEditActivity enhanceEditActivity = (EnhanceEditActivity) this.target;
                String destination = (String) this.payload;
                Intrinsics.checkNotNullParameter(enhanceEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "$destination");
                // As in the other editors, a failed scan falls back to afterImageUrl.
                if (uri != null) {
                    MediaUtilsKt2.loadMediaByPath(enhanceEditActivity, enhanceEditActivity, destination, new ContinuationDispatch2(3, enhanceEditActivity, destination));
                } else {
                    MediaUtilsKt2.loadLocalMedia(enhanceEditActivity, enhanceEditActivity.afterImageUrl, new EnhanceResultCallback(enhanceEditActivity, 1));
                }
                break;
            }
            case 10: {
                RemoveAIEditActivity removeAIEditActivity = (RemoveAIEditActivity) this.target;
                String destination = (String) this.payload;
                if (uri != null) {
                    Intrinsics.checkNotNull(destination);
                    MediaUtilsKt2.loadMediaByPath(removeAIEditActivity, removeAIEditActivity, destination, new ContinuationDispatch2(8, removeAIEditActivity, destination));
                } else {
                    Intrinsics.checkNotNull(destination);
                    MediaUtilsKt2.loadLocalMedia(removeAIEditActivity, destination, new ActionDispatcher2(21, removeAIEditActivity, destination));
                }
                break;
            }
            // Every other kind lands here and is treated as the video player (4, the AI light
            // editor, and 9, the HD beauty editor, are ScanCompletedHandler's), with
            // payload expected to be a File. Nothing runs when the scan returned no uri, and the
            // file is passed on without a null check.
            default: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                File file2 = (File) this.payload;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                if (uri != null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveScreenshotCoroutine(videoPlayerActivity, file2, null));
                    return;
                }
                return;
            }
        }
    }
}
