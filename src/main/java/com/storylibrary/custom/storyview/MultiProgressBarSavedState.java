/*
 * Stores a progress bar's view state as a BaseSavedState. The superclass state goes into the
 * Parcel first, then each field in declaration order, with booleans written as ints.
 */
package com.storylibrary.custom.storyview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.progress.SavedStateCreator;

/**
 * MultiProgressBar's saved state. SavedStateCreator reads the fields in the order writeToParcel
 * writes them.
 */
public final class MultiProgressBarSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

    public int progressColor;
    public int progressBackgroundColor;
    /**
     * These defaults stand when a field is never set: one step, and a currentStep of -1, which
     * matches MultiProgressBar's value before any segment has begun.
     */
    public int progressSteps = 1;
    public int orientation;
    public float progressPadding;
    public float progressWidth = 10.0f;
    public float singleProgressWidth;
    public float currentAbsoluteProgress;
    public float progressPercent;
    public boolean isRoundedCorners;
    public boolean isPaused;
    public int currentStep = -1;
    public float animationSpeed = 1.0f;
    public boolean isAnimating;
    public int displayMode = 1;

    public MultiProgressBarSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * super(source) reads only the superclass part of the Parcel; this constructor reads none of
     * the fields below.
     */
    public MultiProgressBarSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state must come first so that a reader that starts with it finds these
        // fields right after it.
        super.writeToParcel(out, flags);
        out.writeInt(progressColor);
        out.writeInt(progressBackgroundColor);
        out.writeInt(progressSteps);
        out.writeInt(orientation);
        out.writeFloat(progressPadding);
        out.writeFloat(progressWidth);
        out.writeFloat(singleProgressWidth);
        out.writeFloat(currentAbsoluteProgress);
        out.writeFloat(progressPercent);
        // Booleans are written as the ints 1 or 0, so a reader must read an int at this point.
        out.writeInt(isRoundedCorners ? 1 : 0);
        out.writeInt(isPaused ? 1 : 0);
        out.writeInt(currentStep);
        out.writeFloat(animationSpeed);
        out.writeInt(isAnimating ? 1 : 0);
        out.writeInt(displayMode);
    }
}
