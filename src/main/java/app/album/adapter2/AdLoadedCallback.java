package app.album.adapter2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The junk list's top ad row (kind 0): when its native ad fails, the row is hidden.
 */
public final class AdLoadedCallback extends Lambda implements Function0 {
    public final RelativeViewHolder holder;
    public final int kind;

    public AdLoadedCallback(RelativeViewHolder holder, int kind) {
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        holder.itemView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
