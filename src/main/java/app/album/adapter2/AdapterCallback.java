package app.album.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument callback over an adapter. Kind 2 is the caller card's content callback
 * (CallerViewState.contentFactory): it has the recent-photos grid show its items again.
 */
public final class AdapterCallback extends Lambda implements Function0 {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public AdapterCallback(RecyclerView.Adapter adapter, int kind) {
        super(0);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
