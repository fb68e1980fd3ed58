package ads.caller;

public final class EmptyContentLambda extends app.jvm.Lambda implements app.functions.Function0 {
    /**
     * Shared no-op Function0 with arity 0. Reuse this instance instead of allocating a new one.
     */
    public static final EmptyContentLambda instance = new EmptyContentLambda(0);

    @Override // app.functions.Function0
    public final Object invoke() {
        return app.core.Unit.INSTANCE;
    }

    public EmptyContentLambda(int i) {
        super(i);
    }
}
