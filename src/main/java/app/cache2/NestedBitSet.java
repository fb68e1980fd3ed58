/*
 * Plays one of two roles, depending on what the constructor stores in child. As a network
 * callback, it copies a response body into a RandomAccessFile, starting at the offset in bits, and
 * reports the outcome through AlbumRecyclerCallback. As a bit set, each node keeps 64 bits in bits
 * and links the next node through child, forwarding any index i of 64 or more to that node as i −
 * 64. ensureChild creates level-3 nodes on demand.
 */
package app.cache2;

import com.bytedance.sdk.component.Sg.YFl.EH;
import com.bytedance.sdk.component.Sg.YFl.Sg_2;
import com.bytedance.sdk.component.Sg.YFl.rkt;
import com.bytedance.sdk.component.Sg.YFl.tN;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import app.listener.AlbumClickHandler;
import app.reason.Reasons;
import app.registry.AlbumRecyclerCallback;
import app.registry.StreamRegistry;
import app.request.DataSourceRequest;
import app.tracks.TrackCollection;

public final class NestedBitSet implements tN {
    /**
     * Level 2 marks the TrackCollection form and level 3 marks nodes made by ensureChild. Only
     * level 3 prints its bits in toString.
     */
    public final int level;
    /**
     * Holds the AlbumRecyclerCallback in the download role, or the next node (indices 64 and up)
     * in the bit-set role. Every cast assumes the matching type.
     */
    public Object child;
    /**
     * In the download role, this is the file offset where writing begins. In the bit-set role, it
     * holds indices 0–63.
     */
    public long bits;
    public NestedBitSet(int level) {
        this.level = level;
        // Only level 5 gets a non-null child. Other levels start with no chained node.
        switch (level) {
            case 5:
                this.bits = 0L;
                this.child = Reasons.REASON_UNKNOWN;
                break;
            default:
                this.bits = 0L;
        }
    }
    // Streams the response body into the target file, starting at the offset held in bits.
    @Override
    public final void YFl(Sg_2 call, EH response) {
        // File position of the next write. It starts at bits and advances by each chunk written.
        long cursor;
        cursor = bits;
        RandomAccessFile file = null;
        InputStream stream = null;
        rkt body = null;
        Throwable error;
        try {
            if (response != null) {
                if (response.AlY()) {
                    body = response.vc();
                    long total = 0L;
                    if (body != null) {
                        // total minus bits is the byte count at which the last partial chunk is
                        // flushed, and total is later compared with the file length.
                        total = bits + body.YFl();
                        stream = body.tN();
                    }
                    // A missing body or stream is reported as a failure with the response's own
                    // code and message.
                    if (stream == null) {
                        AlbumRecyclerCallback.fail((AlbumRecyclerCallback) child, ((AlbumRecyclerCallback) child).items, response.tN(), response.wN());
                        return;
                    }
                    // Mode "rw" creates the file if absent and keeps existing bytes, so data
                    // before cursor survives a resumed write.
                    file = new RandomAccessFile(((AlbumRecyclerCallback) child).targetFile, "rw");
                    int n = 0;
                    long progress = 0L;
                    byte[] buf = new byte[8192];
                    while (true) {
                        // Each read appends after the n bytes already buffered, so one 8192-byte
                        // chunk may take several reads.
                        int read = stream.read(buf, n, buf.length - n);
                        if (read == -1) {
                            break;
                        }
                        // Cancellation is checked after every read. Listeners are notified under
                        // the class lock, and completion is skipped, though the finally block
                        // still runs.
                        if (((AlbumRecyclerCallback) child).onItemClick) {
                            DataSourceRequest request = ((AlbumRecyclerCallback) child).items;
                            int code = response.tN();
                            synchronized (AlbumClickHandler.class) {
                                for (AlbumClickHandler handler : ((AlbumRecyclerCallback) child).listeners) {
                                    if (handler != null) {
                                        handler.onCanceled(request, code);
                                    }
                                }
                            }
                            return;
                        }
                        n += read;
                        progress += read;
                        // Write out whenever the buffer is full or the last byte has arrived.
                        if (progress % buf.length != 0L){
                            // Example: if total − bits is 20000, the else branch writes at 8192
                            // and 16384, and this branch writes the final 3616 bytes. When the
                            // size is a multiple of 8192, the else branch writes the last chunk.
                            if (progress == total - bits) {
                                int i_offset = Long.valueOf(cursor).intValue();
                                ((AlbumRecyclerCallback) child).items.flush();
                                try {
                                    file.seek(i_offset);
                                    try {
                                        file.write(buf, 0, n);
                                    } catch (Throwable writeError) { throw writeError; }
                                } catch (Throwable writeError) { throw writeError; }
                                // Advancing cursor and resetting n makes the next read refill the
                                // buffer from index 0.
                                cursor += n;
                                n = 0;
                            }
                        } else {
                            int i_offset = Long.valueOf(cursor).intValue();
                            ((AlbumRecyclerCallback) child).items.flush();
                            try {
                                file.seek(i_offset);
                                try {
                                    file.write(buf, 0, n);
                                } catch (Throwable writeError) { throw writeError; }
                            } catch (Throwable writeError) { throw writeError; }
                            cursor += n;
                            n = 0;
                        }
                    }
                    // Completion needs both the items' flag and a file length equal to total.
                    // onPartial runs either way.
                    if (((AlbumRecyclerCallback) child).items.isComplete() && total == ((AlbumRecyclerCallback) child).targetFile.length()) {
                        AlbumRecyclerCallback.markComplete((AlbumRecyclerCallback) child);
                    }
                    ((AlbumRecyclerCallback) child).onPartial(((AlbumRecyclerCallback) child).items, response.tN());
                    return;
                }
                // A response that fails its AlY check is reported with its own code and message.
                AlbumRecyclerCallback.fail((AlbumRecyclerCallback) child, ((AlbumRecyclerCallback) child).items, response.tN(), response.wN());
            } else {
                // A null response is reported with code 601.
                AlbumRecyclerCallback.fail((AlbumRecyclerCallback) child, ((AlbumRecyclerCallback) child).items, 601, "Network link failed.");
            }
        } catch (Throwable t) {
            // On any exception, both cache and target files are deleted before reporting. Errors
            // from deleting are swallowed so fail still runs.
            error = t;
            try {
                ((AlbumRecyclerCallback) child).cacheFile.delete();
                ((AlbumRecyclerCallback) child).targetFile.delete();
            } catch (Throwable ignored) {}
            AlbumRecyclerCallback.fail((AlbumRecyclerCallback) child, ((AlbumRecyclerCallback) child).items, response != null ? response.tN() : 601, error.getMessage());
        } finally {
            // Runs on every path, including early returns: it closes all four resources, calls
            // begin then end on items, and removes items from StreamRegistry.
            AlbumRecyclerCallback.close((AlbumRecyclerCallback) child, file);
            AlbumRecyclerCallback.close((AlbumRecyclerCallback) child, stream);
            AlbumRecyclerCallback.close((AlbumRecyclerCallback) child, body);
            AlbumRecyclerCallback.close((AlbumRecyclerCallback) child, response);
            ((AlbumRecyclerCallback) child).items.begin();
            ((AlbumRecyclerCallback) child).items.end();
            StreamRegistry.evict(((AlbumRecyclerCallback) child).items);
        }
    }
    @Override
    public final void YFl(Sg_2 call, IOException error) {
        // A transport failure before any response is also reported as 601 and evicted.
        AlbumRecyclerCallback.fail((AlbumRecyclerCallback) child, ((AlbumRecyclerCallback) child).items, 601, error.getMessage());
        StreamRegistry.evict(((AlbumRecyclerCallback) child).items);
    }
    public NestedBitSet(long bits, TrackCollection items) {
        this.level = 2;
        this.bits = bits;
        this.child = items;
    }
    public NestedBitSet(Object child, long bits, int level) {
        this.level = level;
        this.child = child;
        this.bits = bits;
    }
    // Inserts a bit at index, shifting the higher bits up into the chained child.
    public final void assign(int index, boolean value) {
        if (index >= 64) {
            ensureChild();
            ((NestedBitSet) this.child).assign(index - 64, value);
        } else {
            // Bit 63 is saved first because the left shift below drops it.
            boolean wasTopBitSet = (bits & (1L << 63)) != 0L;
            // Bits below index stay put, while those at or above move up one. Example: bits
            // 0b1011, index 1 gives 0b1 | (0b1010 << 1) = 0b10101.
            bits = (bits & ((1L << index) - 1)) | ((bits & ~((1L << index) - 1)) << 1);
            if (value) {
                set(index);
            } else {
                clear(index);
            }
            // The carried bit goes to the child's index 0, which shifts that child too. This
            // happens whenever a child exists, so the whole chain moves up.
            if (wasTopBitSet || this.child != null) {
                ensureChild();
                ((NestedBitSet) this.child).assign(0, wasTopBitSet);
            }
        }
    }
    public final boolean get(int index) {
        if (index >= 64) {
            // Reading past the chain creates an empty node rather than failing.
            ensureChild();
            return ((NestedBitSet) child).get(index - 64);
        } else {
            return (bits & (1L << index)) != 0L;
        }
    }

    public final void clear(int index) {
        if (index >= 64) {
            // Clearing beyond the chain does nothing and creates no node.
            if (this.child != null) {
                ((NestedBitSet) this.child).clear(index - 64);
            }
        } else {
            bits &= ~(1L << index);
        }
    }

    // Removes the bit at index, shifting the higher bits down; returns whether it was set.
    public final boolean remove(int index) {
        if (index >= 64) {
            ensureChild();
            return ((NestedBitSet) child).remove(index - 64);
        }
        boolean result = (bits & (1L << index)) != 0L;
        bits &= ~(1L << index);
        // Because the removed bit was cleared first, the rotation brings a zero into bit 63.
        // Example: bits 0b10110, index 2 becomes 0b10 | (0b10000 >>> 1) = 0b1010.
        bits = ((bits & ((1L << index) - 1)) | (Long.rotateRight(bits & (~((1L << index) - 1)), 1)));
        // The child's bit 0 fills bit 63, then the child removes its own bit 0, pulling the whole
        // chain down one place.
        if (this.child != null) {
            if (((NestedBitSet) this.child).get(0)) {
                set(63);
            }
            ((NestedBitSet) this.child).remove(0);
        }
        return result;
    }

    public final void set(int index) {
        if (index >= 64) {
            ensureChild();
            ((NestedBitSet) this.child).set(index - 64);
        } else {
            bits |= (1L << index);
        }
    }

    // Counts the set bits below index.
    public final int rank(int index) {
        if (this.child == null) {
            // Java uses only the low six bits of a long shift count, so 1L << 64 equals 1. Indexes
            // of 64 or more therefore count the whole word.
            return (index >= 64) ? Long.bitCount(bits) : Long.bitCount(bits & ((1L << index) - 1));
        }
        // Example: rank(70) is bitCount(bits) plus child.rank(6).
        return (index < 64) ? Long.bitCount(bits & ((1L << index) - 1)) : ((NestedBitSet) this.child).rank(index - 64) + Long.bitCount(bits);
    }

    public final void reset() {
        // Every node in the chain is zeroed but stays linked.
        bits = 0L;
        if (child != null) {
            ((NestedBitSet) child).reset();
        }
    }

    public final void ensureChild() {
        if (child == null) {
            // New nodes get level 3 so that toString prints their bits.
            this.child = new NestedBitSet(3);
        }
    }

    @Override
    public final String toString() {
        switch (level) {
            case 3:
                if (child == null) {
                    return Long.toBinaryString(bits);
                }
                // The child's string comes first, joined by "xx", so higher indices appear on the
                // left. toBinaryString drops leading zeros, so node widths vary.
                return this.child.toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }
}
