package app.style;

/** The text outline (stroke) of a text sticker: its colour and the join of its corners. */
public final class FlowSink {
    public final int color;
    public final int join;

    public FlowSink(int color, int join) {
        this.color = color;
        this.join = join;
    }
}
