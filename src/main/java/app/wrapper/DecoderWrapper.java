package app.wrapper;

import android.graphics.ImageDecoder;

/** The eraser's and the remover's decoder settings: a software bitmap they can draw on. */
public final class DecoderWrapper {
    private DecoderWrapper() {
    }

    public static void configureDecoder(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setMutableRequired(true);
    }
}
