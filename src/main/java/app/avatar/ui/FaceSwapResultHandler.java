/*
 * Receives the outcome of a face-swap request as a Triple plus an optional error code, and records
 * it on AvatarProcessingActivity. Both paths first mark the flow as started. The Triple's second
 * element then chooses the route. When true, it sets isPendingFinish and schedules an
 * ApiErrorHandler through delayAfterMinimumTime from scanStartTime. When false, it stores the
 * returned avatar id, data and replace index, then starts the file download with the activity's
 * current result job.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.selvenor.model.AvatarFaceSwapData;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class FaceSwapResultHandler extends Lambda implements Function2 {

    public final AvatarProcessingActivity activity;

    public FaceSwapResultHandler(AvatarProcessingActivity avatarProcessingActivity) {
        super(2);
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Triple whose first element is AvatarFaceSwapData or null
        // and whose second is a non-null Boolean, since that Boolean is unboxed. The third element
        // is never read.
        Triple triple = (Triple) obj;
        Integer num = (Integer) obj2;
        AvatarFaceSwapData avatarFaceSwapData = (AvatarFaceSwapData) triple.getFirst();
        boolean booleanValue = ((Boolean) triple.getSecond()).booleanValue();
        AvatarProcessingActivity avatarProcessingActivity = activity;
        avatarProcessingActivity.isFlowStarted = true;
        avatarProcessingActivity.isPendingFinish = booleanValue;
        if (booleanValue) {
            // The error code num is forwarded unchanged to ApiErrorHandler, which decides between
            // the dialog and a new request.
            avatarProcessingActivity.delayAfterMinimumTime(true, avatarProcessingActivity.scanStartTime, new ApiErrorHandler(avatarProcessingActivity, num, 0));
        } else {
            avatarProcessingActivity.isAdDisplayed = true;
            AvatarFaceSwapData.FaceSwap data = avatarFaceSwapData != null ? avatarFaceSwapData.getData() : null;
            String avatarId = data != null ? data.getAvatarId() : null;
            // A missing response, data object or id all collapse to an empty string, so avatarId
            // is never stored as null.
            if (avatarId == null) {
                avatarId = "";
            }
            avatarProcessingActivity.avatarId = avatarId;
            avatarProcessingActivity.faceSwapData = avatarFaceSwapData;
            AvatarFaceSwapData.FaceSwap data2 = avatarFaceSwapData != null ? avatarFaceSwapData.getData() : null;
            Integer replaceIndex = data2 != null ? data2.getReplaceIndex() : null;
            // For example, data with replaceIndex 2 stores 2, while a null response, null data or
            // null index stores -1.
            avatarProcessingActivity.pendingReplaceIndex = replaceIndex != null ? replaceIndex.intValue() : -1;
            // Reads back the field just assigned, so the download receives exactly the data now
            // held by the activity.
            AvatarFaceSwapData avatarFaceSwapData2 = avatarProcessingActivity.faceSwapData;
            Job job = avatarProcessingActivity.resultCallback;
            AvatarProcessingActivity.downloadFaceSwapFile(avatarProcessingActivity, avatarFaceSwapData2, job);
        }
        return Unit.INSTANCE;
    }
}
