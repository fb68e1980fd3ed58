/*
 * Four-argument function that returns Unit after reading the first two arguments as Numbers and
 * requiring the fourth to be a non-null MotionEvent; the third is ignored, and a wrong type or a
 * null fourth argument throws.
 */
package app.zoomanim;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotionLambda extends Lambda implements Function4 {
    public static final MotionLambda INSTANCE = new MotionLambda(4);

    public MotionLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object first, Object second, Object event, Object otherEvent) {
        ((Number) first).floatValue();
        ((Number) second).floatValue();
        Intrinsics.checkNotNullParameter((MotionEvent) otherEvent, "<anonymous parameter 3>");
        return Unit.INSTANCE;
    }
}
