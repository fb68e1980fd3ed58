/*
 * Coroutine body that shows a fixed toast, on the given ColorizeActivity, saying the target path
 * is a directory; SaveBitmapToGallery launches it when its output name already exists as a
 * directory.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDirectoryPathError extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Context for the toast; unlike the other message tasks here, this one does not finish the
     * activity.
     */
    public final ColorizeActivity $this_applyResizeToLayout;

    public ShowDirectoryPathError(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDirectoryPathError(this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDirectoryPathError) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The text is a literal rather than a string resource, so it is not translated along with
        // the app's other messages.
        GalleryUtils.showToast(this.$this_applyResizeToLayout, "The target path is a directory, not a valid file path.");
        return Unit.INSTANCE;
    }
}
