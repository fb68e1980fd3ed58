/*
 * An IOException subtype that only carries the message given to its constructor.
 */
package app.errors;

import java.io.IOException;

public final class IoMessageException extends IOException {
    public IoMessageException(String message) {
        super(message);
    }
}
