/*
 * Plays one of two roles, picked by constructor: a cursor over an EmojiNode tree, or a per-stream
 * flow-control window that sends buffered bytes as frames. The untyped fields hold different types
 * in each role. buffer is the root EmojiNode or a Buffer2, and connection is a code-point array or
 * a Connection, so each method works only in its own role. In the stream role, writeBufferedData
 * calls writeData once per chunk of buffered data. writeData shrinks both the connection's window
 * and this window before each frame and notifies the stream listener when queued bytes drop below
 * 32768.
 */
package emoji;

import java.io.IOException;
import java.util.Arrays;

import app.flow.FlowSink;
import app.frames.FrameWriter;
import app.io.Buffer2;
import app.loaders.LoadCallback;
import metadata.MetadataTable;
import app.net.Connection;
import app.streams.StreamCallback;
import app.streams.StreamOwner;
import app.task4.StreamImpl;
import app.transport.StreamState;

public final class FlowWindow {
    public boolean endOfStream;
    public final Object connection;
    public EmojiNode pendingAction;
    public Object stream;
    public final Object buffer;
    public int streamId;
    public int windowSize;
    public int offset;

    /**
     * The code-point array, if given, must be sorted ascending for the binary search in
     * shouldSkipEmoji.
     */
    public FlowWindow(EmojiNode node, boolean skipEmoji, int[] emojiCodePoints) {
        this.streamId = 1;
        this.buffer = (Object) node;
        this.pendingAction = node;
        this.endOfStream = skipEmoji;
        this.connection = (Object) emojiCodePoints;
    }

    public FlowWindow(Connection connection, int streamId, int initialWindowSize, StreamCallback callback) {
        this.connection = connection;
        this.buffer = new Buffer2();
        this.endOfStream = false;
        this.streamId = streamId;
        this.windowSize = initialWindowSize;
        this.stream = callback;
    }

    /**
     * Returns the cursor to the root node kept in buffer; valid only in the emoji role.
     */
    public final void reset() {
        this.streamId = 1;
        this.pendingAction = (EmojiNode) this.buffer;
        this.offset = 0;
    }

    public final boolean shouldSkipEmoji() {
        MetadataTable table = this.pendingAction.metadata.getTable();
        // A result of 0 means the field is absent from the table, either past the vtable or stored
        // as 0.
        int i = table.getFieldOffset(6);
        // When field 6 is present and its byte is nonzero, the method returns true at once.
        if (i == 0 || table.buffer.get(i + table.dataOffset) == 0) {
            if (this.windowSize == 65039) return true;
            if (this.endOfStream) {
                int[] iArr = (int[]) this.connection;
                // binarySearch returns a negative value when the code point is missing, so a null
                // or non-matching array means skip.
                return iArr == null || Arrays.binarySearch(iArr, this.pendingAction.metadata.getCodepointAt(0)) < 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Adds the increment to the window size and returns the new size.
     *
     * @throws IllegalArgumentException if a positive increment would overflow the window
     */
    public final int increaseWindow(int bytesToReadWriteOrWindowSizeIncrement) {
        // Zero or negative increments are always applied; writeData uses them to consume window. A
        // positive one passes only if the sum stays within Integer.MAX_VALUE: window 2147483000
        // plus 1000 throws.
        if (bytesToReadWriteOrWindowSizeIncrement <= 0 || (Integer.MAX_VALUE - bytesToReadWriteOrWindowSizeIncrement) >= this.windowSize) {
            this.windowSize += bytesToReadWriteOrWindowSizeIncrement;
            return this.windowSize;
        }
        throw new IllegalArgumentException("Window size overflow for stream: " + this.streamId);
    }

    public final int availableWindow() {
        int i = this.windowSize;
        // The usable window is the smaller of this stream's window and the connection's: for
        // example, stream 10000 and connection 4000 give 4000.
        return Math.min(i, ((FlowWindow) ((Connection) this.connection).connectionWindow).windowSize);
    }

    public final boolean hasBufferedData() {
        return ((Buffer2) this.buffer).size > 0;
    }

    /**
     * Writes the given number of bytes from the buffer in chunks no larger than the
     * frame writer allows, shrinking both the connection and the stream window.
     */
    public final void writeData(int byteCount, Buffer2 buffer2, boolean endOfStream) {
        // The do-while runs once even for a byteCount of 0, so one empty frame still goes out,
        // carrying the end flag when the buffer is empty.
        do {
            // Chunks are capped by the frame writer: 40000 bytes with a 16384 limit go out as
            // 16384, 16384 and 7232.
            int deps = Math.min(byteCount, ((FrameWriter) ((Connection) this.connection).frameWriter).maxDataLength());
            ((FlowWindow) ((Connection) this.connection).connectionWindow).increaseWindow(-deps);
            increaseWindow(-deps);
            try {
                // The end flag is set only on the chunk that drains the buffer, and only if the
                // caller asked for end of stream.
                boolean last = buffer2.size == deps && endOfStream;
                ((FrameWriter) ((Connection) this.connection).frameWriter).writeData(this.streamId, deps, buffer2, last);
            } catch (IOException e) {
                // I/O failures are rethrown unchecked after both windows have already been
                // reduced.
                throw new RuntimeException(e);
            }

            // Track the stream's queued bytes; notify once they fall below the threshold.
            StreamState streamState = (StreamState) ((StreamOwner) this.stream);

            boolean logicalStreamActive = false;
            synchronized (streamState.lock) {
                LoadCallback.checkStateMessage(streamState.allocated, "onStreamAllocated was not called, but it seems the stream is active");
                int oldWindowSize = streamState.queuedBytes;
                // Notification fires only on the transition: queuedBytes 40000 minus 10000 gives
                // 30000 and notifies, while a further 5000 does not.
                boolean forceReset = oldWindowSize < 32768;
                boolean originalSecondPass = forceReset;
                streamState.queuedBytes -= deps;
                forceReset = streamState.queuedBytes < 32768;
                logicalStreamActive = !originalSecondPass && forceReset;
            }

            if (logicalStreamActive) {
                // Readiness is checked again under the lock, but the listener is called outside
                // it.
                synchronized (streamState.lock) {
                    logicalStreamActive = streamState.isReady();
                }
                if (logicalStreamActive) {
                    ((StreamImpl) streamState).listener.onReady();
                }
            }
            byteCount -= deps;
        } while (byteCount > 0);
    }

    /**
     * Writes buffered data while both the requested amount and the window allow it,
     * counting each write on the sink; runs the pending action once the buffer is empty.
     */
    public final void writeBufferedData(int available, FlowSink visitor) {
        int limit = Math.min(available, availableWindow());
        int len = 0;
        while (hasBufferedData() && limit > 0) {
            Buffer2 buffer2 = (Buffer2) this.buffer;
            long size = buffer2.size;
            // The caller's end flag is passed only when the whole remaining buffer fits; a partial
            // write never ends the stream.
            if (limit >= size) {
                len += (int) size;
                writeData((int) size, buffer2, this.endOfStream);
            } else {
                len += limit;
                writeData(limit, buffer2, false);
            }
            visitor.count++;
            // The limit is recomputed from what remains of the request and from the windows that
            // writeData just shrank.
            limit = Math.min(available - len, availableWindow());
        }

        // The pending action runs at most once, because it is cleared after running.
        if (!hasBufferedData()) {
            Runnable runnable = (Runnable) (Object) this.pendingAction;
            if (runnable != null) {
                runnable.run();
                this.pendingAction = null;
            }
        }
    }

}
