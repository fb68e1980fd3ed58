package app.callbacks;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 4: after the viewer's delete interstitial (shown or not), the confirmed delete goes ahead;
 * the flag is the one the confirmation handed on.
 */
public final class ActivityCallback implements Function0<Unit> {
    public final int kind;
    public final MediaFullScreenActivity activity;
    public final boolean flag;

    public ActivityCallback(int kind, MediaFullScreenActivity activity, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        activity.requestDelete(flag);
        return Unit.INSTANCE;
    }
}
