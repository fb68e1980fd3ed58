package app.upload;

import android.app.Activity;

import app.flow2.AvatarApi;
import app.tasks.TaskRunner;

/** The remover's token source for its upload (SaveMaskCoroutine), over its view model's service. */
public final class UploadTask extends TaskRunner {
    public UploadTask(Activity activity, AvatarApi repository) {
        super(activity, repository);
    }
}
