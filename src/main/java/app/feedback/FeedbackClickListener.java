package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Category-row listener of the feedback screen's ChoiceAdapter: hands "another category was chosen"
 * on to FeedbackAction kind 0.
 */
public final class FeedbackClickListener implements Function1<Object, Object> {
    public final FeedbackAction action;

    public FeedbackClickListener(FeedbackAction action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object changed) {
        action.invoke(changed);
        return Unit.INSTANCE;
    }
}
