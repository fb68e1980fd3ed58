package app.observers;

import android.app.Activity;

import app.flow2.AvatarApi;
import app.tasks.TaskRunner;

/**
 * The AI edit screen's token source (AIEditProcessActivity.stateObserver), over its view model's
 * API service.
 */
public final class StateObserver extends TaskRunner {
    public StateObserver(Activity activity, AvatarApi repository) {
        super(activity, repository);
    }
}
