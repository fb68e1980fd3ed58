/*
 * Coroutine body that runs when the activity's currentIndex has dropped below minIndex: it lowers
 * minIndex to currentIndex and deletes the numbered cache files above it. It then starts the
 * activity's processing through processWithCallback. If that processing throws, it launches
 * HideFrameCoroutine in GalleryUtils.mediaScope to hide the second panel instead of letting the
 * exception escape.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class DeleteStaleCacheCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public DeleteStaleCacheCoroutine(AdjustBrushEditActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new DeleteStaleCacheCoroutine(this.activity, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteStaleCacheCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int index = this.activity.currentIndex;
        // Nothing is deleted unless currentIndex is below minIndex. Example: with currentIndex 2
        // and minIndex 5, minIndex becomes 2 and prefix_3.webp, prefix_4.webp and so on are
        // deleted up to the first missing number. With currentIndex 5 and minIndex 5, it goes
        // straight to processing.
        if (index < this.activity.minIndex) {
            this.activity.minIndex = index;

            // delete the cached files after the current index until one is missing
            boolean exists;
            do {
                ++index;
                String magicEraser = this.activity.getString(R.string.key_folder_magic_eraser);
                Intrinsics.checkNotNullExpressionValue(magicEraser, "getString(...)");
                File cacheDir = this.activity.getCacheDir();
                File myFolder = new File(cacheDir, magicEraser);
                File file = new File(myFolder, this.activity.filePrefix + "_" + index + ".webp");
                // Existence is recorded before the delete, so the loop carries on past a file it
                // has just removed. A failed delete does not stop the loop either.
                exists = file.exists();
                if (file.exists()) {
                    file.delete();
                }
            } while (exists);
        }

        try {
            AdjustBrushEditActivity.processWithCallback(this.activity, new ActivityCallback(this.activity, 0));
        } catch (Exception e) {
            // Any Exception from processWithCallback ends up here. The frame is hidden in a
            // separate coroutine and this method still returns Unit.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (new HideFrameCoroutine(this.activity, (Continuation) null)));
        }

        return Unit.INSTANCE;
    }

}
