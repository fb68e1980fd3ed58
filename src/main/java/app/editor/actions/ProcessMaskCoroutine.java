/*
 * Coroutine body that brings the mask bitmap in a shared BitmapHolder to the target size held in
 * two SharedInt holders, saves it with AdjustBrushEditActivity.saveMaskFile, and hands the
 * resulting File to a callback. The resized bitmap is written back into the holder, so other code
 * sharing that holder sees the scaled mask afterwards. The callback runs in a new
 * InvokeCallbackCoroutine launched in GalleryUtils.mediaScope, not inside this method.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.refs.SharedInt;
import app.lambda.BitmapHolder;
import app.text.EventNameBuilder;

public final class ProcessMaskCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Shared with the caller: it is read when the coroutine runs and replaced whenever a rescale
     * happens.
     */
    public final BitmapHolder bitmapHolder;
    /**
     * Target width and height, read when the coroutine runs rather than when it is built.
     */
    public final SharedInt widthHolder;
    public final SharedInt heightHolder;
    public final AdjustBrushEditActivity activity;
    public final Function1 callback;

    public ProcessMaskCoroutine(BitmapHolder bitmapHolder, SharedInt widthHolder, SharedInt heightHolder, AdjustBrushEditActivity activity, Function1 callback, Continuation completion) {
        super(2, completion);
        this.bitmapHolder = bitmapHolder;
        this.widthHolder = widthHolder;
        this.heightHolder = heightHolder;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new ProcessMaskCoroutine(this.bitmapHolder, this.widthHolder, this.heightHolder, this.activity, this.callback, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProcessMaskCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BitmapHolder holder = this.bitmapHolder;
        Bitmap bitmap = (Bitmap) holder.bitmap;
        SharedInt width = this.widthHolder;
        // rescale when either the width or the height differs
        if (bitmap == null || bitmap.getWidth() != width.value || bitmap.getHeight() != this.heightHolder.value) {
            Bitmap current = (Bitmap) holder.bitmap;
            SharedInt height = this.heightHolder;
            if (current == null || current.getWidth() != width.value || current.getHeight() != height.value) {
                Bitmap source = (Bitmap) holder.bitmap;
                // A null bitmap stays null. With filter false, pixels are sampled without
                // smoothing, so mask values are not blended. Example: 800x600 with target 1024x768
                // is scaled, and so is 800x768. The shared holder keeps the new bitmap.
                holder.bitmap = source != null ? Bitmap.createScaledBitmap(source, width.value, height.value, false)
                        : null;
            }
        }

        // This is the original bitmap if it already matched, the scaled copy if it did not, or
        // null if the holder was empty.
        Bitmap maskBitmap = (Bitmap) holder.bitmap;
        AdjustBrushEditActivity activity = this.activity;
        // The mask name is built from filePrefix with a "_mask" suffix. The existing maskFile
        // path, or null when there is none, is also passed to saveMaskFile.
        String maskName = EventNameBuilder.appendSuffix(activity.filePrefix, "_mask");
        File maskFile = activity.maskFile;
        File file = AdjustBrushEditActivity.saveMaskFile(activity, maskBitmap, maskName,
                maskFile != null ? maskFile.getAbsolutePath() : null);
        // The callback is reached through a separate coroutine rather than called from this body.
        // It receives whatever saveMaskFile returned.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (new InvokeCallbackCoroutine(this.callback, file, (Continuation) null)));
        return Unit.INSTANCE;
    }

}
