/*
 * Finishes a progress display when a transition arrives. If the visible state holds true, it
 * stores the transition's width as the new progress and reports it as a percentage through the
 * optional onProgress. It then completes the transition, sets shown to false and calls onFinished.
 * When not visible it does nothing, and the transition is left uncompleted.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.compose.internal.AnimatedState;
import app.geometry.PackedVector;
import app.gesture.Transition;
import kotlin.jvm.internal.Intrinsics;
import app.loader.DbUtil;

public final class ProgressUpdater extends Lambda implements Function1
{
    public final Function1 $onProgress;
    public final Function0 onFinished;
    public final AnimatedState $isVisible$delegate;
    public final AnimatedState $progress$delegate;
    public final float $progressMaxMs;
    public final AnimatedState $shown$delegate;
    
    public ProgressUpdater(final Function1 $onProgress, final Function0 onFinished, final AnimatedState $isVisible$delegate, final AnimatedState $progress$delegate, final float $progressMaxMs, final AnimatedState $shown$delegate) {
        super(1);
        this.$onProgress = $onProgress;
        this.onFinished = onFinished;
        this.$isVisible$delegate = $isVisible$delegate;
        this.$progress$delegate = $progress$delegate;
        this.$progressMaxMs = $progressMaxMs;
        this.$shown$delegate = $shown$delegate;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Transition transitionValue = (Transition)o;
        Intrinsics.checkNotNullParameter(transitionValue, "it");
        // The state must hold a Boolean; a null value fails on unboxing.
        if ((Boolean)this.$isVisible$delegate.getValue()) {
            final PackedVector value = new PackedVector(transitionValue.width);
            final AnimatedState progress = this.$progress$delegate;
            progress.setValue(value);
            final Function1 $onProgress = this.$onProgress;
            if ($onProgress != null) {
                // Read back from the state after setValue, so the reported value is the one just
                // stored; DbUtil.percent receives progressMaxMs, that value and 100.
                final float current = PackedVector.toFloat(((PackedVector)progress.getValue()).value);
                $onProgress.invoke(DbUtil.percent(this.$progressMaxMs, current, 100.0f));
            }
            // Completion, hiding and onFinished run in this order on every visible call, whether
            // or not onProgress is set.
            transitionValue.complete();
            this.$shown$delegate.setValue(Boolean.FALSE);
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
