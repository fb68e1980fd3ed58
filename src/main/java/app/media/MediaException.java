/*
 * Decoding error for media code. Each constructor passes its message and cause straight to
 * DecodingException.
 */
package app.media;

import app.decoder.DecodingException;

public final class MediaException extends DecodingException {

  public MediaException(String message) {
    super(message);
  }

  public MediaException(String message, Throwable cause) {
    super(message, cause);
  }

  public MediaException(Throwable cause) {
    super(cause);
  }
}
