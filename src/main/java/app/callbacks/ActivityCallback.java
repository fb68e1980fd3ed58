package app.callbacks;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 4: after the viewer's delete interstitial (shown or not), the confirmed delete goes ahead.
 * The confirmation hands on its box, which means delete for good (as the photos tab reads it), so
 * the delete goes to the recycle bin when the box is not ticked.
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
        activity.requestDelete(!flag);
        return Unit.INSTANCE;
    }
}
