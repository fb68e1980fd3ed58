/*
 * An output buffer that carries a decoded Bitmap. release() passes the buffer to the listener's
 * onOutputReady.
 */
package app.media;

import android.graphics.Bitmap;

import app.decoder.OutputBuffer;

public final class BitmapOutputBuffer extends OutputBuffer {

    public final AlbumClickHandler listener;

    public Bitmap bitmap;

    public BitmapOutputBuffer(AlbumClickHandler callback) {
        this.listener = callback;
    }

    @Override
    public final void release() {
        listener.onOutputReady(this);
    }
}
