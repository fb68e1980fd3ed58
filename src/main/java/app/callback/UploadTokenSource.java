package app.callback;

import android.app.Activity;

import app.flow2.AvatarApi;
import app.tasks.TaskRunner;

/** The magic eraser's token source for its upload (UploadImageCoroutine), over its view model's service. */
public final class UploadTokenSource extends TaskRunner {
    public UploadTokenSource(Activity activity, AvatarApi repository) {
        super(activity, repository);
    }
}
