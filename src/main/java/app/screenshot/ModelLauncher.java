/*
 * Passes each gallery model it is given to a new coroutine on the shared media scope, where a
 * ModelUpdateTask posts it on the event bus; invoke itself returns Unit at once.
 */
package app.screenshot;

import com.selvenor.model.GalleryModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class ModelLauncher extends Lambda implements Function1 {
	/**
	 * Single shared instance, which the screenshot scan passes as the callback to
	 * queryMediaByPath.
	 */
	public static final ModelLauncher instance = new ModelLauncher(1);

	public ModelLauncher(int i) {
		super(i);
	}

	@Override
    public final Object invoke(Object model) {
        GalleryModel galleryModel = (GalleryModel) model; // Cast the object to GalleryModel
        BuildersKt.launch(
            GalleryUtils.mediaScope,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new ModelUpdateTask(galleryModel, null) // Start a new ModelUpdateTask

        );
        return Unit.INSTANCE; // Return Unit as the invoke result
    }
}
