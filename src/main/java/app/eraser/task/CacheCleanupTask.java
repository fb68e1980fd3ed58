/*
 * Runs as a coroutine body that trims the undo history of the magic eraser screen and then saves
 * the image being edited. When the activity's current step is behind its last step, the cached
 * step images after the current one are deleted and the last step is pulled back to match. The
 * save result goes to an EraserResultHandler of type 0. If saving throws, a HideProgressTask is
 * launched on the media scope to hide the progress cover. invokeSuspend never suspends, so invoke
 * finishes all of this before it returns.
 */
package app.eraser.task;

import app.gallery.task.GalleryUtils;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CacheCleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity activity;

    public CacheCleanupTask(MagicEraserActivity magicEraserActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = magicEraserActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheCleanupTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so the activity is the only state
        // carried into a run.
        CacheCleanupTask cacheCleanupTask = (CacheCleanupTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cacheCleanupTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MagicEraserActivity magicEraserActivity = this.activity;
        int step = magicEraserActivity.currentStep;
        // This is only true after the user has stepped back, for example current 2 and last 5;
        // otherwise no cached file is touched.
        if (step < magicEraserActivity.lastStep) {
            // History is cut at the current step, so a later redo cannot reach the files deleted
            // below.
            magicEraserActivity.lastStep = step;
            boolean exists;
            // Delete the cached steps that follow the current one
            do {
                // Tracing current 2: the loop removes the prefix_3, _4 and _5 webp files, then
                // finds no _6 and stops, so it ends at the first missing number.
                step++;
                String folderName = magicEraserActivity.getString(R.string.key_folder_magic_eraser);
                File cacheDir = magicEraserActivity.getCacheDir();
                File folder = new File(cacheDir, folderName);
                String fileName = magicEraserActivity.fileNamePrefix + "_" + step + ".webp";
                File file = new File(folder, fileName);
                // Presence is recorded before deleting, so the loop goes on according to whether
                // the file was there, not whether delete succeeded.
                exists = file.exists();
                if (file.exists()) {
                    file.delete();
                }
            } while (exists);
        }
        try {
            // An exception from the save is caught so the progress cover can still be hidden.
            MagicEraserActivity.saveCurrentImage(magicEraserActivity, new EraserResultHandler(magicEraserActivity, 0));
        } catch (Exception e) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressTask(magicEraserActivity, null));
        }
        return Unit.INSTANCE;
    }
}
