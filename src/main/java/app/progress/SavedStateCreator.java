/*
 * Rebuilds MultiProgressBarSavedState from a Parcel. The reads must follow the exact order and
 * types used when the state was written, because a Parcel carries no field names. Booleans arrive
 * as ints, where 1 means true.
 */
package app.progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.storylibrary.custom.storyview.MultiProgressBarSavedState;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        MultiProgressBarSavedState multiProgressBarSavedState = new MultiProgressBarSavedState(source);
        // All five defaults here are assigned again by the reads below.
        multiProgressBarSavedState.progressWidth = 10.0f;
        multiProgressBarSavedState.progressSteps = 1;
        multiProgressBarSavedState.currentStep = -1;
        multiProgressBarSavedState.animationSpeed = 1.0f;
        multiProgressBarSavedState.displayMode = 1;
        multiProgressBarSavedState.progressColor = source.readInt();
        multiProgressBarSavedState.progressBackgroundColor = source.readInt();
        multiProgressBarSavedState.progressSteps = source.readInt();
        multiProgressBarSavedState.orientation = source.readInt();
        multiProgressBarSavedState.progressPadding = source.readFloat();
        multiProgressBarSavedState.progressWidth = source.readFloat();
        multiProgressBarSavedState.singleProgressWidth = source.readFloat();
        multiProgressBarSavedState.currentAbsoluteProgress = source.readFloat();
        multiProgressBarSavedState.progressPercent = source.readFloat();
        // Any int other than 1, including 0, decodes as false.
        multiProgressBarSavedState.isRoundedCorners = source.readInt() == 1;
        multiProgressBarSavedState.isPaused = source.readInt() == 1;
        multiProgressBarSavedState.currentStep = source.readInt();
        multiProgressBarSavedState.animationSpeed = source.readFloat();
        multiProgressBarSavedState.isAnimating = source.readInt() == 1;
        multiProgressBarSavedState.displayMode = source.readInt();
        return multiProgressBarSavedState;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MultiProgressBarSavedState[i];
    }
}
