/*
 * The closed and bytesWritten fields mean different things per role: for codecs a synchronization
 * flag and a mode, for animations a cancel flag and a value handed to the view, for streams a
 * write-once flag and a running byte count. An instance should serve one role only, since the
 * roles share these fields.
 */
package app.animation;

import android.content.Context;

import androidx.appcompat.widget.ActionBarContextView;

import java.io.IOException;
import java.io.OutputStream;

import app.asynccodec.AsyncCodecAdapterFactory;
import app.codec.CodecAdapter;
import app.codec.CodecAdapterFactory;
import app.codec.CodecConfiguration;
import app.errors.WrappedException;
import app.media.MimeTypes;
import app.util.Logger;
import app.util.Util;
import app.viewanim.ViewAnimatorListener;

/**
 * Serves several roles depending on what {@code output} holds: an action bar context view
 * animation listener, a codec adapter factory, or an output stream writer.
 */
public final class OutputStreamSink implements ViewAnimatorListener, CodecAdapterFactory {
    public boolean closed;
    public int bytesWritten;
    public Object output;

    @Override
    public CodecAdapter createAdapter(CodecConfiguration config) throws IOException {
        int sdkInt = Util.SDK_INT;
        int bytesWritten = this.bytesWritten;
        // bytesWritten acts as a mode here: 1 picks the asynchronous adapter on API 23+, 0 picks
        // it on API 31+ or on API 28 to 30 when the Context reports the TV screen feature, and any
        // other value stays synchronous. Example: mode 0 on API 29 without that feature takes the
        // synchronous path.
        if (sdkInt < 23 || (bytesWritten != 1 && (bytesWritten != 0 || (sdkInt < 31 && (output == null || sdkInt < 28 || !((Context)output).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")))))) {
            return new SynchronousCodecAdapterFactory(0).createAdapter(config);
        }
        int trackType = MimeTypes.getTrackType(config.format.sampleMimeType);
        Logger.info("DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(
                        trackType));
        AsyncCodecAdapterFactory asyncFactory = new AsyncCodecAdapterFactory(trackType);
        // The closed flag is reused as the asynchronous factory's synchronization switch.
        asyncFactory.enableSynchronization = closed;
        return asyncFactory.createAdapter(config);
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.HISPj7KHQ7((ActionBarContextView) output);
        closed = false;
    }

    @Override
    public void onAnimationEnd() {
        // Skipped once onAnimationCancel has set closed, so a cancelled animation leaves the view
        // untouched.
        if (!closed) {
            final ActionBarContextView view = (ActionBarContextView) output;
            view.Ooooooo = null;
            ActionBarContextView.Wja3o2vx62(view, bytesWritten);
        }
    }

    public void writeCounted(final int n, final byte[] array) throws WrappedException {
        try {
            ((OutputStream) output).write(array, 0, n);
            // Counted only after write returns, so a failed write leaves the total unchanged.
            bytesWritten += n;
        } catch (final IOException cause) {
            throw new WrappedException(cause);
        }
    }

    public void writeOnce(final int n, final byte[] array) throws WrappedException {
        if (!closed) {
            try {
                ((OutputStream) output).write(array, 0, n);
                // Set only after a successful write, so a failed first attempt can be retried;
                // once set, later calls are ignored.
                closed = true;
            } catch (final IOException cause) {
                throw new WrappedException(cause);
            }
        }
    }

    @Override
    public void onAnimationCancel() {
        closed = true;
    }
}
