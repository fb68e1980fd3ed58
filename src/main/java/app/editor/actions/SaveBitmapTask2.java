/*
 * Builds the output name from the given file's base name plus the current time in milliseconds,
 * and creates LaunchPaths.outputDirectory first if it is missing. Each failure case launches a
 * separate task on GalleryUtils.mediaScope, so this body never shows UI itself: a target that is a
 * directory, a missing binding, or any Exception while capturing, writing or requesting the scan.
 * A null or zero-sized capture writes nothing and reports nothing. The body never suspends.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.widget.RelativeLayout;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;
import app.binding.MainLayoutBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.io.FilesKt;
import app.gallery.task.GalleryUtils;
import app.media.tasks.BitmapUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures the bottom bar as a PNG in the output directory and registers it with the media
 * scanner. Error toasts are launched on mediaScope rather than shown inline.
 */
public final class SaveBitmapTask2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Only its name without extension is used; the file itself is never read.
     */
    public final File file;
    public final RemoveAIEditActivity activity;

    public SaveBitmapTask2(File file, RemoveAIEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapTask2(file, activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveBitmapTask2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String valueOf = String.valueOf(LaunchPaths.outputDirectory);
        File file = this.file;
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        File file2 = new File(valueOf);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // Example: for photo.jpg at time 1000, the name is photo_1000.png. The extension is always
        // png whatever the source's was. Repeated saves of one source get distinct names unless
        // they fall in the same millisecond.
        String str = FilesKt.getNameWithoutExtension(file) + "_" + System.currentTimeMillis() + ".png";
        File file3 = new File(file2, str);
        // FileOutputStream cannot open a directory, so the save is abandoned and only the
        // directory message is launched.
        if (file3.isDirectory()) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDirectoryErrorTask2(removeAIEditActivity, null));
        } else {
            try {
                MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
                if (mainLayoutBinding == null) {
                    // A missing binding throws here, and the outer catch turns that into the
                    // generic error toast.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = (RelativeLayout) mainLayoutBinding.bottomBar;
                Bitmap captureView = BitmapUtilsKt.captureView(relativeLayout);
                // A null or empty capture skips writing and scanning entirely, without any
                // message.
                if (captureView != null && captureView.getWidth() > 0 && captureView.getHeight() > 0) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    try {
                        // A false return from compress becomes an IOException, so it takes the
                        // same error path as a write failure.
                        if (!captureView.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                            throw new IOException("Bitmap compression failed");
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    // Closes on success before scanning, so the scanner is handed a fully written
                    // file.
                    CloseableKt.closeFinally(fileOutputStream, null);
                    // The media scanner registers the saved file with MediaStore.
                    String absolutePath = file3.getAbsolutePath();
                    Intrinsics.checkNotNull(absolutePath);
                    // The callback receives the activity and the same path that was scanned.
                    if (absolutePath.length() > 0) {
                        MediaScannerConnection.scanFile(removeAIEditActivity, new String[]{absolutePath}, null, new ScanCompletedHandler(10, removeAIEditActivity, absolutePath));
                    }
                }
            } catch (Exception e) {
                // Any Exception from capture, write, close or the scan request lands here; Errors
                // such as OutOfMemoryError are not caught.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowErrorToastTask(removeAIEditActivity, null));
            }
        }
        return Unit.INSTANCE;
    }
}
