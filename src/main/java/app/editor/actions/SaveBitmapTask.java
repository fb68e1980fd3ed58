/*
 * Names each output uniquely from the source file's base name and the current time, and routes
 * failures to the main scope: ShowDirectoryErrorTask when the target path is a directory,
 * ShowErrorTask for any exception while capturing or writing. CheckImageThenSaveTask launches it
 * on GalleryUtils.mediaScope, so the file work runs there and only the error messages are sent
 * back to GalleryUtils.mainScope. A missing or empty capture ends the task with neither a file nor
 * a message.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;
import app.binding3.RulerViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.io.FilesKt;
import app.gallery.task.GalleryUtils;
import kotlin.io.CloseableKt;
import app.media.tasks.BitmapUtilsKt;

/**
 * Captures the preview layout, writes it as a PNG under LaunchPaths.outputDirectory and starts a
 * media scan.
 */
public final class SaveBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source image file; only its name without extension is used, as the prefix of the output
     * name.
     */
    public final File $file;
    public final BlurEditActivity activity;

    public SaveBitmapTask(File file, BlurEditActivity blurEditActivity, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.activity = blurEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapTask(this.$file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveBitmapTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        File outputDirectory = new File(String.valueOf(LaunchPaths.outputDirectory));
        if (!outputDirectory.exists()) {
            // The result of mkdirs is not checked; if the directory cannot be made, opening the
            // stream below fails and the catch turns that into ShowErrorTask.
            outputDirectory.mkdirs();
        }
        // For a source photo.jpg at time 12345 ms the name is photo_12345.png; the millisecond
        // stamp separates saves of the same image made at different times.
        String fileName = FilesKt.getNameWithoutExtension(this.$file) + "_" + System.currentTimeMillis() + ".png";
        File outputFile = new File(outputDirectory, fileName);
        BlurEditActivity blurEditActivity = this.activity;
        // A directory at this name could not be opened as a file, so the task stops here with the
        // directory message instead of the generic error.
        if (outputFile.isDirectory()) {
            BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDirectoryErrorTask(blurEditActivity, null));
            return Unit.INSTANCE;
        }
        try {
            RulerViews binding = blurEditActivity.binding;
            Bitmap bitmap = BitmapUtilsKt.captureBitmap(binding != null ? binding.previewLayout : null);
            // A missing bitmap, or one with a zero side, ends the task quietly: the stream is
            // opened only after this check, so no file is created and no toast is shown.
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                return Unit.INSTANCE;
            }
            // Opening the stream creates or truncates outputFile; a FileNotFoundException here
            // goes to the outer catch.
            FileOutputStream stream = new FileOutputStream(outputFile);
            try {
                // PNG is lossless and ignores the quality of 100; a false return becomes an
                // IOException so it takes the same path as a write failure.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("Bitmap compression failed");
                }
            } catch (Throwable throwable) {
                // Close the stream while keeping the original failure
                CloseableKt.closeFinally(stream, throwable);
                // Rethrowing sends the failure to the outer catch, which shows the generic error.
                throw throwable;
            }
            // Closes the stream on success; an exception from closing also reaches the outer
            // catch.
            CloseableKt.closeFinally(stream, null);
            // No MediaStore row is inserted by hand: the scan below registers the written file.
            String absolutePath = outputFile.getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath);
            if (absolutePath.length() > 0) {
                // The null MIME types let the scanner infer the type from the .png extension; the
                // scan runs asynchronously and calls ScanCompletedHandler with the activity and
                // path when it is done, while this task returns at once.
                MediaScannerConnection.scanFile(blurEditActivity, new String[]{absolutePath}, null,
                        new ScanCompletedHandler(6, blurEditActivity, absolutePath));
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Any Exception from capture, open, compress or close is reported with ShowErrorTask
            // launched on the main scope rather than from this scope.
            BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowErrorTask(blurEditActivity, null));
            return Unit.INSTANCE;
        }
    }
}
