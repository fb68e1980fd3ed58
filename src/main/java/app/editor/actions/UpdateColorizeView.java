/*
 * Coroutine body that begins showing an image on a ColorizeActivity: it first launches
 * ShowLoaderTask on GalleryUtils.mediaScope, then, if the activity has no source bitmap, launches
 * ShowCorruptedImageTask; otherwise it posts a TaskRunnable onto the binding's root view so that
 * work runs later on the UI thread. Exceptions and OutOfMemoryError are each printed to standard
 * output and turned into a launched toast task.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import java.io.PrintStream;

import app.ads.splash.TaskRunnable;
import app.binding3.RulerViews;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateColorizeView extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity $this_applyResizeToLayout;

    public UpdateColorizeView(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateColorizeView(this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateColorizeView) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The loader task is launched before any check, so it starts on every path, including the
        // error paths.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLoaderTask(this.$this_applyResizeToLayout, null));
        try {
            if (this.$this_applyResizeToLayout.sourceBitmap == null) {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageTask(this.$this_applyResizeToLayout, null));
            } else {
                RulerViews rulerViews = this.$this_applyResizeToLayout.binding;
                // With a null binding or root view nothing is posted and no error task is
                // launched.
                if (rulerViews != null) {
                    View view = rulerViews.rootView;
                    if (view != null) {
                        view.post(new TaskRunnable(this.$this_applyResizeToLayout, 8));
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception from the checks or the post ends in the corrupted-image toast task
            // rather than propagating.
            String message = e.getMessage();
            PrintStream printStream = System.out;
            printStream.println(message);
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToastTask(this.$this_applyResizeToLayout, null));
        } catch (OutOfMemoryError e2) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; it leads
            // to ShowOutOfMemoryToast2, which also finishes the activity.
            String message2 = e2.getMessage();
            PrintStream printStream2 = System.out;
            printStream2.println(message2);
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryToast2(this.$this_applyResizeToLayout, null));
        }
        return Unit.INSTANCE;
    }
}
