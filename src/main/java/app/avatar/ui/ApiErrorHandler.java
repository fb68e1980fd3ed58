/*
 * When run, this callback cancels AvatarProcessingActivity's pending result job. It then either
 * shows the API error dialog or starts the face-swap request again, depending on the error code it
 * was built with. FaceSwapResultHandler creates it and passes it to delayAfterMinimumTime.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class ApiErrorHandler extends Lambda implements Function0 {

    public final int actionId;
    public final AvatarProcessingActivity activity;
    public final Integer errorCode;

    public ApiErrorHandler(AvatarProcessingActivity avatarProcessingActivity, Integer num, int i) {
        super(0);
        this.actionId = i;
        this.activity = avatarProcessingActivity;
        this.errorCode = num;
    }

    @Override
    public final Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        Integer code = errorCode;
        AvatarProcessingActivity avatarProcessingActivity = activity;
        // The result job field may be null. In that case nothing is cancelled and the code check
        // still runs.
        Job job = avatarProcessingActivity.resultCallback;
        if (job != null) {
            job.cancel(null);
        }
        // A 401 response restarts the request instead of showing the error dialog
        if (code == null || code.intValue() != 401) {
            avatarProcessingActivity.showApiErrorDialog(code);
        } else {
            avatarProcessingActivity.startFaceSwapRequest();
        }
    }
}
