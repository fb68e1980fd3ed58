/*
 * Starts an animation job from a six-argument callback. invoke unboxes its arguments, builds a
 * DurationEaseJob from the captured scroll effect and animation state plus the second vector and
 * the first float, and launches it in the captured scope.
 */
package ads.caller;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.geometry.PackedVector;
import app.gesture.AnimationState;
import app.gesture.Transition;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchHandler extends Lambda implements Function6
{
    public final CoroutineScope $scope;
    public final OverscrollEffect $scroll;
    public final AnimationState $state;
    
    public LaunchHandler(final CoroutineScope $scope, final OverscrollEffect $scroll, final AnimationState $state) {
        // Arity 6 matches invoke's six arguments; the first four must be PackedVector,
        // PackedVector, Number and Number, or the casts throw.
        super(6);
        this.$scope = $scope;
        this.$scroll = $scroll;
        this.$state = $state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2, final Object o3, final Object o4, final Object o5) {
        final long packedVector = ((PackedVector)o).value;
        final long packedVector2 = ((PackedVector)o1).value;
        final float n = ((Number)o2).floatValue();
        ((Number)o3).floatValue();
        final Transition transition = (Transition)o4;
        final List c = (List)o5;
        // A null transition or list throws here, before any job is launched.
        Intrinsics.checkNotNullParameter(transition, "<anonymous parameter 4>");
        Intrinsics.checkNotNullParameter(c, "<anonymous parameter 5>");
        final DurationEaseJob job = new DurationEaseJob(this.$scroll, this.$state, packedVector2, n, null);
        // With the default start, launch returns at once, so invoke does not wait for the job, and
        // each call starts a separate job.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}
