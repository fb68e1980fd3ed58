package app.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.flow2.AvatarApi;
import app.gallery.task.GalleryUtils;
import app.result.ResultObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The AI requests' token source (AIEditApiCallCoroutine runs its request through it): execute hands
 * the app's API token to the request task, or tells the error callback that there is none. The
 * token is the one the sticker screen's source (ResultObserver) reads from the preference store.
 * Its static members run a screen's work off the main thread (the photo editor's file and bitmap
 * tasks).
 */
public class TaskRunner {
    public final Activity activity;
    public final AvatarApi repository;

    public TaskRunner(Activity activity, AvatarApi repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public final void execute(Function1 onToken, Function1 onError) {
        new ResultObserver(activity, repository).load(onToken, onError);
    }

    /** Runs task in the background; owner is the screen it works for. */
    public static void execute(Object owner, Function0<?> task) {
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.invoke());
    }

    /** Runs task in the background and hands its result to onResult on the main thread. */
    @SuppressWarnings("unchecked")
    public static void runWithCallbacks(Function0<?> task, Function1<?, ?> onResult) {
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            Object result = task.invoke();
            new Handler(Looper.getMainLooper()).post(() -> ((Function1<Object, Object>) onResult).invoke(result));
            return kotlin.Unit.INSTANCE;
        });
    }
}
