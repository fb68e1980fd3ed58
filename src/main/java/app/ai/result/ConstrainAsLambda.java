/*
 * Supplies two shared one-argument Kotlin functions, INSTANCE0 and INSTANCE1, that each receive a
 * constrainAs scope and make Wja3o2vx62 calls on it. The targets of those calls are read from the
 * scope's eyd3OXAZgV_2 state. applyConstraints picks the calls by lambdaId: id 0 makes four calls
 * with margin 0 and final argument 6, while any other id makes two, with margins 18 and 20 and
 * final argument 4. invoke then returns Unit.
 */
package app.ai.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import oOOO0O0O.o000OoO.OyIbF7L6XB;
import oOOO0O0O.o000OoO.R7N8DF4OVS;
import oOOO0O0O.o000OoO.cWbN6pumKk;
import oOOO0O0O.o0OoO000.Wja3o2vx62;

public final class ConstrainAsLambda extends Lambda implements Function1 {
    /**
     * Holds nothing but its fixed id, so one instance can be reused for every element that needs
     * the same calls.
     */
    public static final ConstrainAsLambda INSTANCE0 = new ConstrainAsLambda(0);
    public static final ConstrainAsLambda INSTANCE1 = new ConstrainAsLambda(1);
    public final int lambdaId;

    public ConstrainAsLambda(int id) {
        super(1);
        this.lambdaId = id;
    }

    public final void applyConstraints(R7N8DF4OVS scope) {
        switch (this.lambdaId) {
            case 0:
                // Links all four sides of the element to the matching sides of the parent.
                Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
                // Throws first if scope is null. lambdaState supplies the targets for the calls,
                // and parentRef is its eyd3OXAZgV, used only for the first call.
                cWbN6pumKk lambdaState = scope.eyd3OXAZgV_2;
                OyIbF7L6XB parentRef = lambdaState.eyd3OXAZgV;
                Wja3o2vx62.OooO00o(scope.BsUTWEAMAI, parentRef, 0f, 6);
                Wja3o2vx62.OooO00o(scope.cWbN6pumKk, lambdaState.BsUTWEAMAI, 0f, 6);
                Wja3o2vx62.OooO0O0(scope.DxDJysLV5r, lambdaState.Wja3o2vx62, 0f, 6);
                Wja3o2vx62.OooO0O0(scope.R7N8DF4OVS, lambdaState.DxDJysLV5r, 0f, 6);
                return;
            default:
                // Links two sides to the parent with margins of 18 and 20.
                Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
                cWbN6pumKk lambdaState2 = scope.eyd3OXAZgV_2;
                // Only the scope's R7N8DF4OVS and cWbN6pumKk fields get calls in this branch; the
                // other two fields receive none.
                Wja3o2vx62.OooO0O0(scope.R7N8DF4OVS, lambdaState2.DxDJysLV5r, 18, 4);
                Wja3o2vx62.OooO00o(scope.cWbN6pumKk, lambdaState2.BsUTWEAMAI, 20, 4);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                // An argument that is not an R7N8DF4OVS makes the cast throw before
                // applyConstraints runs.
                applyConstraints((R7N8DF4OVS) obj);
                return unit;
            default:
                applyConstraints((R7N8DF4OVS) obj);
                return unit;
        }
    }
}
