package app.like;

import android.app.Activity;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;

import app.checks.NullChecks;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.flow.MultiActionLambda;
import app.functions.Function1;
import app.lambda.LambdaBase;
import app.gallery.item.LikeRequest;

/**
 * Called with a freshly received token. It only starts LikeRequestHandler in the state's coroutine
 * scope and returns Unit at once, so the request finishes later and asynchronously.
 */
public final class TokenReceivedHandler extends LambdaBase implements Function1 {
    public final Activity activity;
    public final Function1 callback;
    public final long taskId;
    public final GenerateState state;
    public final LikeRequest viewModel;

    public TokenReceivedHandler(GenerateState generateState, LikeRequest likeRequest, CaptionGenerateActivity captionGenerateActivity, MultiActionLambda multiActionLambda, long j) {
        super(1);
        this.state = generateState;
        this.viewModel = likeRequest;
        this.activity = captionGenerateActivity;
        this.callback = multiActionLambda;
        this.taskId = j;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NullChecks.checkNotNullParam(str, "newToken");
        // The mask 3 leaves both null arguments at their defaults.
        CoroutineBuilders.startCoroutineInContext$default(this.state, null, null, new LikeRequestHandler(this.state, str, this.viewModel, this.activity, this.callback, this.taskId, null), 3);
        return Unit.INSTANCE;
    }
}
