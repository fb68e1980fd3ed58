/*
 * Coroutine body that starts the avatar-limit request and returns without waiting for its answer.
 * invokeSuspend builds the call through CursorUtil.createRequest from the owner's fragment field,
 * a bearer token, the refresh flag and the size limit, then enqueues it with an
 * AvatarLimitCallback of kind 0 that wraps the caller's Function1. The result reaches that
 * Function1 later as a Triple, while invokeSuspend itself returns Unit. invoke goes through
 * create, so each launch gets a fresh instance with the same captured fields.
 */
package app.avatar.upload;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.requests.CursorUtil;

public final class AvatarUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final boolean forceRefresh;
    public final int maxSize;
    public final BitmapFaceScanner owner;
    public final String token;

    public AvatarUploadCoroutine(BitmapFaceScanner bitmapFaceScanner, String str, boolean z, int i, Function1 unaryCallback, Continuation resumable) {
        super(2, resumable);
        this.owner = bitmapFaceScanner;
        this.token = str;
        this.forceRefresh = z;
        this.maxSize = i;
        this.callback = unaryCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumable) {
        return new AvatarUploadCoroutine(this.owner, this.token, this.forceRefresh, this.maxSize, this.callback, resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvatarUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed result, so no request is sent in
        // that case.
        ResultKt.throwOnFailure(obj);
        // The token gets a "Bearer " prefix, so a token abc is sent as "Bearer abc"; a token that
        // already starts with the prefix ends up with it twice.
        CursorUtil.createRequest(this.owner.fragment, "Bearer " + this.token, this.forceRefresh, this.maxSize).enqueue(new AvatarLimitCallback(0, this.callback));
        return Unit.INSTANCE;
    }
}
