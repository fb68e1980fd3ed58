package app.album.click;

import app.album.adapter.SectionAdapter;
import app.album.adapter.ToolAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Row taps of the explore tab's tool lists: 28, a section row, hands its section to the section
 * adapter's item callback; 29, a tool cell, hands its tool to the tool adapter's click callback.
 */
public final class ItemClickLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ItemClickLambda(int kind, Object owner, Object item) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        if (this.kind == 28) {
            ((SectionAdapter) this.owner).onItemClick.invoke(this.item);
        } else {
            ((ToolAdapter) this.owner).clickListener.invoke(this.item);
        }
        return Unit.INSTANCE;
    }
}
