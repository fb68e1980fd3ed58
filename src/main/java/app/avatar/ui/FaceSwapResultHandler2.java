/*
 * Handles a face-swap outcome delivered as a Triple whose first item is the swap data and whose
 * second is a Boolean flag, with an Integer passed as the second argument. A true flag takes the
 * error path after the activity's minimum wait. A false flag records the data and the replace
 * index, then starts the file download using the job saved in activity.resultCallback.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.selvenor.model.AvatarFaceSwapData;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class FaceSwapResultHandler2 extends Lambda implements Function2 {

    public final AvatarProcessingActivity activity;

    public FaceSwapResultHandler2(AvatarProcessingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object triple, Object obj2) {
        Triple faceSwapTriple = (Triple) triple;
        Intrinsics.checkNotNullParameter(faceSwapTriple, "triple");
        AvatarFaceSwapData faceSwapData = (AvatarFaceSwapData) faceSwapTriple.getFirst();
        // Unboxing means a null second item throws a NullPointerException.
        boolean z = (Boolean) faceSwapTriple.getSecond();
        activity.isFlowStarted = true;
        activity.isPendingFinish = z;
        if (z) {
            activity.delayAfterMinimumTime(true, activity.scanStartTime, new ApiErrorHandler(activity, (Integer) obj2, 1));
        } else {
            activity.isAdDisplayed = true;
            activity.faceSwapData = faceSwapData;
            AvatarFaceSwapData.FaceSwap result;
            Integer index;
            int replaceIndex;
            // Any null link in the data, getData() or getReplaceIndex() gives -1. For example, a
            // replace index of 2 is stored as 2, while a missing data object is stored as -1.
            if (faceSwapData != null && (result = faceSwapData.getData()) != null && (index = result.getReplaceIndex()) != null) {
                replaceIndex = index;
            } else {
                replaceIndex = -1;
            }
            activity.pendingReplaceIndex = replaceIndex;
            AvatarFaceSwapData result2 = activity.faceSwapData;
            Job localJob = activity.resultCallback;
            // This needs the job set by AvatarPackDownloader or AvatarPackSaver before processing
            // began.
            Intrinsics.checkNotNull(localJob);
            AvatarProcessingActivity.downloadFaceSwapFile(activity, result2, localJob);
        }
        return Unit.INSTANCE;
    }
}
