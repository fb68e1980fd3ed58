/*
 * Coroutine body that tears down what a MediaFullScreenActivity holds. It closes the
 * TextRecognizer kept in playbackController and drops the POS extra from the activity's intent. It
 * then cancels pending callbacks on both handlers, empties the adapter's media list and
 * unregisters the activity result launchers. Each nullable reference is set to null after release,
 * so later code sees it as gone. All steps share one try block, so an exception stops the
 * remaining steps and is only printed.
 */
package app.editor.actions;

import android.os.Handler;

import app.gallery.ui.FullMediaAdapter;
import app.text.model.TextRecognizer;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class ActivityCleanupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaFullScreenActivity this$0;

    public ActivityCleanupTask(MediaFullScreenActivity mediaFullScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaFullScreenActivity;
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation completion) {
        // Each launch gets a fresh instance bound to the same activity; invoke builds one and runs
        // it straight through with Unit as the resume value.
        return new ActivityCleanupTask(this.this$0, completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ActivityCleanupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        TextRecognizer textRecognizer;
        androidx.activity.result.ActivityResultLauncher disposable;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failure; the body has no suspension points, so it completes
        // in this single call.
        ResultKt.throwOnFailure(result);
        try {
            textRecognizer = this.this$0.playbackController;
            if (textRecognizer != null) {
                textRecognizer.close();
            }
            this.this$0.playbackController = null;
            // The key comes from the POS string resource, so it must match the key used when the
            // extra was put on the intent.
            this.this$0.getIntent().removeExtra(this.this$0.getResources().getString(R.string.POS));
            Handler handler = this.this$0.handler;
            if (handler != null) {
                handler.removeCallbacks(this.this$0.hideRunnable);
            }
            this.this$0.handler = null;
            Handler handler2 = this.this$0.uiHandler;
            if (handler2 != null) {
                // The runnable is removed only when both the handler and hideControlsTask are set;
                // either way both fields are cleared below.
                Runnable runnable = this.this$0.hideControlsTask;
                if (runnable != null) {
                    handler2.removeCallbacks(runnable);
                }
            }
            this.this$0.uiHandler = null;
            this.this$0.hideControlsTask = null;
            FullMediaAdapter fullMediaAdapter = this.this$0.galleryData;
            if (fullMediaAdapter != null) {
                ArrayList arrayList = fullMediaAdapter.mediaList;
                if (arrayList != null) {
                    // The list is cleared in place, so any holder of the same list instance,
                    // including the adapter, sees it empty.
                    arrayList.clear();
                }
            }
            disposable = this.this$0.launcher;
            if (disposable != null) {
                disposable.unregister();
            }
            this.this$0.launcher = null;
            // Unlike launcher, these three are called without a null check; any exception from
            // them lands in the catch below and skips the unregister calls after it.
            this.this$0.deleteLauncher.unregister();
            this.this$0.shareLauncher.unregister();
            this.this$0.pickImageLauncher.unregister();
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
