/*
 * Two-argument function that copies a Pair of numbers into two shared integer holders, so code
 * that captured those holders sees the latest range. invoke ignores its second argument, casts the
 * first to Pair and returns Unit. Both kind values store the pair the same way.
 */
package app.eraser.task;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RangeUpdateCoroutine extends Lambda implements Function2 {
    public final int kind;
    public final Ref.IntRef firstTarget;
    public final Ref.IntRef secondTarget;

    public RangeUpdateCoroutine(Ref.IntRef firstTarget, Ref.IntRef secondTarget, int i) {
        super(2);
        this.kind = i;
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
    }

    public final void assignRange(Pair rangePair) {
        int i = this.kind;
        Ref.IntRef secondTarget = this.secondTarget;
        Ref.IntRef firstTarget = this.firstTarget;
        switch (i) {
            case 0:
                // A null pair leaves both holders at their previous values.
                if (rangePair != null) {
                    // Both components must be Number instances or the cast fails. intValue
                    // truncates, so Pair(2.9, 7) stores 2 and 7.
                    firstTarget.element = ((Number) rangePair.getFirst()).intValue();
                    secondTarget.element = ((Number) rangePair.getSecond()).intValue();
                    break;
                } else
                    return;
            default:
                if (rangePair != null) {
                    firstTarget.element = ((Number) rangePair.getFirst()).intValue();
                    secondTarget.element = ((Number) rangePair.getSecond()).intValue();
                    break;
                } else
                    return;
        }
    }

    @Override
    public final Object invoke(Object rangePair, Object s) {
        Unit unit = Unit.INSTANCE;
        assignRange((Pair) rangePair);
        return unit;
    }
}
