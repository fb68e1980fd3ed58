package app.zoomanim;

import android.view.MotionEvent;

import app.checks.NullChecks;
import app.functions.Function4;
import app.lambda.LambdaBase;
import app.unit.Unit;

public final class MotionLambda extends LambdaBase implements Function4 {
    public static final MotionLambda INSTANCE = new MotionLambda(4);

    public MotionLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object first, Object second, Object event, Object otherEvent) {
        ((Number) first).floatValue();
        ((Number) second).floatValue();
        NullChecks.checkNotNullParam((MotionEvent) otherEvent, "<anonymous parameter 3>");
        return Unit.INSTANCE;
    }
}
