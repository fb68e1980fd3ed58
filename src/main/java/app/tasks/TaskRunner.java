package app.tasks;

import android.app.Activity;

import app.flow2.AvatarApi;
import app.result.ResultObserver;
import kotlin.jvm.functions.Function1;

/**
 * The AI requests' token source (AIEditApiCallCoroutine runs its request through it): execute hands
 * the app's API token to the request task, or tells the error callback that there is none. The
 * token is the one the sticker screen's source (ResultObserver) reads from the preference store.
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
}
