/*
 * Stores the chosen file and the next step number on the eraser activity, then starts the mask
 * work without waiting for it. A bitmap made from the brush layer, together with the current
 * picture's width and height, goes to a coroutine on the I/O scope. That coroutine's callback
 * stores the resulting mask file and launches the upload on the media scope. The picture file and
 * tag are therefore set before the mask exists.
 */
package app.eraser.task;

import android.graphics.Bitmap;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.File;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The erase's second step (EraserResultHandler kind 0): the current step's file is the picture to
 * send, the next step is named, and the brush layer, brought to the picture's size and saved as
 * the mask (MaskScaleAndSave), goes with it to the server (UploadImageCoroutine).
 */
public final class SavedFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity activity;
    public final File file;

    public SavedFileTask(MagicEraserActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SavedFileTask(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body once.
        return ((SavedFileTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MagicEraserActivity activity = this.activity;
        activity.imageFile = this.file;
        // The tag is one past the current step; for example, currentStep 2 gives "3".
        activity.tag = String.valueOf(activity.currentStep + 1);
        Ref.ObjectRef<Bitmap> mask = new Ref.ObjectRef<>();
        mask.element = Bitmap.createBitmap(((DrawingView) activity.binding.otherThumbs).getDrawingContext().getBitmaps().mainBitmap);
        Ref.IntRef width = new Ref.IntRef();
        // Width and height are read now, on the calling coroutine, so the mask is scaled to the
        // picture as it stands at this call.
        width.element = activity.currentBitmap.getWidth();
        Ref.IntRef height = new Ref.IntRef();
        height.element = activity.currentBitmap.getHeight();
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaskScaleAndSave(mask, width, height, activity, maskFile -> {
            // The mask file is stored on the activity before the upload is launched.
            activity.maskFile = (File) maskFile;
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadImageCoroutine(activity, (File) maskFile, null));
            return Unit.INSTANCE;
        }, null));
        // Returns at once; neither launched coroutine is awaited, so a failure in them does not
        // reach this caller.
        return Unit.INSTANCE;
    }
}
