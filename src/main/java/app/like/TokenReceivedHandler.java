/*
 * Receives a new token string as a one-argument callback and launches a LikeRequestHandler
 * coroutine in the GenerateState scope. The coroutine gets the token together with the request,
 * activity, callback and task id captured at construction. invoke returns Unit as soon as the
 * coroutine is launched and does not wait for it to finish.
 */
package app.like;

import android.app.Activity;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.flow.MultiActionLambda;
import app.gallery.item.LikeRequest;

public final class TokenReceivedHandler extends Lambda implements Function1 {
    public final Activity activity;
    public final Function1 callback;
    public final long taskId;
    public final GenerateState state;
    public final LikeRequest viewModel;

    /**
     * super(1) gives the Lambda an arity of one; the CaptionGenerateActivity is stored only as a
     * plain Activity.
     */
    public TokenReceivedHandler(GenerateState generateState, LikeRequest likeRequest, CaptionGenerateActivity captionGenerateActivity, MultiActionLambda multiActionLambda, long j) {
        super(1);
        this.state = generateState;
        this.viewModel = likeRequest;
        this.activity = captionGenerateActivity;
        this.callback = multiActionLambda;
        this.taskId = j;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null token throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(str, "newToken");
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body to run at once.
        BuildersKt.launch(this.state, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeRequestHandler(this.state, str, this.viewModel, this.activity, this.callback, this.taskId, null));
        return Unit.INSTANCE;
    }
}
