package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;

import app.gallery.task.GalleryUtils;
import app.lambda.BitmapHolder;
import app.refs.SharedInt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0, the remover's removal once the step shown is known (DeleteStaleCacheCoroutine through
 * processWithCallback): that file is the picture to send, the answer's step is named, and the brushed
 * strokes (selectionMask), brought to the picture's size and saved as the mask (ProcessMaskCoroutine), go
 * with it to the server (AdjustBrushCallback 0, SaveMaskCoroutine). No file: the cover goes.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final AdjustBrushEditActivity activity;
    public final int kind;

    public ActivityCallback(AdjustBrushEditActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        AdjustBrushEditActivity activity = this.activity;
        File file = (File) value;
        if (file == null) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideFrameCoroutine(activity, null));
            return Unit.INSTANCE;
        }
        activity.maskFile = file;
        activity.historyCounter = activity.currentIndex;
        activity.fileSuffix = String.valueOf(activity.currentIndex + 1);
        BitmapHolder mask = new BitmapHolder();
        mask.bitmap = activity.selectionMask;
        SharedInt width = new SharedInt();
        width.value = activity.resultBitmap.getWidth();
        SharedInt height = new SharedInt();
        height.value = activity.resultBitmap.getHeight();
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessMaskCoroutine(mask, width, height, activity, new AdjustBrushCallback(activity, 0), null));
        return Unit.INSTANCE;
    }
}
