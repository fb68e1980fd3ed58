/*
 * Holds an animatable value of any type together with its velocity, a running flag, a displayed
 * value and per-component bounds, converting between the value and a numeric vector through a
 * VectorConverter. Animation runs and direct mutations are both wrapped in a MutexBlock on the
 * same MutationLock and run as suspending calls, so both paths go through one lock. clampToBounds
 * reads the bounds set up by the constructor.
 */
package app.animation;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import app.ranges.RangeUtils;
import app.compose.internal.SnapshotPolicy;
import app.scopes.ScopeUtils;
import app.state.StateFactory;

public final class Holder {
    public final VectorConverter converter;
    public final AnimationValueState animationState;
    public final ParcelableSnapshotMutableState runningState;
    public final ParcelableSnapshotMutableState valueState;
    public final MutationLock mutatorMutex;
    public final SpringConfig limits;
    public Object cachedTargetValue;
    public final ValueVector minVector;
    public final ValueVector maxVector;
    public final ValueVector minBound;
    public final ValueVector maxBound;

    /**
     * Bit 4 of i2 decides whether the threshold argument is used: when it is set, the spring
     * config gets null instead; e.g. i2 = 4 drops the threshold, i2 = 0 keeps it.
     */
    public Holder(Object cache, VectorConverter converter, Float threshold, int i2) {
        Float visibilityThreshold;
        visibilityThreshold = null;
        if ((i2 & 4) == 0) {
            visibilityThreshold = threshold;
        }
        this.converter = converter;
        // The animation state starts from the given initial value, with both time stamps at
        // Long.MIN_VALUE and the running flag false.
        animationState = new AnimationValueState(converter, cache, null, Long.MIN_VALUE, Long.MIN_VALUE, false);
        // The running flag and the displayed value are separate snapshot states, both created with
        // the same policy; the value state starts at the initial value.
        runningState = StateFactory.createState(Boolean.FALSE, SnapshotPolicy.INSTANCE);
        valueState = StateFactory.createState(cache, SnapshotPolicy.INSTANCE);
        mutatorMutex = new MutationLock();
        limits = new SpringConfig(1.0f, 1500.0f, visibilityThreshold);
        // The default bounds are chosen by the dimension of the value's vector.
        ValueVector value = animationState.velocityVector;
        minVector = value instanceof Vector1 ? VectorBounds.MIN_1 :
                (value instanceof Vector2 ? VectorBounds.MIN_2 :
                        (value instanceof Vector3 ? VectorBounds.MIN_3 : VectorBounds.MIN_4));
        maxVector = value instanceof Vector1 ? VectorBounds.MAX_1 :
                (value instanceof Vector2 ? VectorBounds.MAX_2 :
                        (value instanceof Vector3 ? VectorBounds.MAX_3 : VectorBounds.MAX_4));
        // Bounds begin identical to the defaults, which is exactly the state that clampToBounds
        // treats as unbounded.
        minBound = minVector;
        maxBound = maxVector;
    }

    /**
     * Clamps each component of the value into the current bounds, unless the bounds are the defaults.
     */
    public static final Object clampToBounds(Holder holder, Object cache) {
        // Bounds are compared with equals, not identity; when both still match the defaults, the
        // input is returned untouched without any conversion.
        boolean lying = Intrinsics.areEqual(holder.minBound, holder.minVector) &&
                Intrinsics.areEqual(holder.maxBound, holder.maxVector);
        if (!lying) {
            VectorConverter converter = holder.converter;
            ValueVector vector = (ValueVector) holder.converter.convertToVector.invoke(cache);
            boolean lying2 = false;
            // Only out-of-range components are changed, in place on the converted vector; e.g.
            // with bounds [0, 10] a component of 12 becomes 10, while 5 is left alone.
            for (int i2 = 0; i2 < vector.size(); i2++) {
                if ((vector.get(i2) < holder.minBound.get(i2)) || (vector.get(i2) > holder.maxBound.get(i2))) {
                    lying2 = true;
                    vector.set(RangeUtils.coerceIn(vector.get(i2), holder.minBound.get(i2), holder.maxBound.get(i2)), i2);
                }
            }
            // If no component was clamped, the original object is returned rather than a fresh
            // conversion of the vector.
            if (lying2) {
                return converter.convertFromVector.invoke(vector);
            }
        }
        return cache;
    }

    public static Object runAnimation(Holder holder, Object targeting, Continuation continuation) {
        SpringConfig limits = holder.limits;
        // Velocity and current value are read before the lock is taken, so they reflect the state
        // at the moment of the call.
        Object velocity = holder.converter.convertFromVector.invoke(holder.animationState.velocityVector);
        Object value = holder.animationState.valueHolder.getValue();
        AnimationContext animationContext = new AnimationContext(limits, holder.converter, value, targeting, (ValueVector) holder.converter.convertToVector.invoke(velocity));

        AnimationRunner animationRunner = new AnimationRunner(holder, velocity, animationContext, holder.animationState.lastFrameTime, null, null);
        MutationLock mutex = holder.mutatorMutex;
        MutexBlock mutatorScope = new MutexBlock(1, mutex, animationRunner, null);
        // Returns whatever runInScope returns, which may be COROUTINE_SUSPENDED; the caller then
        // resumes through the continuation.
        return ScopeUtils.runInScope(mutatorScope, continuation);
    }

    public final Object mutate(Object value, Continuation onerr) {
        Object result;
        MutateAction mutateBlock = new MutateAction(this, value, null);
        MutationLock mutex = mutatorMutex;
        MutexBlock mutatorScope = new MutexBlock(1, mutex, mutateBlock, null);
        // Any non-suspended result is replaced by Unit, so callers never see the block's own
        // return value.
        return ((result = ScopeUtils.runInScope(mutatorScope, onerr)) == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }

}
