/*
 * A suspend-lambda state machine: invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. The label field records how far the body has got. Label 0 starts
 * collectToken with this object as its continuation. Label 1 is where a resume lands after that
 * call suspends. The body returns Unit once collectToken has finished.
 */
package ai.avatar.sub;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that TokenCallback launches once the token is there: the category's pack lookup
 * (collectToken) with the device info map, shown through the captured binding.
 */
public final class TokenRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroSubFragment fragment;
    public final String token;
    public final HashMap<String, String> headers;
    public final ActivityAiToolBinding binding;
    /**
     * State of the machine: 0 before the first run, 1 once collectToken has been called; any other
     * value makes invokeSuspend throw.
     */
    private int label;

    public TokenRefreshLambda(WelraTroSubFragment fragment, String token, HashMap<String, String> headers, ActivityAiToolBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.token = token;
        this.headers = headers;
        this.binding = binding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label is set before the call so that, if collectToken suspends and later resumes
                // this continuation, invokeSuspend enters case 1 instead of starting the lookup
                // again.
                this.label = 1;
                // A COROUTINE_SUSPENDED return is passed up so the caller suspends too; any other
                // return means collectToken finished at once and the body ends with Unit.
                if (CollectTokenKt.collectToken(this.fragment, this.token, (HashMap) this.headers, this.binding, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, result carries collectToken's outcome; throwOnFailure rethrows a
                // failure, otherwise the body ends.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured fragment, token, headers and binding into a new instance whose label
        // starts at 0; value is not used.
        return new TokenRefreshLambda(this.fragment, this.token, this.headers, this.binding, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TokenRefreshLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
