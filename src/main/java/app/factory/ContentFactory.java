package app.factory;

import app.functions.Function0;
import app.lambdas.LambdaBase;

/**
 * Zero-argument function; every invoke builds a new CallerViewState rather than sharing one.
 */
public final class ContentFactory extends LambdaBase implements Function0 {
    public static final ContentFactory INSTANCE = new ContentFactory(0);

    public ContentFactory(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return new CallerViewState();
    }
}
