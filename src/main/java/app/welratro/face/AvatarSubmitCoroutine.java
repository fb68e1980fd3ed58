/*
 * Coroutine that starts one avatar request through the submit holder's AvatarApi and returns
 * without waiting for the answer. It builds the call with CursorUtil from a bearer header, the
 * forced flag and the page, then enqueues it with an AvatarLimitCallback built from 2 and the
 * caller's callback. It matches the fetch coroutine step for step except for that holder type and
 * the first argument to the callback, so the callback side can tell the two apart.
 */
package app.welratro.face;

import app.requests.CursorUtil;
import app.avatar.upload.AvatarLimitCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AvatarSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AvatarSubmitServiceHolder serviceHolder;
    public final String token;
    public final boolean isForced;
    public final int page;
    public final Function1 callback;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // For example token "xyz" sends "Bearer xyz"; a null token sends "Bearer null" by string
        // concatenation.
        CursorUtil.createRequest(this.serviceHolder.service, "Bearer " + this.token, this.isForced, this.page)
                .enqueue(new AvatarLimitCallback(2, this.callback));
        return Unit.INSTANCE;
    }

    public AvatarSubmitCoroutine(AvatarSubmitServiceHolder avatarSubmitServiceHolder, String token, boolean isForced, int page, Function1 callback, Continuation completion) {
        super(2, completion);
        this.serviceHolder = avatarSubmitServiceHolder;
        this.token = token;
        this.isForced = isForced;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy carries the same holder, token, flag, page and callback, so every run sends an
        // identical request.
        return new AvatarSubmitCoroutine(this.serviceHolder, this.token, this.isForced, this.page, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope or the cast throws.
        AvatarSubmitCoroutine fetchAvatarPage = (AvatarSubmitCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        fetchAvatarPage.invokeSuspend(unit);
        return unit;
    }
}
