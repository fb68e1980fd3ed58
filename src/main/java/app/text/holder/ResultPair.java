/*
 * Pairs a BlockEntry with a Holder; both are final references set at construction.
 */
package app.text.holder;

import app.core.Holder;

public final class ResultPair {
    public final BlockEntry textBlock;
    public final Holder base;

    public ResultPair(BlockEntry textBlock, Holder base) {
        this.textBlock = textBlock;
        this.base = base;
    }
}
