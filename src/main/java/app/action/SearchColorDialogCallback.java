package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The colour search's delete confirmation: the dismiss callback (TWO) of its AppDialog; the delete
 * itself is the confirm callback (SearchColorCallback 4), so dismissing does nothing more.
 */
public final class SearchColorDialogCallback extends Lambda implements Function0 {
    public static final SearchColorDialogCallback TWO = new SearchColorDialogCallback();

    private SearchColorDialogCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
