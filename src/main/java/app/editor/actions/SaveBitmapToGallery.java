/*
 * Coroutine body that writes a PNG snapshot of the ColorizeActivity footer under
 * LaunchPaths.outputDirectory, naming it after the source file plus a millisecond timestamp. It
 * creates the output folder if absent, stops with a toast task when the target name is a
 * directory, and otherwise compresses the captured bitmap into a stream it closes before calling
 * the media scanner with a ScanCompletedHandler. Error toasts are launched as separate coroutines
 * on GalleryUtils.mediaScope rather than shown inline.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.binding3.RulerViews;
import app.media.tasks.BitmapUtilsKt;
import app.gallery.task.GalleryUtils;
import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures the footer layout as a PNG in the output folder, then registers it with the media
 * scanner. Exceptions end in an error toast instead of propagating.
 */
public final class SaveBitmapToGallery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source file; only its name without extension is used, as the prefix of the output file name.
     */
    public final File $uriPath;
    public final ColorizeActivity $this_applyResizeToLayout;

    public SaveBitmapToGallery(File file, ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$uriPath = file;
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapToGallery(this.$uriPath, this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToGallery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = String.valueOf(LaunchPaths.outputDirectory);
        File file = new File(str);
        // If creating the folder fails, opening the output stream below throws and the outer catch
        // launches the error toast.
        if (!file.exists()) {
            file.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        String filePrefix = kotlin.io.FilesKt.getNameWithoutExtension(this.$uriPath);
        // For example a source named photo.jpg saved at millisecond count 12345 gives
        // photo_12345.png.
        sb.append(filePrefix + "_" + System.currentTimeMillis() + ".png");
        String sb2 = sb.toString();
        File file2 = new File(file, sb2);
        final ColorizeActivity colorizeActivity = this.$this_applyResizeToLayout;
        // A directory already at that name cannot be opened as a file, so a toast task is launched
        // and nothing is written.
        if (file2.isDirectory()) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDirectoryPathError(colorizeActivity, null));
            return Unit.INSTANCE;
        }
        try {
            RulerViews rulerViews = colorizeActivity.binding;
            Bitmap captureBitmap = BitmapUtilsKt.captureBitmap(rulerViews != null ? rulerViews.footerLayout : null);
            // A missing bitmap, or one with zero width or height, ends the work with no file
            // written and no toast.
            if (captureBitmap == null || captureBitmap.getWidth() <= 0 || captureBitmap.getHeight() <= 0) {
                return Unit.INSTANCE;
            }
            FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
            try {
                // Quality 100 is passed, but PNG is lossless, so the value has no visible effect
                // on the output.
                if (!captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)) {
                    throw new IOException("Bitmap compression failed");
                }
            } catch (Throwable th) {
                // close the stream, keeping the compress failure as the primary error
                CloseableKt.closeFinally(fileOutputStream2, th);
                throw th;
            }
            // The stream is closed before the file is handed to the scanner, which registers it
            // with MediaStore.
            CloseableKt.closeFinally(fileOutputStream2, null);
            String localPath = file2.getAbsolutePath();
            Intrinsics.checkNotNull(localPath);
            // Only a non-empty path is handed to the scanner; the completion handler gets both the
            // activity and that path.
            if (localPath.length() > 0) {
                MediaScannerConnection.scanFile(colorizeActivity, new String[]{localPath}, null, new ScanCompletedHandler(7, colorizeActivity, localPath));
            }
            return Unit.INSTANCE;
        } catch (Exception unused) {
            // Any Exception from capture, stream open, compression or closing lands here; Errors
            // such as OutOfMemoryError are not caught and propagate.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowErrorToastTask2(this.$this_applyResizeToLayout, null));
        }
        return Unit.INSTANCE;
    }
}
