package app.result;

import gallery.search.ui.AdViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 27: the search list's native ad made an impression; the slot stays as it is shown (the
 * loaded callback, ContinuationDispatch 19, already marked it).
 */
public final class ResultHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AdViewHolder holder;
    public final int kind;

    public ResultHandler(AdViewHolder holder, int kind) {
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
