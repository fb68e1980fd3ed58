package app.gallery.dao;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.selvenor.model.VaultModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import app.menu.MenuBuilder;
import app.menu.MenuBuilderWrapper;
import app.menu.MenuWrapper;
import app.collection.MenuMap;
import app.actionmode.ActionMode2;
import app.actionmode.ActionModeCallback;
import app.actionmode.ClickHandler;
import app.coroutine2.EntityInserter;
import app.coroutine2.SqlQuery;
import androidx.room.RoomDatabase;
import app.sqlite.SqlStatement;
import app.loader.DbUtil;
import androidx.room.util.StringUtil;
import app.model.AdStateConstants;
import app.model.SubtitleSample;
import app.model.SubtitleSink;
import app.captions.ByteRing;
import app.captions.SubtitleEntry;
import app.menuitem.MenuItemImpl;
import app.playback.ByteBuffer2;
import app.playback.SampleConsumer;
import app.playback.TimeUtils;
import app.pgs.DecoderState;
import app.vault.DeletionAdapter;
import app.vault.InsertionAdapter;
import app.vault.UpdateAdapter;
import app.text.Cue;
import app.task.VaultTask;
import app.task4.TaskOwner;
import app.cursor.CursorUtil;

public final class VaultController2 implements ActionModeCallback, AdStateConstants {

    public Object context;
    public Object database;
    public Object cache;

    public Object queue;

    public int kind;


    public VaultController2(Object o, Object o2, Object o3, Object o4, int kind) {
        this.kind=kind;
        database=o;
        context=o2;
        queue=o3;
        cache=o4;
    }

    /**
     * kind 1 is the action-mode form. database holds the platform callback that every *2 method
     * forwards to.
     */
    public VaultController2(Context context, ActionMode.Callback callback) {
        this.kind=1;
        this.context = context;
        database = callback;
        queue = new ArrayList<>();
        cache = new MenuMap();
    }

    @Override
    public final int getTrackType() {
        return 2;
    }
    @Override
    public final void decodeSample(byte[] data, int offset, int size,
                             SubtitleSink output,
                             SampleConsumer consumer) {
        ((ByteBuffer2) database).setData(data, offset + size);
        ((ByteBuffer2) database).setPosition(offset);
        deflate();
        // Partial state from an earlier sample is cleared, so a display set must be complete
        // within one sample.
        DecoderState state = (DecoderState) queue;
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        state.bitmapData.reset(0);
        state.colorsSet = false;
        ArrayList<Cue> cues = new ArrayList<>();
        // Extract as many cues as possible from the buffer.
        while (((ByteBuffer2) database).remaining() >= 3) {
            Cue cue = parseNextSegment(((ByteBuffer2) database), ((DecoderState) queue));
            if (cue != null) {
                cues.add(cue);
            }
        }

        consumer.accept(new SubtitleSample(cues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Inflates the data buffer in place when it starts with zlib-compressed data.
     */
    private void deflate() {
        // The check needs at least one byte, and 0x78 is the usual first byte of a zlib stream.
        if (((ByteBuffer2) database).remaining() > 0 && (((ByteBuffer2) database).data[((ByteBuffer2) database).position]&0xff) == 0x78) {
            if (cache == null) {
                // It's the first time an inflater is needed, so create it now.
                cache = new Inflater();
            }
            // When this returns false, the buffer keeps its original bytes and is parsed as is.
            if (TimeUtils.inflate(((ByteBuffer2) database),((ByteBuffer2)  context),((Inflater)  cache))) {
                // Inflation was required; the inflated output replaces the buffer contents.
                ((ByteBuffer2) database).setData(((ByteBuffer2)  context).data, ((ByteBuffer2)  context).limit);
            }
        }

    }

    /**
     * Returns a cue only for an end-of-display-set segment with complete state. Every other
     * segment returns null.
     */
    private static Cue parseNextSegment(ByteBuffer2 buffer, DecoderState state) {
        int limit = buffer.limit;
        int segmentType = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();

        // This offset is computed after the 3-byte header (1 type byte, 2 length bytes), so the
        // length covers only the payload.
        int nextSegmentOffset = buffer.position + segmentLength;

        if (nextSegmentOffset > limit) {
            // The segment runs past the end of the data; skip to the limit.
            buffer.setPosition(limit);
            // Moving to the limit makes remaining() 0, which ends the loop in decodeSample.
            return null;
        }
        Cue cue = null;
        switch (segmentType) {
            case 20: {
                // Palette: converts each YCrCb entry to ARGB.
                if (segmentLength % 5 != 2) {
                    break;
                }
                buffer.skipBytes(2);
                int[] colors = state.colors;
                // Each palette segment replaces the whole table. Entries it does not list become
                // 0.
                Arrays.fill(colors, 0);
                int entryCount = segmentLength / 5;
                for (int i = 0; i < entryCount; i++) {
                    int index = buffer.readUnsignedByte();
                    int y = buffer.readUnsignedByte();
                    int cr = buffer.readUnsignedByte();
                    int cb = buffer.readUnsignedByte();
                    int alpha = buffer.readUnsignedByte();
                    double luma = y;
                    double crOffset = cr - 128;
                    double cbOffset = cb - 128;
                    if (index >= colors.length) {
                        continue;
                    }
                    // This packs alpha in bits 24-31 and red, green and blue below it, each
                    // clamped to 0..255. For example, y=128, cr=128, cb=128 gives 0xAA808080 when
                    // alpha is 0xAA.
                    colors[index] = TimeUtils.constrainValue((int) (1.402 * crOffset + luma), 0, 255) << 16 | alpha << 24
                            | TimeUtils.constrainValue((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                            | TimeUtils.constrainValue((int) (cbOffset * 1.772 + luma), 0, 255);
                }
                state.colorsSet = true;
                break;
            }
            case 21: {
                // Bitmap data, possibly split over several segments.
                if (segmentLength < 4) {
                    break;
                }
                buffer.skipBytes(3);
                boolean isFirstSection = (buffer.readUnsignedByte() & 0x80) != 0;
                int remaining = segmentLength - 4;
                ByteBuffer2 bitmapData = state.bitmapData;
                if (isFirstSection) {
                    // A first section needs 7 more bytes: a 3-byte total length, then a 2-byte
                    // width and a 2-byte height.
                    if (remaining < 7) {
                        break;
                    }
                    int totalLength = buffer.readUnsignedInt24();
                    if (totalLength < 4) {
                        break;
                    }
                    state.bitmapWidth = buffer.readUnsignedShort();
                    state.bitmapHeight = buffer.readUnsignedShort();
                    // The total length counts the 4 width and height bytes just read. For example,
                    // 1004 reserves 1000 bytes of pixel data.
                    totalLength -= 4;
                    bitmapData.reset(totalLength);
                    // 11 = the 4 bytes consumed before the flag test plus the 7 first-section
                    // bytes.
                    remaining = segmentLength - 11;
                }
                int position = bitmapData.position;
                int bitmapLimit = bitmapData.limit;
                if (position < bitmapLimit && remaining > 0) {
                    // Continuation sections append at the current position. Bytes beyond the
                    // reserved length are dropped.
                    int bytesToRead = Math.min(remaining, bitmapLimit - position);
                    buffer.readBytes(bitmapData.data, position, bytesToRead);
                    bitmapData.setPosition(position + bytesToRead);
                }
                break;
            }
            case 22: {
                // Presentation: plane size and bitmap position.
                if (segmentLength < 19) {
                    break;
                }
                state.planeWidth = buffer.readUnsignedShort();
                state.planeHeight = buffer.readUnsignedShort();
                buffer.skipBytes(11);
                state.bitmapX = buffer.readUnsignedShort();
                state.bitmapY = buffer.readUnsignedShort();
                break;
            }
            case 128: {
                // End of display set: builds the cue from the collected state, then resets it.
                ByteBuffer2 bitmapData = state.bitmapData;
                int bitmapLimit;
                // A cue is built only when plane and bitmap sizes are nonzero, every reserved
                // bitmap byte has arrived (position equals limit), and a palette was seen.
                // Otherwise the set is dropped, and the state is still reset below.
                if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0
                        && (bitmapLimit = bitmapData.limit) != 0 && bitmapData.position == bitmapLimit
                        && state.colorsSet) {
                    bitmapData.setPosition(0);
                    int pixelCount = state.bitmapWidth * state.bitmapHeight;
                    int[] argb = new int[pixelCount];
                    int argbIndex = 0;
                    // Run-length decoding of palette indices.
                    while (argbIndex < pixelCount && bitmapData.remaining() > 0) {
                        int colorIndex = bitmapData.readUnsignedByte();
                        int[] colors = state.colors;
                        int nextIndex;
                        if (colorIndex != 0) {
                            nextIndex = argbIndex + 1;
                            argb[argbIndex] = colorIndex < colors.length ? colors[colorIndex] : 0;
                        } else {
                            if (bitmapData.remaining() <= 0) {
                                break;
                            }
                            int switchBits = bitmapData.readUnsignedByte();
                            // A switch byte of 0 marks the end of a line and writes no pixels.
                            // Only the two bytes are consumed.
                            if (switchBits == 0) {
                                continue;
                            }
                            // A zero byte starts a run code. Bit 0x40 makes the length 14 bits
                            // wide using the next byte, and bit 0x80 means a palette index
                            // follows. Otherwise the run is filled with 0. For example, 0x00 0x45
                            // 0x10 gives a run of (5 << 8) | 0x10 = 1296 pixels of 0.
                            int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                            int color = 0;
                            if ((switchBits & 0x80) != 0) {
                                int runColorIndex = bitmapData.readUnsignedByte();
                                color = runColorIndex < colors.length ? colors[runColorIndex] : 0;
                            }
                            // The run is clamped to pixelCount, so a run longer than the bitmap
                            // cannot write past the array.
                            nextIndex = Math.min(runLength + argbIndex, pixelCount);
                            Arrays.fill(argb, argbIndex, nextIndex, color);
                        }
                        argbIndex = nextIndex;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(argb, state.bitmapWidth, state.bitmapHeight,
                            Bitmap.Config.ARGB_8888);
                    float bitmapX = state.bitmapX;
                    float planeWidth = state.planeWidth;
                    float bitmapY = state.bitmapY;
                    float planeHeight = state.planeHeight;
                    float widthFraction = state.bitmapWidth / planeWidth;
                    float heightFraction = state.bitmapHeight / planeHeight;
                    // Position and size are fractions of the plane. For example, bitmapX 480 on a
                    // 1920-wide plane gives 0.25. The float argument is -Float.MAX_VALUE.
                    cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0,
                            Integer.MIN_VALUE, -3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F);
                }
                state.planeWidth = 0;
                state.planeHeight = 0;
                state.bitmapX = 0;
                state.bitmapY = 0;
                state.bitmapWidth = 0;
                state.bitmapHeight = 0;
                bitmapData.reset(0);
                state.colorsSet = false;
                break;
            }
            default:
                // Do nothing.
                break;
        }

        // Set the buffer's position to the next segment in case the current one was invalid.
        buffer.setPosition(nextSegmentOffset);
        return cue;
    }
    public VaultController2(TaskOwner t) {
        this.kind = 15;
        cache = t;
        database = new Object();
        context =new HashSet<>();
    }
public VaultController2(TaskOwner owner, int mode) {
    this(owner);
}
    /**
     * decodeSample requires kind 5: two ByteBuffer2 instances (input and inflate output) and a
     * DecoderState. enqueueTask requires kind 12.
     */
    public VaultController2(int kind) {
        this.kind = kind;
        if (kind == 3) {
            database = new ByteRing(256, 0);
            context = new ByteRing(256, 0);
            queue = new ByteRing(256, 0);
            cache = new SubtitleEntry[32];
        } else if (kind == 5) {
            database = new ByteBuffer2();
            context = new ByteBuffer2();
            queue = new DecoderState();
        } else if (kind == 10) {
            this.database =null;
            this.context = new ArrayList<>();
            this.queue = null;
            this.cache = "";
        } else if (kind == 12) {
            this.queue = new ArrayDeque<>();
            this.cache = null;
            LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
            this.database = workQueue;
            // With one core thread and one maximum thread, queued runnables execute one at a time
            // in order.
            this.context = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);
        }
    }
    public final Menu getMenu(MenuBuilder menuBuilder) {
        // One wrapper per MenuBuilder, so repeated callbacks for the same menu get the same Menu
        // object.
        Menu menu = (Menu) ((MenuMap) cache).get(menuBuilder);
        if (menu == null) {
            menu = new MenuBuilderWrapper((Context) context, menuBuilder);
            ((MenuMap) cache).put(menuBuilder, menu);
        }
        return menu;
    }

    public final ClickHandler getActionModeWrapper(ActionMode2 mode) {
        // Wrappers are matched by identity of the mode. This method only adds to the list, so each
        // distinct mode keeps its wrapper here.
        int arraySize = ((ArrayList) queue).size();
        for (int i = 0; i < arraySize; i++) {
            ClickHandler wrapper = (ClickHandler) ((ArrayList) queue).get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ClickHandler wrapper = new ClickHandler((Context) context, mode);
        ((ArrayList) queue).add(wrapper);
        return wrapper;
    }

    @Override
    public final boolean onActionItemClicked2(ActionMode2 mode, MenuItem item) {
        return ((ActionMode.Callback) database).onActionItemClicked(getActionModeWrapper(mode), new MenuWrapper((Context) context, (MenuItemImpl) item));
    }
    @Override
    public final void onDestroyActionMode2(ActionMode2 mode) {
        ((ActionMode.Callback) database).onDestroyActionMode(getActionModeWrapper(mode));
    }
    @Override
    public final boolean onCreateActionMode2(ActionMode2 mode, MenuBuilder menu) {
        return ((ActionMode.Callback) database).onCreateActionMode(getActionModeWrapper(mode), getMenu(menu));
    }


    @Override
    public final boolean onPrepareActionMode2(ActionMode2 mode, MenuBuilder menu) {
        return ((ActionMode.Callback) database).onPrepareActionMode(getActionModeWrapper(mode), getMenu(menu));
    }


    public final void enqueueTask(VaultTask task) {
        // The owner is set before queuing, so the task can refer back to this controller when it
        // runs.
        task.owner = this;
        ((ArrayDeque) queue).add(task);
        // cache holds the running task. While it is non-null, new tasks only wait in the queue.
        // This method starts the next one only when cache is null.
        if (((VaultTask)  cache) == null) {
            cache = ((VaultTask)  ((ArrayDeque)queue).poll());
            if (((VaultTask)  cache)!= null) {
                ((VaultTask)  cache).executeOnExecutor(((ThreadPoolExecutor)  context));
            }
        }
    }
}
