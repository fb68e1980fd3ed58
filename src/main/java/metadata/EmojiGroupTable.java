/*
 * Concrete metadata table that adds no behavior to its base class.
 */
package metadata;

public final class EmojiGroupTable extends MetadataTable {
    public EmojiGroupTable() {
        super();
    }
}
