/*
 * Wraps one FormatExtractor, chosen once in the constructor, and forwards init, read, sniff and
 * seek to it with unchanged arguments. Every switch in those methods calls the same delegate
 * method in both branches, so type affects behavior only through which delegate was built.
 */
package app.extractor;

import java.io.IOException;

import app.media.ExtractorInfo;
import app.media.ExtractorInput;
import app.media.ExtractorOutput;
import app.media.FormatExtractor;
import app.media.PositionHolder;

/**
 * Provides an {@link ExtractorInfo} implementation that parses BMP and PNG container files, extracting
 * the images within them.
 */
public final class ImageExtractor implements ExtractorInfo {

    public final FormatExtractor delegate;
    /**
     * Read by the constructor and the forwarding switches; any value other than 1 yields the BMP
     * delegate.
     */
    public final int type;

    /**
     * Creates an extractor for PNG files when {@code type} is 1 and for BMP files otherwise.
     */
    public ImageExtractor(int type) {
        this.type = type;
        switch (type) {
            case 1:
                // The two delegates differ only in the first constructor argument and the MIME
                // type; both pass 2 as the second argument.
                delegate = new FormatExtractor(35152, 2, "image/png");
                break;
            default:
                delegate = new FormatExtractor(16973, 2, "image/bmp");
                break;
        }
    }

    // Delegating ExtractorInfo implementation.

    @Override
    public void init(ExtractorOutput output) {
        switch (type) {
            case 0:
                delegate.init(output);
                break;
            default:
                delegate.init(output);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Whatever the delegate returns from read is passed straight back, and any IOException it
        // throws propagates to the caller.
        switch (type) {
            case 0:
                return delegate.read(input, seekPosition);
            default:
                return delegate.read(input, seekPosition);
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        switch (type) {
            case 0:
                return delegate.sniff(input);
            default:
                return delegate.sniff(input);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (type) {
            case 0:
                delegate.seek(position, timeUs);
                break;
            default:
                delegate.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
