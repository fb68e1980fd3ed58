/*
 * Base for tables that read fields from a ByteBuffer through a vtable; constructing any table
 * first creates the shared ItemKeyFactory instance if it is missing.
 */
package metadata;

import java.nio.ByteBuffer;

import app.animation.ItemKeyFactory;

public abstract class MetadataTable {
    public ByteBuffer buffer;
    public int dataOffset;
    public int vtableLength;
    public int vtableOffset;

    public MetadataTable() {
        if (ItemKeyFactory.instance == null) {
            ItemKeyFactory.instance = new ItemKeyFactory(0);
        }
    }

    public final int getFieldOffset(int fieldIndex) {
        int fieldPos = fieldIndex;
        // fieldIndex is added directly to vtableOffset; an index at or past vtableLength yields 0.
        int i = fieldPos < this.vtableLength ? this.buffer.getShort(this.vtableOffset + fieldPos) : 0;
        return i;
    }
}
