package app.story.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function. The int passed to the constructor is not stored, so all three instances
 * behave the same and return Unit.INSTANCE.
 */
public final class NoArgUnitFunction extends Lambda implements Function0 {

    public static final NoArgUnitFunction firstInstance;
    public static final NoArgUnitFunction secondInstance;
    public static final NoArgUnitFunction thirdInstance;

    public NoArgUnitFunction(int i) {
        super(0);
    }

    static {
        firstInstance = new NoArgUnitFunction(0);
        secondInstance = new NoArgUnitFunction(1);
        thirdInstance = new NoArgUnitFunction(2);
    }

    private Unit firstinstance() {
        return Unit.INSTANCE;
    }

    @Override // Function0
    public final Object invoke() {
        firstinstance();
        return Unit.INSTANCE;
    }
}
