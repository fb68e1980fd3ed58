package app.zoomanim;

import app.functions.Function1;
import app.lambda.LambdaBase;
import app.unit.Unit;

public final class FloatLambda extends LambdaBase implements Function1 {
    public static final FloatLambda INSTANCE = new FloatLambda(1);

    public FloatLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scaleEvent) {
        ((Number) scaleEvent).floatValue();
        return Unit.INSTANCE;
    }
}
