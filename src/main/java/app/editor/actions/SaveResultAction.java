package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Called with the copy's outcome once an enhanced image is copied to savedPath: a copied file is
 * handed to the media scanner, and EnhanceLoadJob then hides the progress, posts the path and
 * closes the screen. A failed copy only hides the progress.
 */
public final class SaveResultAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EnhanceEditActivity activity;
    public final String savedPath;

    public SaveResultAction(EnhanceEditActivity activity, String savedPath) {
        super(1);
        this.activity = activity;
        this.savedPath = savedPath;
    }

    @Override
    public Unit invoke(Boolean copied) {
        if (Boolean.TRUE.equals(copied)) {
            app.gallery.task.GalleryUtils.scanImagesPath(activity, savedPath);
            BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new EnhanceLoadJob(activity, null));
        } else {
            BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new HideEnhanceProgressJob(activity, null));
        }
        return Unit.INSTANCE;
    }
}
