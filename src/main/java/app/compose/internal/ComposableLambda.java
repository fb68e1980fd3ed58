package app.compose.internal;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.editor.actions.RenameSuccessTask;
import app.editor.actions.SaveMediaFileTask;
import app.gallery.task.GalleryUtils;

/**
 * Tag 3 of the merged lambda: the viewer's rename succeeded (the rename coroutine's success
 * callback), so the new name is saved. Tags 0 to 2 (copied Compose bodies) and the list removal
 * wait in pending/ as ComposableLambda2.
 */
public final class ComposableLambda extends Lambda implements Function2 {
    public final int tag;
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * Tag 3 expects a GalleryModel and a File. Always returns Unit.
     */
    @Override
    public final Object invoke(Object a1, Object a2) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            default:
                {
                    GalleryModel model = (GalleryModel) a1;
                    File file = (File) a2;
                    MediaFullScreenActivity activity = (MediaFullScreenActivity) this.capturedFirst;
                    File oldFile = (File) this.capturedSecond;
                    // The save runs in the activity's lifecycle scope and the rename notice in the
                    // shared media scope. The two launches are independent, so the notice is not
                    // ordered after the save.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveMediaFileTask(activity, oldFile, file, model, null));
                    BuildersKt.launch(GalleryUtils.MEDIA_SCOPE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameSuccessTask(activity, null));
                    return unit;
                }
        }
    }

    public ComposableLambda(int i, Object obj, Object obj2) {
        // Arity two, matching invoke's two arguments.
        super(2);
        this.tag = i;
        this.capturedFirst = obj;
        this.capturedSecond = obj2;
    }
}
