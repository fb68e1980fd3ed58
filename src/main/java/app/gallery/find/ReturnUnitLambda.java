/*
 * A function of no arguments that does nothing and returns Unit; the two shared instances differ
 * only by their constructor argument, which is ignored because super always receives 0.
 */
package app.gallery.find;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitLambda extends Lambda implements Function0 {
    public static final ReturnUnitLambda zeroArity = new ReturnUnitLambda(0);
    public static final ReturnUnitLambda oneArity = new ReturnUnitLambda(1);

    public ReturnUnitLambda(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
