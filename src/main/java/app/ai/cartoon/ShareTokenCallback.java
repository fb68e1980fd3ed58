/*
 * One-argument callback that takes a new token string and starts a ShareLikeRequest coroutine with
 * it. The constructor captures everything the request needs except the token: the view model,
 * activity, share path, mode, subject, message and the follow-up ShareClickHandler. Each invoke
 * launches a separate coroutine in the ShareContext scope and returns at once, so the request runs
 * asynchronously.
 */
package app.ai.cartoon;

import android.app.Activity;

import com.brarelor.presentation.share.view.activity.ShareItActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.share.action.ShareClickHandler;

public final class ShareTokenCallback extends Lambda implements Function1 {
    public final ShareContext context;
    public final Activity activity;
    public final String sharePath;
    public final int mode;
    public final String subject;
    public final String message;
    public final Function1 continuation;

    public ShareTokenCallback(ShareContext context, ShareItActivity activity, String sharePath, int mode, String subject, String message, ShareClickHandler continuation) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes exactly one
        // argument.
        super(1);
        this.context = context;
        this.activity = activity;
        this.sharePath = sharePath;
        this.mode = mode;
        this.subject = subject;
        this.message = message;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object o) {
        String newToken = (String) o;
        // A null token throws here, before any coroutine is started.
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        // Taken when the token arrives, before the launch, and passed into the request.
        long startTime = System.currentTimeMillis();

        // Starts the share request with the new token in this context's scope
        BuildersKt.launch(context, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareLikeRequest(activity, sharePath, mode, context, newToken, subject, message, continuation, startTime, null));

        // Returns right after launching and does not wait for the request to finish.
        return Unit.INSTANCE;
    }
}
