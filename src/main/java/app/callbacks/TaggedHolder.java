/*
 * A single holder whose int kind selects how the Object data is read, so each instance serves one
 * role and callers must use the methods that match how it was built. As a growable long list, kind
 * is the element count; as a byte reader, data is an eight-byte scratch buffer and kind
 * accumulates the bytes consumed; as spring animation specs, kind 0, 1 or 2 picks a list, one
 * spring or any FloatSpec. Codec lookups cache MediaCodecList results by kind, apply and onFailure
 * branch on kind, and the other methods cast data to whatever type their caller stored.
 */
package app.callbacks;

import android.media.MediaCodecInfo;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class TaggedHolder implements app.accessibility.ViewAction, app.codec.CodecListSource, app.concurrent.ResultCallback,
        app.common.Callback,
        app.animation.AnimationSpecs, app.functions.RxFunction,
        app.converter.ResponseConverter {
     public int kind;
     public Object data;

    public TaggedHolder() { }
    /**
     * Leaves kind at 0: option 4 gets an eight-byte scratch buffer for readVarint, option 6 leaves
     * data null, and any other value gets a 32-slot long array for addLong.
     */
    public TaggedHolder(int selectedOption) {
        if (selectedOption != 4) {
            if (selectedOption != 6) {
                data = new long[32];
            }
            return;
        }
        data = new app.extractor.ScratchBuffer(8);
    }
    public TaggedHolder(Object data, int kind) { this.kind = kind; this.data = data; }
    public TaggedHolder(float n, float n2) { kind = 1; this.data = new app.animation.SpringFloatSpec(n, n2, 0.01f); }
    /**
     * Builds one SpringFloatSpec per index from 0 up to values.size(), each taking that index's
     * value as its third argument, and presizes the list via sizeOrDefault; kind 0 makes getItem
     * index into this list.
     */
    public TaggedHolder(float n, float f, app.animation.VectorValues values) {
        kind = 0;
        app.ranges.IndexRange range = app.rangeops.Ranges.until(0, values.size());
        ArrayList data = new ArrayList<>(app.collections.CollectionSizes.sizeOrDefault(range, 10));
        app.ranges.IndexIterator iterator = range.iterator();
        while (iterator.hasMore) {
            int j = iterator.nextInt();
            data.add(new app.animation.SpringFloatSpec(n, f, values.get(j)));
        }
        this.data = data;
    }
    public TaggedHolder(app.animation.FloatSpec data) { kind = 2; this.data = data; }

    /**
     * Passes kind to OooOoOO on the BottomSheetBehavior held in data and returns true to report
     * the action as handled.
     */
    @Override
    public boolean perform(View view) { ((BottomSheetBehavior) data).OooOoOO(kind);
        return true;
    }

    public void upload(app.metadata.HeaderSet outputStreamRequestBody, byte[] bArr) {
        app.trace.TraceScope.start();
        try {
            // The path is a slash plus the method's full name; a non-null payload switches the
            // stream to GET and is encoded into the query after a question mark.
            String url = "/" + ((app.transport.ClientStream) data).method.fullName;
            if (bArr != null) {
                ((app.transport.ClientStream) data).useGet = true;
                url += "?" + app.encoding.TextEncoding.DEFAULT.encode(bArr);
            }
            synchronized (((app.transport.ClientStream) data).state.lock) {
                app.transport.TransportState.startStream(((app.transport.ClientStream) data).state, outputStreamRequestBody, url);
            }
        } catch (Throwable throwable) {
            // Any throwable from starting the stream is rethrown after the closing trace step, and
            // a failure in that step is added to it as suppressed.
            try {
                app.trace.TraceScope.TASK.getClass();
            } catch (Throwable throwable2) {
                throwable.addSuppressed(throwable2);
            }
            throw throwable;
        }
        app.trace.TraceScope.TASK.getClass();
    }

    /**
     * Reads a number whose first byte's leading zero bits count the extra bytes. For example, with
     * 0x41 0x23 the mask stops at 64 with length 1 and value starts at 0x01; it then becomes 0x23
     * + (0x01 << 8) = 291, and kind grows by 2.
     */
    public long readVarint(app.input.PeekableInput extractorInput) throws IOException {
        byte[] bytes = ((app.extractor.ScratchBuffer) data).bytes;
        int j = 0;
        extractorInput.peekFully(bytes, 0, 1);
        int first = ((app.extractor.ScratchBuffer) data).bytes[0] & 0xff;
        // A zero first byte has no marker bit, so Long.MIN_VALUE flags it and kind is left
        // unchanged.
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        // The leading zero bits of the first byte give the number of extra bytes.
        int mask = 128;
        int length = 0;
        while ((first & mask) == 0) {
            mask >>= 1;
            length++;
        }
        long value = first & ~mask;
        extractorInput.peekFully(((app.extractor.ScratchBuffer) data).bytes, 1, length);
        while (j < length) {
            byte[] current = ((app.extractor.ScratchBuffer) data).bytes;
            j++;
            value = (current[j] & 0xff) + (value << 8);
        }
        kind = length + 1 + kind;
        return value;
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public boolean isFeatureSupported(String str, String type, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The type argument is ignored; only the feature name is checked.
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public boolean secureDecodersExplicit() {
        return true;
    }

    /**
     * kind is the size; a full array is doubled, e.g. from 32 to 64 slots, before the value is
     * stored at index kind.
     */
    public void addLong(long j) {
        if (kind == ((long[]) data).length) {
            data = Arrays.copyOf(((long[]) data), kind * 2);
        }
        ((long[]) data)[kind++] = j;
    }

    public long getLong(int i) {
        if (i < 0 || i >= kind) {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + kind);
        }
        return ((long[]) data)[i];
    }

    /**
     * kind 0 returns the list element at index; kind 1 and any other kind ignore index and return
     * the single held spec.
     */
    public app.animation.FloatSpec getItem(int index) {
        int i = kind;
        Object obj = data;
        if (i != 0) {
            if (i != 1) {
                return (app.animation.FloatSpec) obj;
            }
            return (app.animation.SpringFloatSpec) obj;
        }
        return (app.animation.SpringFloatSpec) ((List<?>) obj).get(index);
    }

    @Override
    public Object apply(Object obj) {
        // kind 1 expects a two-element array of a String and an InstallationTokenResult. Every
        // other kind wraps obj in a one-element array, hands it to the zipper of the ZipOperator
        // held in data, and rejects a null result.
        switch (kind) {
            case 1:
                Object[] os = (Object[]) obj;
                if (os.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + os.length);
                } else {
                    InstallationIdResult installationIdResult = InstallationIdResult.create((String) os[0], (InstallationTokenResult) os[1]);
                    return installationIdResult;
                }
            default:
                Object result = ((app.functions.RxFunction) ((app.operators.ZipOperator) data).zipper).apply(new Object[]{obj});
                app.checks.ObjectChecks.requireNonNull(result, "The zipper returned a null value");
                return result;
        }

    }

    @Override
    public Object convert(Object obj) {
        // A null result from the delegate becomes an empty Optional instead of null.
        return Optional.ofNullable(((app.converter.ResponseConverter) this.data).convert((app.http.RawBody) obj));
    }

    @Override
    public int getCodecCount() {
        // The codec array is fetched on first use, with kind as the MediaCodecList kind, and is
        // then reused by both codec methods.
        if ((android.media.MediaCodecInfo[]) data == null) {
            data = new android.media.MediaCodecList(kind).getCodecInfos();
        }
        return ((android.media.MediaCodecInfo[]) data).length;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        if ((android.media.MediaCodecInfo[]) data == null) {
            data = new android.media.MediaCodecList(kind).getCodecInfos();
        }
        return ((android.media.MediaCodecInfo[]) data)[i];
    }

    @Override
    public void onFailure( Throwable th) {
        // kind 0 handles a failed session open; other kinds treat data as a queued capture item.
        switch (kind) {
            case 0:
                synchronized (((languageViewModel) this.data).lock) {
                    ((languageViewModel) this.data).itemList.clear();
                    int stateIndex = AlbumsBuilder.indexOf(((languageViewModel) this.data).state);
                    // The item list is cleared in every case, but only states at indices 3, 5 or 6
                    // with a non-cancellation failure are logged and closed.
                    if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(th instanceof CancellationException)) {
                        app.logging.Logger.log("CaptureSession", "Opening session with fail ".concat(AlbumsBuilder.nameOf(((languageViewModel) this.data).state)), th);
                        ((languageViewModel) this.data).closeOnFailure();
                    }
                }
                return;
            default:
                CaptureItem item = (CaptureItem) this.data;
                CaptureSessionEntry captureRequestAndConfig = (CaptureSessionEntry) item;
                synchronized (captureRequestAndConfig.lock) {
                    List list = captureRequestAndConfig.pendingTasks;
                    if (list != null) {
                        for (app.tasks.PendingTask task : (List<app.tasks.PendingTask>) list) {
                            task.cancel();
                        }
                        captureRequestAndConfig.pendingTasks = null;
                    }
                }
                // finish runs after the entry lock is released, once the pending tasks are
                // cancelled and dropped.
                captureRequestAndConfig.finisher.finish();
                CaptureQueue pooledSurface = item.queue;
                // Items queued ahead of the failed one are cancelled and finished the same way; if
                // the item is absent from the snapshot, every snapshot entry is handled.
                for (CaptureItem next : (ArrayList<CaptureItem>) pooledSurface.snapshot()) {
                    if (next == item) {
                        break;
                    }
                    CaptureSessionEntry entry = (CaptureSessionEntry) next;
                    synchronized (entry.lock) {
                        List list = entry.pendingTasks;
                        if (list != null) {
                            for (app.tasks.PendingTask task : (List<app.tasks.PendingTask>) list) {
                                task.cancel();
                            }
                            entry.pendingTasks = null;
                        }
                    }
                    entry.finisher.finish();
                }
                synchronized (pooledSurface.lock) {
                    ((Set) pooledSurface.members).remove(item);
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 0:
            default:
                // The result is discarded; the cast throws ClassCastException if a non-Void object
                // arrives.
                Void ignored = (Void) obj;
                return;
        }
    }
}
