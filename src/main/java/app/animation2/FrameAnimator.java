/*
 * Advances a frame position through a Composition on Choreographer frame callbacks rather than
 * through ValueAnimator's own timing. Each doFrame turns the nanoseconds since the previous
 * callback into a frame step, using the composition's frame rate and the speed. It bounds that
 * step to the min/max window, notifies update listeners, then handles a repeat or the end.
 * Direction lives in the sign of speed, so REVERSE-mode repeats and setRepeatMode flip that sign
 * together with the reversed flag. Work happens only while running is true. setFrame and
 * setMinAndMaxFrames move the position between callbacks, and the duration, interpolator and
 * start-delay setters throw.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Build;
import android.view.Choreographer;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.model.Composition;

public final class FrameAnimator extends ValueAnimator implements Choreographer.FrameCallback {
    public Composition composition;
    /**
     * The sign sets the direction (negative plays backwards, see isReversed) and the magnitude
     * scales time. At 0 the frame length in doFrame becomes infinite, so the position stops
     * advancing.
     */
    public float speed = 1.0f;
    /**
     * Toggled together with the sign of speed when a REVERSE-mode repeat flips direction, so
     * setRepeatMode can tell that a flip is in effect and undo it.
     */
    public boolean reversed = false;
    /**
     * Position reported to listeners: equal to unroundedFrame, or its floor when snapToFrames is
     * set.
     */
    public float frame = 0.0f;
    /**
     * Keeps the fractional position between callbacks, so steps smaller than one frame still add
     * up while frame is being floored.
     */
    public float unroundedFrame = 0.0f;
    /**
     * Repeats already performed, compared in doFrame against the inherited getRepeatCount()
     * setting.
     */
    public int repeatCount = 0;
    /**
     * Callback time of the previous processed frame in nanoseconds. 0 means there was none, which
     * makes the next doFrame step zero frames.
     */
    public long lastFrameTime = 0;
    /**
     * Sentinel meaning no lower limit has been set; getMinFrame then falls back to the
     * composition's start frame.
     */
    public float minFrame = -2.14748365E9f;
    /**
     * Sentinel meaning no upper limit has been set; getMaxFrame then falls back to the
     * composition's end frame.
     */
    public float maxFrame = 2.14748365E9f;
    /**
     * Gate for doFrame: while false, a callback neither re-posts itself nor moves the frame. In
     * this class only stopFrameCallback(true) clears it.
     */
    public boolean running = false;
    public boolean snapToFrames = false;
    /**
     * Copy-on-write sets let a listener add or remove listeners during a notification without
     * disturbing the iteration already in progress.
     */
    public final CopyOnWriteArraySet updateListeners = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet pauseListeners = new CopyOnWriteArraySet();


    /**
     * From API 26 this uses the overload that also passes z, which the callers fill from
     * isReversed(). Older platforms get the one-argument callback.
     */
    public final void notifyAnimationEnd(boolean z) {
        Iterator it = this.listeners.iterator();
        if (Build.VERSION.SDK_INT >= 26) {
            while (it.hasNext()) {
                ((AnimatorListener) it.next()).onAnimationEnd((Animator) this, z);
            }
            return;
        }
        while (it.hasNext()) {
            ((AnimatorListener) it.next()).onAnimationEnd((Animator) this);
        }
    }

    /**
     * Always unregisters this callback. Passing true also clears running, which ends the doFrame
     * loop; doFrame passes false only to remove itself before re-posting.
     */
    public final void stopFrameCallback(boolean z) {
        Choreographer.getInstance().removeFrameCallback(this);
        if (z) {
            this.running = false;
        }
    }


    public final void addListenerInternal(AnimatorListener animatorListener) {
        this.listeners.add(animatorListener);
    }

    public final void addPauseListenerInternal(AnimatorPauseListener animatorPauseListener) {
        this.pauseListeners.add(animatorPauseListener);
    }

    public final void addUpdateListenerInternal(AnimatorUpdateListener animatorUpdateListener) {
        this.updateListeners.add(animatorUpdateListener);
    }

    public final void clearListeners() {
        this.listeners.clear();
    }

    public final void clearUpdateListeners() {
        this.updateListeners.clear();
    }

    /**
     * Called by Choreographer once per display frame after this object has been posted.
     */
    @Override
    public final void doFrame(long j) {
        // Removing before posting leaves at most one pending registration. The next frame is
        // scheduled before this one is processed, so the loop keeps going even while the
        // composition is null.
        if (this.running) {
            stopFrameCallback(false);
            Choreographer.getInstance().postFrameCallback(this);
        }
        Composition composition = this.composition;
        if (composition != null) {
            if (!this.running) {
                // A composition is set but the animation is not running: nothing moves and nothing
                // is re-posted.
                return;
            }
            long j2 = this.lastFrameTime;
            // On the first callback after a start or a setFrame there is no previous time, so the
            // step is zero frames.
            long j3 = j2 == 0 ? 0 : j - j2;
            // Nanoseconds per frame are 1e9 / frameRate / |speed|. For example, frameRate 60 and
            // speed 2 give about 8,333,333 ns, so a gap of 16,666,667 ns advances 2 frames.
            float frameDelta = ((float) j3) / ((float) ((1.0E9f / composition.frameRate) / Math.abs(this.speed)));
            float f = this.unroundedFrame;
            // The magnitude above came from |speed|, so only the sign of speed sets the direction
            // here.
            if (isReversed()) {
                frameDelta = -frameDelta;
            }
            float f2 = f + frameDelta;
            float minFrame2 = getMinFrame();
            float maxFrame2 = getMaxFrame();
            PointF pointF = AnimationMath.sharedPoint;
            // True only when the step goes past the window, not when it lands exactly on an edge.
            // With a window of 0–100, 99.5 + 1.0 = 100.5 sets it, but 99 + 1 = 100 does not.
            boolean z = !(f2 >= minFrame2 && f2 <= maxFrame2);
            // Position before this step, kept for the snapping check below.
            float f3 = this.unroundedFrame;
            float newFrame = AnimationMath.clamp(f2, getMinFrame(), getMaxFrame());
            this.unroundedFrame = newFrame;
            if (this.snapToFrames) {
                newFrame = (float) Math.floor(newFrame);
            }
            this.frame = newFrame;
            this.lastFrameTime = j;
            // Without snapping, every callback notifies. With snapping, listeners are notified
            // only when unroundedFrame differs from the value before this step.
            if (!this.snapToFrames || this.unroundedFrame != f3) {
                notifyUpdateListeners();
            }
            if (z) {
                // -1 is ValueAnimator.INFINITE, so playback repeats forever. Otherwise it repeats
                // until repeatCount reaches the setting; a setting of 2 gives two repeat
                // notifications, then the end.
                if (getRepeatCount() == -1 || this.repeatCount < getRepeatCount()) {
                    Iterator it = this.listeners.iterator();
                    while (it.hasNext()) {
                        ((AnimatorListener) it.next()).onAnimationRepeat((Animator) this);
                    }
                    this.repeatCount++;
                    // Mode 2 is ValueAnimator.REVERSE: the frame stays at the edge it reached, and
                    // flipping speed makes the next steps run back. In any other mode the position
                    // jumps to the starting edge for the current direction, which is max when
                    // reversed.
                    if (getRepeatMode() == 2) {
                        this.reversed = !this.reversed;
                        this.speed = -this.speed;
                    } else {
                        float minFrame3 = isReversed() ? getMaxFrame() : getMinFrame();
                        this.unroundedFrame = minFrame3;
                        this.frame = minFrame3;
                    }
                    // Timing restarts from this callback, so the next step measures only the time
                    // since the repeat.
                    this.lastFrameTime = j;
                } else {
                    // With no repeats left, the frame parks on the edge in the direction of
                    // travel. The callback loop is then stopped and running cleared before the end
                    // is reported.
                    float maxFrame3 = this.speed < 0.0f ? getMinFrame() : getMaxFrame();
                    this.unroundedFrame = maxFrame3;
                    this.frame = maxFrame3;
                    stopFrameCallback(true);
                    notifyAnimationEnd(isReversed());
                }
            }
            if (this.composition != null) {
                float f4 = this.frame;
                // The check uses the raw fields, not the getters. With the sentinel defaults any
                // frame inside the sentinel range passes, while a window set through
                // setMinAndMaxFrames makes a frame outside it throw IllegalStateException.
                if (f4 < this.minFrame || f4 > this.maxFrame) {
                    throw new IllegalStateException(String.format("Frame must be [%f,%f]. It is %f", new Object[]{Float.valueOf(this.minFrame), Float.valueOf(this.maxFrame), Float.valueOf(this.frame)}));
                }
                return;
            }
            return;
        }
    }

    /**
     * Progress through the min/max window in the direction of play. A window of 0–100 at frame 25
     * gives 0.25 forward and 0.75 reversed. A zero-width window gives 0f/0f, which is NaN, and
     * with no composition the result is 0.
     */
    @Override
    public final float getAnimatedFraction() {
        if (this.composition == null) {
            return 0.0f;
        }
        return isReversed() ? (getMaxFrame() - this.frame) / (getMaxFrame() - getMinFrame()) : (this.frame - getMinFrame()) / (getMaxFrame() - getMinFrame());
    }

    /**
     * Unlike getAnimatedFraction, this is measured over the whole composition, not the window.
     * With a composition of 0–200, a window of 100–200 and frame 150, it gives 0.75 here and 0.5
     * there.
     */
    @Override
    public final Object getAnimatedValue() {
        return Float.valueOf(getFrameFraction());
    }

    /**
     * Taken from the composition, since setDuration throws. It is 0 without a composition, and the
     * cast drops any fractional part.
     */
    @Override
    public final long getDuration() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0;
        }
        return (long) composition.getDuration();
    }

    /**
     * Computes (frame - startFrame) / (endFrame - startFrame) over the composition's full range;
     * start 10, end 110 and frame 35 give 0.25.
     */
    public final float getFrameFraction() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        float f = this.frame;
        float f2 = composition.startFrame;
        return (f - f2) / (composition.endFrame - f2);
    }

    /**
     * The sentinel default resolves to the composition's end frame, and any explicit limit is
     * returned as stored. Without a composition the result is 0.
     */
    public final float getMaxFrame() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        float f = this.maxFrame;
        return f == 2.14748365E9f ? composition.endFrame : f;
    }

    /**
     * Mirror of getMaxFrame: the sentinel resolves to the composition's start frame.
     */
    public final float getMinFrame() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        float f = this.minFrame;
        return f == -2.14748365E9f ? composition.startFrame : f;
    }

    /**
     * Direction comes only from the sign of speed; the reversed field is not consulted.
     */
    public final boolean isReversed() {
        return this.speed < 0.0f;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }

    @Override
    public final void removeAllListeners() {
        clearListeners();
    }

    @Override
    public final void removeAllUpdateListeners() {
        clearUpdateListeners();
    }

    public final void removeListenerInternal(AnimatorListener animatorListener) {
        this.listeners.remove(animatorListener);
    }

    public final void removePauseListenerInternal(AnimatorPauseListener animatorPauseListener) {
        this.pauseListeners.remove(animatorPauseListener);
    }

    public final void removeUpdateListenerInternal(AnimatorUpdateListener animatorUpdateListener) {
        this.updateListeners.remove(animatorUpdateListener);
    }

    /**
     * An unchanged unrounded value returns without notifying anyone. Otherwise the value goes
     * through AnimationMath.clamp with the window bounds, is floored if snapping, and update
     * listeners are told.
     */
    public final void setFrame(float f) {
        if (this.unroundedFrame != f) {
            float newFrame = AnimationMath.clamp(f, getMinFrame(), getMaxFrame());
            this.unroundedFrame = newFrame;
            if (this.snapToFrames) {
                newFrame = (float) Math.floor(newFrame);
            }
            this.frame = newFrame;
            // Zero makes the next doFrame step zero frames, so time that passed before the seek is
            // not added on top of it.
            this.lastFrameTime = 0;
            notifyUpdateListeners();
        }
    }

    public final void notifyUpdateListeners() {
        Iterator it = this.updateListeners.iterator();
        while (it.hasNext()) {
            ((AnimatorUpdateListener) it.next()).onAnimationUpdate((ValueAnimator) this);
        }
    }

    /**
     * Sets the playback window [f, f2] within the composition's frame range, or within plus or
     * minus Float.MAX_VALUE when no composition is set. If f is greater than f2, it throws
     * IllegalArgumentException naming both values.
     */
    public final void setMinAndMaxFrames(float f, float f2) {
        if (f <= f2) {
            Composition composition = this.composition;
            float f3 = composition == null ? -3.4028235E38f : composition.startFrame;
            Composition composition2 = this.composition;
            float f4 = composition2 == null ? Float.MAX_VALUE : composition2.endFrame;
            float clampedMin = AnimationMath.clamp(f, f3, f4);
            float clampedMax = AnimationMath.clamp(f2, f3, f4);
            // Bounds identical to the current ones are a no-op: the frame does not move and
            // listeners are not notified.
            if (clampedMin != this.minFrame || clampedMax != this.maxFrame) {
                this.minFrame = clampedMin;
                this.maxFrame = clampedMax;
                // The current frame goes through AnimationMath.clamp with the new bounds and is
                // truncated toward zero by the int cast (12.7 becomes 12). It is then applied
                // through setFrame, which notifies only if the value changed.
                setFrame((float) ((int) AnimationMath.clamp(this.frame, clampedMin, clampedMax)));
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder("minFrame (");
        sb.append(f);
        sb.append(") must be <= maxFrame (");
        sb.append(f2);
        sb.append(")");
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final void addListener(AnimatorListener animatorListener) {
        addListenerInternal(animatorListener);
    }

    @Override
    public final void addPauseListener(AnimatorPauseListener animatorPauseListener) {
        addPauseListenerInternal(animatorPauseListener);
    }

    @Override
    public final void addUpdateListener(AnimatorUpdateListener animatorUpdateListener) {
        addUpdateListenerInternal(animatorUpdateListener);
    }

    /**
     * Cancel listeners run before end listeners, and running is cleared only afterwards, so
     * isRunning still returns true inside those callbacks.
     */
    @Override
    public final void cancel() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnimatorListener) it.next()).onAnimationCancel((Animator) this);
        }
        notifyAnimationEnd(isReversed());
        stopFrameCallback(true);
    }

    /**
     * Duration comes from the composition, so setDuration always throws
     * UnsupportedOperationException, as setInterpolator and setStartDelay below also do.
     */
    @Override
    public final ValueAnimator setDuration(long j) {
        return setDurationUnsupported(j);
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        setInterpolatorUnsupported(timeInterpolator);
    }

    @Override
    public final void setStartDelay(long j) {
        setStartDelayUnsupported(j);
    }

    @Override
    public final void removeListener(AnimatorListener animatorListener) {
        removeListenerInternal(animatorListener);
    }

    @Override
    public final void removePauseListener(AnimatorPauseListener animatorPauseListener) {
        removePauseListenerInternal(animatorPauseListener);
    }

    @Override
    public final void removeUpdateListener(AnimatorUpdateListener animatorUpdateListener) {
        removeUpdateListenerInternal(animatorUpdateListener);
    }

    public final ValueAnimator setDurationUnsupported(long j) {
        throw new UnsupportedOperationException("LottieAnimator does not support setDuration.");
    }

    public final void setInterpolatorUnsupported(TimeInterpolator timeInterpolator) {
        throw new UnsupportedOperationException("LottieAnimator does not support setInterpolator.");
    }

    /**
     * Leaving REVERSE mode (2) partway through a reversed pass restores the original direction:
     * speed -1 with reversed set becomes speed 1 with reversed cleared.
     */
    @Override
    public final void setRepeatMode(int i) {
        super.setRepeatMode(i);
        if (i != 2) {
            if (this.reversed) {
                this.reversed = false;
                this.speed = -this.speed;
            }
        }
    }

    public final long getStartDelayUnsupported() {
        throw new UnsupportedOperationException("LottieAnimator does not support getStartDelay.");
    }

    public final void setStartDelayUnsupported(long j) {
        throw new UnsupportedOperationException("LottieAnimator does not support setStartDelay.");
    }

    /**
     * Start delay is not supported, so even reading it throws UnsupportedOperationException.
     */
    @Override
    public final long getStartDelay() {
        return getStartDelayUnsupported();
    }
}
