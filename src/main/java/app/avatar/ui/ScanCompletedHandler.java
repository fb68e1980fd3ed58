package app.avatar.ui;

import app.editor.actions.AdjustBrushCallback;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import com.brarelor.crop.view.CropActivity;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.crop.InterstitialLaunchCoroutine;
import app.gallery.task.GalleryUtils;
import app.player.listener.SaveScreenshotCoroutine;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import java.io.File;
import app.gallery.util.MediaUtilsKt;
import app.editor.actions.ContinuationDispatch;
import app.editor.actions.HDBeautyClickLambda;
import app.editor.actions.AILightClickHandler;
import app.dispatch2.DispatchLambda;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Media-scan callback shared by several screens. The kind value picks the branch, and target and
 * payload must hold the types that branch casts to, or a ClassCastException is thrown.
 * The build keeps kind 1 (the crop screen), 4 and 9 (the AI light and HD beauty results' saves), 5 (the remover's save) and
 * 11 (the video player's screenshot); the other kinds wait in pending/ as ScanCompletedHandler2.
 */
public final class ScanCompletedHandler implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ScanCompletedHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 2: {
                // A recycled file's scan (RecyclePathCallback): the file is touched, then the
                // delete waiting on the signal goes on (with true, whatever the scan found).
                ((File) this.target).setLastModified(System.currentTimeMillis());
                ((kotlinx.coroutines.CompletableDeferred) this.payload).complete(Boolean.TRUE);
                return;
            }
            case 3: {
                // The photo editor's saved copy: its MediaStore row (or a model made from the
                // file) is handed back as the editor's result (AdjustmentLabelUpdater mode 1).
                com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity photoEditActivity = (com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity) this.target;
                String destinationPath = (String) this.payload;
                Intrinsics.checkNotNullParameter(photoEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(destinationPath, "$destination");
            
                // The fallback loads editedImagePath, not the destination that was scanned.
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(photoEditActivity, photoEditActivity, destinationPath, new app.photoedit.task.AdjustmentLabelUpdater(photoEditActivity, destinationPath, 1));
                } else {
                    MediaUtilsKt.loadLocalMedia(photoEditActivity, photoEditActivity.editedImagePath, new app.photoedit.task.PhotoEditCallback(photoEditActivity, 5));
                }
                return;
            }
            case 1: {
                CropActivity activity = (CropActivity) this.target;
                String path = (String) this.payload;
                // Ignores uri, so the interstitial coroutine starts whether or not the scan
                // produced an entry.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialLaunchCoroutine(activity, path, null));
                return;
            }
            // Kind 11 is the video player's screenshot, with payload a File. Nothing runs when the
            // scan returned no uri, and the
            // file is passed on without a null check.
            case 11: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                File file2 = (File) this.payload;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                if (uri != null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveScreenshotCoroutine(videoPlayerActivity, file2, null));
                    return;
                }
                return;
            }
            case 4: {
                AILightEditActivity aILightEditActivity = (AILightEditActivity) this.target;
                String destination = (String) this.payload;
                Intrinsics.checkNotNullParameter(aILightEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "$destination");
                // The fallback loads afterImageUrl rather than the destination.
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(aILightEditActivity, aILightEditActivity, destination, new DispatchLambda(27, aILightEditActivity, destination));
                    return;
                } else {
                    MediaUtilsKt.loadLocalMedia(aILightEditActivity, aILightEditActivity.afterImageUrl, new AILightClickHandler(aILightEditActivity, 1));
                    return;
                }
            }
            case 6: {
                // Kind 6 (back from ScanCompletedHandler2 with the blur editor): the saved result's
                // gallery row (or a model made from the file), then ActionDispatcher kind 16.
                com.zenranix.presentation.mediafull.view.activity.BlurEditActivity blurEditActivity = (com.zenranix.presentation.mediafull.view.activity.BlurEditActivity) this.target;
                String destination = (String) this.payload;
                Intrinsics.checkNotNull(destination);
                app.ai.avatar.adapter.ActionDispatcher next = new app.ai.avatar.adapter.ActionDispatcher(16, blurEditActivity, destination);
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(blurEditActivity, blurEditActivity, destination, () -> next.invoke(null));
                } else {
                    MediaUtilsKt.loadLocalMedia(blurEditActivity, destination, next);
                }
                return;
            }
            case 5: {
                // The remover's saved copy is scanned: its MediaStore row (or, unscanned, a model of
                // the file) and then the screen closes (AdjustBrushCallback 4, OpenSourceIntent).
                AdjustBrushEditActivity adjustBrushEditActivity = (AdjustBrushEditActivity) this.target;
                String destinationPath = (String) this.payload;
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(adjustBrushEditActivity, adjustBrushEditActivity, destinationPath, () -> {
                        MediaUtilsKt.loadLocalMedia(adjustBrushEditActivity, destinationPath, new AdjustBrushCallback(adjustBrushEditActivity, 4));
                        return kotlin.Unit.INSTANCE;
                    });
                } else {
                    File saved = adjustBrushEditActivity.outputFile;
                    MediaUtilsKt.loadLocalMedia(adjustBrushEditActivity, saved != null ? saved.getAbsolutePath() : "", new AdjustBrushCallback(adjustBrushEditActivity, 4));
                }
                return;
            }
            case 7: {
                // Kind 7 (back from ScanCompletedHandler2 with the colorize screen): as kind 6, then
                // ActionDispatcher kind 17.
                com.zenranix.presentation.mediafull.view.activity.ColorizeActivity colorizeActivity = (com.zenranix.presentation.mediafull.view.activity.ColorizeActivity) this.target;
                String destination = (String) this.payload;
                Intrinsics.checkNotNull(destination);
                app.ai.avatar.adapter.ActionDispatcher next = new app.ai.avatar.adapter.ActionDispatcher(17, colorizeActivity, destination);
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(colorizeActivity, colorizeActivity, destination, () -> next.invoke(null));
                } else {
                    MediaUtilsKt.loadLocalMedia(colorizeActivity, destination, next);
                }
                return;
            }
            case 10: {
                // Kind 10 (back from ScanCompletedHandler2 with the change-background screen): as kind
                // 6, then ActionDispatcher kind 21.
                com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity removeAIEditActivity = (com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity) this.target;
                String destination = (String) this.payload;
                Intrinsics.checkNotNull(destination);
                app.ai.avatar.adapter.ActionDispatcher next = new app.ai.avatar.adapter.ActionDispatcher(21, removeAIEditActivity, destination);
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(removeAIEditActivity, removeAIEditActivity, destination, () -> next.invoke(null));
                } else {
                    MediaUtilsKt.loadLocalMedia(removeAIEditActivity, destination, next);
                }
                return;
            }
            case 9: {
                HDBeautyEditActivity hDBeautyEditActivity = (HDBeautyEditActivity) this.target;
                String destinationPath = (String) this.payload;
                Intrinsics.checkNotNullParameter(hDBeautyEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(destinationPath, "$destination");
                if (uri != null) {
                    MediaUtilsKt.loadMediaByPath(hDBeautyEditActivity, hDBeautyEditActivity, destinationPath, new ContinuationDispatch(5, hDBeautyEditActivity, destinationPath));
                    return;
                } else {
                    MediaUtilsKt.loadLocalMedia(hDBeautyEditActivity, hDBeautyEditActivity.afterImageUrl, new HDBeautyClickLambda(hDBeautyEditActivity, 1));
                    return;
                }
            }
        }
    }
}
